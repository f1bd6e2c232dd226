/*
 * Shows files in a RecyclerView as list or grid rows with multi-select. setData wraps audio files
 * in AudioItemType and every other file in OtherItemView, and each wrapped item reports its view
 * type and binds itself. The adapter passes itself to each holder as the click listener. Clicks
 * therefore go through selectUnselect here first and are then forwarded to the listener given in
 * the constructor. The holder class depends on both listViewType and the item's view type, so
 * changing the layout through updateViewType rebinds every row.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.AudioItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.other.OtherItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioDurationViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherListViewHolder

class TrackAdapter(
    private var listViewType: ListViewType,
    onItemClickListeners: OnItemClickListeners<Int>
) : MultiSelectAdapter<List<BaseDocumentFile>>(), OnItemClickListeners<Int> {
    /**
     * The outer listener, called for each click after this adapter has handled selection for that
     * position.
     */
    private val onItemClickListeners = onItemClickListeners

    /**
     * selectUnselect runs before forwarding, so the outer listener is called only after the toggle
     * for this position.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // A long click starts selection mode if it is not active yet
        if (!isSelectionEnable) {
            enableSelection()
        }
        // Called after enableSelection, so the toggle happens inside the selection mode that was
        // just started.
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)
    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    override fun onMenuClick(position: Int, view: View) {
        // The explicit super qualifier runs the OnItemClickListeners default for onMenuClick
        // first; the call is then forwarded unchanged.
        super<OnItemClickListeners>.onMenuClick(position, view)
        onItemClickListeners.onMenuClick(position, view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        // Any layout other than LIST takes the grid branch. In both branches only ItemType.AUDIO
        // gets an audio holder. Other files use OtherListViewHolder, so they look like list rows
        // even in grid mode.
        return when (listViewType) {
            ListViewType.LIST -> {
                if (viewType == ItemType.AUDIO.ordinal) {
                    // This holder takes a listener typed with a nullable Int, so the adapter is
                    // passed through a cast.
                    AudioDurationViewHolder(
                        this as OnItemClickListeners<Int?>,
                        ItemAudioListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    OtherListViewHolder(
                        this,
                        ItemOtherListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }

            else -> {
                if (viewType == ItemType.AUDIO.ordinal) {
                    AudioGridViewHolder(
                        this as OnItemClickListeners<Int?>,
                        ItemAudioGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    OtherListViewHolder(
                        this,
                        ItemOtherListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * isSelectionEnable is passed into every bind so each row can draw its selection state; a list
     * element that is not a MultiBaseItem makes the cast throw.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (getDataList()[position] as MultiBaseItem).bind(
            holder, position, isSelectionEnable
        )
    }

    override fun getItemCount(): Int = getDataList().size

    override fun getItemViewType(position: Int): Int =
        (getDataList()[position] as MultiBaseItem).itemType()

    /**
     * Clears and rebuilds the list. For example, [song.mp3 with FileType.AUDIO, note.txt] becomes
     * [AudioItemType, OtherItemView].
     */
    override fun setData(items: List<BaseDocumentFile>) {
        getDataList().clear()
        items.forEach {
            // Audio files get AudioItemType and all others get OtherItemView.
            getDataList().add(
                if (it.fileType == FileType.AUDIO) AudioItemType(it) else OtherItemView(
                    it
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the given type as it is; the adapter does not compute the opposite type itself. A
     * full refresh is needed so that existing rows are recreated with the holder class for the new
     * layout.
     */
    fun updateViewType(oppositeViewType: ListViewType) {
        listViewType = oppositeViewType
        notifyDataSetChanged()
    }
}
