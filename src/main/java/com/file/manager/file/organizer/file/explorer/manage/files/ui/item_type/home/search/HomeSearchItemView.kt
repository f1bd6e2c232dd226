/*
 * Represents the search row, typed by the SEARCH ordinal of HomeViewType, and carries no data of
 * its own.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.search

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.search.HomeSearchViewHolder

class HomeSearchItemView : BaseItem() {

    override fun itemType(): Int {
        return HomeViewType.SEARCH.ordinal
    }

    /**
     * Binds a HomeSearchViewHolder with null because the row has no payload; other holder classes
     * are skipped.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeSearchViewHolder) {
            holder.bind(null)
        }
    }

}
