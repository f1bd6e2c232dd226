/*
 * Wraps a nullable BaseModel as a list item for ApplicationViewHolder: itemType reports the
 * APPLICATION ordinal, and bind forwards the model with the selection flag, doing nothing when the
 * holder is another type or the model is null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.app

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.app.ApplicationViewHolder

class AppItemView(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {

    /**
     * This ordinal value shifts if the ItemType constants are reordered.
     */
    override fun itemType(): Int = ItemType.APPLICATION.ordinal

    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is ApplicationViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
    }

}
