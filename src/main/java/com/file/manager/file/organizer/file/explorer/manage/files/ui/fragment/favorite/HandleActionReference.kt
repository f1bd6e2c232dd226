/*
 * Wraps FavoriteFragment.handleAction as a function object, so it can be passed wherever an
 * ActionType callback is expected, such as the more-menu sheet.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

/**
 * Forwards the chosen action to FavoriteFragment.handleAction
 */
class HandleActionReference(
    private val receiver: FavoriteFragment,
) : (ActionType) -> Unit {
    override fun invoke(actionType: ActionType) {
        receiver.handleAction(actionType)
    }
}
