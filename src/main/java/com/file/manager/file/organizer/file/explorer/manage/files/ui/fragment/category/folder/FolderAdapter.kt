/*
 * Shows folders in a RecyclerView, building one FolderItemType row per key of a map from folder
 * name to files, and drawing it as a list or grid cell depending on the current ListViewType.
 * Binding and view-type lookup are left to each row item. Holders report clicks back to this
 * adapter, which updates the selection through selectUnselect and then passes only the position on
 * to the outer listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.folder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemFolderGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemFolderListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Folder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.folder.FolderItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder.FolderGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.folder.FolderListViewHolder

class FolderAdapter(
    private var listViewType: ListViewType,
    private val onItemClickListeners: OnItemClickListeners<Int>,
) : MultiSelectAdapter<Map<String, List<BaseDocumentFile>>>(), OnItemClickListeners<Int> {


    /**
     * The viewType argument is ignored; the holder class depends only on the adapter's current
     * listViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {

        return when (listViewType) {
            // Only LIST gives list cells; every other ListViewType falls through to the grid
            // holder.
            ListViewType.LIST -> FolderListViewHolder(
                onItemClickListeners = this@FolderAdapter,
                binding = ItemFolderListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> FolderGridViewHolder(
                onItemClickListeners = this@FolderAdapter,
                binding = ItemFolderGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        // Every dataList entry must be a MultiBaseItem, or this cast throws ClassCastException.
        val baseModel = dataList[position] as MultiBaseItem
        baseModel.bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val dataType = dataList[position] as MultiBaseItem
        return dataType.itemType()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(items: Map<String, List<BaseDocumentFile>>) {
        // The old rows are dropped first, so each call replaces the list rather than appending to
        // it. The rows follow the map's iteration order.
        dataList.clear()
        items.forEach {
            dataList.add(
                FolderItemType(Folder(it.key, it.value))
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Selection is toggled before the outer listener runs, so the listener sees the updated state.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // The first long press turns selection mode on and selects the pressed row. Later long
        // presses only toggle their row.
        if (!isSelectionEnable) {
            enableSelection()
        }
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateViewType(oppositeViewType: ListViewType) {
        // onCreateViewHolder reads this value for every holder it creates after this point.
        this.listViewType = oppositeViewType
        notifyDataSetChanged()
    }

}
