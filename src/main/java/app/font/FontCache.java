/*
 * Maps font names to integer ids and turns those ids back into Android typefaces, caching each
 * created typeface by its name. indexOfFont registers names in the shared fontNames list and
 * getTypeface reads that same list, so an id must come from indexOfFont first. One shared instance
 * is created on the first getInstance call.
 */
package app.font;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FontCache
{
    private static FontCache instance;
    private List fontNames;
    private LinkedHashMap typefaceCache;

    public int indexOfFont(String fontName)
    {
        if (fontNames == null)
            fontNames = new ArrayList();
        int index = fontNames.indexOf(fontName);
        // Unknown names are appended, so ids follow first-registration order: registering "A",
        // "B", then "A" again yields 0, 1, 0.
        if (index < 0) {
            index = fontNames.size();
            fontNames.add(fontName);
        }
        return index;
    }

    public Typeface getTypeface(int id)
    {
        if (typefaceCache == null)
            typefaceCache = new LinkedHashMap();
        String tmpTypefaceName = "sans-serif";
        // A negative id selects sans-serif.
        if (id >= 0) {
            tmpTypefaceName = (String) fontNames.get(id);
            if (tmpTypefaceName == null)
                tmpTypefaceName = "sans-serif";
        }
        Typeface typeface = (Typeface) typefaceCache.get(tmpTypefaceName);
        if (typeface == null) {
            typeface = Typeface.create(tmpTypefaceName, Typeface.NORMAL);
            // If creation yields nothing, the platform default is cached under this name.
            if (typeface == null)
                typeface = Typeface.DEFAULT;
            typefaceCache.put(tmpTypefaceName, typeface);
        }
        return typeface;
    }

    public static FontCache getInstance() {
        if (instance == null)
            instance = new FontCache();
        return instance;
    }
}
