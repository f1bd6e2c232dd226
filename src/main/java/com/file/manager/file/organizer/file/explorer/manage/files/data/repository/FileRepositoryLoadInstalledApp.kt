/*
 * Suspending extension that hands installed-app loading to FileRepository's getInstalledApp.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

internal suspend fun FileRepository.loadInstalledApp() {
    getInstalledApp()
}
