/*
 * Downloads one server file from the view model's current directory into a local file through a
 * counting output stream. The use block closes the stream even if the transfer throws. When the
 * download succeeds and the coroutine is still active, it closes the shared progress dialog on the
 * main thread and passes the local absolute path to the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.melvalio.example.ftp_client.core.helper.CountingOutputStream
import com.melvalio.example.ftp_client.core.providers.File as ProviderFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

import java.io.File

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

 internal suspend fun ConnectionExploreFragment.downloadFileToStorage(
    serverFile: ServerFile,
    destination: File,
    progressDialog: Ref.ObjectRef<DownloadingFileDialog?>,
    onSuccess: (destinationFilePath: String) -> Unit
) {
    // outputStream() creates or truncates the destination file, and the empty lambda means this
    // call does not report any byte progress.
    val stream = CountingOutputStream(destination.outputStream()) {}
    val downloaded = stream.use { fileExploreViewModel.download(
        stream,
        ProviderFile.joinPaths(
            fileExploreViewModel.directory,
            serverFile.name
        ), requireContext()
    ) }

    // Success is reported only if the download returned true and the coroutine was not cancelled
    // during the transfer. Otherwise the dialog is left for the caller to close.
    if (downloaded && coroutineContext.isActive) {
        // Closing the dialog and running the callback both touch the UI, so they switch to the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            progressDialog.element?.dismiss()
            onSuccess(destination.absolutePath)
        }
    }
}
