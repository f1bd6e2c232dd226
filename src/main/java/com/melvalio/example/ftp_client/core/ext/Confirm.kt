package com.melvalio.example.ftp_client.core.ext

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import java.util.concurrent.CountDownLatch

/**
 * Asks the user on the activity and waits for the answer, so it runs off the main thread. A context
 * that is no activity cannot ask and gets [otherwise].
 */
internal fun Context.confirm(title: Int, message: String, otherwise: Boolean): Boolean {
    val activity = this as? Activity ?: return otherwise
    val answered = CountDownLatch(1)
    var accepted = false
    activity.runOnUiThread {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> accepted = true }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { answered.countDown() }
            .show()
    }
    answered.await()
    return accepted
}
