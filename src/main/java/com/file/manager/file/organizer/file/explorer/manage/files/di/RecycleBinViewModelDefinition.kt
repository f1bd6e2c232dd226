/*
 * Builds a RecycleBinViewModel for Koin from three scope lookups: GetTrashUseCase,
 * DeleteTrashByPathUseCase and the FileRepository, resolved in that order each time invoke runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.DeleteTrashByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.GetTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecycleBinViewModelDefinition() : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The order, with the repository last, mirrors RecycleBinViewModel's constructor, since
        // the arguments are positional.
        return RecycleBinViewModel(
            scope.get<GetTrashUseCase>(),
            scope.get<DeleteTrashByPathUseCase>(),
            scope.get<FileRepository>()
        )
    }
}
