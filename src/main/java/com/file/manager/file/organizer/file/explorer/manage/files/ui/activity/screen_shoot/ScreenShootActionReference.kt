/*
 * Turns ScreenShootActivity.handleAction into a plain (ActionType) -> Unit function that forwards
 * each call to it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType

class ScreenShootActionReference(
    private val receiver: ScreenShootActivity
) : (ActionType) -> Unit by receiver::handleAction
