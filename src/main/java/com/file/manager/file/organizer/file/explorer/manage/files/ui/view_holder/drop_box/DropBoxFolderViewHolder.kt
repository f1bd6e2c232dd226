/*
 * Shows a Dropbox folder as a list row with its name, its path on the second line, a fixed folder
 * icon and a selection badge. bind fills the row and hooks up the tap, long-press and badge
 * listeners. updateView later swaps only the badge image when the selection changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class DropBoxFolderViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageListBinding,
) : MultiBaseViewHolder(binding) {

    /**
     * The cast strips the in-projection from the argument. It is unchecked because of erasure, so
     * it never throws here.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    /**
     * The isSelected argument shows or hides the badge, and the folder model's isSelected chooses
     * the image. Anything other than a DropBoxFolder is skipped.
     */
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is DropBoxFolder) {
            with(binding) {
                // The badge is reset to hidden so a recycled row does not keep an old visible
                // badge.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.name
                // The second line, which holds date and size on file rows, shows the folder's path
                // here.
                txtCount.text = baseModel.path
                imgIcon.setImageResource(AppResources.drawable.ic_folder)
                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }
                // The position is taken when the tap occurs, so it stays correct after items move.
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@DropBoxFolderViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@DropBoxFolderViewHolder)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }

                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition, this@DropBoxFolderViewHolder)
                }
            }
        }
    }

    /**
     * Only the badge image is touched; visibility keeps what bind set.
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
