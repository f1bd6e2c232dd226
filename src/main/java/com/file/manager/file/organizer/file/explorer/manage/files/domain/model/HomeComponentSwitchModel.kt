/*
 * Row data with a toggle: isSwitchOn is an ObservableBoolean that starts false and notifies data
 * binding when set, and subTitle shows by default.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class HomeComponentSwitchModel(
    val title: String?,
    var subTitle: ObservableField<String>?,
    val subTitleVisibility: Boolean = true,
    val iconDrawable: Drawable?,
    var isSwitchOn: ObservableBoolean = ObservableBoolean(false)
)
