/*
 * Wraps a Google Drive folder model. itemType reports FOLDER, and bind passes the model and
 * selection flag to the Drive folder row holder or its grid counterpart.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.google_drive

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFolderGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFolderViewHolder

class GoogleDriveFolderItem(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    /**
     * FolderItemType and DropBoxFolderItem return the same FOLDER ordinal, so the three folder
     * kinds cannot be told apart by this number alone.
     */
    override fun itemType(): Int {
        return ItemType.FOLDER.ordinal
    }

    /**
     * A null baseModel makes both branches do nothing.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is GoogleDriveFolderViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is GoogleDriveFolderGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
