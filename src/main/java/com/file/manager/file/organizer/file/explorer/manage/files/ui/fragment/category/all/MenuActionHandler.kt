/*
 * Passes a chosen menu action to the fragment's handleAction together with the bound item, whose
 * base model is cast to BaseDocumentFile.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class MenuActionHandler(
    private val fragment: AllFileFragment,
    private val item: MultiBaseItem
) : (ActionType) -> Unit {
    override fun invoke(action: ActionType) {
        fragment.handleAction(action, item.baseModel as BaseDocumentFile)
    }

}
