package document;

import app.font.FontInfo;

import java.util.ArrayList;

/**
 * The fonts of a document; a run names its font by index into this list.
 */
public class FontTable extends ArrayList<FontInfo> {
    public FontInfo getFontInfo(int index) {
        return get(index);
    }
}
