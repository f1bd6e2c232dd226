/*
 * Second step of a delete through the SAF dialog. Once access is granted, it asks the activity to
 * delete the selected items.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

@Suppress("NAME_SHADOWING")
internal class DeleteSingleFileConfirmAction(
	private val outer: AllFileFragment,
	private val selectedItem: List<BaseDocumentFile>,
	private val baseDocumentFile: BaseDocumentFile,
) : (Boolean) -> Unit {

	override fun invoke(granted: Boolean) {
		// A denied grant leaves the files and the selection untouched.
		if (!granted) return
		// Each selected item is converted with toFileDirItem before deleting. The cleanup runs
		// through DeleteSingleFileDoneAction.
		outer.documentActivity.deleteFiles(
			selectedItem.map { it.toFileDirItem() },
			DeleteSingleFileDoneAction(
				outer,
				baseDocumentFile,
				selectedItem
			)
		)
	}
}
