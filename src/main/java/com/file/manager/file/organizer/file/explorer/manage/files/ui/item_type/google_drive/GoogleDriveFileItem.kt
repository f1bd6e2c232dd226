/*
 * Wraps a Google Drive file model. itemType reports the OTHER category, and bind forwards the
 * model and selection flag to the Drive file row holder or the Drive file grid holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.google_drive

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFileGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFileViewHolder

class GoogleDriveFileItem(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.OTHER.ordinal
    }

    /**
     * isSelectionEnable is passed through unchanged, so how selection mode is displayed is decided
     * in the holder's own bind. Holders of other types receive nothing.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {

        if (holder is GoogleDriveFileViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is GoogleDriveFileGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
