/*
 * A singleton factory that inflates the search screen's view binding, usable wherever a
 * (LayoutInflater) -> ActivitySearchBinding function is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySearchBinding

internal object SearchActivityInflater : (LayoutInflater) -> ActivitySearchBinding {
    override fun invoke(inflater: LayoutInflater) = ActivitySearchBinding.inflate(inflater)
}
