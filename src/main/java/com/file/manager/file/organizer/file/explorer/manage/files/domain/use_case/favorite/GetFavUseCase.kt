/*
 * Exposes favourites as a Flow, turning every emitted entity list into Favourite models.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFavUseCase(private val favoriteRepository: FavoriteRepository) {
    /**
     * The outer map acts per emission, the inner per entity; conversion runs only when the Flow is
     * collected.
     */
    operator fun invoke(): Flow<List<Favourite>> = favoriteRepository.get().map { it.map { it.toFavourite() } }
}
