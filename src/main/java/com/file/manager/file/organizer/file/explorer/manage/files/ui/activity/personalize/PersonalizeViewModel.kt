/*
 * Passes a list of home categories to the update use case off the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.UpdateViewUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalizeViewModel(
    private val updateViewUseCase: UpdateViewUseCase

) : ViewModel() {

    /**
     * Runs on Dispatchers.IO within viewModelScope, so the returned Job is cancelled when the
     * ViewModel is cleared.
     */
    fun updateView(homeCategories:List<HomeCatTypes>) = viewModelScope.launch(Dispatchers.IO){
        updateViewUseCase.invoke(homeCategories)
    }


}
