/*
 * Binds an Audio track into the grid cell layout, showing round album art and title, and sends
 * click, long-press and selection taps to the shared listener. Unlike the list row it has no
 * overflow button or duration, so the only view that changes with state is the selection image.
 * bind resets that image's visibility for recycled cells; updateView changes only its icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class AudioGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemAudioGridBinding
) : MultiBaseViewHolder(binding) {

    /**
     * Narrowed to OnItemClickListeners<Int> so each callback takes layoutPosition as is.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        baseModel.let { model ->
            binding.apply {
                if (model is Audio) {
                    imgSelection.beGone()
                    // Shown only when isSelected is true; hiding it first clears the visibility
                    // left by the previous item.
                    if (isSelected) imgSelection.beVisible()
                    // The album cover URI comes from the track's album id. The placeholder shows
                    // while loading and also replaces art that fails to load, and the result is
                    // cropped to a circle.
                    Glide.with(imgIcon)
                        .load(ApplicationUtils.getMediaStoreAlbumCoverUri(model.albumId))
                        .placeholder(AppResources.drawable.ic_audio_placeholder)
                        .error(AppResources.drawable.ic_audio_placeholder)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(imgIcon)

                    txtTitle.text = model.title
                    if (model.isSelected)
                        imgSelection.setImageResource(AppResources.drawable.ic_selected)
                    else
                        imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                    // The position is read at tap time, so it matches the cell's current place in
                    // the list.
                    root.setOnClickListener {
                        onItemClickListeners.onItemClick(layoutPosition, this@AudioGridViewHolder)
                    }
                    root.setOnLongClickListener {
                        onItemClickListeners.onLongClick(layoutPosition, this@AudioGridViewHolder)
                        // Consuming the long press keeps a click from firing after it.
                        true
                    }
                    imgSelection.setOnClickListener {
                        onItemClickListeners.onSelectionClick(
                            layoutPosition,
                            this@AudioGridViewHolder
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the icon changes here; visibility stays as the last bind set it.
     */
    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected)
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }
}
