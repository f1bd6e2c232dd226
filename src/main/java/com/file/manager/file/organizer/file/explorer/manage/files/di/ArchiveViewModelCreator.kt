/*
 * Builds an ArchiveViewModel by pulling a FileRepository and six favorite, recent, safe-folder and
 * trash use cases from a Koin Scope. Nothing is stored between calls, so each invoke yields a
 * fresh ViewModel wired to whatever the scope resolves at that moment.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives.ArchiveViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being a Function2 over Scope and ParametersHolder, it has the shape Koin uses for a definition
 * function, so an instance can stand where such a lambda is expected.
 */
internal class ArchiveViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The ParametersHolder is ignored. If the scope cannot resolve any one of these types,
     * scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = ArchiveViewModel(
        scope.get<FileRepository>(),
        scope.get<UpdateFavUseCase>(),
        scope.get<InsertSafeUseCase>(),
        scope.get<InsertTrashUseCase>(),
        scope.get<AddRemoveFavUseCase>(),
        scope.get<DeleteFavByPathUseCase>(),
        scope.get<DeleteRecentByPathUseCase>()
    )
}
