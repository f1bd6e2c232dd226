/*
 * Broad file categories, covering media kinds, folders, applications, downloads and screenshots.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    APK,
    ARCHIVE,
    FOLDER,
    APPLICATIONS,
    OTHER,
    DOWNLOADS,
    SCREEN_SHOOT
}
