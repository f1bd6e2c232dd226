/*
 * Receives the trash entries produced by FileDeleteTask and updates the view model. It records
 * them as trash, clears the selection, removes the paths from favorites, recents and the current
 * category, and then reloads that category. A failure only shows a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

@Suppress("NAME_SHADOWING")
class DeleteSingleFileTrashCallback(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
	private val selectedItem: List<BaseDocumentFile>,
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {

	override fun onPostExecute(result: List<Trash>) {
		if (result.isNotEmpty()) {
			outer.categoryViewModel.addTrashFolder(result)
		}
		// The selection is cleared even when nothing was trashed, and an empty result stops right
		// after that.
		outer.destroySelection()
		if (result.isEmpty()) return
		// These updates run on the UI thread and are skipped if the fragment has no activity. Null
		// paths are sent as empty strings.
		outer.activity?.runOnUiThread {
			outer.categoryViewModel.deleteFav(selectedItem.map { it.path ?: "" })
			outer.categoryViewModel.deleteRecent(selectedItem.map { it.path ?: "" })
			outer.categoryViewModel.delete(
				outer.type,
				selectedItem.map { it.path ?: "" }
			)
			outer.categoryViewModel.loadData(outer.type)
		}
	}

	override fun onError(e: Throwable) {
		outer.activity?.runOnUiThread {
			outer.activity?.toast(outer.getString(AppResources.string.failed_to_perform_action))
		}
	}
}
