/*
 * Binds a Photo into a grid cell with a rounded thumbnail, its title and a selection icon, and
 * sends taps to the OnItemClickListeners it was built with. bind draws the whole cell and attaches
 * the handlers, while updateView only swaps the selection icon, so a changed selection shows
 * without reloading the image. The isSelected argument decides whether the icon is visible at all,
 * and the Photo's own isSelected decides which of the two icon images it shows.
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
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoGridThumbBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ImageGridThumbViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemPhotoGridThumbBinding
) : MultiBaseViewHolder(binding) {

    /**
     * The cast from the in-projected type lets the handlers below pass Int positions to the
     * listener.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel !is Photo) return
        with(binding) {
            // Visibility is reset before the flag is applied because holders are recycled and
            // would otherwise keep the previous item's state.
            imgSelection.beGone()
            if (isSelected)
                imgSelection.beVisible()

            txtTitle.text = baseModel.title

            // Glide shows the placeholder while loading and on failure, and applies CenterCrop
            // before RoundedCorners, so the corners are cut from the already cropped image.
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

            //selection
            if (baseModel.isSelected)
                binding.imgSelection.setImageResource(drawable.ic_selected)
            else
                binding.imgSelection.setImageResource(drawable.ic_un_selected)

            // layoutPosition is read when the click happens rather than at bind time, so the index
            // follows later moves in the list; returning true from the long click consumes it, so
            // no ordinary click follows.
            root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@ImageGridThumbViewHolder) }
            root.setOnLongClickListener { onItemClickListeners.onLongClick(layoutPosition, this@ImageGridThumbViewHolder); true }

            imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@ImageGridThumbViewHolder) }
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
