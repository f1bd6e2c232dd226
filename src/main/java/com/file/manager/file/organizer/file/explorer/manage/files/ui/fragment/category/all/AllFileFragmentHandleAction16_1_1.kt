package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

@Suppress("NAME_SHADOWING")
internal class AllFileFragmentHandleAction16_1_1(
	private val outer: AllFileFragment,
	private val selectedItem: List<BaseDocumentFile>,
	private val baseDocumentFile: BaseDocumentFile,
) : (Boolean) -> Unit {

	/**
	 * If access is refused, nothing is deleted and the selection stays active.
	 */
	override fun invoke(granted: Boolean) {
		if (!granted) return
		// Each selected item is converted with toFileDirItem before deleting. The cleanup runs
		// through AllFileFragmentHandleAction16_1_1_2.
		outer.documentActivity.deleteFiles(
			selectedItem.map { it.toFileDirItem() },
			AllFileFragmentHandleAction16_1_1_2(
				outer,
				baseDocumentFile,
				selectedItem
			)
		)
	}
}
