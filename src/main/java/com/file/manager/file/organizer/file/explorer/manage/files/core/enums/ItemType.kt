/*
 * Kinds of list row, covering headers, file kinds, and SORT and SHUFFLE entries.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class ItemType {
    HEADER,
    FOLDER,
    DOCUMENT,
    APK,
    ARCHIVE,
    AUDIO,
    IMAGE,
    OTHER,
    APPLICATION,
    SORT,
    SHUFFLE,
    VIDEO,
}
