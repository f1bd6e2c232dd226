/*
 * Holds one folder entry as an immutable BaseModel record; date and size may be null, and fileType
 * defaults to FOLDER unless passed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

data class GoogleDriveFolder(
    val id: String,
    val title: String,
    val date: Long?,
    val size: Long?,
    val path: String,
    val mimeType: String,
    val fileType: FileType = FileType.FOLDER
) : BaseModel()
