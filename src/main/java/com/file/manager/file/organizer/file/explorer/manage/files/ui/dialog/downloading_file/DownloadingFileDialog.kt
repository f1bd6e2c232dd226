/*
 * Shows a waiting dialog that can only be left through its cancel button. create stores the cancel
 * callback in a companion field shared by all instances and returns a new fragment. onCreateDialog
 * builds the view and wires the button to dismiss the dialog and then run that callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.materialDialog
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.DialogDownloadingFileBinding

class DownloadingFileDialog : DialogFragment() {

    companion object {

        internal var callback : () -> Unit = {}

        fun create(callback : () -> Unit) : DownloadingFileDialog  {
            DownloadingFileDialog.callback = callback
            return DownloadingFileDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the dialog, so the button handler is the
        // only path to the callback.
        this.setCancelable(false)
        val bindingDialog = DialogDownloadingFileBinding.inflate(layoutInflater)
        bindingDialog.apply {
            btnCancel.setOnClickListener {
                this@DownloadingFileDialog.isAlive {
                    // The state-loss variant lets the dismissal go through even after the host has
                    // saved its state.
                    this@DownloadingFileDialog.dismissAllowingStateLoss()
                    callback()
                }
            }
        }
        return materialDialog()
            .setView(bindingDialog.root)
            .create()
    }
}
