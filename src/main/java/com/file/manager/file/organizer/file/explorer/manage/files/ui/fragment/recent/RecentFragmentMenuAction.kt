/*
 * Runs the chosen action on the fragment first, then calls selectUnSelectPosition on the adapter
 * for the stored position.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class RecentFragmentMenuAction(
    private val fragment: RecentFragment, private val position: Int
) : (ActionType) -> Unit {
    override fun invoke(actionType: ActionType) {
        fragment.handleAction(actionType)
        fragment.downloadAdapter.selectUnSelectPosition(position)
    }
}
