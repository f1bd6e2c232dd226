/*
 * Fills a RecyclerView with home-screen category entries, each shown as an icon and a localized
 * title, and reports taps to the given HomeListener. A list comes in through the untyped setData
 * override, which casts it and passes it to the typed setData. That method replaces dataList and
 * redraws every row, and binding casts the holder and item back to this adapter's types.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeCategoryInnerBinding

class HomeCategoryAdapter(private val homeListener: HomeListener) : BaseAdapter<Any?, HomeDataType.Category>() {

    /**
     * Expects a non-null List. The cast checks only that the value is a List, so an element of
     * another type fails later, at the cast in onBindViewHolder.
     */
    override fun setData(list: Any?) {
        setData(list as List<HomeDataType.Category>)
    }

    inner class ViewHolder(private val binding: ItemHomeCategoryInnerBinding) :
        BaseViewHolder<HomeDataType.Category>(binding) {
        override fun bind(baseModel: HomeDataType.Category) {
            binding.apply {
                imgIcon.setImageResource(baseModel.homeCatTypes.icon)
                txtName.text = root.context.getString(baseModel.homeCatTypes.title)
                // The listener is set again on every bind, so a recycled row reports the category
                // it shows now, not the one it first held.
                root.setOnClickListener { homeListener.onCatClick(baseModel.homeCatTypes) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeCategoryInnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position] as HomeDataType.Category)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(storage: List<HomeDataType.Category>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

}
