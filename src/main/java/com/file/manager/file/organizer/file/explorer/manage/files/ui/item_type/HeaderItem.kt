/*
 * A section-header row for a multi-type RecyclerView list. It binds its Header model to a
 * HeaderViewHolder. Equality and hashing use only the header title, so two items with the same
 * title count as equal.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type

import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.HeaderViewHolder

class HeaderItem(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = null
) : MultiBaseItem() {

    override fun itemType() = ItemType.HEADER.ordinal

    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is HeaderViewHolder) {
            baseModel?.run {
                // A non-null isSelectable on this item overrides the adapter's selection flag. It
                // defaults to null, so by default the adapter's flag is used.
                holder.bind(this, isSelectable ?: isSelectionEnable)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is HeaderItem)
            (baseModel as Header).title == (other.baseModel as Header).title
        else
            false
    }

    override fun hashCode(): Int {
        // Uses a safe cast. If the model is not a Header, or its title is null, the hash is 0.
        return (baseModel as? Header)?.title.hashCode()
    }
}
