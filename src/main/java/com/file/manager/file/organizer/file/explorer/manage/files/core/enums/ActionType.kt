/*
 * Operations that can be applied to selected files, from extracting archives to media playback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class ActionType {
    EXTRACT_HERE,
    EXTRACT_TO,
    COPY,
    MOVE,
    SHARE,
    FAVORITE,
    RENAME,
    DETAILS,
    LOCK,
    COMPRESS,
    RECYCLE_BIN,
    ADD_QUEUE,
    PLAY_NEXT,
    PLAY
}
