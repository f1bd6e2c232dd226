/*
 * Shows a progress dialog for either moving files to trash or restoring them, and lets a caller
 * push progress into it. create stores the mode flag and the cancel callback in the companion
 * object, so instances share them and the latest call sets both. The binding is kept in a field so
 * that updateProgress can update the views later.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.materialDialog
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.DialogCopyMoveBinding

class TrashDialog : DialogFragment() {
    companion object{
        private var isTrash = false
        var callback : () -> Unit = {}
        fun create(isTrash : Boolean,function: () -> Unit) : TrashDialog{
            this.isTrash = isTrash
            this.callback = function
            return TrashDialog()
        }
    }
    private var binding : DialogCopyMoveBinding?= null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         binding = DialogCopyMoveBinding.inflate(layoutInflater)
        // A true isTrash gives the moving title, and false gives the restoring title.
        if (isTrash){
            binding?.txtTitle?.text = getString(AppResources.string.moving_files)
        }else{
            binding?.txtTitle?.text = getString(AppResources.string.restoring_files)
        }

        // Cancel does not dismiss the dialog here. It only runs the shared callback.
        binding?.btnCancel?.setOnClickListener {
            isAlive {
                callback.invoke()
            }
        }
        return materialDialog()
            .setView(binding?.root).create()
    }
    /**
     * detail holds (done, total). For example, (3, 4) shows 3/4 and 75%, and (2, 3) shows 66%
     * because toInt truncates the ratio. The update is posted to the UI thread, and it does
     * nothing while binding is still null.
     */
    fun updateProgress(detail : Pair<Int,Int>){
        activity?.runOnUiThread{
            binding?.apply {
                currentProgress.max = detail.second
                currentProgress.progress = detail.first
                txtDesc.text = "${getString(AppResources.string.your_files_are_almost_ready)} ${detail.first}/${detail.second}"
                txtPerc.text = "${((detail.first.toDouble() / detail.second) * 100).toInt()}%"
            }

        }
    }
}
