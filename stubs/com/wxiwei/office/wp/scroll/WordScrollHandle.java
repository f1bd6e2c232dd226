// Stand-in for the wxiwei office engine's WordScrollHandle: a thumb on the container's right edge; dragging it
// reports the offset (0 to 1) to the layout's listener, and it hides a second after the drag, then runs the handler.
package com.wxiwei.office.wp.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class WordScrollHandle extends View {
    private Runnable onHide = () -> { };
    private OnOffsetListener listener;
    private final Runnable hide = () -> {
        setAlpha(0.3f);
        onHide.run();
    };

    public interface OnOffsetListener {
        void onOffset(float offset);
    }

    public WordScrollHandle(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
    }

    public void setHandler(Runnable onHide) {
        this.onHide = onHide;
    }

    public void setupLayout(ViewGroup container, OnOffsetListener listener) {
        this.listener = listener;
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (12 * density), (int) (48 * density));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(this, params);
    }

    public void destroyLayout() {
        removeCallbacks(hide);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        float range = parent.getHeight() - getHeight();
        float top = getTranslationY() + event.getY() - getHeight() / 2f;
        float offset = range <= 0 ? 0 : Math.max(0, Math.min(1, top / range));
        setTranslationY(offset * range);
        setAlpha(1f);
        removeCallbacks(hide);
        if (listener != null) listener.onOffset(offset);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) postDelayed(hide, 1000);
        return true;
    }
}
