/*
 * Opens the rename sheet for one document and hands the entered name to RenameSingleFileCallback
 * for that same document.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

class ShowRenameSingleSheet(
	private val baseDocumentFile: BaseDocumentFile,
	private val fragment: DocumentFragment
) : (Activity) -> Unit {
	override fun invoke(activity: Activity) {
		// A null path is passed as an empty string. The sheet is attached to the fragment's child
		// fragment manager under an empty tag.
		RenameFileSheet.getInstance(baseDocumentFile.path.orEmpty(), RenameSingleFileCallback(baseDocumentFile, fragment))
			.show(fragment.childFragmentManager, "")
	}
}
