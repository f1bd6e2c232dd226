/*
 * Bottom sheet that asks for a new name but does no renaming itself: it validates the typed text
 * and passes the bare name to the caller's callback. As with the file rename sheet, getInstance
 * must set the companion path and callback before bindViews reads them. For files, the prefilled
 * name leaves out the extension, and nothing puts it back, so the callback gets only what the user
 * typed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRenameBinding
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast

class RenameSheet :
    BaseBottomSheetFragment<SheetRenameBinding>(SheetRenameBinding::bind, R.layout.sheet_rename) {

    companion object {
        private var path: String = ""

        var callback: (path: String) -> Unit = {}
        fun getInstance(
            path: String,
            callback: (path: String) -> Unit
        ): RenameSheet {
            this.path = path
            this.callback = callback
            return RenameSheet()
        }
    }

    override fun SheetRenameBinding.bindViews() {
        var filename = path.getFilenameFromPath()
        val dotAt = filename.lastIndexOf(".")
        // For files whose last dot comes after position 0, only the part before it is shown, e.g.
        // "notes.txt" shows "notes".
        if (dotAt > 0) {
            if (context?.getIsPathDirectory(path) == false) {
                val name = filename.substring(0, dotAt)
                filename.substring(dotAt + 1)
                filename = name
            }
        }
        edtEmail.setText(filename)
        btnPositive.setOnClickListener {
            // Only trailing whitespace is trimmed.
            val newFilename = (edtEmail.text?.trimEnd() ?: "").toString()
            if (newFilename.isEmpty()) {
                context?.toast(R.string.empty_name)
                return@setOnClickListener
            }

            if (!newFilename.isAValidFilename()) {
                requireActivity().toast(R.string.invalid_name)
                return@setOnClickListener
            }

            // The callback runs before the dismissal, and both happen only inside the isAlive
            // check.
            isAlive {
                callback.invoke(newFilename)
                dismissAllowingStateLoss()
            }

        }

        // Cancel closes the sheet without calling the callback.
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        activity?.showKeyboard(edtEmail)
    }

    override fun SheetRenameBinding.bindListeners() {

    }
}
