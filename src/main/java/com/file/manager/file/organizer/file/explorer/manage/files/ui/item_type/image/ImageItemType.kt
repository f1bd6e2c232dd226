/*
 * Wraps one optional BaseModel as an image entry typed by the IMAGE ordinal of ItemType, and binds
 * it to a list, grid or grid-thumb image holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageGridThumbViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageListViewHolder

/**
 * Both properties are mutable overrides, so bind reads whatever baseModel holds at call time;
 * isSelectable defaults to true.
 */
class ImageItemType(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.IMAGE.ordinal
    }

    /**
     * A null baseModel skips binding for every holder class, and isSelectionEnable is forwarded
     * unchanged to the matched holder.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is ImageListViewHolder) baseModel?.let { holder.bind(it, isSelectionEnable) }
        if (holder is ImageGridViewHolder) baseModel?.let { holder.bind(it, isSelectionEnable) }
        if (holder is ImageGridThumbViewHolder) baseModel?.let {
            (holder).bind(
                it,
                isSelectionEnable
            )
        }
    }
}
