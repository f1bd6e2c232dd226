/*
 * Maps each Favourite to its entity form and hands the whole list to the repository's insert in
 * one call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository

class AddRemoveFavUseCase (
    private val favoriteRepository: FavoriteRepository
){
    /**
     * Only inserts; an empty list is still forwarded.
     */
    suspend operator fun invoke(paths:List<Favourite>){
        favoriteRepository.insert(paths.map { it.toFavouriteEntity() })
    }
}
