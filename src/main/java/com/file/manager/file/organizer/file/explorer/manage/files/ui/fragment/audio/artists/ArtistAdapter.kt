/*
 * Lists audio artists: setData wraps each Artist in an AudioArtistItemType, and each item reports
 * its view type and binds itself to the holder created for it. Artist rows get the constructor's
 * click listener directly, and sort rows get none.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.artists

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArtistBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.artist.AudioArtistItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioSortViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.artist.ArtistViewHolder

class ArtistAdapter(onItemClickListeners: OnItemClickListeners<Int>) : BaseAdapter<List<Artist>, BaseItem>() {

    /**
     * Passed unchanged to every ArtistViewHolder, so artist clicks reach the caller with no
     * handling in this adapter.
     */
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // The test is the reverse of AlbumAdapter's: only ItemType.SORT.ordinal gives a sort
            // row, and any other value falls back to a clickable artist row.
            ItemType.SORT.ordinal -> AudioSortViewHolder(
                ItemAudioSortBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ArtistViewHolder(
                onItemClickListeners, ItemArtistBinding.inflate(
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

    override fun setData(storage: List<Artist>) {
        // Clears first, so repeated calls do not pile up entries: two artists give exactly two
        // AudioArtistItemType entries. notifyDataSetChanged then redraws every row.
        dataList.clear()
        storage.forEach {
            dataList.add(AudioArtistItemType(it))
        }
        notifyDataSetChanged()

    }
}
