/*
 * Keeps the search screen's result count, adapter and empty-state view in step with the view
 * model's searchResults flow. Collection runs only while the host lifecycle is at least
 * minActiveState. repeatOnLifecycle cancels collection when the lifecycle drops below that state
 * and restarts it on return. collectLatest abandons an unfinished update when a newer list
 * arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySearchBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun repeatSearchResults(
    host: AppCompatActivity,
    minActiveState: Lifecycle.State,
    activity: SearchActivity,
    binding: ActivitySearchBinding
) {
    host.lifecycle.repeatOnLifecycle(minActiveState) {
        activity.searchViewModel.searchResults.collectLatest { files ->
            withContext(Dispatchers.Main) {
                if (files.isEmpty()) {
                    binding.txtResult.text = activity.getString(AppResources.string._0_items_found)
                    activity.storageAdapter.setData(emptyList())
                } else {
                    // The count is joined directly to the items_found text with no separator, so 3
                    // results gives "3" followed by that text.
                    binding.txtResult.text = files.size.toString() + activity.getString(
                        AppResources.string.items_found
                    )
                    activity.storageAdapter.setData(files)
                }
                // The empty-state view is shown exactly when the list is empty.
                binding.noItemFound.root.beVisibleIf(files.isEmpty())
            }
        }
    }
}
