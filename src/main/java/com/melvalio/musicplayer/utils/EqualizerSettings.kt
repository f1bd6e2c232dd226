/*
 * Keeps audio effect objects and their settings in one shared singleton; init binds an equalizer,
 * bass boost, virtualizer and preset reverb to a single audio session.
 */
package com.melvalio.musicplayer.utils

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.util.Log

object EqualizerSettings {
    var equalizer: Equalizer? = null
    var virtualizer: Virtualizer? = null
    var reverb: PresetReverb? = null
    var bassBoost: BassBoost? = null

    var isEqualizer = false
    var isBass = false
    var isVirtualizer = false
    var reverbProgress = 0
    var visualizerProgress = 0
    var baseProgress = 0
    var currentType = 0

    fun init(mediaSession: Int) {
        // Session ids 0 and -1 are rejected with a debug log, leaving any previously built effects
        // in place.
        if (mediaSession == -1 || mediaSession == 0) {
            Log.d("TAG", "init: EqualizerSettings error")
            return
        }

        try {
            // If any constructor throws, effects built before it stay assigned; the error is
            // logged and rethrown.
            equalizer = Equalizer(1, mediaSession)
            bassBoost = BassBoost(1, mediaSession)
            virtualizer = Virtualizer(1, mediaSession)
            reverb = PresetReverb(1, mediaSession)
        } catch (e: RuntimeException) {
            Log.e("EqualizerSettings", "Failed to initialize audio effects", e)
            throw e
        }
    }
}
