package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.GetSafeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetSafeUseCase].
 *
 * Constructor requires:
 *   - [SafeFolderRepository] → resolved via [Scope.get]
 */
internal val GetSafeUseCaseFactory: Scope.(ParametersHolder) -> GetSafeUseCase =
    {
        GetSafeUseCase(
            get<SafeFolderRepository>(),
        )
    }
