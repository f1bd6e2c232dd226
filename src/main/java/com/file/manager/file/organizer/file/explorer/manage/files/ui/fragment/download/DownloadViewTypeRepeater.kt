package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

// While the view lifecycle is at least minActiveState, applies the selected list view type
// to the adapter and layout manager.
class DownloadViewTypeRepeater(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val downloadFragment: DownloadFragment
) {

    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            // collectLatest drops the pending UI update for an older view type when a newer one
            // arrives.
            downloadFragment.downloadViewModel.viewTypeFlow.collectLatest { value ->
                withContext(Dispatchers.Main) {
                    downloadFragment.downloadAdapter.updateViewType(value)
                    // Called after updateViewType so the layout manager is set up for the
                    // adapter's current view type.
                    downloadFragment.setupLayoutManager()
                }
            }
        }
    }
}
