/*
 * Adapts one Recent record into a list entry that reports ItemType.OTHER's ordinal as its view
 * type and pushes that record into a RecentViewHolder when bound.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.recent

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.recent.RecentViewHolder

class RecentItemView(private val recent: Recent) : BaseItem() {
    override fun itemType(): Int {
        return ItemType.OTHER.ordinal
    }

    /**
     * Any holder other than a RecentViewHolder is left untouched, and position is ignored.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentViewHolder) {
            holder.bind(recent)
        }
    }
}
