/*
 * Feeds each storage-path emission from the view model into showStorageList; collectLatest cancels
 * an unfinished update when a newer list arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StorageActivity.collectStoragePaths(binding: ActivityStorageBinding) {
    storageViewModel.storagePath.collectLatest { storagePaths ->
        showStorageList(storagePaths, binding)
    }
}
