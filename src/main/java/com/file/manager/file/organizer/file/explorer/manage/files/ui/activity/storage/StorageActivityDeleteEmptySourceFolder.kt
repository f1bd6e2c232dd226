/*
 * Deletes a folder in the background through deleteFileBg and reloads the storage activity once
 * the delete callback fires.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.deleteFileBg
import com.simplemobiletools.commons.models.FileDirItem

internal fun StorageActivity.deleteEmptySourceFolder(sourceFolder: FileDirItem) {
    deleteFileBg(
        sourceFolder,
        true,
        true,
        reloadOnDeleteResult()
    )
}
