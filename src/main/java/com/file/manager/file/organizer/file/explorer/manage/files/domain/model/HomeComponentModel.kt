/*
 * Row data for binding: the ObservableField subTitle pushes its changes to data binding, and both
 * visibility flags default to true.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

data class HomeComponentModel(
    val title: String?,
    var subTitle: ObservableField<String>?,
    val subTitleVisibility: Boolean = true,
    val arrowVisibility: Boolean = true,
    val iconDrawable: Drawable?
)
