package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [UpdateFavUseCase].
 *
 * Constructor requires:
 *   - [FavoriteRepository] → resolved via [Scope.get]
 */
internal val UpdateFavUseCaseFactory: Scope.(ParametersHolder) -> UpdateFavUseCase =
    {
        UpdateFavUseCase(
            get<FavoriteRepository>()
        )
    }
