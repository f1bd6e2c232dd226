/*
 * Binds an APK model into a grid cell: it shows the title, loads the icon as a circle through
 * Glide, and picks the selection image from the model's own isSelected flag. The isSelected
 * argument to bind only decides whether that selection image is visible at all, while updateView
 * swaps the image without a full bind. Taps, long presses and selection taps all report
 * layoutPosition and this holder to the shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApkGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class APKGridViewHolder(
    private val onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemApkGridBinding
) : MultiBaseViewHolder(binding) {
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is APK) {
            binding.apply {
                // Hidden first so a recycled cell never keeps the selection image from the item it
                // showed before.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.title
                // The file-APK drawable stands in while the icon loads.
                Glide.with(imgIcon)
                    .load(baseModel.icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.ic_file_apk)
                    .into(imgIcon)
                // A model that is not an APK skips this whole block and leaves the cell as it was.
                if (baseModel.isSelected) imgSelection.setImageResource(R.drawable.ic_selected)
                else imgSelection.setImageResource(R.drawable.ic_un_selected)

                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@APKGridViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@APKGridViewHolder)
                    // Returning true marks the long press as handled, so the plain click listener
                    // does not also run.
                    true
                }
                imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@APKGridViewHolder) }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply { if (isSelected) imgSelection.setImageResource(R.drawable.ic_selected) else imgSelection.setImageResource(R.drawable.ic_un_selected) }
    }
}
