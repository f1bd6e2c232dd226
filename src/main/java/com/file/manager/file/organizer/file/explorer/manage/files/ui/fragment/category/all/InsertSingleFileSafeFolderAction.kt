/*
 * Hands one file to InsertSafeTask as a one-item list holding its path, and SafeFolderCallback
 * receives the outcome with the same fragment and file.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.simplemobiletools.commons.extensions.toast

internal class InsertSingleFileSafeFolderAction(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
) : () -> Unit {

	override fun invoke() {
		// requireActivity throws if the fragment is detached when this runs, and a null path is
		// passed as an empty string.
		InsertSafeTask(
			outer.requireActivity(),
			SafeFolderCallback(outer, baseDocumentFile)
		).execute(
			listOf(
				baseDocumentFile.path ?: ""
			)
		)
	}
}
