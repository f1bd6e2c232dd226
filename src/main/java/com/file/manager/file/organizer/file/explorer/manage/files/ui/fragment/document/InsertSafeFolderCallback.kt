/*
 * Receives the outcome of moving one document into the safe folder and brings the document screen
 * in line with it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class InsertSafeFolderCallback(
	private val fragment: DocumentFragment, private val baseDocumentFile: BaseDocumentFile
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
	/**
	 * An empty result counts as nothing inserted: no state changes and no message appear.
	 * Otherwise the SafeFolder rows are stored and the selection is cleared at once. Then, on the
	 * UI thread, the path is removed from favorites, recents and the document list, and the list
	 * is reloaded.
	 */
	override fun onPostExecute(result: List<SafeFolder>) {
		if (result.isNotEmpty()) {
			fragment.documentViewModel.insertSafeFolder(result)
			fragment.destroySelection()
			fragment.activity?.runOnUiThread {
				fragment.documentViewModel.deleteFav(listOf(baseDocumentFile.path.orEmpty()))
				fragment.documentViewModel.deleteRecent(listOf(baseDocumentFile.path.orEmpty()))
				fragment.documentViewModel.delete(FileType.DOCUMENT, listOf(baseDocumentFile.path.orEmpty()))
				fragment.documentViewModel.loadData()
			}
		}
	}

	/**
	 * A failure only shows a toast. If the fragment has no activity by then, nothing is shown.
	 */
	override fun onError(e: Throwable) {
		fragment.activity?.runOnUiThread {
			fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
		}
	}
}
