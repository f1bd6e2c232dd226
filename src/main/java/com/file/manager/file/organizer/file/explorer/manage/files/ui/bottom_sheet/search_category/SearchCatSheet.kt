/*
 * A bottom sheet with six toggle buttons that picks file categories for a search and reports the
 * final choice when it closes. The selection is one mutable list in the companion. getInstance
 * fills it with the caller's list, bindViews reads it to set each button's checked state, each
 * button click adds or removes one FileType, and onDismiss passes the list to the callback.
 * getInstance must run before the sheet is shown, because bindViews reads the list it fills.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.search_category

import android.content.DialogInterface
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetSearchCategoryBinding

class SearchCatSheet :
    BaseBottomSheetFragment<SheetSearchCategoryBinding>(
        SheetSearchCategoryBinding::bind,
        R.layout.sheet_search_category
    ) {
    companion object {
        private val fileTypes = ArrayList<FileType>()
        private var callback: (fileTypes: List<FileType>) -> Unit = {}

        fun getInstance(
            fileTypes: List<FileType>,
            callback: (fileTypes: List<FileType>) -> Unit
        ): SearchCatSheet {
            this.callback = callback
            // The copy is taken before clear(), so a caller that passes back the list it got from
            // an earlier callback does not have its contents emptied before addAll.
            val items = fileTypes.toList()
            this.fileTypes.clear()
            this.fileTypes.addAll(items)
            return SearchCatSheet()
        }
    }

    override fun SheetSearchCategoryBinding.bindViews() {
        // Each button starts checked only if its FileType is already in the list; btnName stands
        // for IMAGE.
        btnName.isChecked = fileTypes.contains(FileType.IMAGE)
        btnVideo.isChecked = fileTypes.contains(FileType.VIDEO)
        btnAudio.isChecked = fileTypes.contains(FileType.AUDIO)
        btnDocument.isChecked = fileTypes.contains(FileType.DOCUMENT)
        btnArchive.isChecked = fileTypes.contains(FileType.ARCHIVE)
        btnAPK.isChecked = fileTypes.contains(FileType.APK)
    }

    override fun SheetSearchCategoryBinding.bindListeners() {
        // Each click flips membership: if the type is present it is removed, and if absent it is
        // added once. Because of this, toggling never creates duplicates.
        btnName.setOnClickListener {
            if (fileTypes.contains(FileType.IMAGE)) {
                fileTypes.remove(FileType.IMAGE)
            } else {
                fileTypes.add(FileType.IMAGE)
            }
        }
        btnVideo.setOnClickListener {
            if (fileTypes.contains(FileType.VIDEO)) {
                fileTypes.remove(FileType.VIDEO)
            } else {
                fileTypes.add(FileType.VIDEO)
            }
        }
        btnAudio.setOnClickListener {
            if (fileTypes.contains(FileType.AUDIO)) {
                fileTypes.remove(FileType.AUDIO)
            } else {
                fileTypes.add(FileType.AUDIO)
            }
        }
        btnDocument.setOnClickListener {
            if (fileTypes.contains(FileType.DOCUMENT)) {
                fileTypes.remove(FileType.DOCUMENT)
            } else {
                fileTypes.add(FileType.DOCUMENT)
            }
        }
        btnArchive.setOnClickListener {
            if (fileTypes.contains(FileType.ARCHIVE)) {
                fileTypes.remove(FileType.ARCHIVE)
            } else {
                fileTypes.add(FileType.ARCHIVE)
            }
        }
        btnAPK.setOnClickListener {
            if (fileTypes.contains(FileType.APK)) {
                fileTypes.remove(FileType.APK)
            } else {
                fileTypes.add(FileType.APK)
            }
        }
    }

    /**
     * The callback runs on every dismissal, cancel included. It receives the companion list itself
     * rather than a copy, and the next getInstance call clears and refills that list.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.invoke(fileTypes)
    }
}
