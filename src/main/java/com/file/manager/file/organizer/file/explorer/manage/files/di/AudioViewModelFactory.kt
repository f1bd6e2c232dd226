/*
 * Resolves a FileRepository and seven use cases from a Koin scope and hands them to a new
 * AudioViewModel. Compared with the application factory, it also pulls UpdateFavUseCase, and its
 * get calls follow the same order as the constructor arguments.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AudioViewModelFactory : Function2<Scope,ParametersHolder, ViewModel> {
    /**
     * The ParametersHolder is ignored, so parameters supplied at injection time have no effect on
     * the result. Each call returns a freshly constructed view model, typed only as ViewModel.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val repository = scope.get<FileRepository>()
        val ufuc = scope.get<UpdateFavUseCase>()
        val isuc = scope.get<InsertSafeUseCase>()
        val ituc = scope.get<InsertTrashUseCase>()
        val arfuc = scope.get<AddRemoveFavUseCase>()
        val iruc = scope.get<InsertRecentUseCase>()
        val dfbpuc = scope.get<DeleteFavByPathUseCase>()
        val drbpuc = scope.get<DeleteRecentByPathUseCase>()

        // ufuc sits second, right after the repository. The values must stay in the AudioViewModel
        // constructor's positional order.
        return AudioViewModel(
            repository,ufuc,isuc,ituc,arfuc,iruc,dfbpuc,drbpuc
        )
    }
}
