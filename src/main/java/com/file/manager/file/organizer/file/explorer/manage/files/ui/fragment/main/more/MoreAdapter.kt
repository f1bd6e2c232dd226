/*
 * Lays out the More screen as a mixed list of header and category rows, where each BaseItem
 * decides its own row type and fills in the holder it is given. The adapter only maps type numbers
 * to holders and keeps the list that setData replaces.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.MoreListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeCategoryInnerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemMoreHeaderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.header.MoreHeaderViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.other.MoreCategoryViewHolder

class MoreAdapter(private val moreListener: MoreListener) : BaseAdapter<List<BaseItem>, BaseItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 builds a header holder. Every other value, for example 1 or 5, builds a category
        // holder wired to moreListener.
        return if (viewType == 0) {
            // Header type
            MoreHeaderViewHolder(ItemMoreHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // Category type
            MoreCategoryViewHolder(moreListener, ItemHomeCategoryInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Binding is left to the item itself, so an item's itemType must name a holder that its
        // bind can handle.
        dataList[position].bind(holder, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType()
    }

    /**
     * Replaces the list wholesale, and notifyDataSetChanged redraws every row.
     */
    override fun setData(storage: List<BaseItem>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

}
