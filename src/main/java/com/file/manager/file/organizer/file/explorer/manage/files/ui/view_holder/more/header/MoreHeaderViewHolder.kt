/*
 * Shows a plain string as a section header, writing it straight into the text of the binding's
 * root view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.header

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemMoreHeaderBinding

class MoreHeaderViewHolder(private val binding: ItemMoreHeaderBinding) : BaseViewHolder<String>(binding) {
    override fun bind(baseModel: String) {
        binding.root.text  = baseModel
    }
}
