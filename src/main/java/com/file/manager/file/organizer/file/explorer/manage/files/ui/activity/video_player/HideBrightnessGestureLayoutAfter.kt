/*
 * Suspends for the given milliseconds, then hides the brightness gesture overlay; cancelling the
 * coroutine first leaves it shown.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import com.simplemobiletools.commons.extensions.beGone
import kotlinx.coroutines.delay

internal suspend fun VideoPlayerActivity.hideBrightnessGestureLayoutAfter(
    delayTimeMillis: Long
) {
    delay(delayTimeMillis)
    binding.brightnessGestureLayout.beGone()
}
