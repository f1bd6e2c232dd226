/*
 * Forwards a selected ActionType from the selection UI to the search activity's handleAction,
 * wrapped as a plain function value.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

class SearchSelectionActionHandler(
    private val activity: SearchActivity
) :
    (ActionType) -> Unit {
    override fun invoke(p1: ActionType) {
        activity.handleAction(p1)
    }

}
