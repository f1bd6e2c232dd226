/*
 * Builds a MoreViewModel for Koin from a single MoreViewUseCase resolved from the given Scope and
 * ignores the ParametersHolder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import androidx.lifecycle.ViewModel

import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.MoreViewUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more.MoreViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MoreViewModelCreator: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * scope.get throws if no MoreViewUseCase definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel = MoreViewModel(
        scope.get<MoreViewUseCase>()
    )
}
