/*
 * Holds one Artist for ArtistViewHolder, binding it when the holder matches and otherwise doing
 * nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.artist

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.artist.ArtistViewHolder

class AudioArtistItemType(val artist: Artist) : BaseItem() {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArtistViewHolder) {
            holder.bind(artist)
        }
    }

    /**
     * Returns the literal 1 rather than an ItemType ordinal, so it does not follow the enum's
     * ordering.
     */
    override fun itemType(): Int = 1

}
