/*
 * Wraps the repository's storage flow in a StateFlow owned by this ViewModel, so any collector
 * gets the latest storage list right away without restarting the upstream query.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storages

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CopyMoveViewModel(fileRepository: FileRepository):ViewModel() {

    /**
     * Eagerly starts collecting when the ViewModel is built, before anyone subscribes, and keeps
     * collecting until viewModelScope is cleared; readers see the empty list until the repository
     * first emits.
     */
    val getStorages: StateFlow<List<Storages>> =
        fileRepository.getStorages().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

}
