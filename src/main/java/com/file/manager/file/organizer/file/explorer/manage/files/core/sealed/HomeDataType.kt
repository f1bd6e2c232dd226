/*
 * Models the items on a home screen as one sealed type with four kinds: recent entries,
 * categories, utilities and storage. Each kind exposes a category and a view type, and each fills
 * in its view type by default, so callers can branch on either the subclass or homeViewType.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.sealed

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType

sealed interface HomeDataType {
    val homeCatTypes: HomeCatTypes
    val homeViewType: HomeViewType

    /**
     * Recent is the only kind whose category has a default, MORE, and it holds its entries as
     * plain strings.
     */
    data class Recent(
        val description: String = "",
        override val homeViewType: HomeViewType = HomeViewType.RECENT,
        override val homeCatTypes: HomeCatTypes = HomeCatTypes.MORE,
        val recent: List<String>,
    ) : HomeDataType

    data class Category(
        override val homeCatTypes: HomeCatTypes,
        override val homeViewType: HomeViewType = HomeViewType.CATEGORY
    ) : HomeDataType

    data class Utility(
        val description: Int,
        override val homeCatTypes: HomeCatTypes,
        override val homeViewType: HomeViewType = HomeViewType.UTILITIES
    ) : HomeDataType

    data class Storage(
        val description: String,
        override val homeCatTypes: HomeCatTypes,
        override val homeViewType: HomeViewType = HomeViewType.STORAGE
    ) : HomeDataType
}
