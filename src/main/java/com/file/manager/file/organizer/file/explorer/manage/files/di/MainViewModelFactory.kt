/*
 * Builds a MainViewModel from a HomeViewUseCase and a FileRepository looked up in the Koin scope,
 * ignoring the ParametersHolder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.HomeViewUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        val hvuc = scope.get<HomeViewUseCase>()
        val repository = scope.get<FileRepository>()
        // The use case goes first and the repository second, the reverse of the application, audio
        // and search factories.
        return MainViewModel(
           hvuc,repository
        )
    }
}
