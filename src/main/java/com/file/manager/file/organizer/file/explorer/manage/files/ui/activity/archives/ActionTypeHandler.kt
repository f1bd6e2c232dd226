/*
 * Forwards each ActionType it receives to the archive activity's handleAction, so the activity can
 * be passed wherever an (ActionType) -> Unit callback is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class ActionTypeHandler(
    private val archive: ArchiveActivity,
) : (ActionType) -> Unit {
    override fun invoke(actionType: ActionType) {
        archive.handleAction(actionType)
    }

}
