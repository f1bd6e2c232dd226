/*
 * Bottom sheet that asks for a copy or move target and passes the chosen CopyMoveType to the
 * callback given to getInstance. The title follows isCopy, and the USB row shows only while an OTG
 * device is connected. The external row shows once the view model's storage list has more than one
 * entry.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move

import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetCopyMoveBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.hasOTGConnected
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Asks where to copy or move to; only storages the device has are offered. */
class CopyMoveSheet : BaseBottomSheetFragment<SheetCopyMoveBinding>(SheetCopyMoveBinding::bind, AppResources.layout.sheet_copy_move) {

    companion object {
        // Shared: the latest getInstance call sets them for the sheet it returns.
        private var isCopy = true
        /**
         * Kept in the companion, so a sheet the system recreates without getInstance reuses the
         * last values; before any getInstance call, taps do nothing.
         */
        private var click: (CopyMoveType) -> Unit = {}

        fun getInstance(isCopy: Boolean, click: (CopyMoveType) -> Unit): CopyMoveSheet {
            Companion.isCopy = isCopy
            Companion.click = click
            return CopyMoveSheet()
        }
    }

    private val copyMoveViewModel: CopyMoveViewModel by viewModel()

    override fun SheetCopyMoveBinding.bindViews() {
        txtTitle.text = getString(if (isCopy) AppResources.string.copy_to else AppResources.string.move_to)
        usb.beVisibleIf(requireContext().hasOTGConnected())
        // Hidden until the storage list arrives, so the row never shows unconfirmed.
        externalStorage.beVisibleIf(false)
        // The first storage is the internal one; a second one is the SD card.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle scope stops when the view is destroyed.
            copyMoveViewModel.getStorages.collect { externalStorage.beVisibleIf(it.size > 1) }
        }
    }

    override fun SheetCopyMoveBinding.bindListeners() {
        // Every row, including FTP, Google Drive and Dropbox, dismisses the sheet and then reports
        // its type; the visibility of those three rows is not changed here.
        mapOf(
            internalStorage to CopyMoveType.INTERNAL_STORAGE, externalStorage to CopyMoveType.EXTERNAL_STORAGE,
            usb to CopyMoveType.USB, ftp to CopyMoveType.FTP, googleDrive to CopyMoveType.GOOGLE_DRIVE,
            dropBox to CopyMoveType.DROP_BOX
        ).forEach { (view, type) ->
            view.setOnClickListener {
                dismissAllowingStateLoss()
                click(type)
            }
        }
    }
}
