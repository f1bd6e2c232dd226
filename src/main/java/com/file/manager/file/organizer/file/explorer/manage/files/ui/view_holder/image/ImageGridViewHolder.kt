/*
 * Binds a Photo into a photo-only grid cell with a rounded thumbnail and a selection icon, and
 * passes taps on the cell or the icon to the OnItemClickListeners it receives. bind sets
 * everything and attaches the handlers, and updateView later changes only the icon image, leaving
 * its visibility and the loaded photo as they are.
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
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ImageGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemPhotoGridBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel !is Photo) return
        with(binding) {
            // The bind-time flag controls whether the icon is visible; hiding it first keeps a
            // recycled holder from showing a previous item's icon.
            imgSelection.beGone()
            if (isSelected)
                imgSelection.beVisible()

            // The 6dp radius, converted to pixels for this context, is applied after CenterCrop,
            // so the rounding follows the cropped edges; the same placeholder covers both loading
            // and failed loads.
            Glide
                .with(imgPhoto)
                .load(baseModel.path)
                .placeholder(drawable.ic_image_placeholder)
                .error(drawable.ic_image_placeholder)
                .transform(MultiTransformation(CenterCrop(),
                    RoundedCorners(6.dpToPx(imgPhoto.context))))
                .into(imgPhoto)

            // The Photo's own flag picks the checked or unchecked image, separately from whether
            // the icon is visible.
            if (baseModel.isSelected)
                imgSelection.setImageResource(drawable.ic_selected)
            else
                imgSelection.setImageResource(drawable.ic_un_selected)


            root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@ImageGridViewHolder) }
            root.setOnLongClickListener { onItemClickListeners.onLongClick(layoutPosition, this@ImageGridViewHolder); true }
            imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@ImageGridViewHolder) }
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
