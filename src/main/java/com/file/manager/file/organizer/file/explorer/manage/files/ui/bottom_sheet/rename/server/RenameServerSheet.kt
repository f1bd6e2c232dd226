/*
 * A bottom sheet that lets the user edit a name, checks it, and passes the accepted text back
 * through a callback. getInstance stores the starting name and the callback in companion fields
 * before it builds the fragment, so bindViews fills the field from whatever the latest getInstance
 * call stored. The positive button shows a toast and stays open for an empty or invalid name;
 * otherwise it invokes the callback and dismisses.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.server

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRenameBinding
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast

class RenameServerSheet :
    BaseBottomSheetFragment<SheetRenameBinding>(SheetRenameBinding::bind, R.layout.sheet_rename) {
    companion object {
        private var callback: (name: String) -> Unit = {}
        private var name: String = ""

        /**
         * Both values live in the companion and are shared by every instance, so each call
         * replaces what any earlier call stored.
         */
        fun getInstance(name: String, callback: (name: String) -> Unit): RenameServerSheet {
            this.name = name
            this.callback = callback
            return RenameServerSheet()
        }
    }

    override fun SheetRenameBinding.bindViews() {
        edtEmail.setText(name)
        btnPositive.setOnClickListener { _ ->
            val name = (edtEmail.text?.trimEnd() ?: "").toString()
            if (name.isEmpty()) {
                context?.toast(R.string.empty_name)
                return@setOnClickListener
            }
            if (!name.isAValidFilename()) {
                requireActivity().toast(R.string.invalid_name)
                return@setOnClickListener
            }
            isAlive {
                callback.invoke(name)
                dismissAllowingStateLoss()
            }
        }
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        // The keyboard is shown for the name field; when no activity is attached, the call is
        // skipped.
        activity?.showKeyboard(edtEmail)
    }

    override fun SheetRenameBinding.bindListeners() {
    }

}
