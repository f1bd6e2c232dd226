/*
 * Wraps a nullable BaseModel for a video entry and reports ItemType.VIDEO's ordinal as its view
 * type. It binds the model with the selection-mode flag into one of three holder layouts: list,
 * grid or grid thumbnail.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoGridThumbViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoListViewHolder

class VideoItemType(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.VIDEO.ordinal
    }

    /**
     * Each holder class is tested in its own if, so the holder the adapter created decides which
     * bind runs; with a null baseModel or an unknown holder nothing happens, and position is
     * unused.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is VideoListViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }

        if (holder is VideoGridViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }

        if (holder is VideoGridThumbViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
    }
}
