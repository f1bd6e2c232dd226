/*
 * Binds a Recent model into an ItemRecentBinding row through the BaseViewHolder contract; bind
 * branches on the model's FileType, listing image, video, audio, document, archive and APK cases.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemRecentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent

class RecentViewHolder(private val binding: ItemRecentBinding) :
    BaseViewHolder<Recent>(binding) {
    // No type-specific binding is done for any file type yet
    override fun bind(baseModel: Recent) {
        // The else branch covers every FileType outside the six listed, so the when stays
        // exhaustive over the enum.
        when (baseModel.type) {
            FileType.IMAGE -> {

            }

            FileType.VIDEO -> {

            }

            FileType.AUDIO -> {

            }

            FileType.DOCUMENT -> {

            }

            FileType.ARCHIVE -> {

            }

            FileType.APK -> {

            }

            else -> {}
        }
    }
}
