/*
 * Wraps HomeFragment.checkPermission as a no-argument function object for use as a callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

internal class CheckPermissionAction(
    private val homeFragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        homeFragment.checkPermission()
    }

}
