/*
 * Adapts CategoryDetailActivity into an (ActionType) -> Unit callback by forwarding every invoked
 * action to its handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class CategoryDetailActionHandler(private val activity: CategoryDetailActivity) :
    (ActionType) -> Unit {
    override fun invoke(actionType: ActionType) {
        activity.handleAction(actionType)
    }
}
