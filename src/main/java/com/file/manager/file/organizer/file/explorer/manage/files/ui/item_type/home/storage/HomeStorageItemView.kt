/*
 * Wraps a list of storage entries as a single row typed by the STORAGE ordinal of HomeViewType,
 * passing the whole list to a HomeStorageViewHolder on bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.home.storage

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.storage.HomeStorageViewHolder

class HomeStorageItemView(
    private val storages: List<HomeDataType.Storage> = emptyList()
) : BaseItem() {

    override fun itemType(): Int {
        return HomeViewType.STORAGE.ordinal
    }

    /**
     * Position is ignored and other holder classes receive nothing, while an empty default list
     * still binds.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeStorageViewHolder) {
            holder.bind(storages)
        }
    }
}
