// Stand-in for barteksc DefaultScrollHandle: a page-number label on the PDFView's edge that hides itself a
// second after each page change and then runs the handler given to setHandler.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * No touch handling is added, so this label cannot be dragged, unlike the library's handle, which
 * scrolls the document when it is dragged.
 */
public class DefaultScrollHandle extends TextView {
    private final boolean inverted;
    private Runnable onHide = () -> { };
    private final Runnable hide = () -> {
        setVisibility(INVISIBLE);
        onHide.run();
    };

    public DefaultScrollHandle(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
        setBackgroundColor(0x99000000);
        setTextColor(Color.WHITE);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setHandler(Runnable onHide) {
        this.onHide = onHide;
    }

    public void setupLayout(PDFView pdfView) {
        pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, inverted ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.BOTTOM));
    }

    public void destroyLayout() {
        removeCallbacks(hide);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
