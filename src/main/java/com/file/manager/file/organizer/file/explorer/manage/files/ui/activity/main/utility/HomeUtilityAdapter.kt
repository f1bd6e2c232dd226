/*
 * Fills a RecyclerView with home-screen utility entries, reusing the storage row layout with an
 * icon, a title and a description. Taps go to the HomeListener as a category click. Data enters
 * through the untyped setData override, which casts it to a list of Utility and forwards it to the
 * typed setData. That method clears dataList, refills it and redraws all rows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.utility

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeStorageInnerBinding

class HomeUtilityAdapter(private val homeListener: HomeListener) : BaseAdapter<Any?, HomeDataType.Utility>() {

    override fun setData(list: Any?) {
        setData(list as List<HomeDataType.Utility>)
    }

    inner class ViewHolder(private val binding: ItemHomeStorageInnerBinding) :
        BaseViewHolder<HomeDataType.Utility>(binding) {
        override fun bind(baseModel: HomeDataType.Utility) {
            binding.apply {
                imgIcon.setImageResource(baseModel.homeCatTypes.icon)
                txtName.text = root.context.getString(baseModel.homeCatTypes.title)
                // Unlike the storage adapter, the description here is a string resource id, so it
                // is resolved through the row's context and follows the current locale.
                binding.txtDesc.text = root.context.getString(baseModel.description)
                // A TextView only runs a marquee while it is selected, so this lets long names and
                // descriptions scroll if the layout sets marquee ellipsizing.
                binding.txtName.isSelected = true
                binding.txtDesc.isSelected = true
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
        (holder as ViewHolder).bind(dataList[position] as HomeDataType.Utility)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(storage: List<HomeDataType.Utility>) {
        // Clearing first makes the new list a full replacement rather than an append.
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

}
