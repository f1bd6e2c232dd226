/*
 * Gives Koin a factory for RecentViewModel that pulls eight dependencies from the scope handed to
 * invoke. These are GetRecentUseCase, the FileRepository and use cases named for favorites,
 * recents, the safe folder and trash, resolved top to bottom before the constructor runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.GetRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecentViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Unlike the photo viewer definition, GetRecentUseCase comes first here, ahead of the
        // FileRepository. Keep this order matched to RecentViewModel's constructor parameters,
        // because the arguments are passed by position.
        return RecentViewModel(
            scope.get<GetRecentUseCase>(),
            scope.get<FileRepository>(),
            scope.get<UpdateFavUseCase>(),
            scope.get<InsertSafeUseCase>(),
            scope.get<InsertTrashUseCase>(),
            scope.get<AddRemoveFavUseCase>(),
            scope.get<DeleteFavByPathUseCase>(),
            scope.get<DeleteRecentByPathUseCase>()
        )
    }
}
