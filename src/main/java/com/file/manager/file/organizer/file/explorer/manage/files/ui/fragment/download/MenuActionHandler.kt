/*
 * Forwards each ActionType selected in a menu unchanged to DownloadFragment.handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

class MenuActionHandler(
    private val fragment: DownloadFragment
) : (ActionType) -> Unit {

    override fun invoke(it: ActionType) {
        fragment.handleAction(it)
    }
}
