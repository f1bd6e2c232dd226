package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes each chosen ActionType to handleAction on the TracksFragment given here as the receiver.
 */
internal class ActionTypeHandler(fragment: TracksFragment) : (ActionType) -> Unit,
    FunctionReferenceImpl(1, fragment, TracksFragment::class.java, "handleAction", "handleAction(Lcom/file/manager/file/organizer/file/explorer/manage/files/core/enums/ActionType;)V", 0) {
    override fun invoke(p0: ActionType) {
        (receiver as TracksFragment).handleAction(p0)
    }
}
