/*
 * Notification actions, each with its own integer code from 100 to 500.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class NotificationActionType(val code: Int) {
    PLAY(100),
    NEXT(200),
    PREVIOUS(300),
    CLOSE(400),
    BROADCAST_PLAYBACK(500)
}
