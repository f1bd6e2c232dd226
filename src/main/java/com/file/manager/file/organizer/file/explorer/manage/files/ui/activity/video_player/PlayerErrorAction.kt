/*
 * Builds a callback that shows an alert for a playback failure, falling back to a generic message
 * when the exception has none. The dialog is built on the player activity itself rather than on
 * the lambda's argument.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import android.app.Activity

import androidx.media3.common.PlaybackException

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal fun VideoPlayerActivity.playerErrorAction(
    error: PlaybackException
): (Activity) -> Unit = {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.error_playing_video))
        .setMessage(error.message ?: getString(R.string.unknown_error))
        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        .setOnDismissListener {
            // Runs on every dismissal, including the OK button, so playback moves to the next
            // playlist item or the activity finishes.
            if (playlistManager.hasNext()) {
                playVideo(playlistManager.getNext()!!)
            } else {
                finish()
            }
        }
        .create()
        .show()
}
