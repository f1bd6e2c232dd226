package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.BaseCopyMoveTask
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.copy_move.CopyMoveDialog
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.deleteFiles
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Storage screens: permission checks, deleting, and copying or moving local files with a progress dialog. */
abstract class BaseStorageActivity : AppCompatActivity() {

    @get:JvmName("myDialogOrNull")
    var myDialog: CopyMoveDialog? = null

    fun getMyDialog() = myDialog

    private var copyMoveCallback: ((destinationPath: String) -> Unit)? = null
    private var lastCopy = true

    /** Called by the copy/move task when it ends; copiedAll is false when any item failed. */
    val copyMoveListener: (copiedAll: Boolean, destinationPath: String) -> Unit = { copiedAll, destinationPath ->
        myDialog?.dismissAllowingStateLoss()
        toast(if (!copiedAll) R.string.some_files_failed_to_copy else if (lastCopy) R.string.all_files_copied_successfully else R.string.all_files_moved_successfully)
        copyMoveCallback?.invoke(destinationPath)
        copyMoveCallback = null
    }

    // The host has no SAF or OTG grants to ask for: access is what the file system allows.
    private fun isWritable(path: String) = path.isNotEmpty() && generateSequence(File(path)) { it.parentFile }.first { it.exists() }.canWrite()

    fun handleSAFDialog(file: String, callback: (success: Boolean) -> Unit) = callback(isWritable(file))

    fun handleAndroidSAFDialog(path: String, callback: (success: Boolean) -> Unit) = callback(isWritable(path))

    fun handleOTGPermission(callback: (success: Boolean) -> Unit) = callback(isWritable(baseConfig.OTGPath))

    /** Deletes files and folders off the main thread; callback runs once all are done. */
    fun deleteFiles(files: List<FileDirItem>, callback: () -> Unit) = deleteFiles(files, true) { callback() }

    fun showCopyMoveDialog(isCopy: Boolean, callback: () -> Unit) {
        myDialog = CopyMoveDialog.create(isCopy, callback).also { it.show(supportFragmentManager, "copy_move") }
    }

    fun copyMoveFilesTo(
        fileDirItems: ArrayList<FileDirItem>, source: String, destination: String, isCopyOperation: Boolean,
        copyPhotoVideoOnly: Boolean, copyHidden: Boolean, callback: (destinationPath: String) -> Unit
    ) {
        // Moving a folder's items into that same folder changes nothing.
        if (!isCopyOperation && source.trimEnd('/') == destination.trimEnd('/')) return callback(destination)
        handleSAFDialog(destination) {
            if (!it) return@handleSAFDialog toast(R.string.no_storage_permissions)
            copyMoveCallback = callback
            lastCopy = isCopyOperation
            lifecycleScope.launch(Dispatchers.IO) {
                checkCopyMoveSpace(destination, fileDirItems, copyHidden, isCopyOperation, copyPhotoVideoOnly)
            }
        }
    }

    /**
     * Records how each item from index on that already exists in destPath is resolved (no dialog:
     * a folder onto a folder merges, anything else keeps both), then passes the map on.
     */
    fun checkConflicts(
        files: ArrayList<FileDirItem>, destPath: String, index: Int,
        conflictResolutions: LinkedHashMap<String, Int>, callback: (resolutions: LinkedHashMap<String, Int>) -> Unit
    ) {
        files.drop(index).forEach {
            val src = File(it.path)
            val dest = File(destPath, src.name)
            if (dest.exists()) conflictResolutions[dest.absolutePath] = BaseCopyMoveTask.resolve(src, dest)
        }
        callback(conflictResolutions)
    }
}
