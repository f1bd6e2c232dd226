/*
 * Feeds the current folder's videos into the same file adapter that the image collector fills, so
 * whichever flow emits last decides what the list shows.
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

private fun CategoryDetailActivity.collectFolderVideos(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State
) {
    activity.lifecycleScope.launch {
        // The block is cancelled below minActiveState and re-run with a fresh flow on re-entry.
        activity.lifecycle.repeatOnLifecycle(minActiveState) {
            categoryViewModel.getFolderVideos.invoke(folderName)
                .collectLatest {
                    // The adapter update is moved to the main thread.
                    withContext(Dispatchers.Main) {
                        allFileAdapter.setData(it)
                    }
                }
        }
    }
}
