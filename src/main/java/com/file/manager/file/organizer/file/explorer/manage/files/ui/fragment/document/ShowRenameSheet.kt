/*
 * Opens the rename sheet prefilled with the first selected document's path. The sheet's result
 * goes to RenameFileCallback, which receives the whole selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

class ShowRenameSheet(
	private val selectedFiles: List<BaseDocumentFile>,
	private val fragment: DocumentFragment
) : (Activity) -> Unit {
	override fun invoke(activity: Activity) {
		// An empty selection makes first() throw NoSuchElementException before any sheet is shown.
		RenameFileSheet.getInstance(selectedFiles.first().path.orEmpty(), RenameFileCallback(selectedFiles, fragment))
			.show(fragment.childFragmentManager, "")
	}
}
