/*
 * Holds the header row with shuffle and play buttons; its model type is Nothing?, so bind only
 * ever receives null and takes no data from it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioShuffleBinding

class AudioShuffleViewHolder(
    private val binding: ItemAudioShuffleBinding,
): BaseViewHolder<Nothing?>(binding) {

    override fun bind(baseModel: Nothing?) {
        binding.btnShuffle.setOnClickListener {

        }

        binding.btnPlay.setOnClickListener {

        }
    }
}
