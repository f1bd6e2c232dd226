/*
 * Loads a media item into the player, titles the screen with the file's name and records the uri
 * as the current video.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import androidx.media3.common.C
import androidx.media3.common.MediaItem

import java.io.File

internal fun VideoPlayerActivity.preparePlayback(
    uri: String,
    mediaItem: MediaItem
) {
    val file = File(uri)
    txtVideoTitle?.text = file.name
    // C.TIME_UNSET starts the item at its default position.
    player?.setMediaItem(mediaItem, C.TIME_UNSET)
    player?.playWhenReady = playWhenReady
    player?.prepare()
    video = uri
}
