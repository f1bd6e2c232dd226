package com.file.manager.file.organizer.file.explorer.manage.files.core.helper

import androidx.recyclerview.widget.DiffUtil

/** Item callback for lists whose items are their own identity (paths, names). */
fun <T : Any> getDiffUtilCallBack() = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
