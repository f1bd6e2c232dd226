/*
 * Supplies a function object that inflates the archive screen's view binding from a given
 * LayoutInflater, for code that expects an inflater-to-binding function.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityArchiveBinding

internal object ArchiveActivityBindingInflater : (LayoutInflater) -> ActivityArchiveBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityArchiveBinding = ActivityArchiveBinding.inflate(layoutInflater)
}
