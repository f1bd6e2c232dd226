/*
 * Binds an APK model into a list row with its title, formatted size, a relative modification time
 * and a circle-cropped icon. The isSelected argument switches the row between two modes: either
 * the selection image is shown and the more button is hidden, or the other way round. Which
 * selection image appears comes from the model's isSelected flag, and updateView later swaps only
 * that image. Every listener call passes layoutPosition, which is read when the tap happens rather
 * than at bind time.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApkListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class APKListViewHolder(
    private val onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemApkListBinding
) : MultiBaseViewHolder(binding) {
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is APK) {
            binding.apply {
                // Both views are reset to the non-selecting state before the check, because a
                // recycled row would otherwise carry over the previous item's visibility.
                imgSelection.beGone()
                imgMore.beVisible()
                if (isSelected) {
                    imgSelection.beVisible()
                    imgMore.beGone()
                }
                Glide.with(imgIcon)
                    .load(baseModel.icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.ic_file_apk)
                    .into(imgIcon)
                txtTitle.text = baseModel.title
                // A null size leaves null text, which the TextView shows as empty.
                txtSize.text = baseModel.size?.formatSize()
                // A null path becomes File(""), and lastModified returns 0 for that path or for
                // any missing file, so 0 is what reaches getTimeAgo.
                txtDate.text = File(baseModel.path ?: "").lastModified().getTimeAgo()
                if (baseModel.isSelected) imgSelection.setImageResource(R.drawable.ic_selected)
                else imgSelection.setImageResource(R.drawable.ic_un_selected)

                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@APKListViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@APKListViewHolder)
                    true
                }
                imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@APKListViewHolder) }
                // Unlike the other callbacks, the menu tap passes the tapped view rather than the
                // holder.
                imgMore.setOnClickListener { onItemClickListeners.onMenuClick(layoutPosition, it) }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply { if (isSelected) imgSelection.setImageResource(R.drawable.ic_selected) else imgSelection.setImageResource(R.drawable.ic_un_selected) }
    }
}
