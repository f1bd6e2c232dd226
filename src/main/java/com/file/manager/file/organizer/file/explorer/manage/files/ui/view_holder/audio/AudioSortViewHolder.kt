/*
 * Shows the audio sort bar from a SortDetails: its title as the total text, an order icon from
 * sortOrder and a button label from sortType.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SortDetails
import com.simplemobiletools.commons.R

class AudioSortViewHolder(
    private val binding: ItemAudioSortBinding,
): BaseViewHolder<SortDetails>(binding) {
    override fun bind(baseModel: SortDetails) {
        binding.txtTotal.text = baseModel.title
        // Only ascending gets the ascending icon; every other order falls to descending. The two
        // icons come from different R classes, the imported library one and the fully qualified
        // app one.
        when(baseModel.sortOrder) {
            SortOrder.SORT_ORDER_ASCENDING -> {
                binding.btnOrder.setImageResource(R.drawable.ic_ascending)
            }

            else -> {
                binding.btnOrder.setImageResource(com.file.manager.file.organizer.file.explorer.manage.files.R.drawable.ic_descending)
            }
        }

        // This when has no else and covers SortType exhaustively, so a new constant stops
        // compilation until a label is added here.
        binding.btnSort.text = when(baseModel.sortType) {
            SortType.SORT_TYPE_BY_DATE -> "Date"
            SortType.SORT_TYPE_BY_NAME -> "Name"
            SortType.SORT_TYPE_BY_SIZE -> "Size"
        }
    }
}
