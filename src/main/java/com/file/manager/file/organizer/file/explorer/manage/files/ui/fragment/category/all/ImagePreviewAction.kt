/*
 * Opens the photo viewer for a tapped image item. It first sets the CatAds back-show flag and
 * records the item as recent. The start position and the image path list are passed through
 * managerStateViewModel, not the intent, and they are set before PhotoViewerActivity is started.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType

internal class ImagePreviewAction(
    private val fragment: AllFileFragment,
    private val item: MultiBaseItem
) : (Boolean) -> Unit {
    override fun invoke(isAd: Boolean) {
        CatAds.setBackShow(isAd)
        fragment.categoryViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        // Only ImageItemType rows count, so positions are counted among images only. With rows
        // [image a, folder, image b], tapping b gives the array [a, b] and position 1. If the path
        // is not in the list, the position is -1.
        val array = fragment.allFileAdapter.dataList.filterIsInstance<ImageItemType>().map {
            (it.baseModel as Photo?)?.path ?: ""
        }

        val position =
            array.indexOf((item.baseModel as Photo?)?.path ?: "")
        fragment.managerStateViewModel.updatePreview(
            Pair(
                position, array
            )
        )

        fragment.activity?.apply {
            startActivity(createIntent(PhotoViewerActivity::class.java))
        }
    }

}
