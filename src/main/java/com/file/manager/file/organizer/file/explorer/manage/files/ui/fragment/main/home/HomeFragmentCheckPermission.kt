/*
 * Chooses how HomeFragment asks for permissions. It hands either the Android R request or the
 * standard request to the fragment's isAlive extension, depending on the platform version.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.os.Build

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isVersionGreaterThanEqualTo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive

class HomeFragmentCheckPermission(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Build.VERSION_CODES.R is API 30, so API 30 and above take the first branch.
        if (isVersionGreaterThanEqualTo(Build.VERSION_CODES.R)) {
            fragment.isAlive(HomeFragmentCheckPermissionAndroidR(fragment))
        } else {
            fragment.isAlive(HomeFragmentRequestPermission(fragment))
        }
    }
}
