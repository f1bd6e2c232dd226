/*
 * Actions available in the PDF viewer, from night mode to jumping to a page.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class PDFActionType {
    NIGHT,
    SHARE,
    FAVORITE,
    PRINT,
    RENAME,
    DETAILS,
    DELETE,
    VIEW_HORIZOTAL,
    VIEW_MODE,
    GO_TO_PAGE
}
