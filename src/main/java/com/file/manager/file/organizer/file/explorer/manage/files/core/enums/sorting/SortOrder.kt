package com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting

enum class SortOrder {
    SORT_ORDER_ASCENDING,
    SORT_ORDER_DESCENDING;

    val oppositeSortOrder: SortOrder
        get() = if (this == SORT_ORDER_ASCENDING) SORT_ORDER_DESCENDING else SORT_ORDER_ASCENDING

    companion object {
        /** The preferences store the ordinal; anything else reads as ascending. */
        fun fromPreference(value: Int): SortOrder = entries.getOrElse(value) { SORT_ORDER_ASCENDING }
    }
}
