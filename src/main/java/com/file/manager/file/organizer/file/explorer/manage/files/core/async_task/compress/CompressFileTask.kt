/*
 * Builds an archive from the files and settings in a CInfo on a background job, using the task
 * itself as the archiver's UpdateCallback. The archiver's callbacks feed a small string-list
 * protocol through onProgressChange into onProgress, which drives an ExtractDialog's name, percent
 * and title. Cancelling the dialog sets a shared flag that the archiver polls through the
 * break-check callbacks, and the dialog is dismissed and the job cancelled. When the job finishes,
 * the archive path is media-scanned before the caller's onPostExecute runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.compress

import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.extract.ExtractDialog
import com.mg.zeearchiver.Archive
import com.mg.zeearchiver.UpdateCallback
import com.mg.zeearchiver.utils.compression.CInfo
import com.simplemobiletools.commons.extensions.scanPathRecursively
import com.simplemobiletools.commons.extensions.toast
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class CompressFileTask(
    private val context: FragmentActivity,
    private val info: CInfo,
    private val asyncCallback: AsyncCallback<String, List<String>>? = null
) : AsyncTask<List<String>?, List<String>?, String>(), UpdateCallback {

    /**
     * Written by the dialog's cancel action and by onException, and read by checkBreak and
     * openCheckBreak while createArchive runs in onBackground, so it is atomic.
     */
    private val shouldCancel = AtomicBoolean(false)
    private var totalFiles: Long = 0
    private var curFiles: Long = 0
    /**
     * Total and completed byte counts reported by the archiver, from which onProgress computes the
     * percentage.
     */
    private var totalBytes: Long = 0
    private var curBytes: Long = 0
    private var inSize: Long = 0
    private var outSize: Long = 0
    private var bytesProgressMode = true
    private var filePath = ""
    var compressDialog: ExtractDialog? = null

    override fun onPre() {
        // The lambda runs when the user cancels: raising shouldCancel makes the next break check
        // return the abort code, so the archiver stops as well as the job.
        compressDialog = ExtractDialog.create(  true) {
            shouldCancel.set(true)
            context.isActivityAlive {
                compressDialog?.dismiss()
            }
            cancelJob()
        }
        context.isActivityAlive {
            compressDialog?.show(context.supportFragmentManager, "")
        }
        asyncCallback?.onPreExecute()
    }

    override fun onException(exception: Throwable) {
        // The dismissal and cancel run on the UI thread, and the caller's onError is reported
        // right after posting them.
        context.runOnUiThread {
            shouldCancel.set(true)
            context.isActivityAlive {
                compressDialog?.dismiss()
            }
            cancelJob()
        }
        asyncCallback?.onError(exception)
    }

    /**
     * A one-item list is a file name; a two-item list is tagged by its first item ("-P" progress,
     * "-R" ratio, "-E" error); null shows the success toast.
     */
    override fun onProgress(args: List<String>?) {
        if (args != null) {
            if (args.size == 1) {
                compressDialog?.updateName(args.get(0))
            } else if (args.size == 2) {


                // "-R" and "-E" lists change nothing in the dialog, but the line at the end of
                // this method still forwards them to asyncCallback.
                if (!args.get(0).equals("-R", ignoreCase = true)) {
                    if (args.get(0).equals("-P", ignoreCase = true)) {
                        // A total of zero is raised to 1 to avoid division by zero; then curBytes
                        // 512 of totalBytes 2048 gives 25, setProgress(2500) and the title "25%".
                        if (totalBytes == 0L) totalBytes = 1
                        var percent = (curBytes * 100 / totalBytes).toInt()
                        if (percent != Int.MAX_VALUE) {
                            compressDialog?.setProgress(
                                percent * 100
                            )
                            compressDialog?.updateProgressTitle("$percent%")
                        }
                    }
                }
            }
        } else {
            context.toast(context.getString(AppResources.string.compress_successfully))
        }
        args?.let { asyncCallback?.onProgress(it) }
    }

    override fun onPost(result: String) {

        dismissDialog()
        // The caller's onPostExecute runs only in the scan's completion callback.
        context.scanPathRecursively(filePath) {
            asyncCallback?.onPostExecute(result)
        }
    }

    override suspend fun onBackground(v: List<String>?): String {
        // Stored in a field because onPost later scans this path.
        filePath = info.ArchiveName
        val un = Archive()
        // Passing this makes the archiver call this task's UpdateCallback methods during
        // compression, which is how progress and cancellation reach it.
        val errorGroup = un.createArchive(
            info.ArchiveName, info.files, info.files.size,
            info.Level, info.Dictionary, info.Order, info.OrderMode,
            info.SolidIsSpecified, info.SolidBlockSize, info.Method,
            info.EncryptionMethod, info.FormatIndex, info.EncryptHeaders,
            info.EncryptHeadersIsAllowed, info.Password, info.MultiThreadIsAllowed
            , this
        )

        // A nonzero return is sent to onProgress as an "-E" list holding the code; zero sends
        // null, which shows the success toast.
        if (errorGroup != 0) {
            val cResult: MutableList<String> = ArrayList()
            cResult.add("-E")
            cResult.add("Error:code $errorGroup")
            onProgressChange(cResult)
        } else {
            onProgressChange(null)
        }

        return filePath
    }


    // -2147467260 is the E_ABORT result code, telling the archiver to stop
    override fun checkBreak(): Long {
        return if (shouldCancel.get()) -2147467260L else 0L
    }

    override fun scanProgress(numFolders: Long, numFiles: Long, path: String?): Long {
        totalFiles = numFiles
        return 0L
    }

    override fun startArchive(name: String?, updating: Boolean): Long {
        return 0L
    }

    override fun addErrorMessage(message: String?) {
    }

    override fun setNumFiles(numFiles: Long): Long {
        totalFiles = numFiles
        return 0L
    }

    override fun openSetCompleted(numFiles: Long, numBytes: Long): Long {
        return 0L
    }

    override fun setTotal(total: Long): Long {
        // A new total also resets the completed bytes, so the percentage starts again from zero.
        totalBytes = total
        curBytes = 0
        return 0
    }

    override fun setCompleted(completeValue: Long): Long {

        // Only the field is updated; the "-P" list carries an empty second item, and onProgress
        // reads the byte counts from the fields.
        curBytes = completeValue

        val cResult: MutableList<String> = java.util.ArrayList()
        cResult.add("-P")
        cResult.add("")
        onProgressChange(cResult)
        return 0L
    }

    override fun setRatioInfo(inSize: Long, outSize: Long): Long {
        this.inSize = inSize
        this.outSize = outSize
        val cResult: MutableList<String> = java.util.ArrayList()
        cResult.add("-R")
        cResult.add("")
        onProgressChange(cResult)
        return 0L
    }

    override fun getStream(name: String?, isAnti: Boolean): Long {
        if (name != null) {
            // A single-item list makes onProgress show this name in the dialog.
            onProgressChange(mutableListOf(name))
        } else {
            onProgressChange(null)
        }
        return 0L
    }

    override fun setOperationResult(operationResult: Long): Long {
        curFiles = operationResult
        return 0L
    }

    override fun openCheckBreak(): Long {
        // Applies the same shouldCancel check as checkBreak.
        return if (shouldCancel.get()) -2147467260L else 0L
    }

    private fun dismissDialog() {
        // Dismissal is posted to the UI thread, because onPost may be reached from other threads,
        // and it is skipped if the activity is no longer alive.
        context.runOnUiThread {
            context.isActivityAlive {
                compressDialog?.dismiss()
            }
        }

        cancelJob()
    }
}
