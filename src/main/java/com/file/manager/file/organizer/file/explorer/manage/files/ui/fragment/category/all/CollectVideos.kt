/*
 * Does the same as the image collector, but for videos: each video list the category view model
 * emits replaces the adapter data, and the empty view and count label follow it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.annotation.SuppressLint
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
internal suspend fun AllFileFragment.collectVideos(binding: FragmentAllFileBinding) {
    categoryViewModel.getVideos.collectLatest { imageList ->
        withContext(Dispatchers.Main) {
            allFileAdapter.setData(imageList)
            // The empty-state view is shown only when the list has no items, such as zero videos,
            // and is hidden otherwise.
            binding.noItemFound.root.beVisibleIf(imageList.isEmpty())
            binding.txtResult.text = "${imageList.size} ${getString(AppResources.string.videos)}"
        }
    }
}
