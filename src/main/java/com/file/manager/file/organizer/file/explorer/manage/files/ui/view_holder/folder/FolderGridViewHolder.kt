/*
 * Shows a Folder as a grid cell: the first entry's path is loaded as a cover image through Glide,
 * and the title and entry count fill the text views. bind does all the work and registers a click
 * listener that reports the holder's current layoutPosition to the shared OnItemClickListeners;
 * updateView leaves the cell as it is.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemFolderGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Folder

class FolderGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemFolderGridBinding
) : MultiBaseViewHolder(binding) {

    /**
     * Kept as OnItemClickListeners<Int> so the click handler can pass the Int layoutPosition.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>


    @SuppressLint("SetTextI18n")
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // A model that is not a Folder leaves the views unchanged; data must be non-empty, since
        // first() throws NoSuchElementException on an empty list.
        if (baseModel is Folder)
            binding.apply {
                Glide.with(imgIcon)
                    .load(baseModel.data.first().path)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(30))
                    )
                    .into(imgIcon)

                // This request targets the same imgIcon as the one above, so Glide replaces that
                // earlier request and this center-cropped, rounded image is the one shown.
                Glide.with(imgIcon)
                    .load(baseModel.data.first().path)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(6.dpToPx(imgIcon.context))))
                    .into(imgIcon)

                txtTitle.text = baseModel.title
                // Shows only the number, e.g. "12" for twelve entries, with no unit text.
                txtItems.text = baseModel.data.size.toString()
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@FolderGridViewHolder) }
            }
    }

    override fun updateView(isSelected: Boolean) {

    }
}
