/*
 * Wraps a nullable BaseModel for a storage entry and reports ItemType.FOLDER's ordinal as its view
 * type. When bound, it passes the model and the selection-mode flag to a list or grid storage
 * holder, depending on the layout the adapter created.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.stroage

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage.StorageGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage.StorageListViewHolder

/**
 * isSelectable defaults to true when the caller omits it.
 */
class StorageItemView(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.FOLDER.ordinal
    }

    /**
     * The grid check runs only if the holder is not a StorageListViewHolder; with a null baseModel
     * or an unrelated holder nothing is bound, and position goes unused.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is StorageListViewHolder) {
            baseModel?.let {
                holder.bind(
                    it,
                    isSelectionEnable
                )
            }
        } else if (holder is StorageGridViewHolder) {
            baseModel?.let {
                holder.bind(
                    it,
                    isSelectionEnable
                )
            }
        }
    }
}
