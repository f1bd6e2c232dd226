/*
 * Wraps a nullable BaseModel for a server entry and reports ItemType.FOLDER's ordinal as its view
 * type. On bind, it forwards the model and the selection-mode flag to either a list or a grid
 * server holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.server

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server.ServerGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server.ServerListViewHolder

/**
 * isSelectable defaults to true unless the caller passes another value.
 */
class ServerItemView(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.FOLDER.ordinal
    }

    /**
     * The list holder is checked first and the grid holder only otherwise; a null baseModel or any
     * other holder type binds nothing, and position is not read.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is ServerListViewHolder) {
            baseModel?.let {
                holder.bind(
                    it,
                    isSelectionEnable
                )
            }
        } else if (holder is ServerGridViewHolder) {
            baseModel?.let {
                holder.bind(
                    it,
                    isSelectionEnable
                )
            }
        }
    }
}
