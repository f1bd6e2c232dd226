/*
 * Holds one Album for AlbumViewHolder, binding it when the holder matches and otherwise doing
 * nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.album

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.album.AlbumViewHolder

class AudioAlbumItemType(val album: Album) : BaseItem() {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder) {
            holder.bind(album)
        }
    }

    /**
     * Returns the literal 1 rather than an ItemType ordinal, so it does not follow the enum's
     * ordering.
     */
    override fun itemType(): Int = 1

}
