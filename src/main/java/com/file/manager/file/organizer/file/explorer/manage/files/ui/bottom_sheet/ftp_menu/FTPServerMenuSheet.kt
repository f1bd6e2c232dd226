/*
 * Shows a bottom sheet with rename and delete buttons, and each tap dismisses the sheet and
 * reports the chosen action to a callback held in the companion object. getInstance sets that
 * callback, so callers go through it before showing the sheet.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.ftp_menu

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetFtpMenuBinding

class FTPServerMenuSheet : BaseBottomSheetFragment<SheetFtpMenuBinding>(
    SheetFtpMenuBinding::bind,
    R.layout.sheet_ftp_menu
) {

    override fun SheetFtpMenuBinding.bindListeners() {
        btnRename.setOnClickListener {
            isAlive {
                // The sheet is dismissed before the callback runs, and the state-loss variant
                // avoids an exception if state was already saved.
                dismissAllowingStateLoss()
                callback(ActionType.RENAME)
            }
        }

        btnDelete.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // The delete button reports RECYCLE_BIN rather than a separate delete action.
                callback(ActionType.RECYCLE_BIN)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances, defaulting to a no-op; each getInstance call replaces it.
         */
        private var callback: (ActionType) -> Unit = {}
        fun getInstance(callback: (ActionType) -> Unit): FTPServerMenuSheet {
            this.callback = callback
            return FTPServerMenuSheet()
        }
    }
}
