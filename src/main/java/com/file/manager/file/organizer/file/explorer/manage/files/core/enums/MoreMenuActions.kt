/*
 * Actions offered in the per-item more menu, from favoriting to deleting.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class MoreMenuActions {
    FAVORITE,
    RENAME,
    COPY,
    MOVE,
    DETAILS,
    OPEN_WITH,
    MOVE_TO_LOCK,
    ADD_TO_COMPRESS,
    DELETE
}
