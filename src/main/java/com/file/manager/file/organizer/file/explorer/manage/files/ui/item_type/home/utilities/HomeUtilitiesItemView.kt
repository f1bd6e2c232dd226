/*
 * Wraps a list of utility entries as a single row typed by the UTILITIES ordinal of HomeViewType,
 * handing the whole list to a HomeUtilityViewHolder on bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.utilities

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.utilities.HomeUtilityViewHolder

class HomeUtilitiesItemView(
    private val utilities: List<HomeDataType.Utility> = emptyList()
) : BaseItem() {

    override fun itemType(): Int {
        return HomeViewType.UTILITIES.ordinal
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // After this early return, holder is smart-cast to HomeUtilityViewHolder; other classes
        // get nothing.
        if (holder !is HomeUtilityViewHolder) return
        holder.bind(utilities)
    }
}
