/*
 * Bottom sheet that renames a file or folder on storage, passing the result back through a
 * callback. getInstance stores the path and callback in companion state before creating the
 * fragment, and bindViews later reads that state, so instances must come from getInstance. Only
 * for files, the extension is hidden while editing. On confirm, the text is validated, the
 * extension is put back, the target is checked against existing paths, and the work is handed to
 * the hosting BaseStorageActivity. The callback gets the new path only when the rename reports
 * success.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.renameFile
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRenameBinding
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast

class RenameFileSheet :
    BaseBottomSheetFragment<SheetRenameBinding>(SheetRenameBinding::bind, R.layout.sheet_rename) {

    companion object {
        private var path: String = ""
        var callback: (path: String) -> Unit = {}

        /**
         * Each call overwrites the shared path and callback, so the latest call decides what any
         * instance shows and reports.
         */
        fun getInstance(
            path: String,
            callback: (path: String) -> Unit
        ): RenameFileSheet {
            this.path = path
            this.callback = callback
            return RenameFileSheet()
        }
    }

    override fun SheetRenameBinding.bindViews() {
        var filename = path.getFilenameFromPath()
        // Requiring dotAt > 0 leaves names with no dot (-1) and names that start with a dot (0)
        // whole; for example "report.pdf" gives dotAt 6, name "report" and ext "pdf".
        val dotAt = filename.lastIndexOf(".")
        var ext: String? = null
        // Only files get their extension split off; directories keep the full name
        if (dotAt > 0 && context?.getIsPathDirectory(path) == false) {
            ext = filename.substring(dotAt + 1)
            filename = filename.substring(0, dotAt)
        }
        edtEmail.setText(filename)

        btnPositive.setOnClickListener {
            // Only trailing whitespace is removed; leading spaces stay part of the new name.
            val newFilename = (edtEmail.text?.trimEnd() ?: "").toString()
            if (newFilename.isEmpty()) {
                context?.toast(R.string.empty_name)
                return@setOnClickListener
            }

            if (!newFilename.isAValidFilename()) {
                requireActivity().toast(R.string.invalid_name)
                return@setOnClickListener
            }

            val paths: ArrayList<String> = ArrayList<String>()
            paths.add(path)

            // This puts the original extension back, so editing "report" to "final" for
            // "report.pdf" gives "final.pdf".
            val newExtension = when {
                dotAt > 0 && ext != null -> "$newFilename.$ext"
                else -> newFilename
            }

            val newPath = "${path.getParentPath()}/$newExtension"
            if (!requireActivity().getDoesFilePathExist(path)) {
                requireActivity().toast(String.format(requireActivity().getString(R.string.source_file_doesnt_exist), path))
            } else if (path == newPath) {
                requireActivity().toast(R.string.name_taken)
            } else if (!path.equals(newPath, ignoreCase = true) && requireActivity().getDoesFilePathExist(newPath)) {
                requireActivity().toast(R.string.name_taken)
            } else {
                paths.add(newPath)
                val ac = activity
                // The rename runs only when the host is a BaseStorageActivity; under any other
                // host, the tap does nothing.
                if (ac is BaseStorageActivity) {
                    ac.renameFile(path, newPath) {
                        // On failure the sheet stays open and the callback is not called.
                        if (it)
                            isAlive {
                                dismissAllowingStateLoss()
                                callback.invoke(newPath)
                            }
                    }
                }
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
