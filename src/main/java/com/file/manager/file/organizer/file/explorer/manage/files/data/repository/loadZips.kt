/*
 * Suspending FileRepository extension that only calls getZips and returns Unit.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

internal suspend fun FileRepository.loadZips() {
    getZips()
}
