/*
 * Holds the home screen's section list as a StateFlow and lets the screen ask the file repository
 * to load data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.HomeViewUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(homeViewUseCase: HomeViewUseCase, private val fileRepository: FileRepository) :
    ViewModel() {

    /**
     * Collection starts eagerly when the view model is created, and readers see an empty list
     * until the use case first emits.
     */
    val homeViews: StateFlow<List<BaseItem>> =
        homeViewUseCase.invoke().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun loadData() {
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
        // cleared; the call's result is not used here.
        viewModelScope.launch(Dispatchers.IO) {
            fileRepository.loadData(null)
        }
    }
}
