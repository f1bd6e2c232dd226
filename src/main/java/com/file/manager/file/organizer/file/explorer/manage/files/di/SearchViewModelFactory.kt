/*
 * Builds a SearchViewModel from a FileRepository and six use cases resolved from a Koin scope. It
 * requests exactly the same seven types, in the same order, as the application factory, and passes
 * them on in that order.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    /**
     * The ParametersHolder is never read, and each invocation constructs a separate
     * SearchViewModel. A missing definition for any of the seven types makes the matching get call
     * throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val repository = scope.get<FileRepository>()
        val ituc = scope.get<InsertTrashUseCase>()
        val arfuc = scope.get<AddRemoveFavUseCase>()
        val iruc = scope.get<InsertRecentUseCase>()
        val isuc = scope.get<InsertSafeUseCase>()
        val dfbpuc = scope.get<DeleteFavByPathUseCase>()
        val drbpuc = scope.get<DeleteRecentByPathUseCase>()

        // Values are handed over positionally, so this list must follow the SearchViewModel
        // constructor's parameter order.
        return SearchViewModel(
            repository,ituc,arfuc,iruc,isuc,dfbpuc,drbpuc
        )
    }

}
