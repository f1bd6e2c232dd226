/*
 * Builds the ordered list of home-screen sections by merging three flows: recent entries, saved
 * home categories and storages. Each time any source emits, the combine lambda reruns and emits a
 * freshly built list. The list holds a recent section only when recents exist, then categories, a
 * storage section and a fixed utilities section. Nothing is emitted until all three sources have
 * emitted at least once.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home

import android.content.Context
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sizeThousand
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.category.HomeCategoryItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.recent.HomeRecentItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.storage.HomeStorageItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.utilities.HomeUtilitiesItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The context is used only to resolve the sync text for the second storage entry.
 */
class HomeViewUseCase(
    private val recentRepository: RecentRepository,
    private val appDataStore: AppDataStore,
    private val fileRepository: FileRepository,
    private val context: Context,
) {


    /**
     * Returns a cold flow, so no repository or data store is read until a collector subscribes.
     */
    operator fun invoke(): Flow<ArrayList<BaseItem>> {
        // The storage section reads storages.first().freeSpace, so the storages flow must never
        // emit an empty list, or first() throws inside the flow and ends collection.
        return combine(
            recentRepository.get(),
            appDataStore.homeCategories,
            fileRepository.getStorages()) { recents, categories, storages ->
            val list = ArrayList<BaseItem>()
            // recent item

            if (recents.isNotEmpty()) list.add(HomeRecentItemView(recents.map { it.toRecent() }))
            // category item
            if (categories.isEmpty()) {
                // With no saved categories, this fixed set of five categories plus MORE is shown.
                list.add(HomeCategoryItemView(listOf(
                    HomeDataType.Category(HomeCatTypes.IMAGES),
                    HomeDataType.Category(HomeCatTypes.VIDEOS),
                    HomeDataType.Category(HomeCatTypes.AUDIOS),
                    HomeDataType.Category(HomeCatTypes.DOWNLOAD),
                    HomeDataType.Category(HomeCatTypes.DOCUMENTS),
                    HomeDataType.Category(HomeCatTypes.MORE)
                )))
            } else {
                // map returns a read-only List, so it is copied into a mutable list to allow
                // appending.
                val catSeals = categories.map { HomeDataType.Category(it) }.toMutableList()
                // MORE is always appended last, so saved [IMAGES, VIDEOS] becomes [IMAGES, VIDEOS,
                // MORE].
                catSeals.add(HomeDataType.Category(HomeCatTypes.MORE))
                list.add(HomeCategoryItemView(catSeals))
            }
            // storage item
            list.add(HomeStorageItemView(listOf(
                HomeDataType.Storage("${storages.first().freeSpace.sizeThousand()} GB free",
                    HomeCatTypes.INTERNAL_STORAGE),
                HomeDataType.Storage(context.getString(R.string.sync_with_app),
                    HomeCatTypes.OTHER_STORAGE)
            )))
            // utilities item
            list.add(HomeUtilitiesItemView(listOf(
                HomeDataType.Utility(R.string.keep_secret_data,
                    HomeCatTypes.PRIVATE),
                HomeDataType.Utility(R.string.save_your_top_picks,
                    HomeCatTypes.FAVORITE),
                HomeDataType.Utility(R.string.restore_or_remove,
                    HomeCatTypes.RECYCLE_BIN),

                )))

            // A new list is built on each emission, so earlier emitted lists are never mutated
            // afterwards.
            list
        }


    }

}
