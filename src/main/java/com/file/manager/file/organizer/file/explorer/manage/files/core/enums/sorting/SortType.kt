package com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting

enum class SortType {
    SORT_TYPE_BY_NAME,
    SORT_TYPE_BY_DATE,
    SORT_TYPE_BY_SIZE;

    companion object {
        /** The preferences store the ordinal; anything else reads as by name. */
        fun fromPreference(value: Int): SortType = entries.getOrElse(value) { SORT_TYPE_BY_NAME }
    }
}
