/*
 * Opens the photo viewer for a tapped image: it sets the CatAds back-show flag, records the file
 * as recent, and collects the paths of every image now in the adapter. It then publishes the
 * tapped image's position plus that list as the preview and launches PhotoViewerActivity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType

class PhotoClickHandler(
    private val fragment: DownloadFragment,
    private val item: MultiBaseItem
) : (Boolean) -> Unit {

    override fun invoke(isBackShow: Boolean) {
        CatAds.setBackShow(isBackShow)
        // The cast requires the item's model to be a BaseDocumentFile; any other type throws
        // ClassCastException.
        fragment.downloadViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        val photoList = fragment.downloadAdapter.getDataList().filterIsInstance<ImageItemType>()
            .map { (it.baseModel as Photo?)?.path ?: "" }
        fragment.managerStateViewModel.updatePreview(
            ((item.baseModel as Photo?)?.path ?: "").let {
                // indexOf gives -1 if the tapped path is not among the listed images. For example,
                // with images [a, b, c] and a tap on b, the preview becomes 1 to [a, b, c].
                photoList.indexOf(
                    it
                )
            } to photoList
        )
        fragment.activity?.let { it.startActivity(it.createIntent(PhotoViewerActivity::class.java)) }
    }
}
