/*
 * Shows a list of Storage entries in a RecyclerView, wrapping each one in a StorageItemView and
 * picking a list or grid row layout from the current ListViewType. The adapter passes itself to
 * every view holder as the click listener, so taps come back here. Each tap updates the selection
 * kept by MultiSelectAdapter, then goes on to the constructor's listener with just the position.
 * Replacing the data or switching the view type redraws every row.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.stroage.StorageItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage.StorageGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage.StorageListViewHolder

/**
 * viewType is a var so that updateViewType can swap the layout later; the outer listener only ever
 * receives row positions.
 */
class StorageAdapter(private var viewType: ListViewType, private val onItemClickListeners: OnItemClickListeners<in Int>) :
    MultiSelectAdapter<List<Storage>>(), OnItemClickListeners<Int> {


    /**
     * While true, long clicks do nothing, so a long press cannot start selection mode; plain taps
     * still toggle selection.
     */
    var isCopy = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiBaseViewHolder {
        // Only LIST gets the list row, and every other ListViewType value gets the grid holder.
        // The check compares ordinals because getItemViewType returns the ordinal.
        return if (viewType == ListViewType.LIST.ordinal) {
            StorageListViewHolder(
                this,
                ItemStorageListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            StorageGridViewHolder(
                this,
                ItemStorageGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each entry is cast to MultiBaseItem and binds itself. It is told whether selection mode is
     * on so it can draw the selection state.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (dataList[position] as MultiBaseItem).bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every position returns the same type, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType.ordinal
    }

    /**
     * Replaces the whole list, and an empty input leaves zero rows.
     */
    override fun setData(items: List<Storage>) {
        dataList.clear()
        dataList.addAll(items.map {
            StorageItemView(it)
        })
        notifyDataSetChanged()
    }

    /**
     * Selection is toggled before the outer listener is called, so that listener sees the updated
     * state.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    /**
     * The first long click turns on selection mode and selects the pressed row. Later long clicks
     * toggle that row.
     */
    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if(!isCopy) {
            if (!isSelectionEnable) {
                enableSelection()
            }
            selectUnselect(position, holder)
            onItemClickListeners.onLongClick(position)
        }
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    /**
     * A full refresh makes getItemViewType run again, so rows are rebuilt with the new layout.
     */
    fun updateViewType(viewType: ListViewType) {
        this.viewType = viewType
        notifyDataSetChanged()
    }


}
