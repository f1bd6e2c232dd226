/*
 * Picks how to fetch a Drive file's content via the view model: PDF export when a document type is
 * set, direct download otherwise.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile

import java.io.InputStream

import kotlinx.coroutines.tasks.await

suspend fun openDriveFileStream(file: GoogleDriveFile, viewModel: GoogleDriveViewModel): InputStream? {
    return if(file.documentTypes != null){
        // Files with a document type are exported as PDF
        viewModel.exportFile(file.id, "application/pdf")
    }else{
        // A null download task gives a null stream; otherwise suspends until the task completes.
        val task = viewModel.downloadFile(file.id) ?: return null
        task.await()
    }
}
