/*
 * Finds line-break positions in text and builds the Paint used to draw a text run. Both
 * previousBreak calls share one BreakIterator, so that method is synchronized to keep setText and
 * the cursor moves together. createPaint takes a pooled Paint, applies style switches from the
 * run's FontInfo, converts points to pixels and picks a color from the dark-mode flag. For
 * example, 12 pt gives 12 * 96 / 72 + 0.5 = 16.5, passed unrounded as the text size.
 */
package app.font;

import document.FontTable;
import document.TextRun;

import drawing.PaintPool;

import render.RenderContext;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.wxiwei.office.system.MainControl;

import java.text.BreakIterator;

public class TextLayout
{
    private static final TextLayout instance = new TextLayout();
    private final BreakIterator lineBreaker;

    public TextLayout()
    {
        lineBreaker = BreakIterator.getLineInstance();
    }

    public synchronized int previousBreak(String text, int offset)
    {
        lineBreaker.setText(text);
        // following moves to the first boundary after offset, and previous steps back to the
        // boundary before it; a result of 0 falls back to offset itself.
        lineBreaker.following(offset);
        int nextBreak = lineBreaker.previous();
        return nextBreak == 0 ? offset : nextBreak;
    }

    public Paint createPaint(TextRun text, FontTable fontTable, RenderContext context) {
        Paint paint = PaintPool.getInstance().obtain();
        paint.setAntiAlias(true);
        FontInfo fontInfo = fontTable.getFontInfo(text.getAttributes().getFontIndex());
        // Bold and italic are simulated with fake-bold and a -0.2 skew, because the typeface set
        // below is always plain sans-serif whatever the font name.
        if(fontInfo.isBold() && fontInfo.isItalic()) {
            paint.setTextSkewX(-0.2f);
            paint.setFakeBoldText(true);

        } else if(fontInfo.isBold()) {
            paint.setFakeBoldText(true);
        } else if(fontInfo.isItalic()) {
            paint.setTextSkewX(-0.2f);
        }

        if(fontInfo.isStrikeThrough()) {
            paint.setStrikeThruText(true);
        }

        if(fontInfo.getUnderline() != 0) {
            paint.setUnderlineText(true);
        }

        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        paint.setTypeface(typeface);

        // points to pixels at 96 dpi
        paint.setTextSize((float) (fontInfo.getSize() * (96.0f / 72.0f) + 0.5));
        int color;
        // The run's own attributes play no part in the color: white in dark mode, black otherwise.
        if(MainControl.isDarkMode) {
            color = Color.WHITE;
        } else {
            color = Color.BLACK;
        }
        paint.setColor(color);
        return paint;
    }

    public static TextLayout getInstance()
    {
        return instance;
    }
}
