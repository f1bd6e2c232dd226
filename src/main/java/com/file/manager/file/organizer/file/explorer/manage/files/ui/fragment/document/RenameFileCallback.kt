/*
 * Applies the name entered in the rename sheet to the first selected document and then refreshes
 * the lists that refer to it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class RenameFileCallback(
	private val selectedFiles: List<BaseDocumentFile>,
	private val fragment: DocumentFragment
) : (String) -> Unit {
	/**
	 * selectedFiles must not be empty, because first() throws NoSuchElementException otherwise.
	 * Only the first file is renamed, yet every selected path is removed from recents.
	 */
	override fun invoke(newName: String) {
		Log.d("TAG", "handleAction: $newName  ${selectedFiles.first().path}")
		fragment.documentViewModel.rename(FileType.DOCUMENT, selectedFiles.first().path.orEmpty(), newName)
		fragment.documentViewModel.loadData()
		fragment.destroySelection()
		// The favorite entry is found by the old path and given the new name.
		fragment.documentViewModel.updateFav(selectedFiles.first().path.orEmpty(), newName)
		fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path.orEmpty() })
	}
}
