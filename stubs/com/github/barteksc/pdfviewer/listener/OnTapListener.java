// Stand-in for barteksc OnTapListener: a single tap on the PDFView; true consumes it.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
