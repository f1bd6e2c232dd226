/*
 * Shows a list of audio folders in a RecyclerView. setData wraps each AudioFolder in an
 * AudioFolderItemType, and each wrapped item then reports its own view type and binds itself to
 * the holder. onCreateViewHolder maps that type number back to a holder class: a sort row for
 * ItemType.SORT and a folder row for anything else. Only the folder holder gets the click
 * listener. The list from getDataList is the shared state that count, type and bind all read, so
 * it must be filled through setData before rows appear.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.folders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioFolderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.folder.AudioFolderItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioSortViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.folder.FolderViewHolder

class AudioFolderAdapter(onItemClickListeners: OnItemClickListeners<Int>) : BaseAdapter<Any, BaseItem>() {
    /**
     * Handed to every FolderViewHolder this adapter creates; sort rows receive no listener.
     */
    private val onItemClickListeners = onItemClickListeners

    /**
     * Untyped entry point from BaseAdapter that forwards to the typed overload. A value that is
     * not a List makes the cast throw.
     */
    override fun setData(item: Any) {
        setData(item as List<AudioFolder>)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*> {
        // The view type is compared by enum ordinal, so it must match what BaseItem.itemType()
        // returns; any other value, known or not, yields a folder row.
        return if (viewType == ItemType.SORT.ordinal) {
            AudioSortViewHolder(
                ItemAudioSortBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            FolderViewHolder(
                onItemClickListeners, ItemAudioFolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * The item, not the adapter, fills the holder; a list element that is not a BaseItem makes the
     * cast throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getDataList()[position] as BaseItem).bind(
            holder, position
        )
    }

    override fun getItemCount(): Int = getDataList().size

    override fun getItemViewType(position: Int): Int =
        (getDataList()[position] as BaseItem).itemType()

    /**
     * Replaces the whole list rather than merging it: an empty list leaves the adapter empty, and
     * duplicate folders become separate rows.
     */
    fun setData(storage: List<AudioFolder>) {
        getDataList().clear()
        storage.forEach {
            getDataList().add(
                AudioFolderItemType(it)
            )
        }
        // A full refresh is sent because no per-item difference is computed.
        notifyDataSetChanged()
    }
}
