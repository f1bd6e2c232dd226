/*
 * Checks that the destination has room for a copy or move and starts it if so. The item sizes are
 * summed on the caller's dispatcher, then work moves to the main thread. There, the items go
 * either to checkConflicts, whose callback shows a toast and runs a BaseCopyMoveTask with the
 * value it receives, or to an error toast showing both sizes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.widget.Toast
import androidx.core.util.Pair
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.BaseCopyMoveTask
import com.simplemobiletools.commons.R_2
import com.simplemobiletools.commons.extensions.availableStorageB
import com.simplemobiletools.commons.extensions.formatSize
import com.simplemobiletools.commons.extensions.showErrorToast
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseStorageActivity.checkCopyMoveSpace(
    destPath: String,
    files: ArrayList<FileDirItem>,
    copyHidden: Boolean,
    isCopyOperation: Boolean,
    copyPhotoVideoOnly: Boolean
) {
    val availableSpace = destPath.availableStorageB
    var sumToCopy = 0L
    files.forEach {
        // The same copyHidden flag that is later given to the task is passed to each size call.
        sumToCopy += it.getProperSize(applicationContext, copyHidden)
    }

    withContext(Dispatchers.Main) {
        // -1 means the available space could not be determined, so the copy is attempted anyway
        if (availableSpace == -1L || sumToCopy < availableSpace) {
            checkConflicts(
                files,
                destPath,
                0,
                LinkedHashMap(),
                {
                    toast(id = if (isCopyOperation) R_2.string.copying else R_2.string.moving)
                    val pair = Pair(files, destPath)
                    BaseCopyMoveTask(
                        this@checkCopyMoveSpace,
                        isCopyOperation,
                        copyPhotoVideoOnly,
                        it,
                        copyMoveListener,
                        copyHidden
                    ).execute(pair)
                }
            )
        } else {
            // The free-space test above is strict, so this branch also runs when the sizes are
            // equal: 500 bytes to copy with 500 free ends here.
            val text = String.format(
                getString(R_2.string.no_space), sumToCopy.formatSize(),
                availableSpace.formatSize()
            )
            showErrorToast(text, Toast.LENGTH_LONG)
        }
    }
}
