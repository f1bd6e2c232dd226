/*
 * Generic item-event callbacks in which every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.listener

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder

interface OnItemClickListeners<T> {
    fun onItemClick(position: T){}
    fun onLongClick(position: T){}
    fun onMenuClick(position: T, view: View){}
    fun onFavClick(position: T){}
    fun onSelectionClick(position: T){}
    fun onPreviewClick(position: T){}
    /**
     * These overloads also pass the MultiBaseViewHolder of the row. They are separate methods from
     * the plain versions, so overriding one does not cover the other.
     */
    fun onItemClick(position: T, holder: MultiBaseViewHolder){}
    fun onLongClick(position: T, holder: MultiBaseViewHolder){}
    fun onMenuClick(position: T, view: View, holder: MultiBaseViewHolder){}
    fun onSelectionClick(position: T, holder: MultiBaseViewHolder){}
}
