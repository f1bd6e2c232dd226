/*
 * Renders a document file as a grid cell with its title, a generic icon and a selection marker,
 * and forwards taps to an OnItemClickListeners<Int>. The isSelected argument of bind decides
 * whether the marker is shown at all. The model's own isSelected flag picks the marker's checked
 * or unchecked image. updateView lets the adapter swap only that image after a selection change,
 * without rebinding the cell.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other

import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherGridBinding
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class OtherGridViewHolder(onItemClickListeners: OnItemClickListeners<Int>, internal val binding: ItemOtherGridBinding) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners: OnItemClickListeners<Int>

    init {
        this.onItemClickListeners = onItemClickListeners
    }

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is BaseDocumentFile) {
            // The marker is hidden first and shown again only in selection mode, so a recycled
            // cell never keeps the marker from its previous item.
            binding.imgSelection.beGone()
            if (isSelected) {
                binding.imgSelection.beVisible()
            }
            binding.txtTitle.text = baseModel.title

            // Every file gets the same generic icon, whatever its type.
            Glide.with(binding.imgIcon).load(AppResources.drawable.ic_file_generic).into(binding.imgIcon)
            if (baseModel.isSelected) {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }

            binding.root.setOnClickListener {
                // layoutPosition is read when the tap happens, not at bind time, so the index
                // follows later moves. Here this refers to the view holder itself.
                onItemClickListeners.onItemClick(layoutPosition, this)
            }
            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(layoutPosition, this)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
            binding.imgSelection.setOnClickListener {
                onItemClickListeners.onSelectionClick(layoutPosition, this)
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        if (isSelected) {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
        } else {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }

    }
}
