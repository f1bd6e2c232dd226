/*
 * Callbacks through which a picture-in-picture window reports a new video or a play/pause change
 * to its owner.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.services

interface NotificationListener {
    fun onUpdate(
        video: String,
    )

    fun updatePlayPause()
}
