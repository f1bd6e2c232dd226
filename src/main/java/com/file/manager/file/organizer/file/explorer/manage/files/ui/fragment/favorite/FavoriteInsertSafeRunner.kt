/*
 * Starts InsertSafeTask with the selected paths, null ones as empty strings, and routes the result
 * to FavoriteInsertSafeCallback. requireActivity throws if the fragment is detached when this is
 * invoked.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class FavoriteInsertSafeRunner(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : () -> Unit {
    override fun invoke() {
        InsertSafeTask(fragment.requireActivity(), FavoriteInsertSafeCallback(fragment, selectedFiles)).execute(selectedFiles.map { it.path?:"" })
    }
}
