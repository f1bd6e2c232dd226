package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters

/** A fast seek lands on the nearest key frame before [positionMs]. */
fun Player.seekBack(positionMs: Long, shouldFastSeek: Boolean) {
    (this as? ExoPlayer)?.setSeekParameters(if (shouldFastSeek) SeekParameters.PREVIOUS_SYNC else SeekParameters.DEFAULT)
    seekTo(positionMs)
}

/** A fast seek lands on the nearest key frame after [positionMs]. */
fun Player.seekForward(positionMs: Long, shouldFastSeek: Boolean) {
    (this as? ExoPlayer)?.setSeekParameters(if (shouldFastSeek) SeekParameters.NEXT_SYNC else SeekParameters.DEFAULT)
    seekTo(positionMs)
}

fun Player.getAudioSessionId(): Int = (this as? ExoPlayer)?.audioSessionId ?: C.AUDIO_SESSION_ID_UNSET
