/*
 * Creates a ForgetSafeViewModel whose single dependency, a SafeFolderRepository from the domain
 * repository package, is resolved from the Koin scope. The ParametersHolder is ignored.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question.ForgetSafeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForgetSafeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // If no SafeFolderRepository definition exists in the scope, Koin throws here and no view
        // model is built.
        val repository = scope.get<SafeFolderRepository>()
        return ForgetSafeViewModel(
            repository
        )
    }
}
