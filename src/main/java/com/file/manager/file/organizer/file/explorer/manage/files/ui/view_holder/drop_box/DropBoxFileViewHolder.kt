/*
 * Fills one list row for a Dropbox file with its name, a date-and-size line, a type icon taken
 * from the extension, and a selection badge. bind does the full fill on first display or on
 * recycling. Later, updateView swaps only the badge image when the selection flips. Row taps, long
 * presses and badge taps are passed to the shared listener together with the row's live position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatDate
import com.simplemobiletools.commons.extensions.formatSize
import com.simplemobiletools.commons.helpers.archivesExtension
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions

class DropBoxFileViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageListBinding,
) : MultiBaseViewHolder(binding) {

    /**
     * This drops the consumer projection from the constructor argument. The cast is unchecked
     * because of erasure, so it never throws.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    /**
     * The isSelected argument controls only whether the badge is visible, and baseModel.isSelected
     * chooses between the selected and unselected images. Any model other than a DropBoxFile is
     * ignored.
     */
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is DropBoxFile) {
            with(binding) {
                // The badge is reset to hidden so that a reused row does not carry the previous
                // row's visibility.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                // Text after the last dot: "report.v2.pdf" gives "pdf", and a dotless name is
                // kept whole. The dot is added back in each lookup.
                val ext = baseModel.name.substring(baseModel.name.lastIndexOf(".") + 1)
                txtTitle.text = baseModel.name
                // Date and size are joined by three spaces. formatDate needs a context, which is
                // taken from the row's root view.
                txtCount.text = "${baseModel.date.formatDate(root.context)}   ${baseModel.size.formatSize()}"
                imgIcon.setImageResource(
                    when {
                        // Checks run in order and stop at the first hit, so photo beats video,
                        // which beats audio, and so on. The ".apk" test is reached only when no
                        // list matched.
                        photoExtensions.contains(".$ext") -> AppResources.drawable.ic_cat_image_white
                        videoExtensions.contains(".$ext") -> AppResources.drawable.ic_cat_video
                        audioExtensions.contains(".$ext") -> AppResources.drawable.ic_cat_music
                        documentExtensions.contains(".$ext") -> ".$ext".getDocType().icon
                        archivesExtension.contains(".$ext") -> ".$ext".getArchiveType().icon
                        ".$ext" == ".apk" -> AppResources.drawable.ic_file_apk
                        else -> AppResources.drawable.ic_file_generic
                    }
                )
                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }
                // The position is looked up at click time, so the listener gets the row's current
                // adapter slot even after the list has shifted.
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@DropBoxFileViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@DropBoxFileViewHolder)
                    // true marks the long press as handled, so no plain click follows it.
                    true
                }

                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition, this@DropBoxFileViewHolder)
                }
            }
        }
    }

    /**
     * Only the badge image is updated; visibility stays as set in bind.
     */
    override fun updateView(isSelected: Boolean) {
        with(binding) {
            if (isSelected) {
                imgSelection.setImageResource(AppResources.drawable.ic_selected)
            } else {
                imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
            }
        }
    }

}
