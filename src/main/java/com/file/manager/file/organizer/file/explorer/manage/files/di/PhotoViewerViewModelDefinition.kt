/*
 * Creates a PhotoViewerViewModel for Koin by resolving nine collaborators from the scope passed to
 * invoke: the FileRepository plus use cases for favorites, recents, the safe folder and trash.
 * Every lookup runs before the constructor does, so a single unregistered type stops creation
 * entirely.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PhotoViewerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The arguments are positional, so their order must follow the PhotoViewerViewModel
        // constructor. Adding or reordering a constructor parameter needs a matching scope.get
        // call at the same position here.
        return PhotoViewerViewModel(
            scope.get<FileRepository>(),
            scope.get<UpdateFavUseCase>(),
            scope.get<GetFavPathUseCase>(),
            scope.get<InsertSafeUseCase>(),
            scope.get<InsertTrashUseCase>(),
            scope.get<AddRemoveFavUseCase>(),
            scope.get<InsertRecentUseCase>(),
            scope.get<DeleteFavByPathUseCase>(),
            scope.get<DeleteRecentByPathUseCase>()
        )
    }
}
