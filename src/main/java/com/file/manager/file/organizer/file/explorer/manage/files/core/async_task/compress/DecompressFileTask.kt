/*
 * Extracts the archive at srcPath into desPath off the main thread while holding a partial wake
 * lock and showing an ExtractDialog. onPre acquires the lock and shows the dialog. onBackground
 * runs Archive.extractArchive with an ExtractCallbackImpl whose updates pass through
 * onExtractionUpdate as small tagged string lists, which onProgress decodes into dialog changes.
 * onPost dismisses the dialog, reports success only when no error was flagged, and releases the
 * lock. Cancellation reaches the extractor through the shouldCancel flag, which is shared with the
 * callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.compress

import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress_password.CompressPassSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.extract.ExtractDialog
import com.mg.zeearchiver.Archive
import com.mg.zeearchiver.impls.ExtractCallbackImpl
import com.mg.zeearchiver.impls.ExtractCallbackImpl.Update.UpdateType.*
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.isActive

class DecompressFileTask(
    val context: FragmentActivity,
    private val srcPath: String,
    private val desPath: String,
    private val asyncCallback: AsyncCallback<String, List<String>>? = null
) : AsyncTask<String, List<String>?, String>() {

    var extractCallback: ExtractCallbackImpl? = null
    var progressDialog: ExtractDialog? = null

    /**
     * Handed to ExtractCallbackImpl in onBackground; cancelExtraction sets it from the dialog's
     * cancel action or from onException.
     */
    private val shouldCancel = AtomicBoolean(false)
    private var lastTaskDone: Boolean = true
    /**
     * Written by progress updates and read in onProgress to work out the percentage.
     */
    private var totalBytes: Long = 0

    private var curBytes: Long = 0
    private var inSize: Long = 0
    private var outSize: Long = 0
    private var isPass = true
    private var wl: PowerManager.WakeLock? = null
    /**
     * Set from extractArchive's return code; when true, onPost skips onPostExecute.
     */
    private var errorDetected: Boolean = false
    override fun onPre() {

        val pm: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The random UUID gives every task's lock its own tag; onPost releases the lock.
        wl = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "ExtractionActivity.TAG" + UUID.randomUUID().toString()
        )


        wl?.acquire()


        // On cancel, the extractor is signalled first, then the dialog is dismissed and the job is
        // cancelled.
        progressDialog = ExtractDialog.create(false) {
            cancelExtraction()
            context.isActivityAlive {
                progressDialog?.dismiss()
            }
            cancelJob()
        }


        context.isActivityAlive {
            progressDialog?.show(context.supportFragmentManager, "")

        }
        asyncCallback?.onPreExecute()
    }


    override suspend fun onBackground(result: String): String {
        val archive = Archive()
        val impl = ExtractCallbackImpl(context, ::onExtractionUpdate, shouldCancel)
        extractCallback = impl
        // A nonzero result counts as failure: it emits an "-E" entry, which onProgress turns into
        // onException.
        val extractArchive = archive.extractArchive(srcPath, desPath, impl)
        if (extractArchive != 0) {
            onProgressChange(mutableListOf("-E", "Extract Archive Error:$extractArchive"))
            errorDetected = true

        } else {
            errorDetected = false
        }
        // desPath is returned even on failure; onPost relies on errorDetected instead.
        return desPath
    }

    /**
     * Passed as ::onExtractionUpdate, so it matches the callback's Void? return type and always
     * returns null.
     */
    private fun onExtractionUpdate(uiUpdate: ExtractCallbackImpl.Update): Void? {
        when (uiUpdate.updateType) {
            UPDATE_TYPE_ERROR -> {
                val list = mutableListOf("-E", uiUpdate.errorMsg)
                Log.d("TAG", "onExtractionUpdate: " + uiUpdate.errorMsg)
                onProgressChange(list)
            }

            UPDATE_TYPE_CURRENT_FILE -> {
                onProgressChange(mutableListOf(uiUpdate.currentFilePath))
            }

            UPDATE_TYPE_COMPRESSION_RATIO -> {
                inSize = uiUpdate.inSize
                outSize = uiUpdate.outSize
                // No branch in onProgress handles "-R", so this entry only reaches
                // asyncCallback.onProgress.
                onProgressChange(mutableListOf("-R", ""))
            }

            UPDATE_TYPE_PROGRESS_PERCENTAGE -> {
                curBytes = uiUpdate.curBytes
                totalBytes = uiUpdate.totalBytes
                onProgressChange(mutableListOf("-P", ""))
            }

            UPDATE_TYPE_PASSWORD -> {
                // The sheet must be built on the UI thread; a non-null password confirms it, and
                // null goes to onPassCanceled.
                context.runOnUiThread {
                    context.isActivityAlive {
                        val dialog = CompressPassSheet.create { pass ->
                            pass?.let {
                                extractCallback?.onPassConfirmed(it)
                            } ?: extractCallback?.onPassCanceled(null)
                        }
                        dialog.show(context.supportFragmentManager, "")
                    }
                }
            }
        }

        return null
    }

    override fun onException(exception: Throwable) {
        // Dialog dismissal and job cancellation run on the UI thread, while onError is called on
        // the caller's thread.
        context.runOnUiThread {
            cancelExtraction()
            context.isActivityAlive {
                progressDialog?.dismiss()
            }
            cancelJob()
        }
        asyncCallback?.onError(exception)
    }

    // A single entry is the current file name; two entries are a tag ("-E", "-P", "-R") and a value.
    override fun onProgress(progress: List<String>?) {
        progress?.let {
            asyncCallback?.onProgress(it)
            if (it.size == 1) {

                progressDialog?.updateName(it[0])

            } else if (it.size == 2) {

                when {
                    it[0].equals("-E", true) -> {
                        context.runOnUiThread {
                            // Any "-E" entry, from a callback error or a failed return code, ends
                            // the task through onException.
                            onException(Throwable("Failed to extract"))
                        }
                    }

                    it[0].equals("-P", true) -> {
                        // This guards against division by zero. With curBytes 512 and totalBytes
                        // 2048, updateUIPerc is 25, setProgress receives 2500, and the title reads
                        // "25%".
                        if (totalBytes == 0L) totalBytes = 1L
                        val updateUIPerc = (curBytes * 100 / totalBytes).toInt()
                        if (updateUIPerc != Integer.MAX_VALUE) {


                            progressDialog?.setProgress(updateUIPerc * 100)
                            progressDialog?.updateProgressTitle("$updateUIPerc%")

                        }
                    }
                }
            }
        }
    }

    override fun onPost(result: String) {
        lastTaskDone = true


        context.isActivityAlive {
            progressDialog?.dismiss()
        }

        if (!errorDetected)
            asyncCallback?.onPostExecute(result)


        // The lock is released only if still held, so the release cannot run on an unheld lock.
        wl?.let {
            if (it.isHeld)
                it.release()
        }
    }

    private fun cancelExtraction() {
        // The flag is set only while the task's coroutine is still active.
        if (isActive) shouldCancel.set(true)
    }
}
