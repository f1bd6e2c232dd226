/*
 * Starts a background InsertSafeTask for one document's path and lets InsertSafeFolderCallback
 * update the screen when the task finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class InsertSafeFolderAction(
	private val fragment: DocumentFragment, private val baseDocumentFile: BaseDocumentFile
) : () -> Unit {
	override fun invoke() {
		// requireActivity throws IllegalStateException if the fragment is not attached, so this
		// must run while it is. A null path is sent as an empty string.
		InsertSafeTask(
			fragment.requireActivity(), InsertSafeFolderCallback(fragment, baseDocumentFile)
		).execute(listOf(baseDocumentFile.path.orEmpty()))
	}
}
