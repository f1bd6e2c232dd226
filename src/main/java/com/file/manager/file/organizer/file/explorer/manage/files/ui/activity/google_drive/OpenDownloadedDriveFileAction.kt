/*
 * Callback run with the local path of a downloaded Drive file that chooses how to open it from the
 * captured item's file type. Images, audio, archives and every unlisted type go through
 * openPathIntent with the app's package id. Videos, PDFs and other documents start in-app viewer
 * activities with the path under a "path" extra, and APKs go to tryOpenAPK.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import android.content.Intent
import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.simplemobiletools.commons.extensions.openPathIntent
import kotlin.jvm.internal.Lambda

internal class OpenDownloadedDriveFileAction(
    private val storage: BaseModel,
    private val driveActivity: GoogleDriveActivity
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(path: String) {
        Log.i("ContentValues", "setupAdapter: path: $path")

        // The cast throws ClassCastException if storage is not a GoogleDriveFile. The branch
        // depends on the captured item's type, not on the path's extension.
        when ((storage as GoogleDriveFile).fileType) {
            FileType.IMAGE -> {
                path.let {
                    // The flag and package id here are repeated verbatim in the audio, archive and
                    // fallback branches.
                    driveActivity.openPathIntent(
                        it,
                        true,
                        "com.file.manager.file.organizer.file.explorer.manage.files"
                    )
                }
            }

            FileType.VIDEO -> {
                // The path is passed by value in the intent extra rather than as intent data.
                driveActivity.startActivity(Intent(driveActivity, VideoPlayerActivity::class.java).apply {
                    this.putExtra("path", path)
                })
            }

            FileType.AUDIO -> {
                path.let { driveActivity.openPathIntent(it, true, "com.file.manager.file.organizer.file.explorer.manage.files") }
            }

            FileType.ARCHIVE -> {
                path.let { driveActivity.openPathIntent(it, true, "com.file.manager.file.organizer.file.explorer.manage.files") }
            }

            FileType.APK -> {
                driveActivity.tryOpenAPK(path)
            }

            FileType.DOCUMENT -> {
                // Only PDF goes to PDFViewerActivity; any other document type value falls to
                // DocumentViewerActivity.
                if (storage.documentTypes == DocumentTypes.PDF) {
                    driveActivity.startActivity(
                        driveActivity.createIntent(
                            PDFViewerActivity::class.java,
                            Pair("path", path)
                        )
                    )
                } else {
                    driveActivity.startActivity(
                        driveActivity.createIntent(
                            DocumentViewerActivity::class.java,
                            Pair("path", path)
                        )
                    )
                }
            }

            else -> {
                // Any file type without its own branch gets the same generic open as images.
                path.let { driveActivity.openPathIntent(it, true, "com.file.manager.file.organizer.file.explorer.manage.files") }
            }
        }
    }
}
