/*
 * Forwards each ActionType it receives straight to the storage activity's handleAction, adding no
 * logic of its own.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class SelectionActionHandler(
    private val activity: StorageActivity
) : (ActionType) -> Unit {

    override fun invoke(it: ActionType) {
        activity.handleAction(it)
    }

}
