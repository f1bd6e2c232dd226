/*
 * Describes one row of a mixed list: a nullable model and selectable flag, a view-type number, and
 * how it binds into any holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import androidx.recyclerview.widget.RecyclerView

abstract class MultiBaseItem{
    abstract var isSelectable: Boolean?
    abstract var baseModel: BaseModel?
    abstract fun itemType(): Int
    abstract fun bind(holder: RecyclerView.ViewHolder, position : Int, isSelectionEnable: Boolean = false)
}
