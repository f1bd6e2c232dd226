/*
 * Shows a confirm/cancel bottom sheet whose title, description and two button labels come from
 * string resource ids stored by getInstance. bindViews reads those stored ids, so getInstance must
 * be called before the sheet's views are bound. Only the positive button runs the callback; cancel
 * just dismisses.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation

import androidx.annotation.StringRes
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetConfirmationBinding

class ConfirmationSheet : BaseBottomSheetFragment<SheetConfirmationBinding>(
    SheetConfirmationBinding::bind, AppResources.layout.sheet_confirmation
) {
    override fun SheetConfirmationBinding.bindViews() {
        txtTitle.text = getString(title)
        txtDescription.text = getString(description)
        btnPositive.text = getString(positive)
        btnCancel.text = getString(negative)
    }

    override fun SheetConfirmationBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        btnPositive.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // Runs after dismissAllowingStateLoss, so the callback fires once the sheet is
                // already being closed.
                callback()
            }
        }
    }

    companion object {
        /**
         * These fields are shared by all instances: calling getInstance again overwrites the texts
         * of any sheet not yet bound, and the callback of every one.
         */
        private var title: Int = 0
        private var description: Int = 0
        private var positive: Int = 0
        private var negative: Int = 0
        private var callback: () -> Unit = {}
        fun getInstance(
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes positive: Int,
            @StringRes negative: Int,
            callback: () -> Unit
        ): ConfirmationSheet {
            this.title = title
            this.description = description
            this.positive = positive
            this.negative = negative
            this.callback = callback
            return ConfirmationSheet()
        }
    }
}
