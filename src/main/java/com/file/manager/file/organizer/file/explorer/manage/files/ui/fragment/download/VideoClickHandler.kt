/*
 * Opens the video player for a tapped video in the same steps as the photo flow: back-show flag,
 * recent entry, then a preview of the tapped video's index among all adapter videos. The player
 * intent also carries the video's path under the "path" extra.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType

class VideoClickHandler(
    private val fragment: DownloadFragment,
    private val item: MultiBaseItem
) : (Boolean) -> Unit {

    override fun invoke(isBackShow: Boolean) {
        CatAds.setBackShow(isBackShow)
        fragment.downloadViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        val videoList = fragment.downloadAdapter.getDataList().filterIsInstance<VideoItemType>().map { (it.baseModel as Video?)?.path ?: "" }
        // The index is -1 when the path is not in the list, and duplicate paths resolve to the
        // first match. For example, videos [x, y] and a tap on y give 1 to [x, y].
        fragment.managerStateViewModel.updatePreview(((item.baseModel as Video?)?.path ?: "").let { videoList.indexOf(
            it
        ) } to videoList)
        fragment.activity?.let {
            it.startActivity(it.createIntent(VideoPlayerActivity::class.java, "path" to (item.baseModel as Video).path))
        }
    }
}
