/*
 * Shows Dropbox folders and files in a RecyclerView as a list or a grid, with multi-select.
 * setData wraps each DropBoxFolder and DropBoxFile model in an item. Each item reports its own
 * view type and binds itself. onCreateViewHolder picks a folder or file holder from that type and
 * the current listViewType. Every holder is given the adapter itself as its click target, so
 * clicks pass through here to toggle selection before the position goes on to the outer listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.drop_box.DropBoxFileItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.drop_box.DropBoxFolderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFileGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFileViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFolderGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box.DropBoxFolderViewHolder

class DropBoxAdapter(
    private var listViewType: ListViewType,
    private val onItemClickListeners: OnItemClickListeners<Int>
) : MultiSelectAdapter<List<BaseModel>>(), OnItemClickListeners<Int> {
    /**
     * When true, long presses do nothing, so selection mode cannot be started from a long press.
     */
    var isCopy: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        // Any value other than LIST falls to the grid layouts.
        return when (listViewType) {
            ListViewType.LIST -> {
                // Only the FOLDER ordinal gets a folder holder; every other view type gets a file
                // holder.
                if (viewType == ItemType.FOLDER.ordinal) {
                    DropBoxFolderViewHolder(
                        this,
                        ItemStorageListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    DropBoxFileViewHolder(
                        this,
                        ItemStorageListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

            }
            else -> {
                if (viewType == ItemType.FOLDER.ordinal) {
                    DropBoxFolderGridViewHolder(
                        this,
                        ItemStorageGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    DropBoxFileGridViewHolder(
                        this,
                        ItemStorageGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * The item binds itself; isSelectionEnable is passed so it can show or hide selection state.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (dataList[position] as MultiBaseItem).bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * onCreateViewHolder gives a folder holder only when this value equals
     * ItemType.FOLDER.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as MultiBaseItem).itemType()
    }

    /**
     * Replaces the whole list. Models that are neither folders nor files are skipped, so positions
     * can shift. For example, items [folder, other, file] give a dataList of size 2, with the file
     * at position 1.
     */
    override fun setData(items: List<BaseModel>) {
        dataList.clear()
        items.forEach {
            when (it) {
                is DropBoxFolder -> {
                    dataList.add(DropBoxFolderItem(it))
                }
                is DropBoxFile -> {
                    dataList.add(DropBoxFileItem(it))
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Selection is toggled first, so the outer listener runs after the selection has already
     * changed.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    /**
     * Outside copy mode, a long press turns on selection mode if it is off, toggles this row and
     * then notifies the outer listener.
     */
    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if (!isCopy){
            if (!isSelectionEnable) enableSelection()
            selectUnselect(position, holder)
            onItemClickListeners.onLongClick(position)
        }
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    /**
     * Stores the layout choice that onCreateViewHolder reads, then refreshes every row.
     */
    fun updateViewType(viewType: ListViewType) {
        this.listViewType = viewType
        notifyDataSetChanged()
    }
}
