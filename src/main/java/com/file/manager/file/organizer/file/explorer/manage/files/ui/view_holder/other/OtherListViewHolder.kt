/*
 * Renders a document file as a list row with its title, formatted size, relative modification time
 * and generic icon. Taps, long presses, the selection marker and an overflow button are routed to
 * an OnItemClickListeners<Int>. The bind argument isSelected switches between normal mode, which
 * shows the overflow button, and selection mode, which shows the marker instead. The model's
 * isSelected flag only picks the marker image. updateView swaps just that image and leaves bind's
 * visibility as it was.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other

import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherListBinding
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize

import java.io.File

class OtherListViewHolder(onItemClickListeners: OnItemClickListeners<Int>, internal val binding: ItemOtherListBinding) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners: OnItemClickListeners<Int>

    init {
        this.onItemClickListeners = onItemClickListeners
    }

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is BaseDocumentFile) {
            // Both icons are reset to normal mode before selection mode is applied, because
            // recycled rows keep the visibility of their last item.
            binding.imgSelection.beGone()
            binding.imgMore.beVisible()
            if (isSelected) {
                binding.imgSelection.beVisible()
                binding.imgMore.beGone()
            }

            Glide.with(binding.imgIcon).load(AppResources.drawable.ic_file_generic).into(binding.imgIcon)

            binding.txtTitle.text = baseModel.title
            // A null size sets null text, so the field shows nothing.
            binding.txtSize.text = baseModel.size?.formatSize()
            // The modification time is read from disk on each bind, and File.lastModified returns
            // 0 when the file does not exist.
            binding.txtDate.text = File(baseModel.path ?: "").lastModified().getTimeAgo()
            if (baseModel.isSelected) {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }

            binding.root.setOnClickListener {
                onItemClickListeners.onItemClick(layoutPosition, this)
            }
            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(layoutPosition, this)
                true
            }
            binding.imgSelection.setOnClickListener {
                onItemClickListeners.onSelectionClick(layoutPosition, this)
            }
            binding.imgMore.setOnClickListener {
                // Unlike the other callbacks, this one passes the overflow view itself rather than
                // the holder.
                onItemClickListeners.onMenuClick(layoutPosition, binding.imgMore)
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
