/*
 * Binds the home storage section as two tiles. The first tile shows the first Storage entry's
 * category icon, title and description. The second is a fixed other-storage tile with a sync
 * message. Each tile forwards taps to HomeListener.onCatClick with its own category.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.home.storage

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.sealed.HomeDataType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemHomeStorageBinding

class HomeStorageViewHolder(
    private val homeListener: HomeListener,
    private val binding: ItemHomeStorageBinding
) : BaseViewHolder<List<HomeDataType.Storage>>(binding) {

    override fun bind(baseModel: List<HomeDataType.Storage>) {
        binding.apply {
            // first() throws NoSuchElementException on an empty list, so at least one entry is
            // required, and any entries after the first are ignored.
            baseModel.first().apply {

                internalStorage.apply {
                    imgIcon.setImageResource(homeCatTypes.icon)

                    txtName.text = root.context.getString(homeCatTypes.title)
                    txtDesc.text = description

                    // Marking the TextViews selected lets a marquee ellipsize scroll long text, if
                    // the layout sets one.
                    txtName.isSelected = true
                    txtDesc.isSelected = true

                    root.setOnClickListener {
                        homeListener.onCatClick(homeCatTypes)
                    }
                }

                otherStorage.apply {

                    // This tile ignores the Storage data and always uses the OTHER_STORAGE
                    // constant for its icon, title and click.
                    imgIcon.setImageResource(HomeCatTypes.OTHER_STORAGE.icon)

                    txtName.text = root.context.getString(HomeCatTypes.OTHER_STORAGE.title)
                    txtDesc.text = root.context.getString(AppResources.string.sync_with_app)

                    txtName.isSelected = true
                    txtDesc.isSelected = true

                    root.setOnClickListener {
                        homeListener.onCatClick(HomeCatTypes.OTHER_STORAGE)
                    }
                }

            }
        }
    }
}
