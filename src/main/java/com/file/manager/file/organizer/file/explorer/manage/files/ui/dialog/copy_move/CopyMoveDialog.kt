/*
 * Shows a progress dialog for a copy or move job. The caller first calls create, which stores the
 * mode and the cancel callback in companion fields shared by every instance, and then shows the
 * returned fragment. onCreateDialog inflates the layout into binding, and the worker then calls
 * updateProgress from any thread to post the counts onto the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.copy_move

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.materialDialog
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.DialogCopyMoveBinding

class CopyMoveDialog : DialogFragment() {

    private var binding : DialogCopyMoveBinding? = null

companion object {

        private var isCopy = false

        internal var callback : () -> Unit = {}
        /**
         * These values are stored statically, so a later create call replaces the flag and
         * callback for any dialog that is already showing.
         */
        fun create(isCopy : Boolean,callback : () -> Unit) : CopyMoveDialog {
            CopyMoveDialog.isCopy = isCopy
            CopyMoveDialog.callback = callback
            return CopyMoveDialog()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCopyMoveBinding.inflate(layoutInflater)
            binding?.apply {
                if (isCopy) {
                    txtTitle.setText(getString(R.string.copying_files))
                } else {
                    txtTitle.setText(getString(R.string.moving_files))
                }
                // Cancel dismisses the dialog first and then runs the stored callback, and both
                // steps happen only inside the isAlive block.
                btnCancel.setOnClickListener {
                    this@CopyMoveDialog.isAlive {
                       this@CopyMoveDialog.dismissAllowingStateLoss()
                        callback()
                    }
                }
            }

        return materialDialog()
            .setView(binding?.root)
            .create()

    }

    /**
     * detail is (done, total). The bar maximum is set again on each call, so the total may change
     * between calls.
     */
    fun updateProgress(detail : Pair<Int,Int>) {
        activity?.runOnUiThread{
            // binding is null until onCreateDialog has run, so calls made before that change
            // nothing.
            binding?.apply {
                currentProgress.max = detail.second
                currentProgress.progress = detail.first
                txtDesc.text = "${getString(R.string.your_files_are_almost_ready)} ${detail.first}/${detail.second}"
                // For example, 3/4 gives 0.75, which is shown as 75%, and 0/0 gives NaN, which
                // toInt turns into 0%.
                txtPerc.text = "${((detail.first.toDouble() / detail.second) * 100).toInt()}%"
            }
        }
    }

}
