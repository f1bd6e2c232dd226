/*
 * Shows archive files in a list that supports multi-select. setData wraps each BaseDocumentFile in
 * an ArchiveItemType. Each item then supplies its own view type and binds itself to a holder. The
 * adapter passes itself as the listener to every ArchiveListViewHolder it creates. Row clicks
 * therefore come back here: the selection change runs first, through the inherited
 * MultiSelectAdapter helpers, and only then is the outer listener told the position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArchiveListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.archive.ArchiveItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveListViewHolder

class ArchiveAdapter(onItemClickListeners: OnItemClickListeners<Int>) :
    MultiSelectAdapter<List<BaseDocumentFile>>(), OnItemClickListeners<Int> {

   /**
    * The outer listener gets only positions, or the menu view, after this adapter has updated the
    * selection.
    */
   private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveListViewHolder {


        // Both branches build the same ArchiveListViewHolder, so an unknown view type still gets
        // an archive row.
        return when (viewType) {
            ItemType.ARCHIVE.ordinal -> ArchiveListViewHolder(
                this,
                ItemArchiveListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )


            else -> ArchiveListViewHolder(
                this,
                ItemArchiveListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        // The cast expects every dataList entry to be a MultiBaseItem; setData only adds
        // ArchiveItemType entries.
        val multiBaseItem = dataList[position] as MultiBaseItem
        multiBaseItem.bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val multiBaseItem = dataList[position] as MultiBaseItem
        return multiBaseItem.itemType()
    }

    override fun setData(items: List<BaseDocumentFile>) {

        // The list is rebuilt in the order of items, so adapter positions equal indices into
        // items, and an empty list leaves no rows.
        dataList.clear()
        items.forEach {
            dataList.add(ArchiveItemType(it))

        }

        // With no diffing, every row is redrawn after each call.
        notifyDataSetChanged()

    }

    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        // The selection is toggled before the listener is called, so the listener sees the new
        // state.
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // A long press outside selection mode turns it on first, so the pressed row becomes the
        // first selected one.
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

    override fun onMenuClick(position: Int, view: View) {
        // The base class handling runs before the outer listener is notified.
        super.onMenuClick(position, view)
        onItemClickListeners.onMenuClick(position, view)
    }

}
