/*
 * Shows a GoogleDriveFolder as a grid cell with its title, a fixed folder icon and a selection
 * mark. As in the file holders, the isSelected argument to bind controls whether the mark is
 * visible, and the model's isSelected picks its drawable; updateView swaps only that drawable. A
 * click, a long click and a click on the mark each forward the current layoutPosition to the
 * shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class GoogleDriveFolderGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageGridBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Any other model type is ignored, and the cell keeps whatever it showed before.
        if (baseModel is GoogleDriveFolder)
            binding.apply {
                // Hiding the mark first means a recycled cell drops it when isSelected is false.
                imgSelection.beGone()
                if (isSelected) imgSelection.beVisible()
                txtTitle.text = baseModel.title
                imgIcon.setImageResource(AppResources.drawable.ic_folder)
                if (baseModel.isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
                else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@GoogleDriveFolderGridViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@GoogleDriveFolderGridViewHolder)
                    // Consumes the long press, so the plain click handler does not run as well.
                    true
                }
                imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@GoogleDriveFolderGridViewHolder) }

            }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }


}
