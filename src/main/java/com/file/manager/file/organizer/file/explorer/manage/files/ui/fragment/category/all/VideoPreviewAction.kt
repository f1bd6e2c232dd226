/*
 * Opens the video player for a tapped video item. It first sets the CatAds back-show flag and
 * records the item as recent. The position and the video path list go to managerStateViewModel
 * before VideoPlayerActivity starts, and the tapped path is also put into the intent.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType

internal class VideoPreviewAction(
    private val fragment: AllFileFragment,
    private val item: MultiBaseItem
) : (Boolean) -> Unit {
    override fun invoke(isAd: Boolean) {
        CatAds.setBackShow(isAd)
        fragment.categoryViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        // Only VideoItemType rows count. With rows [video a, image, video b], tapping b gives the
        // array [a, b] and position 1. A path that is not found gives -1.
        val array = fragment.allFileAdapter.dataList.filterIsInstance<VideoItemType>().map {
            (it.baseModel as Video?)?.path ?: ""
        }

        val position =
            array.indexOf((item.baseModel as Video?)?.path ?: "")
        fragment.managerStateViewModel.updatePreview(
            Pair(
                position, array
            )
        )
        fragment.activity?.apply {
            // Here the model is cast to a non-null Video, and its path is sent under the "path"
            // key, unlike in the image preview.
            startActivity(
                createIntent(
                    VideoPlayerActivity::class.java,
                    Pair("path", (item.baseModel as Video).path)
                )
            )
        }
    }

}
