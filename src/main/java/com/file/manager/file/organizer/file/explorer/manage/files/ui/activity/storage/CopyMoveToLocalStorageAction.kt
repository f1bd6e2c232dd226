/*
 * Runs when a copy or move into local storage is confirmed, receiving a path it does not read. For
 * a move, each item whose path is a restricted SAF-only root that still exists is deleted in the
 * background, and every other item gets an IO coroutine calling copyFileToLocalStorage with its
 * path and source. The moved paths are then dropped from favourites and recents. Both branches end
 * by clearing the pending list and reloading.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.deleteFileBg
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopyMoveToLocalStorageAction(
    private val isCopyOperation: Boolean,
    private val files: List<FileDirItem>,
    private val activity: StorageActivity,
    private val source:String
) : (String) -> Unit {
    override fun invoke(path: String) {
        if (!isCopyOperation) {
            val paths = ArrayList(files)
            for (i in paths) {
                val file = i.path
                if (activity.isRestrictedSAFOnlyRoot(file) && activity.getDoesFilePathExist(file)) {
                    activity.deleteFileBg(
                        i,
                        true,
                        true,
                        DeleteFileCallback(
                            activity
                        )
                    )
                } else {
                    // These launches are not awaited, so the favourites and recents cleanup and
                    // the reload below can run before the copies finish.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        copyFileToLocalStorage(file, activity, source)
                    }
                }
            }
            activity.storageViewModel.deleteFav(files.map { it.path })
            activity.storageViewModel.deleteRecent(files.map { it.path })
            activity.clearCopyMoveListOperation()
            activity.reloadData()
        } else {
            activity.clearCopyMoveListOperation()
            activity.reloadData()
        }
    }
}
