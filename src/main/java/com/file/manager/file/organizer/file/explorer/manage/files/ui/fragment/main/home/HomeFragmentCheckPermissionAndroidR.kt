/*
 * Runs the Android R permission request from the fragment's host activity, using the fragment's
 * permissionLauncher.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermissionAndroidR

class HomeFragmentCheckPermissionAndroidR(private val fragment: HomeFragment) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        // If the fragment is detached, activity is null and the safe call makes no request.
        fragment.activity?.requestPermissionAndroidR(fragment.permissionLauncher)
    }
}
