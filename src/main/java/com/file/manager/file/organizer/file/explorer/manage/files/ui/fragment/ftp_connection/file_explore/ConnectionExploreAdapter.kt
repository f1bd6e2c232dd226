/*
 * Shows server files as list or grid rows in a RecyclerView and handles their multi-selection.
 * setData wraps each ServerFile in a ServerItemView, and onBindViewHolder asks that item to bind
 * itself to the holder, passing the current selection flag. Every row takes its view type from the
 * viewType field, so updateViewType switches the whole list between layouts at once. The adapter
 * passes itself to each holder as the click listener. It updates selection with selectUnselect and
 * then forwards the position to the outer listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.server.ServerItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server.ServerGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.server.ServerListViewHolder

class ConnectionExploreAdapter(
        private var viewType: ListViewType, private val onItemClickListeners:
        OnItemClickListeners<in Int>
) : MultiSelectAdapter<List<ServerFile>>(), OnItemClickListeners<Int> {

    /**
     * While true, long presses do nothing, so they cannot start selection mode, but taps and
     * selection clicks still go through.
     */
    var isCopy = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MultiBaseViewHolder {
        // Any view type other than the LIST ordinal gets the grid holder.
        return if (viewType == ListViewType.LIST.ordinal)
            ServerListViewHolder(
                    this,
                    ItemStorageListBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
        else ServerGridViewHolder(
                this,
                ItemStorageGridBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        dataList[position].bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The position is ignored, so all rows share one type and list and grid rows never mix.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType.ordinal
    }

    override fun setData(items: List<ServerFile>) {
        dataList.clear()
        dataList.addAll(items.map { ServerItemView(it) })
        notifyDataSetChanged()
    }

    /**
     * selectUnselect runs before the position is forwarded, so the outer listener sees the updated
     * selection.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if (!isCopy) {
            // The first long press turns selection mode on and then selects the pressed item;
            // later long presses only toggle the item.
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
     * A full rebind is needed because getItemViewType reads this field for every row.
     */
    fun updateViewType(viewType: ListViewType) {
        this.viewType = viewType
        notifyDataSetChanged()
    }
}
