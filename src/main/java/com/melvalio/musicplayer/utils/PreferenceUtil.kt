/*
 * Wraps one private SharedPreferences file; initPreferences must run before any other member,
 * because prefs is lateinit and reading it earlier throws. Writes use apply, so reads see them at
 * once while the disk write is queued.
 */
package com.melvalio.musicplayer.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {
    private lateinit var prefs: SharedPreferences

    fun initPreferences(context: Context) {
        prefs = context.getSharedPreferences("music_player_prefs", Context.MODE_PRIVATE)
    }

    var isConsentDone: Boolean
        get() = prefs.getBoolean("consent_done", false)
        set(value) = prefs.edit().putBoolean("consent_done", value).apply()

    fun getMyInt(key: String, default: Int) = prefs.getInt(key, default)

    fun setMyInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /** Equalizer preset: 0 is custom (band levels under keys "0", "1", ...), n is device preset n - 1. */
    fun getPreset() = prefs.getInt("equalizer_preset", 0)

    fun setPreset(preset: Int) = prefs.edit().putInt("equalizer_preset", preset).apply()

    fun getBlurAmount() = prefs.getInt("blur_amount", 25).toFloat()
}
