/*
 * Shows the home screen's utility entries as a nested two-column grid inside one outer list row,
 * giving each bound list to a new HomeUtilityAdapter that reports taps through the shared
 * HomeListener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.utilities

import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeUtilityBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.utility.HomeUtilityAdapter

class HomeUtilityViewHolder(
    private val homeListener: HomeListener,
    private val binding: ItemHomeUtilityBinding
) : BaseViewHolder<List<HomeDataType.Utility>>(binding) {
    override fun bind(baseModel: List<HomeDataType.Utility>) {
        with(binding) {
            val adapter = HomeUtilityAdapter(homeListener)
            adapter.setData(baseModel)
            homeUtilityRecyclerView.adapter = adapter
            // Span count 2 with the default vertical orientation fills the grid row by row, so
            // five utilities take three rows and the last row holds one.
            homeUtilityRecyclerView.layoutManager = GridLayoutManager(root.context, 2)
        }
    }
}
