/*
 * Shows a Folder as a list row with a cover image, title, entry count, total size and a selection
 * mark. bind fills every view from the model and takes the selected state from
 * baseModel.isSelected, not from its isSelected argument. updateView later flips only the
 * selection mark, so a change in selection can be shown without a full rebind. A click on the row
 * reports the current layoutPosition to the shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemFolderListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Folder
import com.simplemobiletools.commons.extensions.formatSize

class FolderListViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemFolderListBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>

    @SuppressLint("SetTextI18n")
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is Folder)
            binding.apply {
                // The placeholder shows while loading and again if loading fails; data must be
                // non-empty, because first() throws on an empty list.
                Glide.with(imgIcon)
                    .load(baseModel.data.first().path)
                    .placeholder(AppResources.drawable.ic_image_placeholder)
                    .error(AppResources.drawable.ic_image_placeholder)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(10.dpToPx(imgIcon.context))))
                    .into(imgIcon)

                txtTitle.text = baseModel.title
                // Null sizes count as 0, so sizes 1000, null and 2500 give 3500 before formatSize
                // turns it into text.
                val size = baseModel.data.sumOf { it.size ?: 0L }
                txtItems.text = "${baseModel.data.size} items"
                txtSize.text = "${size.formatSize()}"
                if (baseModel.isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
                else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                // layoutPosition is read when the click happens, so the position reported is the
                // current one even after items move without a rebind.
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@FolderListViewHolder) }
            }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }
}
