// Stand-in for barteksc android-pdf-viewer's PDFView: opens the document through the repo's PdfiumCore (the
// platform PdfRenderer), shows one page at a time, turns pages on a fling and reports pages and taps.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.PdfiumCore;
import com.github.barteksc.pdfviewer.util.Size;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {
    public static final String TAG = PDFView.class.getSimpleName();
    private static final Paint NIGHT = new Paint();
    private final PdfiumCore core = new PdfiumCore();
    private final GestureDetector gestures;
    private Configurator config;
    private PdfRenderer renderer;
    private int currentPage;
    private Bitmap pageBitmap;

    static {
        NIGHT.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = config != null && config.swipeHorizontal ? velocityX : velocityY;
                jumpTo(currentPage + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return renderer == null ? 0 : core.getPageCount(renderer);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Out-of-range pages are ignored here, whereas the library clamps the number into range and
     * jumps there.
     */
    public void jumpTo(int page) {
        if (page < 0 || page >= getPageCount()) return;
        currentPage = page;
        pageBitmap = null;
        invalidate();
        if (config.scrollHandle != null) config.scrollHandle.setPageNum(page + 1);
        if (config.onPageChange != null) config.onPageChange.onPageChanged(page, getPageCount());
    }

    /**
     * The file is opened synchronously on the calling thread, whereas the library decodes it in a
     * background task and calls back later.
     */
    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        renderer = core.newDocument(getContext(), configurator.file);
        if (renderer == null) {
            if (configurator.onError != null)
                configurator.onError.onError(new IOException("Cannot open " + configurator.file));
            return;
        }
        if (configurator.scrollHandle != null) configurator.scrollHandle.setupLayout(this);
        jumpTo(0);
    }

    private void recycle() {
        if (renderer != null) core.closeRenderer(renderer);
        if (config != null && config.scrollHandle != null) config.scrollHandle.destroyLayout();
        renderer = null;
        pageBitmap = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null || getWidth() == 0 || getHeight() == 0) return;
        if (pageBitmap == null) {
            PdfRenderer.Page page = core.openPage(renderer, currentPage);
            if (page == null) return;
            Size size = core.getPageSize(page);
            page.close();
            float scaleX = getWidth() / (float) size.getWidth(), scaleY = getHeight() / (float) size.getHeight();
            float scale = config.fitPolicy == FitPolicy.WIDTH ? scaleX
                    : config.fitPolicy == FitPolicy.HEIGHT ? scaleY : Math.min(scaleX, scaleY);
            pageBitmap = Bitmap.createBitmap(Math.max(1, Math.round(size.getWidth() * scale)),
                    Math.max(1, Math.round(size.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            core.showPage(pageBitmap, renderer, currentPage, null);
        }
        canvas.drawBitmap(pageBitmap, (getWidth() - pageBitmap.getWidth()) / 2f,
                (getHeight() - pageBitmap.getHeight()) / 2f, config.nightMode ? NIGHT : null);
    }

    /** The load options; those the platform renderer has no use for are taken and ignored. */
    public class Configurator {
        private final File file;
        private boolean swipeHorizontal, nightMode;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private DefaultScrollHandle scrollHandle;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;
        private OnTapListener onTap;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator linkHandler(DefaultLinkHandler linkHandler) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy fitPolicy) {
            this.fitPolicy = fitPolicy;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        /**
         * The password is dropped here and never reaches the renderer, whereas the library passes
         * it on to open protected documents.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator onTap(OnTapListener onTap) {
            this.onTap = onTap;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
