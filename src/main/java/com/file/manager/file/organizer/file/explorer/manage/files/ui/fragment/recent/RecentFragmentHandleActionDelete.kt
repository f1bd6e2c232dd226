/*
 * Acts on a Boolean answer about deleting the selected files: only true converts each one to a
 * FileDirItem and asks downloadActivity to delete them, passing a callback that refreshes the
 * recent screen. False, or a null downloadActivity, does nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

class RecentFragmentHandleActionDelete(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            (fragment.downloadActivity)?.deleteFiles(
                selectedFiles.map { baseDocumentFile -> baseDocumentFile.toFileDirItem() },
                RecentFragmentHandleActionDeleteReload(fragment, selectedFiles)
            )
        }
    }
}
