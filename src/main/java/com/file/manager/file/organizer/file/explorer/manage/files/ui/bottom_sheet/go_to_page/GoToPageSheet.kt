/*
 * Asks for a page number in a bottom sheet and passes it as an Int to a callback that getInstance
 * stores in the companion object. Cancel only dismisses the sheet. Confirm checks the text first
 * and does nothing on invalid input, leaving the sheet open.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.go_to_page

import android.text.TextUtils
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetGoPageBinding

class GoToPageSheet : BaseBottomSheetFragment<SheetGoPageBinding>(
    SheetGoPageBinding::bind,
    R.layout.sheet_go_page
) {

    override fun SheetGoPageBinding.bindViews() {
    }

    override fun SheetGoPageBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnPositive.setOnClickListener {
            // Trimming turns " 12 " into "12" before validation.
            val pageNumber = edtEmail.text?.trim().toString()
            // isDigitsOnly rejects "-3" and "2.5", and toIntOrNull also rejects digit strings
            // beyond Int range such as "99999999999", so the toInt below cannot throw; "0" passes.
            if (!pageNumber.isNullOrEmpty() && TextUtils.isDigitsOnly(pageNumber) && pageNumber.toIntOrNull() != null) {
                isAlive {
                    dismissAllowingStateLoss()
                    callback(pageNumber.toInt())
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and a no-op by default, so the latest getInstance caller
         * receives the result.
         */
        private var callback: (Int) -> Unit = {}
        fun getInstance(callback: (Int) -> Unit): GoToPageSheet {
            this.callback = callback
            return GoToPageSheet()
        }
    }
}
