/*
 * Shows a progress dialog for compressing or extracting, using the copy/move layout. create stores
 * the mode and the cancel callback in companion fields shared by all instances, and onCreateDialog
 * fills binding. A worker then updates the view from any thread through updateProgress,
 * updateName, setProgress and updateProgressTitle, each of which is posted to the UI thread.
 * updateProgress and updateName both write the description text, so the last one called wins.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.extract

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.materialDialog
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.DialogCopyMoveBinding

class ExtractDialog : DialogFragment() {

    /**
     * This is null until onCreateDialog runs, and every setter reads it through a null-safe call,
     * so earlier updates are dropped.
     */
    internal var binding : DialogCopyMoveBinding? = null

    companion object {

        internal var isCompress = false

        private var callback : () -> Unit = {}
        fun create(isCompress : Boolean,callback : () -> Unit) : ExtractDialog {
            this.isCompress = isCompress
            this.callback = callback
            return ExtractDialog()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCopyMoveBinding.inflate(layoutInflater)
        // Cancel here only runs the callback and does not dismiss the dialog, so closing is left
        // to the callback or the caller.
        binding?.btnCancel?.setOnClickListener {
            callback()
        }

        // The percentage view holds the mode title at first, and updateProgressTitle replaces it
        // later.
        binding?.txtPerc?.setText(if(isCompress) getString(R.string.compress_files) else getString(R.string.extract_files))

        return materialDialog()
            .setView(binding?.root)
            .create()
    }

    fun updateProgress(detail : Pair<Int,Int>) {
        activity?.runOnUiThread{
            binding?.apply {
                // Only the text changes here, while setProgress moves the bar.
                txtDesc.text = "${getString(R.string.your_files_are_almost_ready)} ${detail.first}/${detail.second}"
            }
        }
    }

    fun updateName(name : String){
        activity?.runOnUiThread{
            this@ExtractDialog.isAlive {
                binding?.txtDesc?.text = "${getString(R.string.your_files_are_almost_ready)} $name"
            }
        }
    }

    fun setProgress(progress : Int) {
        activity?.runOnUiThread{
            // This sets only the bar value, because no code in this class sets the bar maximum.
            binding?.currentProgress?.setProgress(progress)
        }
    }

    fun updateProgressTitle(progress : String) {
        activity?.runOnUiThread{
            binding?.apply {
                this@ExtractDialog.isAlive {
                    // For example, in compress mode with progress "40%", the text becomes the
                    // compress string, a space, and then "40%".
                    txtPerc.setText(if (isCompress) getString(R.string.compress) +" "+ progress else getString(R.string.extract) +" "+progress)
                }
            }
        }
    }
}
