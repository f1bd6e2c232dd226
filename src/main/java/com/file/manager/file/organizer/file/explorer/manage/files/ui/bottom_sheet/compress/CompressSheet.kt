/*
 * Bottom sheet that collects an archive name, format, optional password and destination folder,
 * then passes the target File and password to the callback given to getInstance. The callback is
 * kept in the companion object, so it is shared by all instances and replaced by each later
 * getInstance call. The destination starts at the external storage root and changes when
 * PathSelectionActivity returns OK for request 9000 with a "path" extra. Confirming checks the
 * name, refuses an existing file, and only then invokes the callback and dismisses.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showMenu
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutZipTypeBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetCompressBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection.PathSelectionActivity
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.hideKeyboard
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompressSheet : BaseBottomSheetFragment<SheetCompressBinding>(
    SheetCompressBinding::bind,
    R.layout.sheet_compress
) {
    /**
     * True while the password is masked; each tap on btnShowPass flips it together with the
     * transformation method.
     */
    private var isPass = true

    companion object {
        /**
         * Static, so it outlives any one sheet; the default no-op means confirming does nothing if
         * getInstance was never called.
         */
        private var callback: (Pair<File, String>) -> Unit = {}
        fun getInstance(callback: (Pair<File, String>) -> Unit): CompressSheet {
            CompressSheet.callback = callback
            return CompressSheet()
        }
    }

    /**
     * Default destination until a folder is picked; confirm builds the archive path inside this
     * directory.
     */
    private var desFile: File = File(Environment.getExternalStorageDirectory().absolutePath)

    override fun SheetCompressBinding.bindViews() {
        txtCompressPath.text = desFile.absolutePath ?: ""
        btnType.text = "zip"
        activity?.showKeyboard(edtName)
    }

    override fun SheetCompressBinding.bindListeners() {
        passwordCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            passLayout.beVisibleIf(isChecked)
        }

        btnShowPass.setOnClickListener {
            // Masked text becomes plain on the first tap, then alternates on each later tap.
            edtPassword.transformationMethod = if (isPass) {
                isPass = false
                HideReturnsTransformationMethod.getInstance()
            } else {
                isPass = true
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after the transformation changes, or to 0
            // when the text is null.
            edtPassword.setSelection(edtPassword.text?.length ?: 0)
        }

        // Request code 9000: destination folder picked in PathSelectionActivity
        txtChangePath.setOnClickListener {
            activity?.hideKeyboard(edtName)
            startActivityForResult(
                Intent(requireContext(), PathSelectionActivity::class.java),
                9000
            )
        }

        btnType.setOnClickListener {
            activity?.hideKeyboard(edtName)
            lifecycleScope.launch(Dispatchers.Main) {
                // Let the keyboard close before the menu is shown
                delay(200)

                val view = LayoutZipTypeBinding.inflate(layoutInflater)
                // it is the clicked btnType view, so the format menu opens from that button.
                val menu = it.showMenu(view)

                view.btnZip.setOnClickListener {
                    menu.dismiss()
                    btnType.text = "zip"
                }
                view.btn7z.setOnClickListener {
                    menu.dismiss()
                    btnType.text = "7z"
                }
                view.btnTar.setOnClickListener {
                    menu.dismiss()
                    btnType.text = "tar"
                }
                view.btnWim.setOnClickListener {
                    menu.dismiss()
                    btnType.text = "wim"
                }
            }
        }

        btnCancel.setOnClickListener {
            isAlive { dismissAllowingStateLoss() }
        }

        btnPositive.setOnClickListener {
            val name = edtName.text?.trim()?.toString()
            // Gives an empty string whenever the checkbox is off, even if text was typed, so the
            // receiver gets "" for no password.
            val password = if (passwordCheckBox.isChecked) edtPassword.text?.trim()?.toString() ?: "" else ""
            // The button label is the chosen format and becomes the file extension: "zip" at
            // start, or whichever menu item was picked last.
            val type = btnType.text.toString()

            // A name of only spaces trims to empty and is rejected here.
            if (name.isNullOrEmpty()) {
                edtName.error = getString(R.string.field_can_t_be_empty)
            } else {
                // For example, name "photos", type "7z" and desFile /storage/emulated/0 give
                // /storage/emulated/0/photos.7z.
                val file = File(desFile, "$name.$type")

                if (file.exists()) {
                    context?.toast(getString(R.string.file_name_already_exists))
                } else {
                    callback.invoke(Pair(file, password))
                    isAlive { dismissAllowingStateLoss() }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            // If the result has no "path" extra, the current destination is kept.
            desFile = File(data?.getStringExtra("path") ?: desFile.absolutePath)
            // Safe call because the view binding may be null when the result arrives after the
            // view is gone.
            binding?.txtCompressPath?.text = desFile.absolutePath ?: ""
        }
    }
}
