/*
 * Reports transfer progress to a counter snackbar and estimates the total from the stream.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import com.melvalio.example.ftp_client.core.helper.CounterSnackbar

import java.io.InputStream

internal class ProgressUpdate(
    private val snackbar: CounterSnackbar, private val stream: InputStream
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Total is progress plus the bytes still available; for example, progress 300 with 700
        // available shows 300 of 1000.
        snackbar.update(progress, stream.available() + progress)
    }
}
