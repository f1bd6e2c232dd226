/*
 * Binds an Audio track into a list row showing round album art, title, formatted duration and
 * album name, and sends taps to the shared click listener. Album art is loaded from a cover URI
 * built from the track's album id, and a placeholder covers loading and failure. As in the other
 * rows, bind resets visibility because the row is recycled. updateView is the cheap path that only
 * swaps the selection icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.formatDuration
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class AudioDurationViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int?>,
    private val binding: ItemAudioListBinding
) : MultiBaseViewHolder(binding) {

    /**
     * The constructor accepts a listener typed on Int?, and it is cast to
     * OnItemClickListeners<Int> so callbacks receive the non-null layoutPosition.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        baseModel.let { model ->
            binding.apply {
                if (model is Audio) {
                    // The selection image starts hidden and the overflow button visible;
                    // isSelected swaps them, so only one shows.
                    imgSelection.beGone()
                    imgAudioMore.beVisible()
                    if (isSelected) {
                        imgSelection.beVisible()
                        imgAudioMore.beGone()
                    }
                    // Glide.with(imgIcon) ties the request to this view, so a new load for a
                    // recycled row replaces the old one. The same placeholder drawable covers both
                    // the loading and error states, and CircleCrop makes the art round.
                    Glide.with(imgIcon)
                        .load(ApplicationUtils.getMediaStoreAlbumCoverUri(model.albumId))
                        .placeholder(AppResources.drawable.ic_audio_placeholder)
                        .error(AppResources.drawable.ic_audio_placeholder)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(imgIcon)
                    txtTitle.text = model.title
                    txtSize.text = model.duration.formatDuration()
                    // txtSize and txtDate are reused here to show the duration and the album name.
                    txtDate.text = model.albumName
                    if (model.isSelected)
                        imgSelection.setImageResource(AppResources.drawable.ic_selected)
                    else
                        imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                    root.setOnClickListener {
                        onItemClickListeners.onItemClick(
                            layoutPosition,
                            this@AudioDurationViewHolder
                        )
                    }
                    // Returns true to consume the long press so no click follows.
                    root.setOnLongClickListener {
                        onItemClickListeners.onLongClick(
                            layoutPosition,
                            this@AudioDurationViewHolder
                        )
                        true
                    }
                    imgSelection.setOnClickListener {
                        onItemClickListeners.onSelectionClick(
                            layoutPosition,
                            this@AudioDurationViewHolder
                        )
                    }
                    // Hands the tapped overflow view, not the holder, to onMenuClick.
                    imgAudioMore.setOnClickListener {
                        onItemClickListeners.onMenuClick(
                            layoutPosition,
                            it
                        )
                    }
                }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected)
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }
}
