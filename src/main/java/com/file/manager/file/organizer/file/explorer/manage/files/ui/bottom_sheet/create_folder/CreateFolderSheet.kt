/*
 * Bottom sheet that reads a folder name, rejects empty or invalid input with a toast, and hands a
 * valid name to a caller-supplied callback. create() stores that callback in the companion object
 * before building the fragment. That means every instance shares one callback, and the most recent
 * create() call wins.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetCreateFolderBinding
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast

class CreateFolderSheet : BaseBottomSheetFragment<SheetCreateFolderBinding>(
    SheetCreateFolderBinding::bind,
    AppResources.layout.sheet_create_folder
) {

    override fun SheetCreateFolderBinding.bindListeners() {
        btnPositive.setOnClickListener {
            // Only trailing whitespace is removed, so leading spaces reach the validity check
            // unchanged; a null text becomes an empty name.
            val newName = edtEmail.text?.trimEnd() ?: ""
            val value = newName.toString()
            if (value.isEmpty()){
                context?.toast(AppResources.string.empty_name)

                return@setOnClickListener
            }
            // A name the library rejects keeps the sheet open, so the user can edit it and try
            // again.
            if (!value.isAValidFilename()){
                requireActivity().toast(AppResources.string.invalid_name)
                return@setOnClickListener
            }
            // The sheet is dismissed first and the callback then runs with the checked name, so
            // the caller receives only names that passed both checks.
            isAlive {
                dismissAllowingStateLoss()
                callback(value)
            }
        }
        btnCancel.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
        // The keyboard is raised only when the fragment is attached to an activity.
        activity?.let { it.showKeyboard(edtEmail) }
    }

    companion object{
        // Receives the entered folder name once it has been validated
        private var callback: (String) -> Unit = {}

        fun create(callback:((String) -> Unit)):CreateFolderSheet{
            this.callback = callback
            return CreateFolderSheet()
        }
    }

}
