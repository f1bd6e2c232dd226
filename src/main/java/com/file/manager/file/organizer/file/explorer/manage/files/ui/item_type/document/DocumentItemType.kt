/*
 * Connects a document entry to its list-row or grid-cell holder. itemType reports the document
 * category as an enum ordinal, and bind hands the stored model and the selection-mode flag to
 * whichever of the two holder classes it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentViewHolder

class DocumentItemType(override var baseModel: BaseModel?, override var isSelectable: Boolean? = true) :
    MultiBaseItem() {
    /**
     * The value is the position of DOCUMENT in ItemType, so reordering that enum changes what this
     * returns.
     */
    override fun itemType(): Int {
        return ItemType.DOCUMENT.ordinal
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {

        if (holder is DocumentViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
        if (holder is DocumentGridViewHolder) {
            baseModel?.let { item -> holder.bind(item, isSelectionEnable) }
        }
    }
}
