/*
 * Builds an ApplicationViewModel by resolving its FileRepository and six use cases from a Koin
 * scope and passing them to the constructor. The class has the Scope-plus-ParametersHolder
 * signature of a Koin definition lambda, but the parameters holder is never read.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{

    /**
     * Each call constructs a new ApplicationViewModel. If any of the seven get calls finds no
     * matching definition in the scope, Koin throws and no view model is created.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val repository = scope.get<FileRepository>()
        val ituc = scope.get<InsertTrashUseCase>()
        val arfuc = scope.get<AddRemoveFavUseCase>()
        val iruc = scope.get<InsertRecentUseCase>()
        val isuc = scope.get<InsertSafeUseCase>()
        val dfbpuc = scope.get<DeleteFavByPathUseCase>()
        val drbpuc = scope.get<DeleteRecentByPathUseCase>()
        // Arguments are positional, so the constructor's parameter order decides where each value
        // lands, not the order of the get calls above.
        return ApplicationViewModel(
            repository,ituc,arfuc,iruc,isuc,dfbpuc,drbpuc
        )
    }
}
