package app.span;

import java.util.HashMap;

/**
 * Attributes keyed by id; a font index not set is 0, the table's first font.
 */
public class AttributeMap extends HashMap<Integer, Integer> implements ElementAttributes {
    public static final int FONT_INDEX = 0;

    @Override
    public int getFontIndex() {
        Integer index = get(FONT_INDEX);
        return index == null ? 0 : index;
    }

    @Override
    public void dispose() {
        clear();
    }
}
