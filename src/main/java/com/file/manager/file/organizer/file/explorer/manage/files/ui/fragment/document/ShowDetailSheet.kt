package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class ShowDetailSheet(
	private val baseDocumentFile: BaseDocumentFile, private val fragment: DocumentFragment
) : (Activity) -> Unit {
	/**
	 * The sheet takes a list of paths; here it always holds just this one file's path.
	 */
	override fun invoke(activity: Activity) {
		DetailSheet.getInstance(
			listOf(baseDocumentFile.path.orEmpty())
		).show(fragment.childFragmentManager, "")
	}
}
