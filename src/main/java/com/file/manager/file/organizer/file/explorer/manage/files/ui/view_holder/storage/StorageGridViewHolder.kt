/*
 * Shows one Storage entry as a grid cell and reports taps to an OnItemClickListeners<Int>. Based
 * on the entry's path, it shows either a Glide thumbnail or a static icon. bind runs a fixed chain
 * of checks: directory first, then image, video, audio, document, archive and APK by path, with a
 * generic icon as fallback. Each branch sets the visibility of both imgIcon and imgThumbnail, so
 * exactly one of them shows after any rebind. bind's isSelected shows the selection mark and the
 * model's flag picks its image, while updateView later swaps only that image.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage

import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.R.drawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageGridBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageFast
import com.simplemobiletools.commons.extensions.isVideoFast

class StorageGridViewHolder(
    onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemStorageGridBinding
) : MultiBaseViewHolder(binding) {
    private val onItemClickListeners: OnItemClickListeners<Int> = onItemClickListeners

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Models of any other type leave the cell as it was.
        if (baseModel is Storage) {
            binding.apply {
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.name
                // Order matters: the first matching test wins, so a directory whose path would
                // pass isImageFast still gets the folder icon.
                if (baseModel.isDirectory) {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    imgIcon.setImageResource(drawable.ic_folder)
                } else if (baseModel.path.isImageFast()) {
                    imgIcon.beGone()
                    imgThumbnail.beVisible()
                    // Glide.with(view) ties the load to the lifecycle of the screen holding
                    // imgThumbnail, and the path string is loaded directly as the source.
                    Glide.with(imgThumbnail).load(baseModel.path).into(imgThumbnail)
                } else if (baseModel.path.isVideoFast()) {
                    imgIcon.beGone()
                    imgThumbnail.beVisible()
                    // Videos use the same Glide call as images; the thumbnail shown is a frame
                    // Glide decodes from the file.
                    Glide.with(imgThumbnail).load(baseModel.path).into(imgThumbnail)
                } else if (baseModel.path.isAudioFast()) {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    imgIcon.setImageResource(drawable.ic_file_music)
                } else if (baseModel.path.isDocumentFast()) {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    // The icon comes from the document type that getDocType matches to the path.
                    imgIcon.setImageResource(baseModel.path.getDocType().icon)
                } else if (baseModel.path.isArchiveFast()) {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    imgIcon.setImageResource(baseModel.path.getArchiveType().icon)
                } else if (baseModel.path.isApkFast()) {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    imgIcon.setImageResource(drawable.ic_file_apk)
                } else {
                    imgIcon.beVisible()
                    imgThumbnail.beGone()
                    // Anything no test matched falls to the generic file icon, shown in imgIcon.
                    imgIcon.setImageResource(drawable.ic_file_generic)
                }

                if (baseModel.isSelected) {
                    binding.imgSelection.setImageResource(drawable.ic_selected)
                } else {
                    binding.imgSelection.setImageResource(drawable.ic_un_selected)
                }
                binding.root.setOnClickListener {
                    // layoutPosition is evaluated inside the lambda at click time, keeping the
                    // reported index current after rows move.
                    onItemClickListeners.onItemClick(layoutPosition, this@StorageGridViewHolder)
                }
                binding.root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@StorageGridViewHolder)
                    // Returning true consumes the long press so no click event follows.
                    true
                }

                binding.imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(layoutPosition,this@StorageGridViewHolder)
                }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        // Only the selection image changes here; title, icon and thumbnail stay as bound.
        if (isSelected) {
            binding.imgSelection.setImageResource(drawable.ic_selected)
        } else {
            binding.imgSelection.setImageResource(drawable.ic_un_selected)
        }
    }
}
