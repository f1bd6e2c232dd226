/*
 * Assembles an ExploreViewModel from a SortingFilter and a ConnectionRepo, both taken from the
 * ftp_client packages, plus the two delete-by-path use cases. All four are resolved from the Koin
 * scope.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.melvalio.example.ftp_client.core.helper.SortingFilter
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore.ExploreViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExploreViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    /**
     * Unlike the file-based factories, this one requests no FileRepository. The ParametersHolder
     * is unused, and a failed lookup of any of the four types makes Koin throw before
     * construction.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val filter = scope.get<SortingFilter>()
        val repo = scope.get<ConnectionRepo>()
        val dfbpuc = scope.get<DeleteFavByPathUseCase>()
        val drbpuc = scope.get<DeleteRecentByPathUseCase>()

        return ExploreViewModel(
            filter,repo,dfbpuc,drbpuc
        )
    }
}
