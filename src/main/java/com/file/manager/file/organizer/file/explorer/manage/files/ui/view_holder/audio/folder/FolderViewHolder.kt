/*
 * Fills one audio-folder row with the folder name and the number of audios in it, and reports row
 * taps by adapter position to the shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.folder

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioFolderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder

class FolderViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemAudioFolderBinding
) : BaseViewHolder<AudioFolder>(binding) {
    private val onItemClickListeners = onItemClickListeners

    override fun bind(baseModel: AudioFolder) {
        binding.txtTitle.text = baseModel.name
        // For example, a folder holding 12 audios shows "12 audios".
        binding.txtCount.text = baseModel.audio.size.toString() + " audios"
        // Only the whole row is clickable here, and no menu callback is wired.
        binding.root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition) }
    }
}
