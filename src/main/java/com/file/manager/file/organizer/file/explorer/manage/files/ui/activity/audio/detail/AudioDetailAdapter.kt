/*
 * Shows a list of document files, wrapping each audio file in an AudioItemType and every other
 * file in an OtherItemView, then picking a row layout from each item's type. setData rebuilds
 * dataList and refreshes the whole list. onBindViewHolder hands the holder to the item itself,
 * together with the adapter's selection state. Row taps come back to the adapter, which acts as
 * the holders' listener, and only the position is forwarded to the listener given in the
 * constructor.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.AudioItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.other.OtherItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioDurationViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherListViewHolder

class AudioDetailAdapter(private val onItemClickListeners: OnItemClickListeners<Int>) :
    MultiSelectAdapter<List<BaseDocumentFile>>(),
    OnItemClickListeners<Int> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiBaseViewHolder =
        if (viewType == ItemType.AUDIO.ordinal) {
            val viewBinding =
                ItemAudioListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The adapter is the holder's click listener, so taps on audio rows reach onItemClick
            // below.
            AudioDurationViewHolder(this as OnItemClickListeners<Int?>, viewBinding)
        } else {
            val viewBinding =
                ItemOtherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OtherListViewHolder(this, viewBinding)
        }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        // The item fills its own holder, and isSelectionEnable lets the row reflect whether
        // selection mode is on.
        dataList[position].bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].itemType()

    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        // The holder is dropped here; callers receive only the adapter position.
        onItemClickListeners.onItemClick(position)
    }

    /**
     * Replaces the whole list. Items whose type is not AUDIO are shown as OtherItemView.
     */
    override fun setData(items: List<BaseDocumentFile>) {
        // Clearing first makes this a full replacement, so calling it twice with the same list
        // does not duplicate rows.
        this.dataList.clear()
        items.forEach {
            this.dataList.add(if (it.fileType == FileType.AUDIO) AudioItemType(it) else OtherItemView(
                it
            ))
        }
        // Rows are fully rebound, with no diffing, because every entry may have changed.
        notifyDataSetChanged()
    }

}
