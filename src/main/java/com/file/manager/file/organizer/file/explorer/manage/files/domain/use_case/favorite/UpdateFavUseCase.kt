/*
 * Forwards the old and new path strings straight to the favourite repository's update, with no
 * checks.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository

class UpdateFavUseCase (
    private val favoriteRepository: FavoriteRepository
){
    suspend operator fun invoke(oldPaths:String,newPaths:String){
        favoriteRepository.update(oldPaths, newPaths)
    }
}
