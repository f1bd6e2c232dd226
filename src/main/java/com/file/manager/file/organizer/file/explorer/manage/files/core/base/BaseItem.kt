/*
 * Contract for a list row: its view type and how it binds to a holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem {
    abstract fun itemType(): Int
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
