/*
 * Builds the home screen from a mixed list of prepared items: search, recent, category, storage
 * and utility sections. Each item reports its own view type, and onCreateViewHolder matches it
 * against HomeViewType ordinals to inflate the matching section layout. The item then binds itself
 * into that holder. All holders share one HomeListener, so actions from any section reach the same
 * receiver.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeCategoryBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeRecentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeSearchBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeStorageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeUtilityBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.category.HomeCategoryViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.recent.HomeRecentViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.search.HomeSearchViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.storage.HomeStorageViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.utilities.HomeUtilityViewHolder

class HomeAdapter(private val homeListener: HomeListener) :
    BaseAdapter<List<BaseItem>, BaseItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {

        // View types are compared by enum ordinal, so items must report HomeViewType ordinals. For
        // example, an item returning HomeViewType.STORAGE.ordinal gets a storage holder.
        return if (viewType == HomeViewType.SEARCH.ordinal) {
            HomeSearchViewHolder(
                this.homeListener,
                ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == HomeViewType.RECENT.ordinal) {
            HomeRecentViewHolder(
                this.homeListener,
                ItemHomeRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == HomeViewType.CATEGORY.ordinal) {
            HomeCategoryViewHolder(
                this.homeListener,
                ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == HomeViewType.STORAGE.ordinal) {
            HomeStorageViewHolder(
                this.homeListener,
                ItemHomeStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == HomeViewType.UTILITIES.ordinal) {
            HomeUtilityViewHolder(
                this.homeListener,
                ItemHomeUtilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            // Any view type not matched above falls back to the search layout instead of failing.
            HomeSearchViewHolder(
                this.homeListener,
                ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is left to the item itself; the adapter only supplies the holder and the
        // position.
        dataList[position].bind(holder, position)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Each item decides its own row type, and that value is what reaches onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].itemType()

    /**
     * Replaces all rows with the given items in their given order and redraws everything; an empty
     * list leaves no rows.
     */
    override fun setData(storage: List<BaseItem>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }


}
