package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [DeleteRecentByPathUseCase].
 *
 * Constructor requires:
 *   - [RecentRepository] → resolved via [Scope.get]
 */
internal val DeleteRecentByPathUseCaseFactory: Scope.(ParametersHolder) -> DeleteRecentByPathUseCase =
    {
        DeleteRecentByPathUseCase(
            get<RecentRepository>(),
        )
    }
