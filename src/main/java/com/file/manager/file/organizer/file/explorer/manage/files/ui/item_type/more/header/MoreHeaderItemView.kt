/*
 * Represents a section title row that shows a fixed string through a MoreHeaderViewHolder; holders
 * of other classes are skipped.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.more.header

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.header.MoreHeaderViewHolder

class MoreHeaderItemView(private val title: String) : BaseItem() {
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MoreHeaderViewHolder) {
            holder.bind(title)
        }
    }

    /**
     * The literal 0 is this row's type, kept distinct from the 1 that MoreCategoryItemView
     * reports.
     */
    override fun itemType(): Int {
        return 0
    }
}
