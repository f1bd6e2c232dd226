/*
 * Binds an Archives item into the grid cell layout it shares with audio items, showing the title
 * and extension icon, and sends taps to the shared click listener. The adapter calls bind when a
 * cell is recycled for a new item. It calls updateView when only selection changes. So bind resets
 * every view it touches, and updateView only swaps the selection icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.archive

import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ArchiveGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    internal val binding: ItemAudioGridBinding
) : MultiBaseViewHolder(binding) {

    /**
     * The listener is narrowed to OnItemClickListeners<Int> so each callback can take
     * layoutPosition directly.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        baseModel.let { model ->
            binding.apply {
                // Models of any other type leave the cell untouched, so it keeps whatever an
                // earlier bind set.
                if (model is Archives) {
                    // Hidden first and shown only when isSelected is true, so a recycled cell
                    // never keeps the previous item's visibility; model.isSelected below only
                    // picks the icon.
                    imgSelection.beGone()
                    if (isSelected) imgSelection.beVisible()
                    txtTitle.text = model.title
                    Glide.with(imgIcon).load(model.extension.icon).into(imgIcon)
                    if (model.isSelected)
                        imgSelection.setImageResource(AppResources.drawable.ic_selected)
                    else
                        imgSelection.setImageResource(AppResources.drawable.ic_un_selected)

                    // layoutPosition is read when the tap happens, not at bind time, so the
                    // callback gets the cell's current position.
                    root.setOnClickListener {
                        onItemClickListeners.onItemClick(layoutPosition, this@ArchiveGridViewHolder)
                    }

                    root.setOnLongClickListener {
                        onItemClickListeners.onLongClick(
                            layoutPosition,
                            this@ArchiveGridViewHolder
                        )
                        // Returning true consumes the long press so no ordinary click follows it.
                        true
                    }
                    imgSelection.setOnClickListener {
                        onItemClickListeners.onSelectionClick(
                            layoutPosition,
                            this@ArchiveGridViewHolder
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
