/*
 * Confirmation sheet with no options: confirming dismisses it and runs a no-argument callback,
 * while cancelling only dismisses it. As in the other sheets, getInstance() stores the callback in
 * the companion object, so the last caller's callback is used by any instance shown.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetDeleteBinding

class DeletePermanentSheet : BaseBottomSheetFragment<SheetDeleteBinding>(
    SheetDeleteBinding::bind,
    AppResources.layout.sheet_delete
) {

    override fun SheetDeleteBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        btnPositive.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // Runs after the dismiss call and is not called at all when the user cancels.
                callback()
            }
        }
    }

    companion object{
        // Invoked when the user confirms the deletion
        private var callback: () -> Unit = {}

        fun getInstance(callback:(() -> Unit)):DeletePermanentSheet{
            this.callback = callback
            return DeletePermanentSheet()
        }
    }

}
