/*
 * Turns broadcast intents whose action names a player event into the matching callback on the
 * listener given at construction, so each receiver serves exactly one listener.
 */
package com.melvalio.musicplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvalio.musicplayer.listeners.MusicStateListener

class MusicStateReceiver(private val listener: MusicStateListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Actions are matched as exact strings, so senders must use these literals; a null or
        // unlisted action matches no branch and nothing is called.
        when (intent.action) {
            "com.melvalio.musicplayer.metachanged" -> listener.onPlayingMetaChanged()
            "com.melvalio.musicplayer.playstatechanged" -> listener.onPlayStateChanged()
            "com.melvalio.musicplayer.repeatmodechanged" -> listener.onRepeatModeChanged()
            "com.melvalio.musicplayer.mediastorechanged" -> listener.onMediaStoreChanged()
            "com.melvalio.musicplayer.shufflemodechanged" -> listener.onShuffleModeChanged()
            "com.melvalio.musicplayer.favoritestatechanged" -> listener.onFavoriteStateChanged()
            "com.melvalio.musicplayer.queuechanged" -> listener.onQueueChanged()
            "com.melvalio.musicplayer.quitservice" -> listener.onMusicServiceStop()
        }

    }
}
