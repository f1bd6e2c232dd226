package com.melvalio.example.ftp_client.core.ext

import android.app.Activity
import androidx.fragment.app.Fragment

/** Runs the callback only while the fragment is added and its activity is alive. */
fun Fragment.isAlive(callback: Activity.() -> Unit) {
    if (isAdded && !isDetached) activity?.isActivityAlive(callback)
}
