/*
 * Keeps the archive list on screen in step with the view model whenever the receiver's lifecycle
 * is at least a given state. Each list that is emitted replaces the adapter's data and shows or
 * hides the empty-state view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityArchiveBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun AppCompatActivity.launchArchivesCollection(
    minState: Lifecycle.State,
    activity: ArchiveActivity,
    binding: ActivityArchiveBinding
) {
    // Collection starts each time the lifecycle reaches minState and is cancelled when it drops
    // below that state. The call suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minState) {
        activity.archiveViewModel.getArchives.collectLatest { archives ->
            withContext(Dispatchers.Main) {
                activity.archiveAdapter.setData(archives)
                // The "no item found" view is visible only when the emitted list is empty.
                binding.noItemFound.root.beVisibleIf(archives.isEmpty())
            }
        }
    }
}
