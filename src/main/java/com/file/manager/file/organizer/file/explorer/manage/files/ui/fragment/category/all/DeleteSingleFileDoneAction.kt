/*
 * Finishes a confirmed delete by clearing the fragment's selection and removing the deleted paths
 * from favourites, from recents and from the current category. It then reloads that category.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

@Suppress("NAME_SHADOWING")
internal class DeleteSingleFileDoneAction(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
	private val selectedItem: List<BaseDocumentFile>,
) : () -> Unit {

	/**
	 * All steps run inside runOnUiThread, and none of them run if the fragment has no activity.
	 */
	override fun invoke() {
		outer.activity?.runOnUiThread {
			outer.destroySelection()
			// A null path becomes an empty string, so each of the three lists has one entry per
			// selected item.
			outer.categoryViewModel.deleteFav(selectedItem.map { it.path ?: "" })
			outer.categoryViewModel.deleteRecent(selectedItem.map { it.path ?: "" })
			outer.categoryViewModel.delete(
				outer.type,
				selectedItem.map { it.path ?: "" }
			)
			outer.categoryViewModel.loadData(outer.type)
		}
	}
}
