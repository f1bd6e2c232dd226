/*
 * Returns a new PathSelectionViewModel built with no arguments. Neither the scope nor the
 * ParametersHolder is used, so no Koin lookup can fail here.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection.PathSelectionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PathSelectionViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {

        return PathSelectionViewModel(

        )
    }

}
