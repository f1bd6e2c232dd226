/*
 * Binds a More entry into a category row. The icon and title come from the entry's type. A tap on
 * the row opens that type through the MoreListener, and a tap on the add/remove icon reports the
 * type together with its current selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.more.other

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.MoreListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeCategoryInnerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.More

class MoreCategoryViewHolder(private val moreListener: MoreListener, private val binding: ItemHomeCategoryInnerBinding) : MultiBaseViewHolder(binding) {
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // A model that is not a More leaves the row's earlier content and listeners in place.
        if (baseModel is More){
            binding.imgIcon.setImageResource(baseModel.type.icon)
            // The type's title is a string resource id, resolved through the row's context.
            binding.txtName.text = binding.root.context.getString(baseModel.type.title)
            binding.root.setOnClickListener {
                moreListener.onClick(baseModel.type)
            }
            binding.imgAddRemove.setOnClickListener {
                // This passes the model's own isSelected flag, not bind's isSelected argument, so
                // the listener decides between adding and removing from the item's stored state.
                moreListener.onAddRemove(baseModel.type, baseModel.isSelected)
            }
        }
    }

    override fun updateView(isSelected: Boolean) {

    }
}
