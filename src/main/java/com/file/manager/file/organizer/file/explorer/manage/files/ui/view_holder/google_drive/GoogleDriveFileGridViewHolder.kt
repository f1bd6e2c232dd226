/*
 * Shows a GoogleDriveFile as a grid cell with a title, a type icon and a selection mark. bind uses
 * its isSelected argument only to decide whether the mark is visible, while the model's own
 * isSelected picks the checked or unchecked drawable. updateView later swaps just that drawable. A
 * row click, a row long click and a click on the mark each report the current layoutPosition to a
 * separate method of the shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class GoogleDriveFileGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageGridBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is GoogleDriveFile)
            binding.apply {
                // Hidden first, so a recycled cell that was bound while isSelected was true does
                // not keep showing the mark when isSelected is now false.
                imgSelection.beGone()
                if (isSelected) imgSelection.beVisible()
                txtTitle.text = baseModel.title
                imgIcon.setImageResource(
                    when (baseModel.fileType) {
                        FileType.IMAGE -> AppResources.drawable.ic_cat_image_white

                        FileType.VIDEO -> AppResources.drawable.ic_cat_video

                        FileType.AUDIO -> AppResources.drawable.ic_cat_music

                        FileType.DOCUMENT -> {
                            // Uses resource id 0 when documentTypes is null.
                            baseModel.documentTypes?.icon ?: 0
                        }

                        FileType.ARCHIVE -> {
                            baseModel.zipType.icon
                        }

                        FileType.APK -> AppResources.drawable.ic_file_apk
                        else -> AppResources.drawable.ic_file_generic
                    }
                )
                if (baseModel.isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
                else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                root.setOnClickListener {
                    onItemClickListeners.onItemClick(
                        layoutPosition,
                        this@GoogleDriveFileGridViewHolder
                    )
                }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(
                        layoutPosition,
                        this@GoogleDriveFileGridViewHolder
                    )
                    // Returning true consumes the long press, so the row's click listener does not
                    // fire as well.
                    true
                }
                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(
                        layoutPosition,
                        this@GoogleDriveFileGridViewHolder
                    )
                }

            }
    }

    /**
     * Visibility is not touched here, so the change only shows if bind has already made the mark
     * visible.
     */
    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }


}
