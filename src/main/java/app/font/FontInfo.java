/*
 * Holds one font's formatting: name, size in points, flags, and style switches for bold, italic,
 * underline and strike-through, all read through getters. The three-argument constructor sets only
 * name, flags and size, and fontIndex has its own setter. The remaining fields keep their Java
 * defaults (false or 0).
 */
package app.font;

public class FontInfo
{
    private boolean italic;
    private int fontIndex;
    private byte charsetCode;
    private boolean bold;
    private int pitch;
    private int underline;
    private boolean strikeThrough;
    private String fontName;
    protected int flags;
    private double size;

    public FontInfo()
    {
    }

    /**
     * Leaves the name null, unlike the constructor, which substitutes "Default".
     */
    public void clearFontName()
    {
        this.fontName = null;
    }

    public int getPitch()
    {
        return pitch;
    }

    public double getSize()
    {
        return size;
    }

    public String getFontName()
    {
        return fontName;
    }

    public int getFlags()
    {
        return flags;
    }

    public byte getCharsetCode()
    {
        return charsetCode;
    }

    public int getUnderline()
    {
        return underline;
    }

    public boolean isBold()
    {
        return bold;
    }

    public boolean isItalic()
    {
        return italic;
    }

    public boolean isStrikeThrough()
    {
        return strikeThrough;
    }

    public FontInfo(String fontName, int flags, int size)
    {
        this.fontName = fontName == null ? "Default" : fontName;
        // Flags survive only when no bit above the two lowest is set: 0x2 stays 0x2, while 0x6
        // becomes 0.
        this.flags = (flags & ~0x3) != 0 ? 0 : flags;
        this.size = size;
    }

    public void setFontIndex(int fontIndex)
    {
        this.fontIndex = fontIndex;
    }
}
