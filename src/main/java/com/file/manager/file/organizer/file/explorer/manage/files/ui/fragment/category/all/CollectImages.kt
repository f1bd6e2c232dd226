/*
 * Shows the newest image list from the category view model in the fragment's adapter. On the main
 * thread it also shows or hides the empty-state view and updates the count label.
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
internal suspend fun AllFileFragment.collectImages(binding: FragmentAllFileBinding) {
    // collectLatest cancels an unfinished UI update when a newer list arrives, so only the newest
    // list is shown.
    categoryViewModel.getImages.collectLatest { imageList ->
        withContext(Dispatchers.Main) {
            allFileAdapter.setData(imageList)
            binding.noItemFound.root.beVisibleIf(imageList.isEmpty())
            binding.txtResult.text = "${imageList.size} ${getString(AppResources.string.images)}"
        }
    }
}
