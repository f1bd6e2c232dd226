/*
 * Shows a section header in a multi-type list: bind writes the title and picks a selected or
 * unselected icon from the Header model. updateView lets the adapter swap only that icon later
 * without a full rebind, and taps on the icon go back through the listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHeaderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class HeaderViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    val binding: ItemHeaderBinding
) : MultiBaseViewHolder(binding) {

    /**
     * Casts the contravariant listener to OnItemClickListeners<Int> so that onSelectionClick can
     * be called with an Int position.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        val binding = binding
        if (baseModel is Header) {
            // Hiding first, then showing only when the isSelected argument is true, means the
            // argument controls visibility while Header.isSelected picks the drawable.
            binding.imgSelection.beGone()
            if (isSelected) {
                binding.imgSelection.beVisible()
            }
            binding.txtHeader.text = baseModel.title

            if (baseModel.isSelected) {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_header_selected)
            } else {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_header_un_selected)
            }

            // layoutPosition is read at tap time, not at bind time, so it reflects the holder's
            // current place.
            binding.imgSelection.setOnClickListener {
                onItemClickListeners.onSelectionClick(layoutPosition, this)
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        val binding = binding
        if (isSelected) {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_header_selected)
        } else {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_header_un_selected)
        }
    }
}
