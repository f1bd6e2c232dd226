/*
 * Provides a data-free item for the audio shuffle row, typed by the SHUFFLE ordinal.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioShuffleViewHolder

class AudioShuffleItemType() : BaseItem() {

    override fun itemType(): Int = ItemType.SHUFFLE.ordinal

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AudioShuffleViewHolder) {
            // The item holds no model, so the holder is always bound with null; other holder types
            // are ignored.
            holder.bind(null)
        }
    }

}
