/*
 * Runs collectHomeViews only while the given fragment's view lifecycle is at least minActiveState.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun HomeFragment.repeatHomeViews(fragment: Fragment, minActiveState: Lifecycle.State) {
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    // repeatOnLifecycle cancels collection when the state drops below minActiveState and restarts
    // it on return, suspending until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minActiveState) {
        collectHomeViews()
    }
}
