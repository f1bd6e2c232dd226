/*
 * Runs the menu action chosen for the row at position, then toggles that row's selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class ActionMenuCallback(private val fragment: TracksFragment, private val position: Int) :
    (ActionType) -> Unit {
    override fun invoke(p1: ActionType) {
        fragment.handleAction(p1)
        // This runs after handleAction, so the action sees the selection as it was before this row
        // is toggled.
        fragment.downloadAdapter.selectUnSelectPosition(position)
    }
}
