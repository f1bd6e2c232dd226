package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.GetTrashUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetTrashUseCase].
 *
 * Constructor requires:
 *   - [TrashRepository] → resolved via [Scope.get]
 */
internal val GetTrashUseCaseFactory: Scope.(ParametersHolder) -> GetTrashUseCase =
    {
        GetTrashUseCase(
            get<TrashRepository>(),
        )
    }
