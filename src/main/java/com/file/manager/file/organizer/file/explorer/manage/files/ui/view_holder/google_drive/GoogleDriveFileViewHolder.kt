/*
 * Shows a GoogleDriveFile as a list row with a title, a date text, a type icon and a selection
 * mark. The isSelected argument to bind only decides whether the mark appears, and the model's
 * isSelected decides which drawable it shows. updateView swaps that drawable alone, for a quick
 * update when selection changes. A click, a long click and a click on the mark each pass the
 * current layoutPosition to their own method of the shared listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatDate

class GoogleDriveFileViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageListBinding
) : MultiBaseViewHolder(binding) {

    private val onItemClickListeners: OnItemClickListeners<Int> =
        onItemClickListeners as OnItemClickListeners<Int>

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is GoogleDriveFile)
            binding.apply {
                // Reset to gone before the check, so a reused row never keeps the mark from an
                // earlier binding.
                imgSelection.beGone()
                if (isSelected) imgSelection.beVisible()
                txtTitle.text = baseModel.title
                // A null date sets the text to null, which leaves the view empty.
                txtCount.text = baseModel.date?.formatDate(root.context)
                imgIcon.setImageResource(
                    when (baseModel.fileType) {
                        FileType.IMAGE -> AppResources.drawable.ic_cat_image_white
                        FileType.VIDEO -> AppResources.drawable.ic_cat_video
                        FileType.AUDIO -> AppResources.drawable.ic_cat_music
                        // Falls back to resource id 0 when no document type is set.
                        FileType.DOCUMENT -> baseModel.documentTypes?.icon ?: 0
                        FileType.ARCHIVE -> baseModel.zipType.icon
                        FileType.APK -> AppResources.drawable.ic_file_apk
                        else -> AppResources.drawable.ic_file_generic
                    }
                )
                if (baseModel.isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
                else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                root.setOnClickListener {
                    onItemClickListeners.onItemClick(
                        layoutPosition,
                        this@GoogleDriveFileViewHolder
                    )
                }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(
                        layoutPosition,
                        this@GoogleDriveFileViewHolder
                    )
                    // Returning true marks the long press as handled, so no click follows it.
                    true
                }
                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(
                        layoutPosition,
                        this@GoogleDriveFileViewHolder
                    )
                }

            }
    }

    /**
     * Only the drawable changes; visibility stays as bind left it.
     */
    override fun updateView(isSelected: Boolean) {
        binding.apply {
            if (isSelected) imgSelection.setImageResource(AppResources.drawable.ic_selected)
            else imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }


}
