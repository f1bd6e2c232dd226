package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [InsertTrashUseCase].
 *
 * Constructor requires:
 *   - [TrashRepository] → resolved via [Scope.get]
 */
internal val InsertTrashUseCaseFactory: Scope.(ParametersHolder) -> InsertTrashUseCase =
    {
        InsertTrashUseCase(
            get<TrashRepository>(),
        )
    }
