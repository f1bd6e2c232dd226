/*
 * Follow-up after a delete finishes: it reloads the current category and drops the selected paths
 * from favourites and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class DeleteDoneAction(private val activity: CategoryDetailActivity, private val selectedFiles: List<BaseDocumentFile>) : () -> Unit {
    override fun invoke() {
        // All three view-model calls are posted together to the UI thread. A null path is sent as
        // an empty string rather than skipped.
        activity.runOnUiThread {
            activity.categoryViewModel.loadData(activity.type)
            activity.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            activity.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
        }
    }
}
