/*
 * Handles the delete choice for the current adapter selection rather than the bound file alone.
 * With permission true, it goes through the activity's SAF dialog for the first item's path and
 * then a confirm step. Otherwise it hands every path to FileDeleteTask, whose callback handles the
 * trash results.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

@Suppress("NAME_SHADOWING")
internal class DeleteSingleFileAction(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
) : (Boolean) -> Unit {

	override fun invoke(permission: Boolean) {
		val selectedItem = outer.allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
		// An empty selection does nothing.
		if (selectedItem.isNotEmpty()) {
			if (permission) {
				outer.documentActivity.handleSAFDialog(
					selectedItem.first().path ?: ""
				) {
					DeleteSingleFileConfirmAction(
						outer,
						selectedItem,
						baseDocumentFile
					).invoke(it)
				}
			} else {
				// Every selected item needs a non-null path, because the list is built with !!
				// before the task starts.
				FileDeleteTask(
					outer.requireActivity(),
					false,
					DeleteSingleFileTrashCallback(
						outer,
						baseDocumentFile,
						selectedItem
					)
				).execute(
					selectedItem.map { it.path!! }
				)
			}
		}
	}
}
