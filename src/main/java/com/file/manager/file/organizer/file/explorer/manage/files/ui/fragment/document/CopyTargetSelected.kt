/*
 * Handles the user's choice of a copy destination for one document. It records a pending copy in
 * the shared manager state, clears the fragment's selection, and then opens the screen for the
 * chosen destination. The state is written before any screen starts, so the opened screen can read
 * the pending details. Internal, external and USB storage all open StorageActivity and differ only
 * in the "type" extra, while FTP, Google Drive and Dropbox each have their own activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class CopyTargetSelected(
	private val baseDocumentFile: BaseDocumentFile,
	private val fragment: DocumentFragment
) : (CopyMoveType) -> Unit {
	override fun invoke(type: CopyMoveType) {
		// The leading true marks the operation as a copy, where MoveTargetSelected passes false.
		// The list holds this document's single path, and a null path becomes an empty string.
		fragment.managerStateViewModel.updateCopyMoveDetails(
			Triple(
				true, CopyMoveType.INTERNAL_STORAGE, listOf(
					baseDocumentFile.path.orEmpty()
				)
			)
		)
		fragment.destroySelection()
		// A type that no branch below matches still leaves the state updated and the selection
		// cleared, but it opens no screen. When the fragment is detached, activity is null and no
		// screen opens either.
		when (type) {
			CopyMoveType.INTERNAL_STORAGE -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							StorageActivity::class.java, "type" to "INTERNAL"
						)
					)
				}
			}

			CopyMoveType.EXTERNAL_STORAGE -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							StorageActivity::class.java, "type" to "EXTERNAL"
						)
					)
				}
			}

			CopyMoveType.USB -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							StorageActivity::class.java, "type" to "USB"
						)
					)
				}
			}

			CopyMoveType.FTP -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							FTPConnectionActivity::class.java
						)
					)
				}
			}

			CopyMoveType.GOOGLE_DRIVE -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							GoogleDriveActivity::class.java
						)
					)
				}
			}

			CopyMoveType.DROP_BOX -> {
				fragment.activity?.let {
					it.startActivity(
						it.createIntent(
							DropBoxActivity::class.java
						)
					)
				}
			}

			else -> {}
		}

	}
}
