/*
 * Shows one ServerFile as a grid cell of ItemStorageGridBinding and forwards taps to an
 * OnItemClickListeners<Int>. bind fills the title, icon and selection mark and wires the three
 * listeners. updateView only swaps the selection icon, so a caller can toggle selection without a
 * full rebind. The isSelected argument decides whether the selection mark is shown at all. The
 * model's own isSelected flag, or updateView's argument, decides which mark image it shows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server

import com.file.manager.file.organizer.file.explorer.manage.files.R.drawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDrawableIcon
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ServerGridViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemStorageGridBinding
) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Any other BaseModel leaves the recycled views untouched.
        if (baseModel is ServerFile) {
            binding.apply {
                // Hiding first and then showing only when isSelected gives a recycled holder a
                // defined visibility on every bind.
                imgSelection.beGone()
                if (isSelected) imgSelection.beVisible()
                txtTitle.text = baseModel.name
                if (baseModel.isDirectory) {
                    imgIcon.setImageResource(drawable.ic_folder)
                } else {
                    imgIcon.setImageDrawable(
                        imgIcon.context.getDrawableIcon(
                            baseModel
                        )
                    )
                }

                if (baseModel.isSelected) {
                    binding.imgSelection.setImageResource(drawable.ic_selected)
                } else {
                    binding.imgSelection.setImageResource(drawable.ic_un_selected)
                }
                binding.root.setOnClickListener {
                    // layoutPosition is read when the click happens, not at bind time, so the
                    // reported index follows later moves of the row.
                    onItemClickListeners.onItemClick(layoutPosition, this@ServerGridViewHolder)
                }
                binding.root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@ServerGridViewHolder)
                    // Returning true consumes the long press so it is not also delivered as a
                    // plain click.
                    true
                }

                binding.imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition,this@ServerGridViewHolder)
                }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        if (isSelected) {
            binding.imgSelection.setImageResource(drawable.ic_selected)
        } else {
            binding.imgSelection.setImageResource(drawable.ic_un_selected)
        }
    }
}
