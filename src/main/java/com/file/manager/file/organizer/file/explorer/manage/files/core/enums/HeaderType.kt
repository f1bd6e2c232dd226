/*
 * Kinds of list header, grouping either by DATE or by FOLDER.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class HeaderType {
    DATE,
    FOLDER
}
