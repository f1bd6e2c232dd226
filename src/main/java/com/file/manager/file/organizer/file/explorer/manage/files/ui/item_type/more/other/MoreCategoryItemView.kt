/*
 * Represents one More entry as a row bound through a MoreCategoryViewHolder, with a fixed item
 * type of 1; other holder classes are skipped.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.more.other

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.More
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.other.MoreCategoryViewHolder

class MoreCategoryItemView (
    private val more:More
): BaseItem(){
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MoreCategoryViewHolder){
            holder.bind(more)
        }
    }
    /**
     * The value 1 separates these rows from header rows, which report 0.
     */
    override fun itemType(): Int  = 1
}
