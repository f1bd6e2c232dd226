/*
 * Bundles a display title with the sort order and sort type that make up one sorting option.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType

data class SortDetails(
    val title: String,
    val sortOrder: SortOrder,
    val sortType: SortType
)
