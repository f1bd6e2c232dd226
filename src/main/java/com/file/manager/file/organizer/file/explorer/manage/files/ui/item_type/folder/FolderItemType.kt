/*
 * Wraps a local folder model for the list. itemType reports FOLDER, and bind sends the model plus
 * the selection-mode flag to a folder list-row or grid holder, whichever the caller supplies.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.folder

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder.FolderGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder.FolderListViewHolder

/**
 * isSelectable is nullable and defaults to true. It is only stored here, and bind does not read
 * it.
 */
class FolderItemType(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.FOLDER.ordinal
    }

    /**
     * A null baseModel skips binding entirely.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is FolderListViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is FolderGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
