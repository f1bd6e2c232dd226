/*
 * Carries one SortDetails into the audio sort row: itemType reports the SORT ordinal and bind
 * hands those details to AudioSortViewHolder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SortDetails
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioSortViewHolder

class SortAudioItemType(
    private val sortDetails: SortDetails,
) : BaseItem() {
    override fun itemType(): Int = ItemType.SORT.ordinal

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The details are fixed at construction, so every bind passes the same object; other
        // holder types are skipped.
        if (holder is AudioSortViewHolder)
            holder.bind(sortDetails)
    }

}
