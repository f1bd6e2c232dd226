/*
 * Bottom sheet that asks for an output name and a destination folder, then hands the combined full
 * path to a callback. getInstance stores the source path and callback in companion fields, which
 * bindViews and the confirm button read later. The destination starts at the public Downloads
 * folder and can be swapped through a path picker, whose result comes back in onActivityResult.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetExtractBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection.PathSelectionActivity
import com.simplemobiletools.commons.extensions.toast
import java.io.File

class ExtractFileSheet : BaseBottomSheetFragment<SheetExtractBinding>(
    SheetExtractBinding::bind, R.layout.sheet_extract
) {
    /**
     * These fields are shared by every instance, and each getInstance call overwrites them, so a
     * sheet always uses whatever the latest call stored.
     */
    companion object {
        private var filePath = ""
        private var callback: (filePath: String) -> Unit = {}
        fun getInstance(filePath: String, callback: (filePath: String) -> Unit): ExtractFileSheet {
            this.filePath = filePath
            this.callback = callback
            return ExtractFileSheet()
        }
    }

    /**
     * Replaced only by a successful picker result; otherwise the confirm button builds its path
     * from the Downloads default.
     */
    private var desFile = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    )

    override fun SheetExtractBinding.bindViews() {
        // The default name drops only the last extension, e.g. "photos.tar.gz" becomes
        // "photos.tar".
        edtName.setText(File(filePath).nameWithoutExtension)
        txtCompressPath.text = desFile.absolutePath
    }

    override fun SheetExtractBinding.bindListeners() {
        // Request code 9000 must match the check in onActivityResult, or the picked folder is
        // ignored.
        txtChangePath.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(requireContext(), PathSelectionActivity::class.java),
                9000
            )
        }
        btnCancel.setOnClickListener { isAlive { dismissAllowingStateLoss() } }
        btnPositive.setOnClickListener {
            // Trimming means a name made only of spaces counts as empty and is rejected.
            val compressName = edtName.text?.trim()
            if (compressName.isNullOrEmpty()) {
                edtName.error = getString(R.string.field_can_t_be_empty)
                return@setOnClickListener
            }
            // The name is used as typed, with no extension added; e.g. "photos" with destination
            // /x gives /x/photos.
            val file = File(desFile, compressName.toString())
            Log.d("TAG", "bindListeners: ${file.absolutePath}")

            // Any existing entry with that name, file or folder, blocks confirmation and keeps the
            // sheet open.
            if (file.exists()) {
                context?.toast(getString(R.string.file_name_already_exists))
            } else isAlive {
                dismissAllowingStateLoss()
                callback(file.absolutePath)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            // An OK result without a "path" extra leaves the destination unchanged.
            val path = data?.getStringExtra("path") ?: desFile.absolutePath
            desFile = File(path)
            // The ?. chain skips the label update when no binding is present.
            binding?.txtCompressPath?.text = desFile.absolutePath
        }
    }
}
