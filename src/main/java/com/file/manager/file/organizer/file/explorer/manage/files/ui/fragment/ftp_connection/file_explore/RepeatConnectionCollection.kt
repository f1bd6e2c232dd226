/*
 * Collects the connection flow only while the receiver's view lifecycle is at least state;
 * repeatOnLifecycle cancels below it, restarts on return, and suspends until destruction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding

internal suspend fun Fragment.repeatConnectionCollection(
    state: Lifecycle.State,
    fragment: ConnectionExploreFragment,
    binding: FragmentConnectionExploreBinding
) {
    // viewLifecycleOwner throws while the receiver has no view, so call this only after its view
    // exists.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        fragment.collectConnection(binding)
    }
}
