/*
 * Wraps Android's PdfRenderer for opening and drawing PDF pages. newDocument opens a read-only
 * descriptor from a File or a content Uri and builds a renderer on it, returning null on failure.
 * openPage returns a page left open for the caller. showPage opens one page, draws it into a
 * caller's bitmap and closes it again. PdfRenderer allows one open page at a time, so a page from
 * openPage must be closed before showPage or another openPage can succeed. closeRenderer releases
 * the renderer when reading is done.
 */
package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(){
    }

    /**
     * Every log line in this class starts with PDFView's tag.
     */
    public static final String TAG = PDFView.TAG + " PdfiumCore: ";

    public PdfRenderer newDocument(Context context, File file){
        System.out.println(TAG + " creating new document..");
        PdfRenderer pdfRenderer;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            // Turns the path into a file URI so the content resolver opens it the same way as any
            // other URI.
            Uri F_URI = Uri.fromFile(file);
            fileDescriptor = context.getContentResolver().openFileDescriptor(F_URI, "r");
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (Exception e) {
            System.out.println(TAG + " PdfRenderer exception..");
            e.printStackTrace();
            if(fileDescriptor != null) {
                try {
                    System.out.println(TAG + " closing ParcelFileDescriptor..");
                    fileDescriptor.close();
                    System.out.println(TAG + " closed ParcelFileDescriptor..");
                } catch (Exception e1) {
                    System.out.println(TAG + " closing ParcelFileDescriptor exception..");
                    e1.printStackTrace();
                }
            }
            pdfRenderer = null;
        }
        return pdfRenderer;
    }


    public PdfRenderer newDocument(Context context, Uri UURI){
        PdfRenderer pdfRenderer = null;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openFileDescriptor(UURI, "r");
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException e) {
            e.printStackTrace();
            if(fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            pdfRenderer = null;
        }

        return pdfRenderer;
    }

    public PdfRenderer.Page openPage(PdfRenderer pdfRenderer, int pageIndex){
        System.out.println(TAG + " openPage=" + pageIndex);
        PdfRenderer.Page currentPage = null;
        // Negative indexes are refused up front. An index at or past the page count, or a call
        // while another page is still open, makes PdfRenderer throw; that is caught below and
        // yields null.
        if(pdfRenderer != null && pageIndex > -1) {

                System.out.println(TAG + "opening page");
                try {
                    currentPage = pdfRenderer.openPage(pageIndex);
                } catch (Exception e){
                    e.printStackTrace();
                    currentPage = null;
                }
        }else{
            System.out.println(TAG + "opening page failed. renderer is null");
        }
        return currentPage;
    }

    public void closeRenderer(PdfRenderer pdfRenderer){
        try{
            System.out.println(TAG + " closeRenderer ");
            // A null renderer raises NullPointerException inside the try, which is caught and only
            // logged.
            pdfRenderer.close();
        }catch (Exception ex){
            System.out.println(TAG + " closeRenderer ex=" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void showPage(Bitmap bitmap, PdfRenderer pdfRenderer,  int i, Rect dest ) {
        try {
            System.out.println(TAG + " showPage=" + i + " totalPages=" + pdfRenderer.getPageCount());
            System.out.println(TAG + " showPage - bitmap isNull? " + (bitmap == null ? "true": "false"));
            PdfRenderer.Page currentPage = null;
            // An out-of-range index renders nothing and logs no success. For example, with 5
            // pages, i = 5 fails i < 5 and is skipped.
            if ((i >= 0) && (i < pdfRenderer.getPageCount())) {
                currentPage = openPage(pdfRenderer, i);
                if (currentPage != null) {
                    // A null clip and null transform make PdfRenderer scale the whole page to fill
                    // the entire bitmap.
                    Rect srcRes = null;
                    currentPage.render(bitmap, srcRes, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // The page is closed right after drawing so the renderer is free for the next
                    // page open.
                    currentPage.close();
                }
                System.out.println(TAG + " showPage rendered success: " + i);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            System.out.println(TAG + " showPage exception" + ex.getMessage());
        }
    }

    public int getPageCount(PdfRenderer pdfRenderer)
    {
        // Nothing is caught here, so a null renderer throws NullPointerException to the caller.
        return pdfRenderer.getPageCount();
    }

    public Size getPageSize(PdfRenderer.Page page) {
        System.out.println(TAG + " page size w=" + page.getWidth() + " h=" + page.getHeight());
        // Uses the page's width and height as PdfRenderer reports them. The page is not closed
        // here, so the caller still has to close it.
        return new Size(page.getWidth(), page.getHeight());
    }
}
