/*
 * Starts an InsertSafeTask on the fragment's activity with the selected files' paths and lets an
 * InsertSafeCallback handle its outcome.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class InsertSafeAction(private val fragment: APKFragment, private val selectedFiles: List<BaseDocumentFile>) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        InsertSafeTask(
            fragment.requireActivity(),
            InsertSafeCallback(fragment, selectedFiles)
        ).execute(selectedFiles.map { it.path ?: "" })
    }

}
