/*
 * Collects the path map only while the receiver's view lifecycle is at or above state, restarting
 * collection each time it re-enters that state.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.repeatPathsCollection(
    state: Lifecycle.State,
    fragment: ConnectionExploreFragment
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        fragment.collectPaths()
    }
}
