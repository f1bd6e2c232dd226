/*
 * Binds the home recent-files section. Each bind creates a RecentAdapter with the shared
 * HomeListener, loads the given Recent list into it and sets it on the nested recycler. It then
 * wires the see-all button to the listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeRecentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.recent.RecentAdapter

class HomeRecentViewHolder(
    private val homeListener: HomeListener,
    private val binding: ItemHomeRecentBinding
) : BaseViewHolder<List<Recent>>(binding) {

    override fun bind(baseModel: List<Recent>) {
        binding.apply {
            val adapter = RecentAdapter(homeListener)
            adapter.setData(baseModel)
            homeRecentRecyclerView.adapter = adapter

            // The button passes no item or position, so the listener alone decides what the full
            // recent view shows.
            btnSeeAll.setOnClickListener {
                homeListener.onRecentAll()
            }
        }
    }
}
