/*
 * Section kinds for the home view: search, storage, category, recent and utilities.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class HomeViewType {
    SEARCH,
    STORAGE,
    CATEGORY,
    RECENT,
    UTILITIES
}
