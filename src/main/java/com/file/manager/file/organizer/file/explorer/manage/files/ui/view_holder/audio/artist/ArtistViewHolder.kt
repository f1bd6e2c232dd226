/*
 * Fills one artist row in a list. It loads the album cover from the media store as a round image,
 * shows the artist name and audio count, and forwards row and menu taps to the shared click
 * listener. Taps are reported by adapter position, not by model.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.artist

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArtistBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist

class ArtistViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemArtistBinding
) : BaseViewHolder<Artist>(binding) {
    private val onItemClickListeners = onItemClickListeners

    override fun bind(baseModel: Artist) {
        // Glide shows the placeholder while loading and the same icon if loading fails. CircleCrop
        // clips the cover to a circle.
        Glide.with(binding.imgIcon)
            .load(ApplicationUtils.getMediaStoreAlbumCoverUri(baseModel.albumId))
            .placeholder(AppResources.drawable.ic_audio_placeholder)
            .error(AppResources.drawable.ic_audio_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.imgIcon)

        binding.txtTitle.text = baseModel.artistName
        // For example, an artist with 3 entries in audios shows "3 audios".
        binding.txtDate.text = baseModel.audios.size.toString() + " audios"
        // layoutPosition is read when the tap happens, not at bind time, so a row that has moved
        // since binding reports its current position.
        binding.root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition) }

        // The icon view goes with the position, so the listener gets the view that was tapped.
        binding.imgMore.setOnClickListener { onItemClickListeners.onMenuClick(layoutPosition, binding.imgMore) }
    }
}
