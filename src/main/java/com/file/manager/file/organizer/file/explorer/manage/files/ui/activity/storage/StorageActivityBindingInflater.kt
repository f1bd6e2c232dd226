/*
 * Exposes the generated binding's inflate function as a plain value of type LayoutInflater to
 * ActivityStorageBinding.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding

internal val storageActivityBindingInflater: (LayoutInflater) -> ActivityStorageBinding =
    ActivityStorageBinding::inflate
