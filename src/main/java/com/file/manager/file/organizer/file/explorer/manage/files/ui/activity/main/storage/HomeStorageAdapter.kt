/*
 * Fills a RecyclerView with home-screen storage entries, each showing an icon, a localized title
 * and a description, and passes taps to the HomeListener as a category click. The untyped setData
 * override casts its argument and forwards it to the typed setData, which swaps the whole backing
 * list and redraws. One layout is inflated per row whatever the viewType, and onBindViewHolder
 * casts holder and item back to this adapter's types.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.storage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeStorageInnerBinding

class HomeStorageAdapter(private val homeListener: HomeListener) : BaseAdapter<Any?, HomeDataType.Storage>() {

    override fun setData(list: Any?) {
        setData(list as List<HomeDataType.Storage>)
    }

    inner class ViewHolder(private val binding: ItemHomeStorageInnerBinding) :
        BaseViewHolder<HomeDataType.Storage>(binding) {
        override fun bind(baseModel: HomeDataType.Storage) {
            binding.apply {
                imgIcon.setImageResource(baseModel.homeCatTypes.icon)
                txtName.text = root.context.getString(baseModel.homeCatTypes.title)
                // The description is used as ready text, while the title is a string resource id
                // resolved through the row's context.
                binding.txtDesc.text = baseModel.description
                root.setOnClickListener { homeListener.onCatClick(baseModel.homeCatTypes) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeStorageInnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position] as HomeDataType.Storage)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(storage: List<HomeDataType.Storage>) {
        dataList.clear()
        dataList.addAll(storage)
        // No diffing is done, so every visible row is rebound even when the new list equals the
        // old one.
        notifyDataSetChanged()
    }

}
