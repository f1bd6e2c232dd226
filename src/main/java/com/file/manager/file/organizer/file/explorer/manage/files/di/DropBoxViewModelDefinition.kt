/*
 * Gives Koin a factory for DropBoxViewModel; invoke resolves nothing from the scope, so it depends
 * on no other Koin registration.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DropBoxViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return DropBoxViewModel()
    }
}
