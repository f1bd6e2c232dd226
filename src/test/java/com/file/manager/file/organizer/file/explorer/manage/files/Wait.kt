package com.file.manager.file.organizer.file.explorer.manage.files

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds, up to 15 s of work on other threads; a timeout names the latest toast. */
fun waitFor(done: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out: " + ShadowToast.getTextOfLatestToast())
}
