package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetFavUseCase].
 *
 * Constructor requires:
 *   - [FavoriteRepository] → resolved via [Scope.get]
 */
internal val GetFavUseCaseFactory: Scope.(ParametersHolder) -> GetFavUseCase =
    {
        GetFavUseCase(
            get<FavoriteRepository>(),
        )
    }
