package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

/**
 * Only path is required. A Storage built without a fileType reports IMAGE, and numeric fields left
 * unset read as 0.
 */
data class Storage(
    var path: String,                     // Full path to the file or directory
    var name: String = "",            // Name of the file or directory
    var isDirectory: Boolean = false, // Whether it's a directory
    var children: Int = 0,            // Number of children inside the directory (if applicable)
    var size: Long = 0,               // Size of the file/directory
    var modified: Long = 0,           // Last modified time
    var mediaStoreId: Long = 0,       // MediaStore ID
    var fileType: FileType = FileType.IMAGE // File type
) : BaseModel()
