/*
 * Builds a ManagerStateViewModel for Koin and hands it the ManagerStatesHolder resolved from the
 * scope. The ParametersHolder is not used.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ManagerStateViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Every ViewModel built here receives whichever ManagerStatesHolder instance the scope's
     * definition returns.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel = ManagerStateViewModel(
        scope.get<ManagerStatesHolder>()
    )
}
