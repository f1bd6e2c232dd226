/*
 * Shows a bottom sheet of actions for server items. It hides the options that do not apply and
 * maps each remaining button to an ActionType. getInstance stores the item count and the callback
 * in the companion object, so they must be set before the sheet is shown, they are shared by every
 * instance, and the last call wins. Each button closes the sheet and then passes its action to
 * that callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.server

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetMoreMenuBinding
import com.simplemobiletools.commons.extensions.beGone

class ServerMoreMenuSheet : BaseBottomSheetFragment<SheetMoreMenuBinding>(
    SheetMoreMenuBinding::bind,
    R.layout.sheet_more_menu
) {
    companion object {
        /**
         * A default of 0 hides Rename when the sheet is created without getInstance.
         */
        private var size: Int = 0
        private var callback: (action: ActionType) -> Unit = {}

        fun getInstance(size: Int, callback: (ActionType) -> Unit): ServerMoreMenuSheet {
            Companion.size = size;
            Companion.callback = callback
            return ServerMoreMenuSheet()
        }
    }

    override fun SheetMoreMenuBinding.bindViews() {
        // Rename is offered only for exactly one item. A size of 1 keeps it, while 0 or 3 hides
        // it.
        if (size == 0 || size > 1) {
            btnRename.beGone()
        }
        // These options are hidden whatever the size.
        extractLayout.beGone()
        audioLayout.beGone()
        btnFavorite.beGone()
        btnLock.beGone()
        btnCompress.beGone()
        // Relabels the button with the commons library's delete string.
        btnDelete.text = getString(com.simplemobiletools.commons.R.string.delete)
    }

    override fun SheetMoreMenuBinding.bindListeners() {
        // Every handler dismisses first and calls back second, so the sheet is already closing
        // when the caller reacts.
        btnShare.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.SHARE)
            }
        }
        btnRename.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.RENAME)
            }
        }
        btnCopy.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.COPY)
            }
        }
        btnMove.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.MOVE)
            }
        }
        btnDetails.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.DETAILS)
            }
        }
        // The Delete button reports ActionType.RECYCLE_BIN rather than a separate delete type.
        btnDelete.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.RECYCLE_BIN)
            }
        }
    }
}
