/*
 * Mirrors the view model's audio flow into the tracks adapter and the total-count label while the
 * view lifecycle is at least minActiveState.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentTracksBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun Fragment.repeatCollectAudio(
    minActiveState: Lifecycle.State,
    fragment: TracksFragment,
    binding: FragmentTracksBinding
) {
    // Collection stops when the lifecycle falls below minActiveState and restarts when it returns.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.audioViewModel.audio.collectLatest {
            withContext(Dispatchers.Main) {
                fragment.downloadAdapter.setData(it)
                binding.run {
                    // For a list of 3 items the label reads "3 audios".
                    sortLayout.txtTotal.setText("${it.size} audios")
                }
            }
        }
    }
}
