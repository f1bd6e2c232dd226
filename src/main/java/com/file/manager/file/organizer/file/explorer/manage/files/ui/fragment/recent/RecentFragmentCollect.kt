/*
 * Feeds the recent-files list for the fragment's fileType into its adapter and empty-state view.
 * Collection restarts each time the view lifecycle reaches the given state and is cancelled when
 * it falls below that state.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentRecentBinding
import com.simplemobiletools.commons.extensions.beVisibleIf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RecentFragment.repeatCollectRecentFiles(
    fragment: Fragment, repeat: Lifecycle.State, binding: FragmentRecentBinding
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(repeat) {
        collectRecentFiles(binding = binding)
    }
}

internal suspend fun RecentFragment.collectRecentFiles(binding: FragmentRecentBinding) {
    // collectLatest cancels an unfinished update when a newer list arrives, so the adapter and
    // empty view end up showing the latest emission.
    recentViewModel.get(fileType)
        .collectLatest {
            // Views are only touched on the main thread
            withContext(Dispatchers.Main) {
                downloadAdapter.setData(it)
                binding.noItemFound.root.beVisibleIf(it.isEmpty())
            }
        }
}
