/*
 * Returns an action that saves the rating as done, then runs the default back navigation.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils

internal fun VideoPlayerActivity.ratingDoneAction(): () -> Unit = {
    PrefUtils.isRatingDone = true
    superOnBackPressed()
}
