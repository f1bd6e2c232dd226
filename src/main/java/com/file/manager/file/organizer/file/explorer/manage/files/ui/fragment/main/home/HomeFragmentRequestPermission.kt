/*
 * Runs the standard permission request from the fragment's host activity with
 * requestPermissionLauncher. The safe call skips it when the fragment has no activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission

class HomeFragmentRequestPermission(private val fragment: HomeFragment) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        fragment.activity?.requestPermission(fragment.requestPermissionLauncher)
    }
}
