/*
 * Waits the given milliseconds, then hides the info layout; cancellation during the wait keeps it
 * visible.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import com.simplemobiletools.commons.extensions.beGone
import kotlinx.coroutines.delay

internal suspend fun VideoPlayerActivity.hidePlayerInfoAfter(
    delayTimeMillis: Long
) {
    delay(delayTimeMillis)
    binding.infoLayout.beGone()
}
