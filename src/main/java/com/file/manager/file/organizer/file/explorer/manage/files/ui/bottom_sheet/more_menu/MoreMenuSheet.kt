/*
 * A bottom sheet of file actions for the current selection. getInstance writes the flags,
 * selection count and callback into companion fields and then creates the fragment. bindViews
 * reads those fields to hide or relabel buttons, and bindListeners sends one ActionType per
 * button. The state lives in the companion rather than in fragment arguments, so every instance
 * shares it, and a later getInstance call replaces the values an earlier sheet still reads.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetMoreMenuBinding
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisibleIf

class MoreMenuSheet : BaseBottomSheetFragment<SheetMoreMenuBinding>(
    SheetMoreMenuBinding::bind, R.layout.sheet_more_menu,
) {

    companion object {
        /**
         * Starts as a no-op, so clicks before any getInstance call do nothing.
         */
        private var callback: (ActionType) -> Unit = {}
        private var isAudio: Boolean = false
        private var isCompress: Boolean = false
        private var isFav: Boolean = false
        /**
         * Count of selected items, which only decides whether rename is shown.
         */
        private var size: Int = 0

        fun getInstance(
            isCompress: Boolean = false,
            isAudio: Boolean = false,
            isFav: Boolean = false,
            size: Int,
            callback: (ActionType) -> Unit
        ): MoreMenuSheet {
            // The parameters shadow the companion properties, so `this` is needed to write the
            // stored values.
            this.isCompress = isCompress
            this.isAudio = isAudio
            this.isFav = isFav
            this.size = size
            this.callback = callback
            return MoreMenuSheet()
        }
    }

    override fun SheetMoreMenuBinding.bindViews() {
        // Rename only makes sense for exactly one selected item
        if (size == 0 || size > 1) {
            // With size 0 or 3 the button is hidden. With size 1 it keeps the visibility set in
            // the layout.
            btnRename.beGone()
        }
        // beVisibleIf hides the view when the flag is false, so the extract and audio rows depend
        // only on these flags.
        extractLayout.beVisibleIf(isCompress)
        audioLayout.beVisibleIf(isAudio)
        if (isFav) {
            // Only the label changes. The click still sends FAVORITE, so the callback must decide
            // whether to add or remove.
            btnFavorite.text = getString(com.simplemobiletools.commons.R.string.remove_from_favorites)
        }
    }

    override fun SheetMoreMenuBinding.bindListeners() {
        btnExtractHere.setOnClickListener {
            // Every handler follows the same order: dismiss the sheet first, then report the
            // action, both wrapped in isAlive.
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.EXTRACT_HERE)
            }
        }
        btnExtractTo.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.EXTRACT_TO)
            }
        }
        btnPlayNext.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.PLAY_NEXT)
            }
        }
        btnAddQueue.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.ADD_QUEUE)
            }
        }
        btnShare.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.SHARE)
            }
        }
        btnFavorite.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.FAVORITE)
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
        btnLock.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.LOCK)
            }
        }
        btnCompress.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.COMPRESS)
            }
        }
        btnDelete.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                // The delete button reports RECYCLE_BIN, not a separate delete action.
                callback(ActionType.RECYCLE_BIN)
            }
        }
    }

}
