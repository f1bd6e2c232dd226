/*
 * Wraps a list of category entries as a single row whose item type is the CATEGORY ordinal of
 * HomeViewType, and passes the whole list to a HomeCategoryViewHolder on bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.category

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.category.HomeCategoryViewHolder

class HomeCategoryItemView(
    private val categories: List<HomeDataType.Category> = emptyList()
) : BaseItem() {

    override fun itemType(): Int {
        return HomeViewType.CATEGORY.ordinal
    }

    /**
     * Position is unused, and a holder of any other class is left untouched.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeCategoryViewHolder) {
            holder.bind(categories)
        }
    }

}
