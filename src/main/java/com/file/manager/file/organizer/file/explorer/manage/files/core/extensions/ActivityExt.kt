/*
 * Activity helpers for permission requests and for hiding or showing the system bars. hideSystemUI
 * and showSystemUI first set whether the decor fits the system windows. They then hide or show the
 * bars through an insets controller on the given view. toggleSystemBars applies one of the two to
 * the window's decor view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.isActivityAlive(callback: (Activity) -> Unit) {
    // Skips the callback when the activity is finishing or destroyed, so late async results do not
    // touch a dead activity.
    if (!isFinishing && !isDestroyed) callback(this)
}

/**
 * Asks only for WRITE_EXTERNAL_STORAGE; the launcher's callback receives the grant result.
 */
fun Activity.requestPermission(launcher: ActivityResultLauncher<String>) =
    launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Activity.requestPermission(permission: String, requestCode: Int) =
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)

/** Opens the all-files access screen; without a launcher the result comes back as request 1000. */
fun Activity.requestPermissionAndroidR(launcher: ActivityResultLauncher<Intent>? = null) {
    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
    if (launcher != null) launcher.launch(intent) else startActivityForResult(intent, 1000)
}

fun Activity.shouldShowRationale(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun Activity.hideSystemUI(view: View) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, view).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        // A swipe from the edge shows the bars for a moment, and they hide again on their own.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Activity.showSystemUI(view: View) {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.toggleSystemBars(show: Boolean) = if (show) showSystemUI(window.decorView) else hideSystemUI(window.decorView)

/**
 * True only when this activity is the root of its task.
 */
fun Activity.isLastActivity(): Boolean = isTaskRoot
