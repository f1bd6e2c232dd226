/*
 * Binds the home category section by building a new HomeCategoryAdapter over the given list and
 * attaching it to the nested recycler. The HomeListener is passed through, so taps in the nested
 * list reach the home screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.category

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeCategoryBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.category.HomeCategoryAdapter

class HomeCategoryViewHolder(
    private val homeListener: HomeListener,
    private val binding: ItemHomeCategoryBinding
) : BaseViewHolder<List<HomeDataType.Category>>(binding) {

    override fun bind(baseModel: List<HomeDataType.Category>) {
        binding.apply {
            // A new adapter is created on each bind, so a rebind replaces the nested list as a
            // whole.
            val adapter = HomeCategoryAdapter(homeListener)
            adapter.setData(baseModel)
            homeCategoryRecyclerView.adapter = adapter
        }
    }
}
