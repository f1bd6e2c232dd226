/*
 * Opens a tapped download document after the ad step, first recording it in recents. It then
 * starts the PDF viewer for PDFs or the general document viewer for any other type, passing the
 * path under the "path" extra.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity

class OpenItemAction(private val fragment: DownloadFragment, private val item: MultiBaseItem) : Function1<Boolean, Unit> {
    override fun invoke(isAdShown: Boolean) {
        CatAds.setBackShow(isAdShown)
        // The item's baseModel is cast to both BaseDocumentFile and Document, so any other model
        // type throws ClassCastException. The recent entry is inserted even when no viewer ends up
        // being opened.
        fragment.downloadViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        when ((item.baseModel as Document).docType) {
            DocumentTypes.PDF -> {
                // With no attached activity, nothing is started.
                fragment.activity?.let { context ->
                    context.startActivity(
                        context.createIntent(
                            PDFViewerActivity::class.java,
                            Pair("path", (item.baseModel as Document).path.orEmpty()),
                        )
                    )
                }
            }

            else -> {
                // Any docType other than PDF lands here, and a null path is again sent as an empty
                // string.
                fragment.activity?.let { context ->
                    context.startActivity(
                        context.createIntent(
                            DocumentViewerActivity::class.java,
                            Pair("path", (item.baseModel as Document).path.orEmpty()),
                        )
                    )
                }
            }
        }
    }

}
