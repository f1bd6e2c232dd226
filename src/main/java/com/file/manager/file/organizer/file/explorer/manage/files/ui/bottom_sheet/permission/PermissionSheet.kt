/*
 * Shows a bottom sheet that back and outside taps cannot close; its grant button dismisses it and
 * then runs the callback passed to getInstance.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetPermissionBinding

class PermissionSheet : BaseBottomSheetFragment<SheetPermissionBinding>(
    SheetPermissionBinding::bind, R.layout.sheet_permission
) {

    override fun SheetPermissionBinding.bindListeners() {
        // Turning off cancel leaves the grant button as the only way to close the sheet.
        isCancelable = false

        btnGrant.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback()
            }
        }
    }

    companion object {

        /**
         * One companion slot shared by every instance; each getInstance call overwrites it, and a
         * sheet built another way runs whatever was stored last.
         */
        private var callback: () -> Unit = {}

        fun getInstance(callback: () -> Unit): PermissionSheet {
            this.callback = callback
            return PermissionSheet()
        }
    }
}
