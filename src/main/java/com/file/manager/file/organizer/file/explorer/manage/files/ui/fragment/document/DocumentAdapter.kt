/*
 * Shows documents in a RecyclerView as either list or grid rows, wrapping each Document in a
 * DocumentItemType that binds itself to a holder. Holders are built with this adapter as their
 * click listener, so each click first updates selection through the inherited selectUnselect and
 * then reaches the outer OnItemClickListeners with the position. The row list and the
 * isSelectionEnable flag come from MultiSelectAdapter.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document.DocumentItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentViewHolder

class DocumentAdapter(
    private var listViewType: ListViewType,
    private val onItemClickListeners: OnItemClickListeners<Int>,
) : MultiSelectAdapter<List<Document>>(), OnItemClickListeners<Int> {
    /**
     * Replaces the whole list rather than merging, then redraws every row; an empty list leaves
     * zero items.
     */
    override fun setData(data: List<Document>) {
        dataList.clear()
        dataList.addAll(data.map { DocumentItemType(it) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        // The viewType argument is not used; the layout comes from listViewType alone, and any
        // value other than LIST produces a grid holder.
        return when (listViewType) {
            ListViewType.LIST -> DocumentViewHolder(
                this,
                ItemDocumentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> DocumentGridViewHolder(
                this,
                ItemDocumentGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Selection is toggled before the outer listener is called, so the listener sees the updated
     * state.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // A long click acts only while selection is off; once selection is enabled, further long
        // clicks are ignored and not forwarded.
        if (!isSelectionEnable) {
            enableSelection()
            selectUnselect(position, holder)
            onItemClickListeners.onLongClick(position)
        }
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    override fun onMenuClick(position: Int, view: View) {
        super.onMenuClick(position, view)
        onItemClickListeners.onMenuClick(position, view)
    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        // The cast relies on every row being a MultiBaseItem, and isSelectionEnable is passed so
        // each row can draw its selection state.
        holder.let {
            (dataList[position] as MultiBaseItem).bind(
                holder, position, isSelectionEnable
            )
        }
    }

    /**
     * The value is stored exactly as passed in, whatever it is, and notifyDataSetChanged then
     * rebinds every row.
     */
    fun updateViewType(oppositeViewType: ListViewType) {
        this.listViewType = oppositeViewType
        notifyDataSetChanged()
    }

}
