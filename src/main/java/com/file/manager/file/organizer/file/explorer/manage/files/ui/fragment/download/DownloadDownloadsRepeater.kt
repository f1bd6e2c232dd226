/*
 * Streams the downloads for the fragment's file type from its view model into the adapter and
 * toggles the empty-state view, both on the main thread. Collection runs only while the view
 * lifecycle is at least minActiveState: repeatOnLifecycle cancels it below that state and restarts
 * the flow when the state is reached again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDownloadBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

// While the view lifecycle is at least minActiveState, shows the latest downloads
// and toggles the empty-state view.
class DownloadDownloadsRepeater(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val downloadFragment: DownloadFragment,
    private val binding: FragmentDownloadBinding
) {

    /**
     * Suspends until the view lifecycle is destroyed, so it needs its own coroutine.
     */
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            // collectLatest drops an older list's update when a newer list arrives first.
            downloadFragment.downloadViewModel.getDownloads.invoke(downloadFragment.fileType)
                .collectLatest { downloads ->
                    withContext(Dispatchers.Main) {
                        downloadFragment.downloadAdapter.setData(downloads)
                        binding.noItemFound.root.beVisibleIf(downloads.isEmpty())
                    }
                }
        }
    }
}
