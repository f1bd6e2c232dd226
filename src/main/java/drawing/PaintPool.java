package drawing;

import android.graphics.Paint;

import java.util.ArrayDeque;

/**
 * Paints given back with add are reset and handed out again before new ones are made.
 */
public final class PaintPool extends ArrayDeque<Paint> {
    private static final PaintPool instance = new PaintPool();

    public static PaintPool getInstance() {
        return instance;
    }

    public Paint obtain() {
        Paint paint = poll();
        if (paint == null)
            return new Paint();
        paint.reset();
        return paint;
    }
}
