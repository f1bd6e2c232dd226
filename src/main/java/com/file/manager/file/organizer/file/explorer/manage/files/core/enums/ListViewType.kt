/*
 * Grid or list layout choice, with toggling, a matching drawable icon and parsing from a stored
 * string.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

import com.file.manager.file.organizer.file.explorer.manage.files.R

enum class ListViewType {
    GRID,
    LIST;

    fun getOppositeViewType(): ListViewType {
        return when (this) {
            LIST -> GRID
            GRID -> LIST
        }
    }

    /**
     * Renamed on the JVM because the default getter, getOppositeViewType(), would clash with the
     * function above.
     */
    @get:JvmName("oppositeViewTypeOf")
    val oppositeViewType: ListViewType get() = getOppositeViewType()

    fun toDrawableRes(): Int {
        return when (this) {
            LIST -> R.drawable.ic_list
            GRID -> R.drawable.ic_grid
        }
    }

    companion object {
        /**
         * Only the exact text "LIST" gives LIST; null or any other value gives GRID.
         */
        fun fromPreference(value: String?): ListViewType {
            return when (value) {
                "LIST" -> LIST
                else -> GRID
            }
        }
    }
}
