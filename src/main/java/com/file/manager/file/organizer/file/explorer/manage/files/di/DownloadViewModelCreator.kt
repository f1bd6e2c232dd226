/*
 * Builds a DownloadViewModel from a Koin Scope, resolving a FileRepository and seven use cases for
 * favorites, recents, safe folder and trash. The creator holds nothing itself, so each invoke
 * produces a new ViewModel from whatever the scope supplies at that time.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 signature over Scope and ParametersHolder is the form Koin expects for a
 * definition, and it returns the ViewModel supertype.
 */
internal class DownloadViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The argument order mirrors the document creator and must match DownloadViewModel's
     * constructor positions. The ParametersHolder goes unread, and a missing definition for any
     * type makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = DownloadViewModel(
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
