/*
 * Handles a picker result by uploading either its single data URI or, when that is null, each item
 * of its clip data. The refresh spinner is switched on from the main thread first. A single upload
 * reports through showSnackbar with completed or failed text, several uploads report their success
 * and fail counts, and both paths end in updateUi.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.annotation.SuppressLint
import androidx.activity.result.ActivityResult
import com.melvalio.example.ftp_client.R_2
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("StringFormatInvalid")
private suspend fun FileExploreFragment.handleActivityResult(result: ActivityResult) {
    withContext(Dispatchers.IO) {
        val uri = result.data?.data
        val clipData = result.data?.clipData
        // A non-null data URI takes priority over clip data; when both are null, nothing is
        // uploaded and the spinner is left untouched.
        if (uri != null) {
            withContext(Dispatchers.Main) {
                binding?.swipeRefresh?.isRefreshing = true
            }
            val success = uploadFile(uri, getString(R_2.string.uploading))
            showSnackbar(success, R_2.string.upload_completed, R_2.string.upload_failed)
            updateUi()
        } else if (clipData != null) {
            withContext(Dispatchers.Main) {
                binding?.swipeRefresh?.isRefreshing = true
            }
            var successCount = 0
            var failCount = 0
            for (i in 0 until clipData.itemCount) {
                val currentUri = clipData.getItemAt(i).uri
                val uploading = getString(R_2.string.uploading_multi, successCount + failCount + 1, clipData.itemCount)
                if (uploadFile(currentUri, uploading)) {
                    successCount++
                } else {
                    failCount++
                }
            }
            Snackbar.make(binding?.root!!, requireContext().getString(R_2.string.upload_summary).format(successCount, failCount), Snackbar.LENGTH_SHORT).show()
            updateUi()
        }
    }
}
