package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [InsertRecentUseCase].
 *
 * Constructor requires:
 *   - [RecentRepository] → resolved via [Scope.get]
 */
internal val InsertRecentUseCaseFactory: Scope.(ParametersHolder) -> InsertRecentUseCase =
    {
        InsertRecentUseCase(
            get<RecentRepository>(),
        )
    }
