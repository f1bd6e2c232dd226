/*
 * Lists audio albums: setData wraps each Album in an AudioAlbumItemType, and each item reports its
 * view type and binds itself to the matching holder. Album rows receive the constructor's click
 * listener directly, so their clicks do not pass through this adapter.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.albums

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAlbumBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.album.AudioAlbumItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioSortViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.album.AlbumViewHolder

class AlbumAdapter(onItemClickListeners: OnItemClickListeners<Int>) : BaseAdapter<List<Album>, BaseItem>() {

    /**
     * Handed to every AlbumViewHolder, while sort rows are created without it.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only view type 1 gives an album row, and every other value gives a sort row. An item's
        // itemType must return exactly 1 for it to show as an album.
        return when (viewType) {
            1 -> AlbumViewHolder(
                onItemClickListeners,
                ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> AudioSortViewHolder(
                ItemAudioSortBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (dataList[position] as BaseItem).bind(holder, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as BaseItem).itemType()
    }

    override fun setData(storage: List<Album>) {
        // Replaces the whole list with one AudioAlbumItemType per album and no other entries, then
        // redraws all rows. An empty list shows no rows.
        dataList.clear()
        storage.forEach {
            dataList.add(AudioAlbumItemType(it))
        }
        notifyDataSetChanged()

    }
}
