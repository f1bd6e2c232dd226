/*
 * Wraps a Dropbox file model for a mixed-type list. itemType reports the generic OTHER category,
 * and bind passes the model and selection flag to a Dropbox row holder or, in grid form, to the
 * Google Drive file grid holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.drop_box

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFileViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFileGridViewHolder

class DropBoxFileItem(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    /**
     * GoogleDriveFileItem returns the same OTHER ordinal, so this number alone does not tell the
     * two classes apart.
     */
    override fun itemType(): Int {
        return ItemType.OTHER.ordinal
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is DropBoxFileViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is GoogleDriveFileGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
