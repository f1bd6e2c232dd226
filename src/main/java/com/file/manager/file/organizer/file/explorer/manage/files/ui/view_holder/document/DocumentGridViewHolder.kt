/*
 * Binds a document grid cell that can take part in multi-selection. bind sets the whole cell. The
 * isSelected argument decides whether the selection icon is visible at all, and the model's own
 * isSelected flag picks the checked or unchecked image. updateView swaps only that image, so a
 * selection toggle can refresh the cell without binding again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class DocumentGridViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    internal val binding: ItemDocumentGridBinding
) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // A model that is not a Document leaves the cell exactly as it was.
        if (baseModel is Document) {

            // Hiding the icon first resets a recycled cell, so an icon left visible by an earlier
            // bind does not carry over when selection mode is off.
            binding.imgSelection.beGone()
            if (isSelected)
                binding.imgSelection.beVisible()

            binding.imgIcon.setImageResource(baseModel.docType.icon)
            binding.txtTitle.text = baseModel.title

            // Visibility comes from the argument, but the image comes from the model. An item can
            // be visible as unchecked while other items are selected.
            if (baseModel.isSelected)
                binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else
                binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)

            // The holder itself is passed along with the position, which gives the listener a
            // handle to call updateView on.
            binding.root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this) }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for the same gesture.
            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(layoutPosition, this)
                true
            }
            binding.imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this) }
        }
    }

    /**
     * Changes only the selection image, not its visibility, so it shows only in cells that bind
     * has already made visible.
     */
    override fun updateView(isSelected: Boolean) {
        if (isSelected)
            binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
        else
            binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
    }
}
