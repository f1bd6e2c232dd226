package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.HomeViewUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [HomeViewUseCase].
 *
 * Constructor requires:
 *   - [RecentRepository] → resolved via [Scope.get]
 *   - [AppDataStore]     → resolved via [Scope.get]
 *   - [FileRepository]   → resolved via [Scope.get]
 *   - Context            → resolved via [androidContext]
 */
internal val HomeViewUseCaseFactory: Scope.(ParametersHolder) -> HomeViewUseCase =
    {
        HomeViewUseCase(
            get<RecentRepository>(),
            get<AppDataStore>(),
            get<FileRepository>(),
            androidContext(), // Application context
        )
    }
