/*
 * Restarts the fragment's exception collection each time the view lifecycle reaches the given
 * state, and cancels it when the lifecycle falls below that state.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnViewLifecycle(
    lifecycleFragment: Fragment,
    minActiveState: Lifecycle.State,
    fragment: ConnectionExploreFragment
) {
    // viewLifecycleOwner throws if no view exists, so call this only while the fragment's view is
    // alive.
    lifecycleFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.repeatOnLifecycleBlock()
    }
}

internal suspend fun ConnectionExploreFragment.repeatOnLifecycleBlock() = collectExceptions()
