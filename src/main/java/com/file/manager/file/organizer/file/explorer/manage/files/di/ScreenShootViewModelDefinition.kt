/*
 * Supplies Koin with a ScreenShootViewModel built from six scope lookups: the FileRepository,
 * InsertSafeUseCase, InsertTrashUseCase, AddRemoveFavUseCase and the two delete-by-path use cases
 * for favorites and recents. Unlike the photo viewer and recent definitions, it asks for no
 * UpdateFavUseCase and no use case for getting or inserting recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot.ScreenShootViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenShootViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each scope.get resolves in the listed order before the constructor is called. A missing
        // registration for any of them makes Koin throw instead of returning a ViewModel.
        return ScreenShootViewModel(
            scope.get<FileRepository>(),
            scope.get<InsertSafeUseCase>(),
            scope.get<InsertTrashUseCase>(),
            scope.get<AddRemoveFavUseCase>(),
            scope.get<DeleteFavByPathUseCase>(),
            scope.get<DeleteRecentByPathUseCase>()
        )
    }
}
