/*
 * Suspending FileRepository extension that only calls getPhotos and returns Unit.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

internal suspend fun FileRepository.loadPhotos() {
    getPhotos()
}
