/*
 * Wraps a view binding's root as the item view; subclasses fill it from one model of type T.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(baseModel: T)
}
