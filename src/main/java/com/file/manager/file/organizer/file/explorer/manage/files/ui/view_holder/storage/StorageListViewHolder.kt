/*
 * Renders one Storage entry as a list row. A folder shows a folder icon and its child count. A
 * file gets an icon chosen by the first type test its path passes, plus its formatted modified
 * date. Images and videos get a Glide thumbnail that is cropped and rounded, and every other case
 * sets a drawable resource. The selection icon is shown only when bind is told isSelected, and its
 * checked image follows the model's own isSelected flag. Clicks, long clicks and selection-icon
 * taps go to the shared listener with the row's current layout position, and updateView swaps only
 * the checked image.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.storage

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.archiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.docType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemStorageListBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.formatDate
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageFast
import com.simplemobiletools.commons.extensions.isVideoFast

class StorageListViewHolder(
    private val onItemClickListeners: OnItemClickListeners<Int>,
    private val binding: ItemStorageListBinding
) : MultiBaseViewHolder(binding) {

    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        // Any model that is not a Storage is ignored and no view is changed.
        if (baseModel is Storage) {

            binding.apply {
                // The icon is hidden first and shown again only when isSelected is true, so a
                // reused row never keeps the visibility set for a previous item.
                imgSelection.beGone()
                if (isSelected) {
                    imgSelection.beVisible()
                }
                txtTitle.text = baseModel.name
                // Cancels any Glide load still pending for this view from an earlier bind, so a
                // late thumbnail cannot overwrite the resource icon set below for folders and
                // non-media files.
                Glide.with(imgIcon).clear(imgIcon)
                // Directories are checked first, so a directory never gets a file icon. The file
                // tests below run in order and the first match wins, so a path passing both the
                // image and video tests takes the image branch.
                if (baseModel.isDirectory) {
                    imgIcon.setImageResource(AppResources.drawable.ic_folder)

                    // children is printed as it is, e.g. 12 gives "12 Items".
                    txtCount.text = "${baseModel.children} Items"

                }
                else if (baseModel.path.isImageFast) {
                    // CenterCrop runs before RoundedCorners, so the 5 dp radius, converted to
                    // pixels for this device, is cut on the bitmap already cropped to the view's
                    // bounds.
                    Glide.with(imgIcon)
                        .load(baseModel.path)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(5.dpToPx(imgIcon.context))))
                        .into(imgIcon)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else if (baseModel.path.isVideoFast) {
                    Glide.with(imgIcon)
                        .load(baseModel.path)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(5.dpToPx(imgIcon.context))))
                        .into(imgIcon)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else if (baseModel.path.isAudioFast) {
                    imgIcon.setImageResource(AppResources.drawable.ic_file_music)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else if (baseModel.path.isDocumentFast) {
                    imgIcon.setImageResource(baseModel.path.docType.icon)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else if (baseModel.path.isArchiveFast) {
                    imgIcon.setImageResource(baseModel.path.archiveType.icon)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else if (baseModel.path.isApkFast) {
                    imgIcon.setImageResource(AppResources.drawable.ic_file_apk)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }
                else  {
                    imgIcon.setImageResource(AppResources.drawable.ic_file_generic)
                    txtCount.text = baseModel.modified.formatDate(root.context)
                }

                // The checked image reflects the model's stored flag, whether or not the icon is
                // currently visible.
                if (baseModel.isSelected) {
                    imgSelection.setImageResource(AppResources.drawable.ic_selected)
                } else {
                    imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
                }

                // layoutPosition is read when the click happens, not at bind time, so the listener
                // gets the row's current position even after items move.
                root.setOnClickListener {
                    onItemClickListeners.onItemClick(layoutPosition, this@StorageListViewHolder)
                }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@StorageListViewHolder)
                    // Returning true consumes the long press so it is not also delivered as a
                    // normal click.
                    true
                }
                imgSelection.setOnClickListener {
                    onItemClickListeners.onSelectionClick(
                        layoutPosition, this@StorageListViewHolder
                    )
                }
            }

        }
    }

    /**
     * Updates only the checked image and leaves visibility, text and thumbnail as bound, so a
     * selection change can refresh a row without a full bind.
     */
    override fun updateView(isSelected: Boolean) {
        if (isSelected) {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_selected)
        } else {
            binding.imgSelection.setImageResource(AppResources.drawable.ic_un_selected)
        }
    }
}
