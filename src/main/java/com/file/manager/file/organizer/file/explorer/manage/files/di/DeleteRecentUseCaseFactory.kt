package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [DeleteRecentUseCase].
 *
 * Constructor requires:
 *   - [RecentRepository] → resolved via [Scope.get]
 */
internal val DeleteRecentUseCaseFactory: Scope.(ParametersHolder) -> DeleteRecentUseCase =
    {
        DeleteRecentUseCase(
            get<RecentRepository>(),
        )
    }
