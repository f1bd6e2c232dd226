/*
 * Binds a document list row with icon, title, size and age, plus the same selection handling as
 * the grid cell. In selection mode the check icon takes the place of the overflow menu icon. bind
 * sets the full row, and updateView later swaps only the check image after a toggle. Every tap is
 * forwarded with the position, and the holder or the tapped view goes with it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class DocumentViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    internal val binding: ItemDocumentBinding
) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is Document) {
            // Both icons are reset on each bind because rows are recycled. Outside selection mode
            // the more icon shows, and inside it the check icon shows.
            binding.imgSelection.beGone()
            binding.imgMore.beVisible()
            if (isSelected) {
                binding.imgSelection.beVisible()
                binding.imgMore.beGone()
            }
            binding.imgIcon.setImageResource(baseModel.docType.icon)
            binding.txtTitle.text = baseModel.title
            // A null size gives null text, which leaves the size field empty.
            binding.txtSize.text = baseModel.size?.formatSize()
            // A null path becomes File(""). File.lastModified returns 0 for a missing or
            // unreadable file, so 0 is what getTimeAgo receives then.
            binding.txtDate.text = File(baseModel.path ?: "").lastModified().getTimeAgo()
            if (baseModel.isSelected)
                binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else
                binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)

            binding.root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this) }
            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(layoutPosition, this)
                true
            }
            binding.imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this) }
            // The tapped more-icon view is passed along with the position.
            binding.imgMore.setOnClickListener { onItemClickListeners.onMenuClick(layoutPosition, it) }
        }
    }

    /**
     * Only the check image is swapped. Its visibility and the more icon stay as bind left them.
     */
    override fun updateView(isSelected: Boolean) {
        if (isSelected)
            binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
        else
            binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
    }
}
