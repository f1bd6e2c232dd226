/*
 * Wraps a nullable BaseModel as a selectable list entry whose view type is ItemType.OTHER's
 * ordinal. When bound, it hands that model and the adapter's selection-mode flag to whichever list
 * or grid holder the adapter supplies.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.other

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherListViewHolder

class OtherItemView(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.OTHER.ordinal
    }

    /**
     * Nothing is bound when baseModel is null or the holder is neither an OtherListViewHolder nor
     * an OtherGridViewHolder; position is never read.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is OtherListViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }

        if (holder is OtherGridViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
    }
}
