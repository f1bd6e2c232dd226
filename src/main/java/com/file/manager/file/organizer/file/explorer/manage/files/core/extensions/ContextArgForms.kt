/*
 * Each function passes its arguments unchanged to the extension of the same name in this package.
 * Behaviour and defaults therefore live in ActivityExt and ContextExt.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher

// The same helpers for callers that pass the context or activity as the first argument.

fun createIntent(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>) = context.createIntent(cls, *extras)

/**
 * The callback still runs only when the activity is neither finishing nor destroyed.
 */
fun isActivityAlive(activity: Activity, callback: (Activity) -> Unit) = activity.isActivityAlive(callback)

fun checkInternetConnection(context: Context) = context.checkInternetConnection()

fun checkStoragePermissionGranted(context: Context) = context.checkStoragePermissionGranted()

fun requestPermission(activity: Activity, launcher: ActivityResultLauncher<String>) = activity.requestPermission(launcher)

fun requestPermission(activity: Activity, permission: String, requestCode: Int) = activity.requestPermission(permission, requestCode)

/**
 * With the null default, the result comes back through startActivityForResult with request code
 * 1000.
 */
fun requestPermissionAndroidR(activity: Activity, launcher: ActivityResultLauncher<Intent>? = null) =
    activity.requestPermissionAndroidR(launcher)

fun shouldShowRationale(activity: Activity, permission: String) = activity.shouldShowRationale(permission)

fun openSettings(context: Context) = context.openSettings()

fun openAppSettings(context: Context, packageName: String) = context.openAppSettings(packageName)

/**
 * The callback gets name, absolute path, length and last-modified time, in that order. It is never
 * called for a null uri or an empty query result.
 */
fun findRealPath(context: Context, uri: Uri?, callback: (String, String, Long, Long) -> Unit) = context.findRealPath(uri, callback)

fun hideSystemUI(activity: Activity, view: View) = activity.hideSystemUI(view)

fun showSystemUI(activity: Activity, view: View) = activity.showSystemUI(view)

fun isPortrait(context: Context) = context.isPortrait()

fun isLastActivity(activity: Activity) = activity.isLastActivity()

/**
 * Counts whole days elapsed, truncated: 47 hours ago gives 1.
 */
fun dateDifferenceInDays(context: Context, millis: Long) = context.dateDifferenceInDays(millis)

/**
 * Matches by fully qualified class name among the running services that the activity manager
 * reports.
 */
fun isMyServiceRunning(context: Context, serviceClass: Class<*>) = context.isMyServiceRunning(serviceClass)
