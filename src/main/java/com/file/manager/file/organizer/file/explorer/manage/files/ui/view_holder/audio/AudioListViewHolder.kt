/*
 * Renders one audio row in a selectable list. bind fills artwork, title, size and age from an
 * Audio and wires four tap targets that report the row's position to the shared listener;
 * updateView later swaps only the selection icon. The isSelected argument switches the row into
 * selection mode, while the Audio's own isSelected flag picks which icon is shown.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class AudioListViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemAudioListBinding
): MultiBaseViewHolder(binding) {
    /**
     * Narrows the constructor's in-projected listener to OnItemClickListeners<Int> so every
     * callback is made on one concrete type.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(
        baseModel: BaseModel,
        isSelected: Boolean
    ) {
        // Models that are not Audio are ignored, which leaves the row's earlier contents and
        // listeners in place.
        if (baseModel is Audio) {
            // Defaults are reset first because a recycled row may still show the other mode from
            // an earlier bind.
            binding.imgSelection.beGone()
            binding.imgAudioMore.beVisible()

            // In selection mode the selection toggle replaces the "more" button
            if (isSelected) {
                binding.imgSelection.beVisible()
                binding.imgAudioMore.beGone()
            }

            // Album art is looked up by the Audio's albumId and circle-cropped; the placeholder
            // covers both loading and a failed load.
            Glide
                .with(binding.imgIcon)
                .load(ApplicationUtils.getMediaStoreAlbumCoverUri(baseModel.albumId))
                .placeholder(R.drawable.ic_audio_placeholder)
                .error(R.drawable.ic_audio_placeholder)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.imgIcon)
            binding.txtTitle.text = baseModel.title
            binding.txtSize.text = baseModel.size?.formatSize()
            // A null path is replaced so File can be built; a file that cannot be read reports
            // lastModified 0, and that is what getTimeAgo formats.
            binding.txtDate.text = File(baseModel.path ?: "").lastModified().getTimeAgo()

            if (baseModel.isSelected) {
                binding.imgSelection.setImageResource(
                    R.drawable.ic_selected
                )
            } else {
                binding.imgSelection.setImageResource(
                    R.drawable.ic_un_selected
                )
            }

            // layoutPosition is read when the tap happens, not at bind time, so a row that has
            // moved reports its current position.
            binding.root.setOnClickListener {
                onItemClickListeners.onItemClick(
                    layoutPosition,
                    this
                )
            }

            binding.root.setOnLongClickListener {
                onItemClickListeners.onLongClick(
                    layoutPosition,
                    this
                )
                // Returning true consumes the long press so the click listener does not also fire.
                return@setOnLongClickListener(true)
            }

            binding.imgSelection.setOnClickListener {
                onItemClickListeners.onSelectionClick(
                    layoutPosition,
                    this
                )
            }

            binding.imgAudioMore.setOnClickListener {
                onItemClickListeners.onMenuClick(
                    layoutPosition,
                    it
                )
            }
        }
    }

    /**
     * Changes only the selection icon, without reloading artwork or resetting listeners; the icon
     * mapping matches bind.
     */
    override fun updateView(isSelected: Boolean) {
        if (isSelected) {
            binding.imgSelection.setImageResource(
                R.drawable.ic_selected
            )
        } else {
            binding.imgSelection.setImageResource(
                R.drawable.ic_un_selected
            )
        }
    }
}
