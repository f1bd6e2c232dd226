/*
 * Runs the chosen menu action on the fragment first, then toggles selection of the item at the
 * stored position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

class ApkMenuClickAction(
    private val fragment: APKFragment,
    private val position: Int
) : (ActionType) -> Unit {
    override fun invoke(action: ActionType) {
        fragment.handleAction(action)
        fragment.downloadAdapter.selectUnSelectPosition(position)
    }
}
