/*
 * Shows recycle-bin files grouped under headers, with per-row selection. setData flattens a map of
 * group key to files into dataList as one header row followed by one typed item per file, and
 * copies every file, without headers, into allData. getItemViewType asks each item for its type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder lets the item bind itself
 * and then hides the row's overflow icon. Each holder receives this adapter as its click listener,
 * so taps update selection through MultiSelectAdapter before the outer listener gets only the
 * position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApkListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArchiveListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHeaderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemOtherListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemVideoListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.apk.APKItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.archive.ArchiveItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.AudioItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document.DocumentItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.other.OtherItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.HeaderViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.apk.APKListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive.ArchiveListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.document.DocumentViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.image.ImageListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.other.OtherListViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.video.VideoListViewHolder
import com.simplemobiletools.commons.extensions.beGone

/**
 * Acts as its own holders' click listener, so every row event passes through here before reaching
 * onItemClickListeners.
 */
class RecycleAdapter(private val onItemClickListeners: OnItemClickListeners<in Int>) :
    MultiSelectAdapter<Map<String, List<BaseDocumentFile>>>(),
    OnItemClickListeners<Int> {
    /**
     * Holds files only, so its indices differ from adapter positions: groups A=[f1,f2] and B=[f3]
     * give dataList H,f1,f2,H,f3 but allData f1,f2,f3, putting f3 at position 4 and allData index
     * 2.
     */
    val allData = ArrayList<BaseDocumentFile>()

    /**
     * Selection is toggled before the outer listener runs, so the listener reads the updated
     * state. The position passed on counts header rows.
     */
    override fun onItemClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onItemClick(position)
    }

    /**
     * A long press turns selection mode on if it is off, then toggles the pressed row. The row
     * ends up selected only if it was unselected before.
     */
    override fun onLongClick(position: Int, holder: MultiBaseViewHolder) {
        if (!isSelectionEnable) {
            enableSelection()
        }
        selectUnselect(position, holder)
        onItemClickListeners.onLongClick(position)
    }

    /**
     * Same order as a plain click: update the selection, then notify.
     */
    override fun onSelectionClick(position: Int, holder: MultiBaseViewHolder) {
        selectUnselect(position, holder)
        onItemClickListeners.onSelectionClick(position)
    }

    /**
     * viewType is an ItemType ordinal taken from getItemViewType, so these branches must cover
     * every type the items can report.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder {
        return if (viewType == ItemType.IMAGE.ordinal) {
            ImageListViewHolder(
                this,
                ItemPhotoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.VIDEO.ordinal) {
            VideoListViewHolder(
                this,
                ItemVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.AUDIO.ordinal) {
            AudioListViewHolder(
                this,
                ItemAudioListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.DOCUMENT.ordinal) {
            DocumentViewHolder(
                this,
                ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.APK.ordinal) {
            APKListViewHolder(
                this,
                ItemApkListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.ARCHIVE.ordinal) {
            ArchiveListViewHolder(
                this,
                ItemArchiveListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.OTHER.ordinal) {
            OtherListViewHolder(
                this,
                ItemOtherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == ItemType.HEADER.ordinal) {
            HeaderViewHolder(
                this,
                ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            // Any unmatched ordinal falls back to the photo layout instead of throwing.
            ImageListViewHolder(
                this,
                ItemPhotoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The item binds its own data, using the current selection mode. The overflow icons are hidden
     * afterwards so that this bind cannot show them again.
     */
    override fun onBindViewHolder(holder: MultiBaseViewHolder, position: Int) {
        (dataList[position] as MultiBaseItem).bind(
            holder,
            position,
            isSelectionEnable
        )
        // Items in the recycle bin have no overflow menu
        when (holder) {
            is ImageListViewHolder -> {
                // Runs on every bind, so a recycled holder never keeps a visible overflow icon.
                holder.binding.imgMore.beGone()
            }

            is VideoListViewHolder -> {
                holder.binding.imgMore.beGone()
            }

            is AudioListViewHolder -> {
                // The audio layout names its overflow view differently from the others.
                holder.binding.imgAudioMore.beGone()
            }

            is DocumentViewHolder -> {
                holder.binding.imgMore.beGone()
            }

            is ArchiveListViewHolder -> {
                holder.binding.imgMore.beGone()
            }

            is APKListViewHolder -> {
                holder.binding.imgMore.beGone()
            }

            is OtherListViewHolder -> {
                holder.binding.imgMore.beGone()
            }

            else -> {}
        }
    }

    /**
     * The count includes header rows as well as file rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because setData only adds HeaderItem and the typed item classes. Any other
     * entry would throw here.
     */
    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as MultiBaseItem).itemType()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(items: Map<String, List<BaseDocumentFile>>) {
        // Both lists are cleared together, so a repeated call replaces the contents rather than
        // appending and the two lists stay in step.
        dataList.clear()
        allData.clear()
        for (data in items.entries) {
            // The header carries the group key and its file count, for example key "A" with 2
            // files.
            dataList.add(HeaderItem(Header(data.key, data.value.size)))
            allData.addAll(data.value)
            for (file in data.value) {
                // Each known FileType gets its own item class. Any other value, including types
                // not listed here, becomes OtherItemView.
                when (file.fileType) {
                    FileType.IMAGE -> {
                        dataList.add(ImageItemType(file))
                    }

                    FileType.VIDEO -> {
                        dataList.add(VideoItemType(file))
                    }

                    FileType.AUDIO -> {
                        dataList.add(AudioItemType(file))
                    }

                    FileType.DOCUMENT -> {
                        dataList.add(DocumentItemType(file))
                    }

                    FileType.APK -> {
                        dataList.add(APKItemType(file))
                    }

                    FileType.ARCHIVE -> {
                        dataList.add(ArchiveItemType(file))
                    }

                    else -> {
                        dataList.add(OtherItemView(file))
                    }
                }
            }
        }
        // A full refresh is used because headers and rows can all shift when the map changes. The
        // lint warning about this is suppressed on purpose.
        notifyDataSetChanged()
    }
}
