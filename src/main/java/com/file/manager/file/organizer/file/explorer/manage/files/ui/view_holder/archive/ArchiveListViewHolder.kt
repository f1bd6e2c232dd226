/*
 * Binds an Archives item into a list row with icon, title, size and a relative modified time, and
 * sends taps to the shared click listener. In selection mode the row shows the selection image in
 * place of the overflow button; otherwise the overflow button opens the item menu. bind fully
 * resets the row because rows are recycled, while updateView only swaps the selection icon when
 * selection changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive

import android.util.Log
import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getTimeAgo
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemArchiveListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File

class ArchiveListViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemArchiveListBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        baseModel.let { model ->
            binding.apply {
                if (model is Archives) {
                    Log.d("TAG", "bind: ArchiveListViewHolder")
                    // The default state is overflow visible and selection hidden; when isSelected
                    // is true the two swap, so exactly one of them shows after every bind.
                    imgSelection.beGone()
                    imgMore.beVisible()
                    if (isSelected) {
                        imgSelection.beVisible()
                        imgMore.beGone()
                    }
                    Glide.with(imgIcon).load(model.extension.icon).into(imgIcon)
                    txtTitle.text = model.title

                    // A null size sets the text to null, which leaves the size field empty instead
                    // of failing.
                    txtSize.text = model.size?.formatSize()

                    // File.lastModified returns 0 when the file is missing or unreadable, and that
                    // 0 is passed to getTimeAgo unchanged.
                    txtDate.text = File(model.path ?:"").lastModified().getTimeAgo()


                    // The icon follows the model's own selection flag, whether or not the image is
                    // currently visible.
                    if (model.isSelected) {
                        imgSelection.setImageResource(AppResources.drawable.ic_selected)
                    } else
                        imgSelection.setImageResource(AppResources.drawable.ic_un_selected)

                    root.setOnClickListener {
                        onItemClickListeners.onItemClick(layoutPosition, this@ArchiveListViewHolder)
                    }

                    root.setOnLongClickListener {
                        onItemClickListeners.onLongClick(layoutPosition, this@ArchiveListViewHolder)
                        // Consumes the long press so the click listener does not also fire.
                        true
                    }

                    imgSelection.setOnClickListener {
                        onItemClickListeners.onSelectionClick(
                            layoutPosition,
                            this@ArchiveListViewHolder
                        )
                    }

                    // Passes the tapped overflow view, not the holder, along with the position
                    // read at tap time.
                    imgMore.setOnClickListener {
                        onItemClickListeners.onMenuClick(
                            layoutPosition,
                            it
                        )
                    }
                }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected)
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }
}
