/*
 * Lets Koin create a SafeFolderViewModel by resolving GetSafeUseCase, DeleteSafeByPathUseCase and
 * the FileRepository from the scope passed to invoke. It follows the same three-argument layout as
 * the recycle bin definition.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.DeleteSafeByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.GetSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.SafeFolderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SafeFolderViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Arguments go by position, so this order must track SafeFolderViewModel's constructor
        // parameters.
        return SafeFolderViewModel(
            scope.get<GetSafeUseCase>(),
            scope.get<DeleteSafeByPathUseCase>(),
            scope.get<FileRepository>()
        )
    }
}
