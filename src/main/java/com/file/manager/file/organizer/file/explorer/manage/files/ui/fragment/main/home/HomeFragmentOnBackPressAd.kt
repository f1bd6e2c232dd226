/*
 * Destroys and clears the fragment's exitNative ad, then finishes the activity together with the
 * activities below it that share its affinity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

class HomeFragmentOnBackPressAd(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitNative?.destroy()
        fragment.exitNative = null

        fragment.activity?.finishAffinity()
    }
}
