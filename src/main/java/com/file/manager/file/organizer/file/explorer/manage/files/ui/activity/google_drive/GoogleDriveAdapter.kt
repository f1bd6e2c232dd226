/*
 * Shows Google Drive folders and files in a RecyclerView as a list or a grid, with multi-select
 * support inherited from MultiSelectAdapter. setData wraps each domain model in an item that knows
 * its own view type and how to bind itself. onCreateViewHolder pairs that view type with the
 * current layout mode to pick one of four holders. Each holder gets this adapter as its click
 * listener, so taps come back here, update the shared selection state, and are then passed on by
 * position to the listener given at construction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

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
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.google_drive.GoogleDriveFileItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.google_drive.GoogleDriveFolderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFileGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFileViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFolderGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive.GoogleDriveFolderViewHolder

class GoogleDriveAdapter(
    private var listViewType: ListViewType, onItemClickListeners: OnItemClickListeners<in Int>
) :
    MultiSelectAdapter<List<BaseModel>>(), OnItemClickListeners<Int> {

    /**
     * Because this field is private, holders reach the outside listener only through this
     * adapter's overrides.
     */
    private val onItemClickListeners: OnItemClickListeners<in Int> =
        onItemClickListeners

    /**
     * When true, long presses are ignored, so selection cannot start from a long press; plain and
     * selection clicks still work.
     */
    var isCopy: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        // The layout mode is read only here, when a holder is created: LIST uses the list binding
        // and any other mode uses the grid binding.
        return when (listViewType) {
            ListViewType.LIST -> when (viewType) {
                // Only the FOLDER ordinal gets a folder holder; any other view type falls back to
                // a file holder.
                ItemType.FOLDER.ordinal -> GoogleDriveFolderViewHolder(
                    this,
                    ItemStorageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

                else -> GoogleDriveFileViewHolder(
                    this,
                    ItemStorageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            }

            else -> when (viewType) {
                ItemType.FOLDER.ordinal -> GoogleDriveFolderGridViewHolder(
                    this,
                    ItemStorageGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

                else -> GoogleDriveFileGridViewHolder(
                    this,
                    ItemStorageGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            }
        }
    }


    /**
     * The cast relies on dataList holding only the wrappers added by setData; the item binds
     * itself and receives the inherited selection flag.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (dataList[position] as MultiBaseItem).bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The wrapper's own type is the value that onCreateViewHolder compares with
     * ItemType.FOLDER.ordinal.
     */
    override fun getItemViewType(position: Int): Int = (dataList[position] as MultiBaseItem).itemType()


    /**
     * Replaces the whole list. For example, three folders, two files and one other BaseModel give
     * five rows, because models of any other type are skipped without error.
     */
    override fun setData(items: List<BaseModel>) {
        dataList.clear()
        items.forEach { item ->
            when (item) {
                is GoogleDriveFolder -> {
                    dataList.add(GoogleDriveFolderItem(item))
                }

                is GoogleDriveFile -> {
                    dataList.add(GoogleDriveFileItem(item))

                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Selection is updated before the outside listener is told, so the listener can read the new
     * state.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        this.selectUnselect(position, holder)
        this.onItemClickListeners.onItemClick(position)
    }

    /**
     * A long press while not copying turns on selection mode if needed, toggles this row, and then
     * reports the position.
     */
    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if (!this.isCopy) {
            if (!this.isSelectionEnable) {
                this.enableSelection()
            }
            this.selectUnselect(position, holder)
            this.onItemClickListeners.onLongClick(position)
        }
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        this.selectUnselect(position, holder)
        this.onItemClickListeners.onSelectionClick(position)
    }

    /**
     * Sets the layout mode used for holders created from now on, then asks the list to rebind
     * every row.
     */
    fun updateViewType(viewType: ListViewType) {
        this.listViewType = viewType
        this.notifyDataSetChanged()
    }

}
