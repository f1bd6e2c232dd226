/*
 * Records a pending copy of one file and then sends the user to the chosen destination screen.
 * Inside invoke, a Triple of copy flag, storage type and path list is first written to the
 * fragment's managerStateViewModel. The fragment's selection is cleared next, and only then is an
 * activity started according to the CopyMoveType. INTERNAL_STORAGE, EXTERNAL_STORAGE and USB all
 * open StorageActivity and differ only in the "type" extra, while FTP, GOOGLE_DRIVE and DROP_BOX
 * each open their own activity with no extras.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

/**
 * Implements the (CopyMoveType) -> Unit function type, so an instance can be handed over as a
 * plain destination callback and called like a function.
 */
class CopyTypeSelectedHandler(
    private val baseDocumentFile: BaseDocumentFile,
    private val fragment: AllFileFragment,
) : (CopyMoveType) -> Unit {
    override operator fun invoke(type: CopyMoveType) {
        // A null path becomes an empty string, so the list always holds exactly one entry.
        val list = listOf(baseDocumentFile.path ?: "")
        // The leading true marks the request as a copy, where MoveTypeSelectedHandler sends false.
        // The middle value is INTERNAL_STORAGE for every choice, so the chosen type only decides
        // which screen opens below.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                true,
                CopyMoveType.INTERNAL_STORAGE,
                list
            )
        )
        // This runs before the when, so the selection is cleared even when no screen ends up being
        // started.
        fragment.destroySelection()
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // fragment.activity is null while the fragment is detached. In that case no screen
                // opens, but the copy details stored above remain in the view model.
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            StorageActivity::class.java, arrayOf(
                                "type" to "INTERNAL"
                            )
                        )
                    )
                }
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            StorageActivity::class.java, arrayOf(
                                "type" to "EXTERNAL"
                            )
                        )
                    )
                }
            }

            CopyMoveType.USB -> {
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            StorageActivity::class.java, arrayOf(
                                "type" to "USB"
                            )
                        )
                    )
                }
            }

            CopyMoveType.FTP -> {
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            FTPConnectionActivity::class.java,
                            emptyArray()
                        )
                    )
                }
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            GoogleDriveActivity::class.java,
                            emptyArray()
                        )
                    )
                }
            }

            CopyMoveType.DROP_BOX -> {
                fragment.activity?.let { ctx ->
                    ctx.startActivity(
                        ctx.createIntent(
                            DropBoxActivity::class.java,
                            emptyArray()
                        )
                    )
                }
            }

            else -> {
            }
        }
    }
}
