/*
 * Shows an indefinite snackbar whose template is filled first with a not-started label, then with
 * a percentage as progress comes in. update throttles text changes to steps of more than five
 * percent and posts them to the UI thread.
 */
package com.melvalio.example.ftp_client.core.helper

import android.app.Activity
import android.view.View
import com.melvalio.example.ftp_client.R_2
import com.google.android.material.snackbar.Snackbar

class CounterSnackbar(
    view: View,
    private val textTmpl: String,
    private val activity: Activity,
    show: Boolean = true
) {
    private var lastUpdate = 0.0
    private val snackbar: Snackbar = Snackbar.make(
        view,
        String.format(textTmpl, view.context.getString(R_2.string.not_started)),
        Snackbar.LENGTH_INDEFINITE
    )
    private val percentText = view.context.getString(R_2.string.percent)

    init {
        if (show) {
            snackbar.show()
        }
    }

    fun update(newProgress: Int, size: Int) {
        if (!snackbar.isShown) {
            snackbar.show()
        }
        val newUpdateValue = newProgress.toDouble() / size
        // With size 200, progress 11 gives 0.055, above 0 + 0.05, so the text shows 5% (5.5
        // truncated); the next change needs above 0.105, so progress 22.
        if (newUpdateValue > lastUpdate + 0.05) {
            activity.runOnUiThread {
                snackbar.setText(
                    String.format(
                        textTmpl,
                        String.format(
                            percentText, (100.0 * newProgress / size).toInt()
                        )
                    )
                )
            }
            // lastUpdate is set at once on the calling thread, before the posted text change runs.
            lastUpdate = newUpdateValue
        }
    }

    fun dismiss() {
        snackbar.dismiss()
    }
}
