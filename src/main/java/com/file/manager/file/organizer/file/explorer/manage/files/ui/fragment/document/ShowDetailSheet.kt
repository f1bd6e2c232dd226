/*
 * Opens the detail bottom sheet for one or more documents inside the fragment's child fragment
 * manager.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class ShowDetailSheet(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: DocumentFragment
) : (Activity) -> Unit {

	/**
	 * Wraps a single document in a one-item list so that both constructors share the same invoke.
	 */
	constructor(baseDocumentFile: BaseDocumentFile, fragment: DocumentFragment) : this(listOf(baseDocumentFile), fragment)

    override fun invoke(activity: Activity) {
        // Null paths become empty strings, so the sheet gets exactly one entry for each selected
        // file.
        val paths: List<String> = selectedFiles.map { it.path ?: "" }
        DetailSheet.getInstance(paths).show(fragment.childFragmentManager, "")
    }
}
