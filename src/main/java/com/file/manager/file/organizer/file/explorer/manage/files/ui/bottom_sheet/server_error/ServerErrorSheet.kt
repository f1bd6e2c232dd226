/*
 * Shows a server error bottom sheet that reports a press on either button through one callback.
 * The callback lives in the companion object, so every instance shares it and the most recent
 * getInstance call decides what runs; without any getInstance call it stays a no-op and the
 * buttons only dismiss.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.server_error

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetServerErrorBinding

class ServerErrorSheet :
    BaseBottomSheetFragment<SheetServerErrorBinding>(SheetServerErrorBinding::bind, R.layout.sheet_server_error) {

    companion object {
        private var callback: (() -> Unit) = {}
        fun getInstance(callback: (() -> Unit)) = ServerErrorSheet().also { this.callback = callback }
    }

    override fun SheetServerErrorBinding.bindListeners() {
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback.invoke()
            }
        }
        // Does the same as cancel: both buttons dismiss first and then invoke the callback, so the
        // caller cannot tell them apart.
        btnPositive.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback.invoke()
            }
        }
    }
}
