/*
 * Forwards an action chosen from an item's menu to the fragment's handleAction, together with that
 * item's document file.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document.DocumentItemType

internal class OnMenuClickLambda (
    private val view_model_provider:() -> DocumentFragment,
    private val item_provider:() -> MultiBaseItem
    ):(ActionType) -> Unit{
    override fun invoke(action: ActionType) {
        // The item is fetched fresh on each call and cast, so it must be a DocumentItemType whose
        // model is a BaseDocumentFile.
        val doc = (item_provider() as DocumentItemType)
        view_model_provider().handleAction(
            action,
            doc.baseModel as BaseDocumentFile
        )
    }

}
