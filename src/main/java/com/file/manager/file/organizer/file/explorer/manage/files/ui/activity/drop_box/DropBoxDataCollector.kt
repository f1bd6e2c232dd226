/*
 * Receives file-listing responses from a flow and updates the Dropbox activity with them. A
 * failure shows a generic error toast. A success hands the adapter one app model per returned
 * metadata entry, in response order. The activity's adapter and loading state are shared with this
 * collector, so it must run while the activity is alive.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.melvalio.musicplayer.extensions.showToast
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.GetFilesResponse
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

internal class DropBoxDataCollector(
    private val activity: DropBoxActivity,
) : FlowCollector<GetFilesResponse> {

    override suspend fun emit(value: GetFilesResponse) {
        // Both branches call setLoadingFinish first, so the loading state ends whatever the
        // outcome is.
        when (value) {
            is GetFilesResponse.Failure -> {
                activity.setLoadingFinish()
                // The message comes from string resources, and the failure's own details are not
                // shown to the user.
                activity.showToast(activity.getString(AppResources.string.an_error_has_occurred))
            }

            is GetFilesResponse.Success -> {
                activity.setLoadingFinish()
                activity.dropBoxAdapter.setData(
                    value.result.map {
                        // Folder metadata becomes DropBoxFolder and file metadata becomes
                        // DropBoxFile, both carrying the lowercased path. clientModified is turned
                        // into epoch milliseconds, and a null parent shared folder id is replaced
                        // through orEmpty.
                        when (it) {
                            is FolderMetadata -> DropBoxFolder(
                                it.id,
                                it.name,
                                it.pathLower!!,
                            )

                            is FileMetadata -> DropBoxFile(
                                it.id,
                                it.name,
                                it.clientModified.time,
                                it.size,
                                it.parentSharedFolderId.orEmpty(),
                                it.pathLower!!,
                                it.rev,
                            )

                            // Entries that are neither files nor folders get placeholder values
                            else -> DropBoxFile(
                                "",
                                it.name,
                                Date().time,
                                0L,
                                "",
                                "",
                                "",
                            )
                        }
                    }
                )
            }
        }
    }
}
