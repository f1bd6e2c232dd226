/*
 * Shows grouped files as one flat run of header, image and video rows, and inflates list or grid
 * layouts depending on the current ListViewType. setData flattens a map of group name to files
 * into the base class's data list and also keeps the bare files in allData. Every view holder gets
 * the adapter itself as its click listener. Clicks therefore come back through its overrides, run
 * the base-class selection handling, and are then forwarded to the caller's listener with the row
 * position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.annotation.SuppressLint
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
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHeaderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.HeaderViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoListViewHolder

/**
 * listViewType is a var because updateViewType swaps it at runtime.
 */
class AllFileAdapter(
    private var listViewType: ListViewType,
    private val onItemClickListeners: OnItemClickListeners<Int>
) : MultiSelectAdapter<Map<String, List<BaseDocumentFile>>>(), OnItemClickListeners<Int> {

    /**
     * Files only, in row order but without headers, so a file's row position exceeds its index
     * here by the number of headers above it.
     */
    val allData = ArrayList<BaseDocumentFile>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiBaseViewHolder {
        // Any ListViewType other than LIST takes the grid branch.
        return when (listViewType) {
            ListViewType.LIST -> {
                when {
                    // viewType is matched against ItemType ordinals, and any value other than
                    // IMAGE or HEADER gets a video holder.
                    viewType == ItemType.IMAGE.ordinal -> ImageListViewHolder(
                        this@AllFileAdapter,
                        ItemPhotoListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                    viewType == ItemType.HEADER.ordinal -> HeaderViewHolder(
                        this@AllFileAdapter,
                        ItemHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                    else -> VideoListViewHolder(
                        this@AllFileAdapter,
                        ItemVideoListBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }

            else -> {
                when {
                    // Same mapping as the list branch but with grid layouts, and headers use one
                    // layout in both modes.
                    viewType == ItemType.IMAGE.ordinal -> ImageGridViewHolder(
                        this@AllFileAdapter,
                        ItemPhotoGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                    viewType == ItemType.HEADER.ordinal -> HeaderViewHolder(
                        this@AllFileAdapter,
                        ItemHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )

                    else -> VideoGridViewHolder(
                        this@AllFileAdapter,
                        ItemVideoGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        // Each row entry does its own binding and receives the current isSelectionEnable flag.
        getDataList()[position].bind(holder, position, isSelectionEnable)
    }

    override fun getItemCount(): Int {
        return getDataList().size
    }

    override fun getItemViewType(position: Int): Int {
        // The row entry reports its type, which onCreateViewHolder compares with ItemType
        // ordinals.
        return getDataList()[position].itemType()
    }


    // Each group gets a header row followed by an image or video row per file.
    @SuppressLint("NotifyDataSetChanged")
    override fun setData(items: Map<String, List<BaseDocumentFile>>) {
        // Both lists are emptied first, so setData replaces rather than appends, and an empty map
        // leaves no rows.
        getDataList().clear()
        allData.clear()

        // map runs only for its side effects. For example, {"Today" to [photo, clip]} yields the
        // rows Header("Today", 2), image and video, and allData [photo, clip].
        items.map {
            getDataList().add(HeaderItem(Header(it.key, it.value.size), false))
            allData.addAll(it.value)
            it.value.forEach { file ->
                if (file.fileType == FileType.IMAGE) {
                    getDataList().add(ImageItemType(file))
                } else {
                    // Every file whose fileType is not IMAGE becomes a video row.
                    getDataList().add(VideoItemType(file))
                }
            }
        }
        // A full refresh, because any number of rows may have changed.
        notifyDataSetChanged()
    }


    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        // selectUnselect runs before the caller is told, and the position passed on counts header
        // rows, so it is not an allData index.
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        // A long press turns selection mode on if it is off and then applies selectUnselect, so
        // the first long press both starts selection and acts on that row.
        if (!isSelectionEnable) {
            enableSelection()
        }
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)

    }

    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        // Same order as onItemClick: selection handling first, then the external callback.
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    override fun onMenuClick(position: Int, view: View) {
        // The base class handles the menu click before the caller gets the same position and view.
        super.onMenuClick(position, view)
        onItemClickListeners.onMenuClick(position, view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateViewType(oppositeViewType: ListViewType) {
        // Only the layout choice changes, and the unchanged rows are redisplayed by the full
        // refresh.
        listViewType = oppositeViewType
        notifyDataSetChanged()
    }


}
