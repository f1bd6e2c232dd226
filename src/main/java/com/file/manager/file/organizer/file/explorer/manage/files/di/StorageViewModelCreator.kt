/*
 * Builds a StorageViewModel from a Koin Scope using a FileRepository and six use cases. Unlike the
 * archive, category, document and download creators, it resolves no UpdateFavUseCase. Each invoke
 * makes a new instance and keeps nothing between calls.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 signature is the Scope-plus-ParametersHolder form of a Koin definition function.
 */
internal class StorageViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The order follows StorageViewModel's constructor, with InsertTrashUseCase second and
     * InsertSafeUseCase fifth. The ParametersHolder is never read, and a missing definition makes
     * scope.get throw before construction.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = StorageViewModel(
        scope.get<FileRepository>(),
        scope.get<InsertTrashUseCase>(),
        scope.get<AddRemoveFavUseCase>(),
        scope.get<InsertRecentUseCase>(),
        scope.get<InsertSafeUseCase>(),
        scope.get<DeleteFavByPathUseCase>(),
        scope.get<DeleteRecentByPathUseCase>()
    )
}
