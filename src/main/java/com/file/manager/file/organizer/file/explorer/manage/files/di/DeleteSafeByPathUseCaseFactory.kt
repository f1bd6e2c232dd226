package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.DeleteSafeByPathUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [DeleteSafeByPathUseCase].
 *
 * Constructor requires:
 *   - [SafeFolderRepository] → resolved via [Scope.get]
 */
internal val DeleteSafeByPathUseCaseFactory: Scope.(ParametersHolder) -> DeleteSafeByPathUseCase =
    {
        DeleteSafeByPathUseCase(
            get<SafeFolderRepository>(),
        )
    }
