/*
 * Shows one Google Drive folder as a list row with its title, its path in the count slot, a folder
 * icon and a selection marker. Clicks, long clicks and marker taps go to the shared listener along
 * with the row's position. bind sets up the whole row, while updateView only swaps the marker
 * image and leaves the marker's visibility as the last bind set it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class GoogleDriveFolderViewHolder(onItemClickListeners: OnItemClickListeners<Int>, private val binding: ItemStorageListBinding) :
    MultiBaseViewHolder(binding) {

    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is GoogleDriveFolder) {

            binding.apply {

                // The marker is hidden first and shown only when the isSelected argument is true,
                // because a reused holder would otherwise keep a marker from an earlier row.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }

                txtTitle.text = baseModel.title
                txtCount.text = baseModel.path

                imgIcon.setImageResource(AppResources.drawable.ic_folder)

                // The image follows the folder's own isSelected flag, not the argument, so a
                // hidden marker still holds the right image.
                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }

                root.setOnClickListener {
                    // layoutPosition is read at tap time, so the index stays current after rows
                    // move without a rebind.
                    onItemClickListeners.onItemClick(layoutPosition, this@GoogleDriveFolderViewHolder)
                }

                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@GoogleDriveFolderViewHolder)
                    // Returning true consumes the long press, so it does not also fire as a plain
                    // click.
                    true
                }

                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition, this@GoogleDriveFolderViewHolder)
                }

            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply {

            if (isSelected) {
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }
        }
    }
}
