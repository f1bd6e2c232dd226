/*
 * Reports a failed download by closing the shared progress dialog and showing a "Fail to download"
 * toast, with both steps run inside the isAlive block.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

import kotlin.jvm.internal.Ref

internal suspend fun ConnectionExploreFragment.showDownloadFailure(downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>) {
    isAlive {
        downloadDialog.element?.dismiss()
        // activity is null once the fragment is detached, and in that case no toast is shown.
        activity?.showToast("Fail to download")
    }
}
