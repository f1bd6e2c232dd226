/*
 * Passes the path list unchanged to the repository's deleteByPath; empty or duplicate lists are
 * not filtered here.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository

class DeleteFavByPathUseCase (
    private val favoriteRepository: FavoriteRepository
){
    suspend operator fun invoke(paths:List<String>){
        favoriteRepository.deleteByPath(paths)
    }
}
