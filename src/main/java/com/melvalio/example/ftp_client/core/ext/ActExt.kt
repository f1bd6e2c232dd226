/*
 * Runs the callback only while the activity is neither finishing nor destroyed; any exception it
 * throws is printed and swallowed.
 */
package com.melvalio.example.ftp_client.core.ext

import android.app.Activity

// Safe activity executor
inline fun Activity.isActivityAlive(callback: Activity.() -> Unit) {
    try {
        if (!isFinishing && !isDestroyed) {
            callback.invoke(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
