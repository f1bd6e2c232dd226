/*
 * Wraps a list of Recent entries as a single row typed by the RECENT ordinal of HomeViewType,
 * handing the full list to a HomeRecentViewHolder when bound.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.recent

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.recent.HomeRecentViewHolder

/**
 * The list has no default, so every construction must supply one.
 */
class HomeRecentItemView(private val recent: List<Recent>) : BaseItem() {

    override fun itemType(): Int {
        return HomeViewType.RECENT.ordinal
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeRecentViewHolder) {
            holder.bind(recent)
        }
    }
}
