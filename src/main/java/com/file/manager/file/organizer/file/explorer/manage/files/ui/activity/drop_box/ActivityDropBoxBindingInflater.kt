/*
 * Supplies the Dropbox screen's view binding as a function value: invoking it inflates
 * ActivityDropBoxBinding from the given LayoutInflater.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import android.view.LayoutInflater

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDropBoxBinding

internal object ActivityDropBoxBindingInflater: (LayoutInflater) -> ActivityDropBoxBinding{
    override fun invoke(inflater: LayoutInflater): ActivityDropBoxBinding = ActivityDropBoxBinding.inflate(inflater)
}
