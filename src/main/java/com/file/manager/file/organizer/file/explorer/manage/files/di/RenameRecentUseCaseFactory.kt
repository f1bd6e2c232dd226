package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.RenameRecentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [RenameRecentUseCase].
 *
 * Constructor requires:
 *   - [RecentRepository] → resolved via [Scope.get]
 */
internal val RenameRecentUseCaseFactory: Scope.(ParametersHolder) -> RenameRecentUseCase =
    {
        RenameRecentUseCase(
            get<RecentRepository>(),
        )
    }
