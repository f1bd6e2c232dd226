/*
 * Binds a Video item to one row of a video list: a rounded thumbnail, title, size and relative
 * modification time, plus either a selection icon or a menu button. bind sets everything and wires
 * the clicks, which report the row's position to the shared OnItemClickListeners; updateView
 * changes only the check icon afterwards.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class VideoListViewHolder(
    private val onItemClickListeners: OnItemClickListeners<Int>,
    internal val binding: ItemVideoListBinding,
) :
    MultiBaseViewHolder(binding) {

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        (baseModel as? Video)?.run {
            // Visibility is reset before the branch because recycled rows may keep the previous
            // item's state; isSelected true shows the selection icon in place of the menu button.
            binding.imgSelection.beGone()
            binding.imgMore.beVisible()
            if (isSelected) {
                binding.imgSelection.beVisible()
                binding.imgMore.beGone()
            }
            // Centre-crop runs before rounding, and the 10 dp corner radius is converted to pixels
            // for this screen; the placeholder covers both loading and failure.
            Glide.with(binding.imgIcon)
                .load(path)
                .placeholder(R.drawable.ic_video_placeholder)
                .error(R.drawable.ic_video_placeholder)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            10.dpToPx(binding.imgIcon.context),
                        ),
                    )
                )
                .into(binding.imgIcon)
            binding.txtTitle.text = title
            binding.txtSize.text = size?.formatSize()
            binding.txtDate.text = (File(path ?: "").lastModified()).getTimeAgo()
            // The icon follows the item's own isSelected flag, while the isSelected parameter only
            // decides whether the icon is visible.
            if(baseModel.isSelected){
                binding.imgSelection.setImageResource(R.drawable.ic_selected)
            } else {
                binding.imgSelection.setImageResource(R.drawable.ic_un_selected)
            }
            binding.root.setOnClickListener {
                // layoutPosition is read when the click happens, so it stays correct after items
                // move.
                onItemClickListeners.onItemClick(layoutPosition, this@VideoListViewHolder)
            }
            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(layoutPosition, this@VideoListViewHolder)
                // Returning true consumes the long press so the normal click listener does not
                // also fire.
                return@setOnLongClickListener true
            }
            binding.imgSelection.setOnClickListener {
                onItemClickListeners.onSelectionClick(layoutPosition, this@VideoListViewHolder)
            }
            binding.imgMore.setOnClickListener {
                onItemClickListeners.onMenuClick(layoutPosition, it)
            }
        }
    }

    /**
     * Swaps only the check icon, so a selection toggle needs no thumbnail reload or listener
     * rebinding.
     */
    override fun updateView(isSelected: Boolean) {
        if(isSelected){
            binding.imgSelection.setImageResource(R.drawable.ic_selected)
        } else {
            binding.imgSelection.setImageResource(R.drawable.ic_un_selected)
        }
    }
}
