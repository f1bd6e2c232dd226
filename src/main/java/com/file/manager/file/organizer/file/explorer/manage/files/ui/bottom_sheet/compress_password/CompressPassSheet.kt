/*
 * Asks the user for an archive password in a bottom sheet and reports the result through a
 * callback kept in the companion object. create stores the callback and returns a new sheet, so it
 * must run before the sheet is shown, and a later create call replaces the callback for every
 * sheet. Confirm passes the trimmed, non-empty text, cancel passes null, and both dismiss the
 * sheet before calling back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress_password

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetCompressPassBinding
import com.simplemobiletools.commons.extensions.toast

class CompressPassSheet : BaseBottomSheetFragment<SheetCompressPassBinding>(
    SheetCompressPassBinding::bind, AppResources.layout.sheet_compress_pass
) {
    /**
     * True while the field is treated as masked; each tap on btnShowPass flips it and swaps the
     * transformation method to match.
     */
    private var isPass = true
    override fun SheetCompressPassBinding.bindListeners() {
        // Toggles password visibility and keeps the cursor at the end of the text
        btnShowPass.setOnClickListener {
            edtPassword.transformationMethod = if (isPass) {
                isPass = false;HideReturnsTransformationMethod.getInstance()
            } else {
                isPass = true;PasswordTransformationMethod.getInstance()
            }
            edtPassword.setSelection(edtPassword.text?.length ?: 0)
        }
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(null)
            }
        }
        btnPositive.setOnClickListener {
            // Trimmed before the check, so "  ab " yields "ab", and input of only spaces counts as
            // empty and leaves the sheet open with a toast.
            val password = edtPassword.text?.trim()?.toString() ?: ""
            if (password.isEmpty()) {
                context?.toast(getString(AppResources.string.please_enter_a_password))
            } else {
                isAlive {
                    dismissAllowingStateLoss()
                    callback(password)
                }
            }
        }
    }

    companion object {
        private var callback: (String?) -> Unit = {}
        fun create(callback: (String?) -> Unit): CompressPassSheet {
            this.callback = callback
            return CompressPassSheet()
        }
    }
}
