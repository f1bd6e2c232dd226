/*
 * Hands a storage list to applyStorageList on the main dispatcher, so the view updates run on the
 * UI thread whatever context the caller suspends in.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StorageActivity.showStorageList(
    storageList: List<Storage>,
    binding: ActivityStorageBinding
) {
    withContext(Dispatchers.Main) {
        applyStorageList(storageList, binding)
    }
}
