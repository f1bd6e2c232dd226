/*
 * Binds one album card from an Album: rounded cover art looked up by albumId, a song count, album
 * and artist names, and two tap targets that report the card's layoutPosition to the shared
 * listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.album

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAlbumBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album

class AlbumViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemAlbumBinding,
): BaseViewHolder<Album>(binding) {
    /**
     * Narrows the in-projected listener to OnItemClickListeners<Int>, the same way the audio row
     * does.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>
    override fun bind(baseModel: Album) {
        // The corner radius is 20 dp converted to pixels through the view's context, so the
        // rounding stays consistent across screen densities; unlike the audio row, no placeholder
        // is set.
        Glide
            .with(binding.imgThumbnail)
            .load(ApplicationUtils.getMediaStoreAlbumCoverUri(baseModel.albumId))
            .transform(
                RoundedCorners(
                    20.dpToPx(binding.imgThumbnail.context)
                )
            )
            .into(binding.imgThumbnail)

        // The count is the size of the album's audios list.
        binding.txtTotalSong.text = "${baseModel.audios.size} songs"
        binding.txtTitle.text = baseModel.albumName
        binding.txtArtist.text = baseModel.artistName

        // Only the position is passed here, whereas the audio row also passes itself.
        binding.root.setOnClickListener {
            onItemClickListeners.onItemClick(
                layoutPosition
            )
        }

        binding.btnAlbumMore.setOnClickListener {
            onItemClickListeners.onMenuClick(
                layoutPosition,
                binding.btnAlbumMore,
            )
        }
    }
}
