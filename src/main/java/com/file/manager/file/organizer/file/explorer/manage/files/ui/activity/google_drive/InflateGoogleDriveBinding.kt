/*
 * Wraps ActivityGoogleDriveBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater) -> binding factory is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityGoogleDriveBinding

internal object InflateGoogleDriveBinding : (LayoutInflater) -> ActivityGoogleDriveBinding {
    override fun invoke(p1: LayoutInflater): ActivityGoogleDriveBinding {
        return ActivityGoogleDriveBinding.inflate(p1)
    }
}
