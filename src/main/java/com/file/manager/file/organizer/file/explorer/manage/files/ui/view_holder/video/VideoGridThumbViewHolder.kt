/*
 * Shows one Video as a grid thumbnail with its title, loading the frame from the video path
 * through Glide. The selection icon is visible only while bind receives isSelected true, and its
 * checked image follows the model's isSelected flag. Taps are forwarded with the layout position
 * read at tap time, and updateView refreshes just that checked image.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video

import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoGridThumbBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class VideoGridThumbViewHolder(
    private val onItemClickListeners: OnItemClickListeners<Int>,
    internal val binding: ItemVideoGridThumbBinding
) : MultiBaseViewHolder(binding) {

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Non-Video models are ignored, leaving every view unchanged.
        if (baseModel is Video) {

            binding.apply {
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.title

                // The same drawable covers both the loading period and a failed load, so a video
                // whose frame cannot be loaded still shows an image. No crop or corner
                // transformation is applied here.
                Glide.with(imgIcon)
                    .load(baseModel.path)
                    .placeholder(AppResources.drawable.ic_video_placeholder)
                    .error(AppResources.drawable.ic_video_placeholder)
                    .into(imgIcon)

                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }

                root.setOnClickListener {
                    onItemClickListeners.onItemClick(layoutPosition, this@VideoGridThumbViewHolder)
                }
                // The listener receives this holder along with the position, so it can act on this
                // row's views directly.
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@VideoGridThumbViewHolder)
                    // Returning true consumes the long press so no click follows it.
                    true
                }
                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(
                        layoutPosition, this@VideoGridThumbViewHolder
                    )
                }

            }

        }
    }

    /**
     * Touches only the checked image; the visibility set in bind stays as it is.
     */
    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected) {
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }
        }
    }
}
