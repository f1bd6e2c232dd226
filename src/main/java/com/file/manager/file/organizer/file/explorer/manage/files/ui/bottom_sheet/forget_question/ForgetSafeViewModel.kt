/*
 * ViewModel that clears the safe-folder store through the repository on the IO dispatcher.
 * deleteAll returns the launched Job, so callers can wait for it before refreshing, and the work
 * stops if viewModelScope is cancelled.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgetSafeViewModel(private val safeFolderRepository: SafeFolderRepository) : ViewModel() {
    fun deleteAll(): Job = viewModelScope.launch(Dispatchers.IO) { safeFolderRepository.deleteAll() }
}
