package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.UpdateViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [UpdateViewUseCase].
 *
 * Constructor requires:
 *   - [AppDataStore] → resolved via [Scope.get]
 */
internal val UpdateViewUseCaseFactory: Scope.(ParametersHolder) -> UpdateViewUseCase =
    {
        UpdateViewUseCase(get<AppDataStore>())
    }
