/*
 * Replaces the displayed storage list and toggles the empty-state view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.beVisibleIf

internal fun StorageActivity.applyStorageList(
    storageList: List<Storage>,
    binding: ActivityStorageBinding
) {
    // Clearing the selection before swapping data keeps selected positions from pointing into the
    // old list.
    destroySelection()

    storageAdapter.setData(storageList)

    // The empty-state view is visible only for a list of zero storages.
    binding.noItemFound.root.beVisibleIf(storageList.isEmpty())

    setLoadingFinish()
}
