package document;

import app.span.AttributeMap;
import app.span.ElementAttributes;

/**
 * A run of text with its own attributes.
 */
public class TextRun {
    private final ElementAttributes attributes = new AttributeMap();

    public ElementAttributes getAttributes() {
        return attributes;
    }
}
