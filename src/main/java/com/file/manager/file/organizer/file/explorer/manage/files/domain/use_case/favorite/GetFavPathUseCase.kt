/*
 * Suspends to fetch the stored favourite paths as a plain list, a one-shot read rather than a
 * stream.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository

class GetFavPathUseCase(private val favoriteRepository: FavoriteRepository) {
    suspend operator fun invoke() = favoriteRepository.getPath()
}
