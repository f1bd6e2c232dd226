/*
 * Activity callback that shows the rating bottom sheet from the home fragment, passing
 * NoOpRatingAction as its action.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rating.RatingSheet

internal class RatingSheetShowHandler(
    private val homeFragment: HomeFragment
) : (Activity) -> Unit {

    override fun invoke(p1: Activity) {
        val ratingSheet = RatingSheet.getInstance(
            true,
            NoOpRatingAction
        )
        // childFragmentManager ties the sheet to the home fragment rather than the activity; the
        // Activity argument is unused.
        ratingSheet.show(homeFragment.childFragmentManager, "")
    }

}
