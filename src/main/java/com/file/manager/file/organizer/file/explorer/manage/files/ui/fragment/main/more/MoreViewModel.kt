/*
 * Exposes the More screen's items as a StateFlow backed by the use case's flow.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.MoreViewUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MoreViewModel(moreViewUseCase: MoreViewUseCase) : ViewModel() {

    /**
     * Eagerly starts collecting as soon as the ViewModel exists and keeps going until
     * viewModelScope is cancelled. Observers see an empty list until the first emission.
     */
    val moreViews: StateFlow<List<BaseItem>> = moreViewUseCase()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )


}
