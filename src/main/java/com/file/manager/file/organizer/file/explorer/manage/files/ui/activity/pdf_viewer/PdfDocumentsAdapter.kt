/*
 * Passes a PDF file on disk to the Android print framework by copying its bytes unchanged into the
 * print destination. The framework calls onLayout, which reports one document with an unknown page
 * count, and then onWrite, which streams the file at pathName and reports every page as written.
 * Both steps check for cancellation and report it through the matching callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PdfDocumentsAdapter(private val pathName: String, private val password: String = "") :
    PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal, layoutResultCallback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            layoutResultCallback.onLayoutCancelled()
        } else {
            val builder = PrintDocumentInfo.Builder("PdfFile")
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build()
            // The second argument tells the framework whether the layout changed; it is true
            // whenever the attributes differ, including when oldAttributes is null.
            layoutResultCallback.onLayoutFinished(
                builder.build(),
                newAttributes != oldAttributes
            )
        }
    }

    override fun onWrite(
        pageRanges: Array<PageRange>?, destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal, writeResultCallback: WriteResultCallback
    ) {
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            input = FileInputStream(File(pathName))
            output = FileOutputStream(destination.fileDescriptor)
            // Copy the file into the print destination until the end or a cancellation
            val buf = ByteArray(16384)
            var bytesRead: Int
            // read returns -1 at end of file, which ends the loop; for example, a 40000-byte file
            // is written as 16384, 16384 and 7232 bytes. Cancellation is checked after each read,
            // so a chunk read just before a cancel is not written.
            while (input.read(buf).also { bytesRead = it } >= 0 && !cancellationSignal.isCanceled) {
                output.write(buf, 0, bytesRead)
            }
            if (cancellationSignal.isCanceled) {
                writeResultCallback.onWriteCancelled()
            } else {
                writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            // Any failure while opening or copying, such as a missing file, is reported here with
            // the exception message, which may be null.
            writeResultCallback.onWriteFailed(e.message)
            println(e)
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                println(e)
            }
        }
    }
}
