/*
 * Runs once the user confirms an action on the document list's selection. With SAF confirmation it
 * asks the activity for storage access and hands over DeleteConfirmAction as the follow-up.
 * Otherwise it starts a non-trash FileDeleteTask on the selected paths, with TrashCallback
 * reporting back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class HandleActionConfirmLambda(
    private val view_model_provider:() -> DocumentFragment,
    private val files_provider:() -> List<BaseDocumentFile>
):(Boolean)-> Unit {
    override fun invoke(safConfirmation: Boolean) {
        val fragment = view_model_provider()
        val selectedFiles = files_provider()

        // The selection is read from the adapter at call time; when nothing is selected, neither
        // branch runs.
        val selectedItems = fragment.documentAdapter.getSelectedItems() as List<BaseDocumentFile>
        if (selectedItems.isNotEmpty()) {

            if (safConfirmation) {
                val activity = fragment.documentActivity
                // If the fragment has no attached activity, the SAF request is dropped without
                // notice.
                if (activity != null) {
                    // Ask for SAF access using the path of the first selected file
                    activity.handleSAFDialog(selectedItems.first().path ?: "",
                        DeleteConfirmAction(fragment, selectedItems, selectedFiles),
                    )
                }
            } else {
                FileDeleteTask(
                    context = fragment.requireActivity(),
                    isTrash = false,
                    asyncCallback = TrashCallback(fragment, selectedFiles,
                        selectedItems)
                ).execute(selectedItems.map { it.path!! })
            }
        }

    }
}
