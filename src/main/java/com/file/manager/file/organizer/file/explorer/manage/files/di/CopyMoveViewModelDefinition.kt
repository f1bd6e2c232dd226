/*
 * Builds a CopyMoveViewModel for Koin: the scope-and-parameters function shape lets Koin call
 * invoke to create it, and the ViewModel receives the FileRepository resolved from that same
 * scope.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CopyMoveViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return CopyMoveViewModel(
            scope.get<FileRepository>()
        )
    }
}
