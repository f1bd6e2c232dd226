/*
 * Handles a tap on a document in the list. It first records the item in recents through the
 * DocumentViewModel. It then opens the file in PDFViewerActivity when its type is PDF, and in
 * DocumentViewerActivity for every other type, passing the file path under the key "path".
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity

internal class OnItemClickLambda(
    private val view_model_provider:() -> DocumentFragment,
    private val item_provider:() -> MultiBaseItem
    ):(Boolean) -> Unit{
    override fun invoke(isRandomAd: Boolean) {
        // The ad flag is passed on first, before the recent entry is written or any screen is
        // started.
        CatAds.setBackShow(isRandomAd)
        val item = item_provider()
        val fragment = view_model_provider()
        // The model is cast twice, to BaseDocumentFile here and to Document below, so the item's
        // model must satisfy both types.
        fragment.documentViewModel.insertRecent(
            listOf(
                (item.baseModel as BaseDocumentFile).toRecent()
            )
        )
        val doc = item.baseModel as Document
        if (doc.docType == DocumentTypes.PDF) {
            // A null path is sent as an empty string; if the fragment is detached from its
            // activity, nothing is launched.
            fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(PDFViewerActivity::class.java, "path" to (doc.path ?: ""))
                )
            }
        } else {
            fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        DocumentViewerActivity::class.java,
                        "path" to (doc.path ?: "")
                    )
                )
            }
        }
    }
}
