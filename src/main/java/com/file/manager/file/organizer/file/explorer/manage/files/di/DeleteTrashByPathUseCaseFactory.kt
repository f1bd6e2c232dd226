package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.DeleteTrashByPathUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [DeleteTrashByPathUseCase].
 *
 * Constructor requires:
 *   - [TrashRepository] → resolved via [Scope.get]
 */
internal val DeleteTrashByPathUseCaseFactory: Scope.(ParametersHolder) -> DeleteTrashByPathUseCase =
    {
        DeleteTrashByPathUseCase(
            get<TrashRepository>(),
        )
    }
