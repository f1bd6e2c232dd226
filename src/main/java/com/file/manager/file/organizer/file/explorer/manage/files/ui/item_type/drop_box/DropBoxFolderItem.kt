/*
 * Wraps a Dropbox folder model. itemType reports the FOLDER category, and bind forwards the model
 * and selection flag to a Dropbox folder row holder or to the Google Drive folder grid holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.drop_box

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFolderViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFolderGridViewHolder

class DropBoxFolderItem(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    override fun itemType(): Int {
        return ItemType.FOLDER.ordinal
    }

    /**
     * The two checks are separate ifs, so each matching holder type binds. A holder of any other
     * type, or a null baseModel, leaves the holder untouched.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is DropBoxFolderViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is GoogleDriveFolderGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
