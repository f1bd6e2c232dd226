/*
 * Counts each progress report in the shared counter and passes the reported value and the item
 * total to the dialog. It clears the pending list on the UI thread once the count reaches
 * items.size.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.google.api.services.drive.model.File
import kotlin.jvm.internal.Ref

class DriveCopyMoveProgressCallback(
    val totalItemsToProcess: Ref.IntRef,
    val activity: StorageActivity,
    val items: List<File>,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        totalItemsToProcess.element += 1
        activity.myDialog?.updateProgress(p1 to items.size)
        if (totalItemsToProcess.element >= items.size) {
            activity.runOnUiThread {
                activity.clearCopyMoveListOperation()
            }
        }

    }
}
