/*
 * Shows installed apps in a multi-select list: setData wraps each App in an AppItemView, and each
 * item reports its own view type and binds itself to the holder made for that type. The adapter
 * gives itself to its view holders as their click listener. Each click therefore first toggles
 * selection through the inherited selectUnselect, then goes by position to the listener passed to
 * the constructor.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.installed

import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApplicationBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.App
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.app.AppItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.app.ApplicationViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageListViewHolder

class InstallAdapter(onItemClickListeners: OnItemClickListeners<Int>) : MultiSelectAdapter<List<App>>(),
    OnItemClickListeners<Int> {

    /**
     * Outer listener that receives only the position, and only after the adapter has updated
     * selection for the clicked holder.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        // ItemType.APPLICATION.ordinal gets an app row, and any other view type falls back to an
        // image list row. Both holders get this adapter, not the outer listener, as their click
        // target.
        return when (viewType) {
            ItemType.APPLICATION.ordinal -> ApplicationViewHolder(
                this, ItemApplicationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            else -> ImageListViewHolder(
                this, ItemPhotoListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (dataList[position] as MultiBaseItem).bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as MultiBaseItem).itemType()
    }

    override fun setData(items: List<App>) {
        // Replaces the list rather than appending to it: three apps give three AppItemView entries
        // and a getItemCount of 3, and an empty list leaves no rows. notifyDataSetChanged then
        // redraws every row.
        dataList.clear()
        items.forEach {
            dataList.add(AppItemView(it))
        }
        notifyDataSetChanged()

    }

    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // A long press while selection is off turns selection on first, so the mode is active
        // before the pressed row is toggled and reported.
        if (!isSelectionEnable) {
            enableSelection()
        }
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)

    }
}
