/*
 * Shows a bottom sheet whose text field starts with the value given to getInstance, checks the
 * edited name, and passes the accepted name to the stored callback after dismissing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.cloud_rename

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRenameBinding
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast

class CloudRename : BaseBottomSheetFragment<SheetRenameBinding>(SheetRenameBinding::bind, R.layout.sheet_rename) {
    companion object {
        private var path = ""
        private var callback: (String) -> Unit = {}

        /**
         * Path and callback live in the companion, so every instance shares them, and a later call
         * replaces them for any sheet still open.
         */
        fun getInstance(path: String,callback: (String) -> Unit): CloudRename {
            this.path = path
            this.callback = callback
            return CloudRename()
        }
    }

    override fun SheetRenameBinding.bindViews() {
        edtEmail.setText(path)
        btnPositive.setOnClickListener {
            // Only trailing whitespace is cut, so "a b  " becomes "a b", while a name of spaces
            // alone becomes empty and gets the empty-name toast.
            val value = edtEmail.text?.trimEnd()?.toString().orEmpty()
            if (value.isEmpty()) {
                this@CloudRename.context?.toast(R.string.empty_name)
                return@setOnClickListener
            }

            if (!value.isAValidFilename()) {
                requireActivity().toast(R.string.invalid_name)
                return@setOnClickListener
            }

            // Dismissal comes before the callback, and neither runs unless isAlive runs the block.
            isAlive {
                dismissAllowingStateLoss()
                callback.invoke(value)
            }
        }
        btnCancel.setOnClickListener {
            isAlive { dismissAllowingStateLoss() }
        }
        activity?.showKeyboard(edtEmail)
    }

    override fun SheetRenameBinding.bindListeners() = Unit
}
