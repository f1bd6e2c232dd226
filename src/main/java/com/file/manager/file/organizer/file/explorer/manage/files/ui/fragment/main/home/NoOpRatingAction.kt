/*
 * Empty callback handed to RatingSheet where no follow-up is needed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

internal object NoOpRatingAction : () -> Unit {

    override fun invoke() {}

}
