/*
 * Suspending FileRepository extension that only calls getAudios and returns Unit.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

internal suspend fun FileRepository.loadAudios() {
    getAudios()
}
