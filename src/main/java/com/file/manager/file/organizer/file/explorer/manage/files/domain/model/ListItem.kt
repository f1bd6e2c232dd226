/*
 * Extends FileDirItem by passing its first six values to that constructor, and adds mutable
 * favorite, checked, folder name, formatted date and id fields that default to false, empty or
 * zero.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.simplemobiletools.commons.models.FileDirItem

open class ListItem(
    var mPath: String,
    var mName: String = "",
    var mIsDirectory: Boolean = false,
    var mChildren: Int = 0,
    var mSize: Long = 0L,
    var mModified: Long = 0L,
    var isFavorite: Boolean = false,
    var isChecked: Boolean = false,
    var folderName: String = "",
    var formatedDate: String = "",
    var id: Long = 0L
) : FileDirItem(mPath, mName, mIsDirectory, mChildren, mSize, mModified)
