/*
 * Shows a confirmation sheet for deleting a server. Cancel only dismisses it, while the positive
 * button dismisses it and then runs the callback that getInstance stored.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.ftp

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetDeleteServerBinding

class DeleteServerSheet :
    BaseBottomSheetFragment<SheetDeleteServerBinding>(
        SheetDeleteServerBinding::bind,
        R.layout.sheet_delete_server
    ) {

    companion object {

        /**
         * The callback lives in the companion, so every instance shares it and each getInstance
         * call replaces it. Until one is set, it does nothing.
         */
        var callback: () -> Unit = {}

        fun getInstance(callback: () -> Unit) = run {
            this.callback = callback
            DeleteServerSheet()
        }
    }

    override fun SheetDeleteServerBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        btnPositive.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // This runs after dismissal has been requested, so a sheet that is closing invokes
                // the caller's delete action.
                callback()
            }
        }
    }

}
