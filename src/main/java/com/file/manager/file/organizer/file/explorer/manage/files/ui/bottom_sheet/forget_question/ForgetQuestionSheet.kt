/*
 * Confirmation sheet that passes the state of its checkbox to a callback stored by getInstance.
 * The callback sits in a companion field shared by all instances, so the latest getInstance call
 * decides who is notified.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.DialogResetQuestionBinding

class ForgetQuestionSheet : BaseBottomSheetFragment<DialogResetQuestionBinding>(
    DialogResetQuestionBinding::bind, R.layout.dialog_reset_question
) {
    companion object {
        private var callback: (Boolean) -> Unit = {}
        fun getInstance(callback: (Boolean) -> Unit): ForgetQuestionSheet {
            this.callback = callback
            return ForgetQuestionSheet()
        }
    }

    override fun DialogResetQuestionBinding.bindListeners() {
        // Cancel only dismisses; the callback is not called, so the caller gets no answer.
        btnCancel.setOnClickListener { isAlive { dismissAllowingStateLoss() } }
        btnPositive.setOnClickListener {
            // Dismissal and callback both sit inside isAlive, so they run together or not at all.
            isAlive {
                dismissAllowingStateLoss()
                callback(permanentCheckBox.isChecked)
            }
        }
    }
}
