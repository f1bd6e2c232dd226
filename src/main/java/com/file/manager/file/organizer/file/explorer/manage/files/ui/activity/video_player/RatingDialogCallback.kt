/*
 * Returns a callback that shows the rating dialog through the activity's fragment manager, wired
 * to the rating-done action.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.rating.RatingDialog

internal fun VideoPlayerActivity.ratingDialogCallback(): (Activity) -> Unit = {
    RatingDialog.create(
        ratingDoneAction(),
    ).show(
        supportFragmentManager,
        "",
    )
}
