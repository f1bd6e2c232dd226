/*
 * Wraps a nullable BaseModel as an archive item whose bind works with either the list or the grid
 * archive view holder, so one item serves both layouts; itemType reports the ARCHIVE ordinal.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.archive

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveListViewHolder

class ArchiveItemType(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {

    override fun itemType(): Int = ItemType.ARCHIVE.ordinal

    /**
     * Position is unused, and each holder check runs on its own; a null model or an unmatched
     * holder type leaves the holder unbound.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is ArchiveListViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
        if (holder is ArchiveGridViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
    }

}
