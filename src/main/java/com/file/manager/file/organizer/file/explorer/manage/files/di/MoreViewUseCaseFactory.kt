package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.MoreViewUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [MoreViewUseCase].
 *
 * Constructor requires:
 *   - [AppDataStore] → resolved via [Scope.get]
 *   - Context → resolved via [androidContext]
 */
internal val MoreViewUseCaseFactory: Scope.(ParametersHolder) -> MoreViewUseCase =
    {
        MoreViewUseCase(
            get<AppDataStore>(),
            androidContext(), // Application context
        )
    }
