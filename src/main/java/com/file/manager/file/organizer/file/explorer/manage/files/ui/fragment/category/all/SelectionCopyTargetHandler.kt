/*
 * Runs after the user picks a copy or move destination for the selected files. It stores the
 * selection's paths in the shared view model, clears the selection and opens the screen for the
 * chosen destination. The three storage targets share StorageActivity and differ only in the
 * "type" extra. FTP, Google Drive and Dropbox each open their own activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class SelectionCopyTargetHandler(
	private val selectedFiles: List<BaseDocumentFile>,
	private val outer: AllFileFragment,
) : (CopyMoveType) -> Unit {

	override fun invoke(copyMoveType: CopyMoveType) {
		// Every selected file needs a non-null path here, because the paths are built with !!.
		outer.managerStateViewModel.updateCopyMoveDetails(
			Triple(
				true, CopyMoveType.INTERNAL_STORAGE,
				selectedFiles.map { it.path!! }
			)
		)
		outer.destroySelection()
		// Any other CopyMoveType falls to the empty else branch, so only the details are recorded
		// and the selection is cleared.
		when (copyMoveType) {
			CopyMoveType.INTERNAL_STORAGE -> {
				// If the fragment has no activity, run is skipped and no screen opens.
				outer.activity?.run {
					startActivity(
						createIntent(
							StorageActivity::class.java,
							Pair("type", "INTERNAL")
						)
					)
				}
			}

			CopyMoveType.EXTERNAL_STORAGE -> {
				outer.activity?.run {
					startActivity(
						createIntent(
							StorageActivity::class.java,
							Pair("type", "EXTERNAL")
						)
					)
				}
			}

			CopyMoveType.USB -> {
				outer.activity?.run {
					startActivity(
						createIntent(
							StorageActivity::class.java,
							Pair("type", "USB")
						)
					)
				}
			}

			CopyMoveType.FTP -> {
				outer.activity?.run {
					startActivity(
						createIntent(
							FTPConnectionActivity::class.java,
						)
					)
				}
			}

			CopyMoveType.GOOGLE_DRIVE -> {
				outer.activity?.run {
					startActivity(
						createIntent(
							GoogleDriveActivity::class.java,
						)
					)
				}
			}

			CopyMoveType.DROP_BOX -> {
				outer.activity?.run {
					startActivity(
						createIntent(
							DropBoxActivity::class.java,
						)
					)
				}
			}

			else -> {}
		}
	}
}
