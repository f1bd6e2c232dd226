/*
 * Wraps the fragment's handleAction as a function value, forwarding each ActionType it receives
 * unchanged.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class SelectionActionHandler(
    private val fragment: ConnectionExploreFragment,
) : (ActionType) -> Unit {
    override fun invoke(p1: ActionType) {
        fragment.handleAction(p1)
    }
}
