/*
 * Shows one ServerFile as a list row of ItemStorageListBinding, adding a formatted date in
 * txtCount, and reports taps to an OnItemClickListeners<Int>. bind fills every view and installs
 * click, long-click and selection-mark listeners. updateView later changes only the selection
 * image, which avoids a full rebind when selection toggles. Visibility of the mark follows bind's
 * isSelected argument, while its checked or unchecked image follows the model's isSelected flag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server

import com.file.manager.file.organizer.file.explorer.manage.files.R.drawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDrawableIcon
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatDate

class ServerListViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemStorageListBinding
) : MultiBaseViewHolder(binding) {
    /**
     * Keeps the constructor's listener so the click lambdas set in bind can reach it.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is ServerFile) {
            binding.apply {
                // Reset to hidden before the conditional show, since this holder may carry the
                // previous row's state.
                imgSelection.beGone()
                if (isSelected) imgSelection.beVisible()
                txtTitle.text = baseModel.name
                // timestamp.time.time resolves to the Long that formatDate renders with the
                // context's date and time format; a trailing space is appended.
                txtCount.text = baseModel.timestamp.time.time.formatDate(txtCount.context) + " "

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
                    // Passes layoutPosition as of the click, so the index stays current if rows
                    // shifted after binding.
                    onItemClickListeners.onItemClick(layoutPosition, this@ServerListViewHolder)
                }
                binding.root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@ServerListViewHolder)
                    // true marks the long press as handled, which stops a normal click from
                    // following it.
                    true
                }

                binding.imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition,this@ServerListViewHolder)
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
