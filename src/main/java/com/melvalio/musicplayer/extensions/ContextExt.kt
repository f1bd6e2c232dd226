package com.melvalio.musicplayer.extensions

import android.content.Context
import android.view.View
import android.widget.Toast

fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

@JvmName("showToastIn")
fun showToast(context: Context, msg: String) = context.showToast(msg)

/** Shrinks the view a little and springs it back, as feedback for a press. */
fun View.showBounceAnimation() {
    clearAnimation()
    scaleX = 0.9f
    scaleY = 0.9f
    animate().scaleX(1f).scaleY(1f).setDuration(200).start()
}
