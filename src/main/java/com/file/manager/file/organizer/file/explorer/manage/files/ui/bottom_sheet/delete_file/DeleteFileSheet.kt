/*
 * Bottom sheet that asks the user to confirm a delete and reports, through a callback, whether the
 * permanent checkbox was ticked. getInstance() keeps the callback in the companion object, so all
 * instances share the one most recently supplied. Cancelling only dismisses the sheet and never
 * invokes the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetDeleteFileBinding

class DeleteFileSheet : BaseBottomSheetFragment<SheetDeleteFileBinding>(
    SheetDeleteFileBinding::bind,
    AppResources.layout.sheet_delete_file
) {

    override fun SheetDeleteFileBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        btnPositive.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // The checkbox is read at the moment of the tap: true means the user ticked
                // permanent deletion.
                callback(permanentCheckBox.isChecked)
            }
        }
    }

    companion object{
        // Receives whether the deletion should be permanent
        private var callback: (Boolean) -> Unit = {}

        fun getInstance(callback:((Boolean) -> Unit)):DeleteFileSheet{
            this.callback = callback
            return DeleteFileSheet()
        }
    }

}
