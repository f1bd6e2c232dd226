/*
 * Once access is granted, deletes the selected files through the fragment's download activity,
 * converting each one to a file-dir item. After deletion it runs FavoriteRemoveUiRunner for the
 * same selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

/**
 * Deletes the selected files once the SAF dialog has granted access.
 */
class SafDeleteLambda(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return

        // A missing download activity skips deletion without any message, just as a false grant
        // does.
        val downloadActivity = fragment.downloadActivity ?: return
        val dirItems = selectedFiles.map { it.toFileDirItem() }
        downloadActivity.deleteFiles(dirItems) {
            FavoriteRemoveUiRunner(fragment, selectedFiles).invoke()
        }
    }
}
