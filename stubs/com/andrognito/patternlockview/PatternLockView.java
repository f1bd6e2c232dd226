// Stand-in for andrognito PatternLockView: a 3x3 pattern view that reports the dots drawn to its listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private static final int DOT_COUNT = 3;
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX, touchY;
    private boolean drawing;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and stroke width are fixed here, whereas the library reads its dot and path
        // colours and sizes from XML attributes.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /**
     * The dot count is fixed at 3 here and the constructor's attributes are left unread, whereas
     * the library's view takes its dot count from its XML attributes.
     */
    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty())
                    for (PatternLockViewListener l : listeners) l.onComplete(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                break;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under (x, y) when the touch is near its centre and it is not in the pattern yet. */
    private void addDotAt(float x, float y) {
        float cell = cellSize();
        int column = (int) (x / cell), row = (int) (y / cell);
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) return;
        if (Math.hypot(x - (column + 0.5f) * cell, y - (row + 0.5f) * cell) > cell * 0.35f) return;
        Dot dot = Dot.of(row, column);
        if (pattern.contains(dot)) return;
        if (pattern.isEmpty())
            for (PatternLockViewListener l : listeners) l.onStarted();
        pattern.add(dot);
        for (PatternLockViewListener l : listeners) l.onProgress(new ArrayList<>(pattern));
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) DOT_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cell, (a.row + 0.5f) * cell,
                    (b.column + 0.5f) * cell, (b.row + 0.5f) * cell, paint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * cell, (last.row + 0.5f) * cell, touchX, touchY, paint);
        }
        for (int row = 0; row < DOT_COUNT; row++)
            for (int column = 0; column < DOT_COUNT; column++)
                canvas.drawCircle((column + 0.5f) * cell, (row + 0.5f) * cell,
                        cell * (pattern.contains(Dot.of(row, column)) ? 0.15f : 0.08f), paint);
    }

    /** One dot of the grid; there is a single instance per cell. */
    public static class Dot {
        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];
        private final int row, column;

        static {
            for (int r = 0; r < DOT_COUNT; r++)
                for (int c = 0; c < DOT_COUNT; c++) DOTS[r][c] = new Dot(r, c);
        }

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * A cell out of range throws ArrayIndexOutOfBoundsException from the array here, whereas
         * the library checks the range and throws IllegalArgumentException.
         */
        public static Dot of(int row, int column) {
            return DOTS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
