/*
 * Builds a FavoriteViewModel from nine dependencies resolved out of a Koin scope: GetFavUseCase,
 * the FileRepository and the same seven types the audio factory uses. It is the only factory here
 * that requests GetFavUseCase, and that lookup runs first.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * A new view model is created per call, and the ParametersHolder is not read. If any of the
     * nine types has no definition in the scope, Koin throws at that get call and the later
     * lookups never run.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val gfuc = scope.get<GetFavUseCase>()
        val repository = scope.get<FileRepository>()
        val ufuc = scope.get<UpdateFavUseCase>()
        val isuc = scope.get<InsertSafeUseCase>()
        val ituc = scope.get<InsertTrashUseCase>()
        val arfuc = scope.get<AddRemoveFavUseCase>()
        val iruc = scope.get<InsertRecentUseCase>()
        val dfbpuc = scope.get<DeleteFavByPathUseCase>()
        val drbpuc = scope.get<DeleteRecentByPathUseCase>()

        // gfuc leads the argument list, ahead of the repository, because values are matched to the
        // FavoriteViewModel constructor by position.
        return FavoriteViewModel(
            gfuc,repository,ufuc,isuc,ituc,arfuc,iruc,dfbpuc,drbpuc
        )
    }

}
