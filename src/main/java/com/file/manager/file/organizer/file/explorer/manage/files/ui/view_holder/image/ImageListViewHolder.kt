/*
 * Binds a Photo into a list row showing a rounded thumbnail, its title, a formatted size and how
 * long ago the file was modified, with either a selection icon or a more-options button at the
 * end. The isSelected argument switches between these two: when it is true, the selection icon
 * replaces the menu button. bind loads and wires everything, while updateView only flips the
 * selection icon image for a changed selection. Taps on the row, the icon and the menu button all
 * go to the OnItemClickListeners given at construction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources.drawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class ImageListViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemPhotoListBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel !is Photo) return
        with(binding) {
            // Both end controls are reset before the flag is applied, since a recycled row would
            // otherwise keep the previous item's visibility.
            imgSelection.beGone()
            imgMore.beVisible()

            if (isSelected) {
                imgSelection.beVisible()
                imgMore.beGone()
            }

            Glide
                .with(imgIcon)
                .load(baseModel.path)
                .placeholder(drawable.ic_image_placeholder)
                .error(drawable.ic_image_placeholder)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(10.dpToPx(imgIcon.context))
                    )
                )
                .into(imgIcon)

            txtTitle.text = baseModel.title
            // A null size leaves the text null, which a TextView shows as empty.
            txtSize.text = baseModel.size?.formatSize()
            // The age comes from the file's modification time on disk, read again on every bind
            // and formatted by getTimeAgo.
            txtDate.text = File(baseModel.path ?: "").lastModified().getTimeAgo()

            //selection
            if (baseModel.isSelected)
                binding.imgSelection.setImageResource(drawable.ic_selected)
            else
                binding.imgSelection.setImageResource(drawable.ic_un_selected)

            root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@ImageListViewHolder) }
            root.setOnLongClickListener { onItemClickListeners.onLongClick(layoutPosition, this@ImageListViewHolder); true }
            imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@ImageListViewHolder) }
            // Unlike the other handlers, the menu click passes the tapped view instead of this
            // holder.
            imgMore.setOnClickListener { onItemClickListeners.onMenuClick(layoutPosition, it) }
        }
    }

    override fun updateView(isSelected: Boolean) {
        with(binding) {
            if (isSelected)
                imgSelection.setImageResource(drawable.ic_selected)
            else
                imgSelection.setImageResource(drawable.ic_un_selected)
        }
    }
}
