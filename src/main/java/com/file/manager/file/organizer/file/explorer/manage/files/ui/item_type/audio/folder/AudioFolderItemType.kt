/*
 * Holds one AudioFolder for FolderViewHolder, binding it when the holder matches and otherwise
 * leaving the holder untouched.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.folder

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.folder.FolderViewHolder

class AudioFolderItemType(val audioFolder: AudioFolder) : BaseItem() {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderViewHolder) {
            holder.bind(audioFolder)
        }
    }

    /**
     * Returns the literal 1 rather than an ItemType ordinal, so it does not follow the enum's
     * ordering.
     */
    override fun itemType(): Int = 1

}
