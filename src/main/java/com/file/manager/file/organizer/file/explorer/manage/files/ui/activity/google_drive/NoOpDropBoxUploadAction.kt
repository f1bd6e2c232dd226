/*
 * Shared zero-argument callback that does nothing, for places that need a Function0.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import kotlin.jvm.internal.Lambda

internal object NoOpDropBoxUploadAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
