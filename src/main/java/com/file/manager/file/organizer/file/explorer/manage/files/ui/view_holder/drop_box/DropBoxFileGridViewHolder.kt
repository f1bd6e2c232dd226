/*
 * Binds one Dropbox file to a grid cell: its name as the title, an icon chosen from the extension,
 * and a selection badge. The adapter calls bind when a cell is filled or recycled, and updateView
 * when only the selection state changes. Taps, long presses and badge taps all go back to the
 * shared listener with the holder's current position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.helpers.archivesExtension
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions

class DropBoxFileGridViewHolder(
    onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemStorageGridBinding,
) : MultiBaseViewHolder(binding) {

    /**
     * The constructor takes a consumer-projected listener, and this cast removes the projection.
     * The cast is unchecked because generics are erased, so it cannot fail at runtime.
     */
    private val onItemClickListeners = onItemClickListeners as OnItemClickListeners<Int>

    /**
     * The isSelected argument decides whether the badge is shown at all, while the model's own
     * isSelected picks the badge image. A model that is not a DropBoxFile leaves the cell exactly
     * as it was.
     */
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is DropBoxFile) {
            with(binding) {
                // The badge is hidden first, so a recycled cell from selection mode does not keep
                // a visible badge.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }

                // Keeps everything after the last dot, so "a.tar.gz" gives "gz" and a name
                // with no dot gives the whole name. Each check below puts the dot back.
                val ext = baseModel.name.substring(baseModel.name.lastIndexOf(".") + 1)
                txtTitle.text = baseModel.name
                imgIcon.setImageResource(
                    when {
                        // The first matching list wins, so an extension found in two lists gets
                        // the earlier icon. No case folding is done here, so "PHOTO.JPG" is looked
                        // up as ".JPG".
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
                // layoutPosition is read when the tap happens, not at bind time, so a cell that
                // has moved reports its current slot.
                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@DropBoxFileGridViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@DropBoxFileGridViewHolder)
                    // Returning true consumes the long press, so the plain click does not also
                    // fire.
                    true
                }

                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition, this@DropBoxFileGridViewHolder)
                }
            }
        }
    }

    /**
     * Only the badge image changes here; its visibility stays as bind left it.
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
