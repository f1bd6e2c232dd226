/*
 * Binds the home search entry as a tappable row that only forwards taps to
 * HomeListener.onSearchClick.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeSearchBinding

class HomeSearchViewHolder(
    private val homeListener: HomeListener,
    private val binding: ItemHomeSearchBinding
) : BaseViewHolder<String?>(binding) {

    /**
     * The String? model is never read, so bind only attaches the click handler.
     */
    override fun bind(baseModel: String?) {
        binding.apply {
            root.setOnClickListener {
                homeListener.onSearchClick()
            }
        }
    }
}
