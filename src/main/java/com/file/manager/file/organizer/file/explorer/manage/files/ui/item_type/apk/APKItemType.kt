/*
 * An APK entry in a multi-type RecyclerView list. It reports the APK item type and binds its model
 * to whichever list or grid view holder the adapter created.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.apk

import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk.APKGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk.APKListViewHolder

class APKItemType(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {

    override fun itemType() =  ItemType.APK.ordinal

    /**
     * The adapter's isSelectionEnable is passed straight through; this item's isSelectable is not
     * read here. A null model or any other holder type leaves the holder unbound.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is APKListViewHolder) {
            baseModel?.run {
                holder.bind(this, isSelectionEnable)
            }
        }

        if (holder is APKGridViewHolder) {
            baseModel?.run {
                holder.bind(this, isSelectionEnable)
            }
        }
    }
}
