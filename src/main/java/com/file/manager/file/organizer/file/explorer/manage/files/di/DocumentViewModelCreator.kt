/*
 * Builds a DocumentViewModel from a Koin Scope by resolving a FileRepository and seven use cases
 * for favorites, recents, safe folder and trash. No state is kept, so each invoke returns a newly
 * constructed ViewModel with nothing shared from earlier calls.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches the Scope-plus-ParametersHolder function shape of a Koin definition and declares only
 * the ViewModel supertype as its result.
 */
internal class DocumentViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Dependencies are passed positionally in constructor order, with AddRemoveFavUseCase ahead of
     * InsertRecentUseCase. The ParametersHolder is ignored, and any type the scope cannot resolve
     * makes scope.get throw before construction.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = DocumentViewModel(
        scope.get<FileRepository>(),
        scope.get<UpdateFavUseCase>(),
        scope.get<InsertSafeUseCase>(),
        scope.get<InsertTrashUseCase>(),
        scope.get<AddRemoveFavUseCase>(),
        scope.get<InsertRecentUseCase>(),
        scope.get<DeleteFavByPathUseCase>(),
        scope.get<DeleteRecentByPathUseCase>()
    )
}
