/*
 * Runs on the main looper, so the callback is called there; with no bound service both reported
 * values are 0.
 */
package com.melvalio.musicplayer.helper

import android.os.Handler
import android.os.Looper
import com.melvalio.musicplayer.utils.MusicPlayerRemote

/** Reports the playing song's progress and duration to the callback every half second while started. */
class MusicProgressViewUpdateHelper(private val callback: Callback) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            callback.onUpdateProgressViews(MusicPlayerRemote.songProgressMillis, MusicPlayerRemote.songDurationMillis)
            handler.postDelayed(this, 500)
        }
    }

    fun start() {
        // Clearing any pending tick first means repeated start calls keep one chain of reports
        // instead of doubling them.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun stop() = handler.removeCallbacks(tick)

    interface Callback {
        fun onUpdateProgressViews(progress: Int, total: Int)
    }
}
