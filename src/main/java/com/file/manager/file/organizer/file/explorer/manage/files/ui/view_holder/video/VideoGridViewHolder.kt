/*
 * Binds one Video to a grid cell with a rounded thumbnail and an optional duration label. The
 * selection icon's visibility comes from the isSelected argument, and its checked image comes from
 * the model's own flag. Both are set before the thumbnail request starts. Clicks, long clicks and
 * selection-icon taps go to the shared listener with the layout position read at tap time.
 * updateView later changes only the checked image.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.formatDuration
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class VideoGridViewHolder(
    private val onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemVideoGridBinding
) : MultiBaseViewHolder(binding) {


    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Anything that is not a Video is skipped without touching the views.
        if (baseModel is Video) {

            binding.apply {
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }

                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }

                // A zero duration hides the label instead of showing a formatted zero. Any other
                // value makes the label visible again, which matters when a reused cell had it
                // hidden: 0L hides txtTime, while any non-zero value such as 1L shows it with the
                // text from formatDuration.
                if (baseModel.duration == 0L) txtTime.beGone()
                else {
                    txtTime.beVisible()
                    txtTime.text = baseModel.duration.formatDuration()
                }
                // Placeholder and error share one drawable. CenterCrop and then RoundedCorners,
                // with a 6 dp radius converted to pixels for the device, shape the loaded frame.
                Glide.with(imgVideo)
                    .load(baseModel.path)
                    .placeholder(AppResources.drawable.ic_video_placeholder)
                    .error(AppResources.drawable.ic_video_placeholder)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(6.dpToPx(imgVideo.context))))
                    .into(imgVideo)
                root.setOnClickListener {
                    onItemClickListeners.onItemClick(layoutPosition, this@VideoGridViewHolder)
                }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@VideoGridViewHolder)
                    // Returning true marks the long press as handled so it does not also fire the
                    // click listener.
                    true
                }
                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(
                        layoutPosition, this@VideoGridViewHolder
                    )
                }

            }

        }
    }

    /**
     * Only the checked image changes; visibility, duration label and thumbnail keep what bind set.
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
