/*
 * Feeds the current folder's images from the category view model into the shared file adapter.
 * Collection starts each time the activity reaches the given lifecycle state and is cancelled when
 * it drops below it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

private fun CategoryDetailActivity.collectFolderImages(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State
) {
    activity.lifecycleScope.launch {
        activity.lifecycle.repeatOnLifecycle(minActiveState) {
            categoryViewModel.getFolderImages.invoke(folderName)
                .collectLatest {
                    // setData touches UI-bound adapter state, so it is forced onto the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        allFileAdapter.setData(it)
                    }

                }
        }
    }
}
