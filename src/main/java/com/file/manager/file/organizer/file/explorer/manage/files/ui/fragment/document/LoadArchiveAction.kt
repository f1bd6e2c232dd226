/*
 * Switches the document view model to loading archive files and clears the current selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class LoadArchiveAction(private val fragment: DocumentFragment) : () -> Unit {
	override fun invoke() {
		fragment.documentViewModel.loadData(FileType.ARCHIVE)
		fragment.destroySelection()
	}
}
