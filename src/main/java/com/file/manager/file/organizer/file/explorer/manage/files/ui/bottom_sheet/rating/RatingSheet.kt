/*
 * Shows a rating bottom sheet whose outcome depends on the stars the user picks. Four or more
 * stars close it, run the callback and open the store page, and fewer stars do the same but start
 * a feedback e-mail. Cancel only closes and runs the callback, and is hidden for the menu case.
 * Options pass through companion fields that getInstance sets before returning the sheet.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rating

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.browse
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.email
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRatingBinding
import com.simplemobiletools.commons.extensions.beGoneIf

class RatingSheet : BaseBottomSheetFragment<SheetRatingBinding>(
    SheetRatingBinding::bind, R.layout.sheet_rating
) {

    override fun SheetRatingBinding.bindViews() {
        // Reads the shared isMenu when views are bound, so it reflects the latest getInstance
        // call.
        btnCancel.beGoneIf(isMenu)
    }

    override fun SheetRatingBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback()
            }
        }
        // fromUser skips changes made from code, so only a touch acts; 3.5 stars goes to e-mail,
        // 4.0 to the store.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // High ratings go to the store page, low ratings to feedback e-mail
                if (rating >= 4.0f) {
                    isAlive {
                        dismissAllowingStateLoss()
                        callback()
                        // Runs after dismissal and callback; if activity is null the page is not
                        // opened.
                        activity?.browse(
                            "https://play.google.com/store/apps/details?id=" + activity?.packageName
                        )
                    }
                } else {
                    isAlive {
                        dismissAllowingStateLoss()
                        callback()
                        activity?.email(
                            getString(R.string.app_email),
                            "Feedback For ${resources.getString(R.string.app_name)}",
                            ""
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Both fields live in the companion, so a later getInstance overwrites them for every
         * sheet.
         */
        private var isMenu = false
        private var callback: () -> Unit = {}

        fun getInstance(isMenu: Boolean = false, callback: () -> Unit): RatingSheet {
            this.isMenu = isMenu
            this.callback = callback
            return RatingSheet()
        }
    }
}
