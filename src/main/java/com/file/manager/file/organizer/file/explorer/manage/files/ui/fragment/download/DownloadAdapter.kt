/*
 * Shows a list of downloaded files as either list rows or grid cells, and lets the user select
 * several of them. setData wraps each BaseDocumentFile in a per-file-type item object and stores
 * it in the inherited dataList. RecyclerView then calls getItemViewType and onCreateViewHolder to
 * build a holder whose layout depends on both listViewType and that view type, and
 * onBindViewHolder lets the item object fill the holder. Holders report clicks back to this
 * adapter, which updates the selection first and then forwards the event to the listener given by
 * the caller.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApkGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApkListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArchiveListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoGridThumbBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoGridThumbBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.apk.APKItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.archive.ArchiveItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.AudioItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document.DocumentItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.other.OtherItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk.APKGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk.APKListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageGridThumbViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoGridThumbViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoListViewHolder

/**
 * The adapter is also its own OnItemClickListeners<Int>, passed as the first argument to every
 * holder it creates. Holder clicks therefore reach the overrides below, and only from there the
 * caller's onItemClickListeners. listViewType is mutable so updateViewType can switch layouts
 * without building a new adapter.
 */
class DownloadAdapter(
    private var listViewType: ListViewType = ListViewType.LIST,
    private val onItemClickListeners: OnItemClickListeners<in Int>
) : MultiSelectAdapter<List<BaseDocumentFile>>(), OnItemClickListeners<Int> {

    /**
     * The layout is chosen in two steps: listViewType picks list or grid, and viewType picks the
     * file kind. viewType is whatever getItemViewType returned, compared against ItemType
     * ordinals. For example, if an item's itemType() returns ItemType.VIDEO.ordinal, LIST mode
     * builds a VideoListViewHolder and any other mode builds a VideoGridThumbViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        return when (listViewType) {
            // Only ListViewType.LIST takes this branch; every other ListViewType value falls to
            // the grid branch below.
            ListViewType.LIST -> when (viewType) {
                ItemType.IMAGE.ordinal -> {
                    // attachToParent is false because RecyclerView adds the view to the parent
                    // itself; the parent is still passed so the row's layout params are resolved
                    // against it.
                    val binding = ItemPhotoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ImageListViewHolder(this, binding)
                }
                ItemType.VIDEO.ordinal -> {
                    val binding = ItemVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    VideoListViewHolder(this, binding)
                }
                ItemType.AUDIO.ordinal -> {
                    val binding = ItemAudioListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    AudioListViewHolder(this, binding)
                }
                ItemType.DOCUMENT.ordinal -> {
                    val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DocumentViewHolder(this, binding)
                }
                ItemType.APK.ordinal -> {
                    val binding = ItemApkListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    APKListViewHolder(this, binding)
                }
                ItemType.ARCHIVE.ordinal -> {
                    val binding = ItemArchiveListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArchiveListViewHolder(this, binding)
                }
                ItemType.OTHER.ordinal -> {
                    val binding = ItemOtherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    OtherListViewHolder(this, binding)
                }
                else-> {
                    val binding = ItemPhotoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ImageListViewHolder(this, binding)
                }
            }
            else -> when (viewType) {
                ItemType.IMAGE.ordinal -> {
                    val binding = ItemPhotoGridThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ImageGridThumbViewHolder(this, binding)
                }
                ItemType.VIDEO.ordinal -> {
                    val binding = ItemVideoGridThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    VideoGridThumbViewHolder(this, binding)
                }
                ItemType.AUDIO.ordinal -> {
                    val binding = ItemAudioGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    AudioGridViewHolder(this, binding)
                }
                ItemType.DOCUMENT.ordinal -> {
                    val binding = ItemDocumentGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DocumentGridViewHolder(this, binding)
                }
                ItemType.APK.ordinal -> {
                    val binding = ItemApkGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    APKGridViewHolder(this, binding)
                }
                ItemType.ARCHIVE.ordinal -> {
                    val binding = ItemAudioGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArchiveGridViewHolder(this, binding)
                }
                ItemType.OTHER.ordinal -> {
                    val binding = ItemOtherGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    OtherGridViewHolder(this, binding)
                }
                else-> {
                    val binding = ItemPhotoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ImageListViewHolder(this, binding)
                }
            }
        }
    }

    /**
     * The stored item object binds itself, so per-type binding lives in the item classes rather
     * than here. isSelectionEnable is passed so the row can show whether selection mode is on.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        dataList[position].bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The returned int is read back in onCreateViewHolder as an ItemType ordinal. An item whose
     * itemType() disagrees with its wrapper class gets a holder for a different file kind.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType()
    }

    /**
     * Replaces the whole list rather than merging, so items from an earlier call never remain. An
     * empty input leaves the adapter with zero rows.
     */
    override fun setData(items: List<BaseDocumentFile>) {
        dataList.clear()
        items.forEach {
            dataList.add(
                when (it.fileType) {
                    FileType.IMAGE -> ImageItemType(it)
                    FileType.VIDEO -> VideoItemType(it)
                    FileType.AUDIO -> AudioItemType(it)
                    FileType.DOCUMENT -> DocumentItemType(it)
                    FileType.APK -> APKItemType(it)
                    FileType.ARCHIVE -> ArchiveItemType(it)
                    else -> OtherItemView(it)
                }
            )
        }
        // A full refresh is used because every position may now hold a different file or view
        // type.
        notifyDataSetChanged()
    }

    /**
     * Selection state is updated before the caller is notified, so the caller's handler runs with
     * the new state already in place.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    /**
     * Selection mode is switched on before the toggle, so a long press both starts multi-select
     * and acts on the pressed row. If selection mode is already on, the long press only toggles
     * the row.
     */
    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if (!isSelectionEnable) {
            enableSelection()
        }
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)
    }

    /**
     * Behaves like onItemClick but forwards to the caller's onSelectionClick, letting the caller
     * tell a tap on the selection control from a tap on the row.
     */
    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    /**
     * The inherited menu handling runs first, then the caller gets the same position and anchor
     * view.
     */
    override fun onMenuClick(position: Int, view: View) {
        super.onMenuClick(position, view)
        onItemClickListeners.onMenuClick(position, view)
    }

    /**
     * Stores the given value as is; the caller decides which layout it is. All rows are refreshed
     * so they bind again under the new listViewType.
     */
    fun updateViewType(oppositeViewType: ListViewType) {
        listViewType = oppositeViewType
        notifyDataSetChanged()
    }
}
