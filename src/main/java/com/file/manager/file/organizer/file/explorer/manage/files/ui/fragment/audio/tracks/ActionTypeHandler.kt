/*
 * Wraps the fragment's handleAction as an (ActionType) -> Unit callback, so a chosen action can be
 * passed back without knowing the fragment.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

internal class ActionTypeHandler(private val receiver: TracksFragment) : (ActionType) -> Unit {
    override fun invoke(p0: ActionType) {
        (receiver as TracksFragment).handleAction(p0)
    }
}
