/*
 * Eight argument-free notifications: each says only that something changed, so a listener reads
 * the new state itself.
 */
package com.melvalio.musicplayer.listeners

interface MusicStateListener {
    fun onPlayingMetaChanged()
    fun onPlayStateChanged()
    fun onRepeatModeChanged()
    fun onMediaStoreChanged()
    fun onShuffleModeChanged()
    fun onFavoriteStateChanged()
    fun onQueueChanged()
    fun onMusicServiceStop()
}
