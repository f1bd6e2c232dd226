/*
 * Reacts to a new name entered for one document by clearing the selection, updating its favorite
 * entry, dropping it from recents and reloading the list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RenameSingleFileCallback(
	private val baseDocumentFile: BaseDocumentFile,
	private val fragment: DocumentFragment
) : (String) -> Unit {
	/**
	 * No rename call is made on the view model here. Only the favorites, recents and the displayed
	 * list are kept in step with the new name.
	 */
	override fun invoke(newName: String) {
		Log.d("TAG", "handleAction: $newName  ${baseDocumentFile.path}")
		fragment.destroySelection()
		fragment.documentViewModel.updateFav(baseDocumentFile.path.orEmpty(), newName)
		fragment.documentViewModel.deleteRecent(listOf(baseDocumentFile.path.orEmpty()))

		fragment.documentViewModel.loadData()
	}

}
