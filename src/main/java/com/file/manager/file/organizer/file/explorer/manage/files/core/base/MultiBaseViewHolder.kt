/*
 * Holder for mixed lists that wraps a binding's root. bind takes a model and a selected state that
 * defaults to false, and updateView takes only the selected state.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class MultiBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(baseModel: BaseModel, isSelected : Boolean = false)

    abstract fun updateView(isSelected: Boolean)
}
