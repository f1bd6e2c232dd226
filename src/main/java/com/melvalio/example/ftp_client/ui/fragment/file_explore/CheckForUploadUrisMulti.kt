/*
 * Uploads a list of URIs one after another on the IO dispatcher and counts each uploadFile result
 * as a success or a failure. When all are done, it shows a snackbar with both counts and calls
 * updateUi.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.annotation.SuppressLint
import android.net.Uri
import com.melvalio.example.ftp_client.R_2
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("StringFormatInvalid")
private suspend fun FileExploreFragment.checkForUploadUrisMulti(uris: ArrayList<Uri>) {
    withContext(Dispatchers.IO) {
        withContext(Dispatchers.Main) {
            binding?.swipeRefresh?.isRefreshing = true
        }
        var successCount = 0
        var failCount = 0
        uris.forEach {
            // The position is the number already tried plus one, so with three URIs the second
            // upload reads 2 of 3.
            val uploading = getString(R_2.string.uploading_multi, successCount + failCount + 1, uris.size)
            if (uploadFile(it, uploading)) {
                successCount++
            } else {
                failCount++
            }
        }
        Snackbar.make(binding?.root!!, requireContext().getString(R_2.string.upload_summary).format(successCount, failCount), Snackbar.LENGTH_SHORT).show()
        updateUi()
    }
}
