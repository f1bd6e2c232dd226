/*
 * Builds a CategoryViewModel from a Koin Scope by resolving a FileRepository and seven use cases
 * for favorites, recents, safe folder and trash. It keeps no state, so every invoke constructs a
 * new instance and caches nothing between calls.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Typed as a Function2 of Scope and ParametersHolder, so it can act as a Koin definition function
 * whose declared result is only the ViewModel supertype.
 */
internal class CategoryViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Arguments are passed by position, so their order must follow CategoryViewModel's
     * constructor. Here InsertRecentUseCase comes fifth, ahead of AddRemoveFavUseCase, unlike the
     * document and download creators. The ParametersHolder is not used.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = CategoryViewModel(
        scope.get<FileRepository>(),
        scope.get<UpdateFavUseCase>(),
        scope.get<InsertSafeUseCase>(),
        scope.get<InsertTrashUseCase>(),
        scope.get<InsertRecentUseCase>(),
        scope.get<AddRemoveFavUseCase>(),
        scope.get<DeleteFavByPathUseCase>(),
        scope.get<DeleteRecentByPathUseCase>()
    )
}
