/*
 * Lets Koin build a PersonalizeViewModel whose only dependency is the UpdateViewUseCase resolved
 * from the calling scope; without a registration for that use case, Koin's get throws and nothing
 * is created.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.UpdateViewUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize.PersonalizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersonalizeViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return PersonalizeViewModel(
            scope.get<UpdateViewUseCase>()
        )
    }
}
