/*
 * Ties storage-path collection to the activity lifecycle.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding

internal suspend fun AppCompatActivity.repeatCollectStoragePaths(
    minActiveState: Lifecycle.State,
    storageActivity: StorageActivity,
    binding: ActivityStorageBinding
) {
    // Collection starts when the state reaches minActiveState, is cancelled when the lifecycle
    // drops below it, and restarts on return; the call suspends until destruction.
    lifecycle.repeatOnLifecycle(minActiveState) {
        storageActivity.collectStoragePaths(binding)
    }
}
