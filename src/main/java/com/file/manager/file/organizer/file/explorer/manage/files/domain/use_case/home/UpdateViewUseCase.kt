/*
 * Passes the chosen home-category list to the app data store for saving, suspending until the
 * store's update call returns.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore

// Use case for updating home view
class UpdateViewUseCase(private val appDataStore: AppDataStore) {
    suspend operator fun invoke(homeCategories: List<HomeCatTypes>) {
        appDataStore.updateHomeCategories(homeCategories)
    }
}
