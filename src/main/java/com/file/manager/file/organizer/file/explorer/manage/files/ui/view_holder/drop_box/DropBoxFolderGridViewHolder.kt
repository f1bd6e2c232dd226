/*
 * Binds a Dropbox folder to a grid cell with its name, a fixed folder icon and a selection badge,
 * so no extension lookup is needed. bind fills the cell and wires the tap, long-press and badge
 * listeners. updateView then changes only the badge image when the selection changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class DropBoxFolderGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageGridBinding,
) : MultiBaseViewHolder(binding) {

    /**
     * The cast removes the in-projection. It is unchecked under erasure, so it cannot fail.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    /**
     * The argument toggles badge visibility, and the folder's own isSelected picks the image.
     * Models that are not a DropBoxFolder leave the cell untouched.
     */
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is DropBoxFolder) {
            with(binding) {
                // The badge is hidden before the check so recycled cells start from a known state.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.name
                imgIcon.setImageResource(AppResources.drawable.ic_folder)
                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }
                // layoutPosition is read at tap time, so the listener gets the cell's current
                // slot.
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@DropBoxFolderGridViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@DropBoxFolderGridViewHolder)
                    // Consuming the long press stops the plain click from firing too.
                    true
                }

                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition, this@DropBoxFolderGridViewHolder)
                }
            }
        }
    }

    /**
     * Swaps only the badge image and leaves visibility alone.
     */
    override fun updateView(isSelected: Boolean) {
        with(binding) {
            if (isSelected) {
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }
        }
    }

}
