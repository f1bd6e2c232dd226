/*
 * Describes one Google Drive file by id, title, path, mimeType and FileType. date and size are
 * nullable, so they may be absent. When not given, documentTypes defaults to null and zipType
 * defaults to ArchiveType.ZIP.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

data class GoogleDriveFile(
    val id: String,
    val title: String,
    val date: Long?,
    val size: Long?,
    val path: String,
    val mimeType: String,
    val fileType: FileType,
    val documentTypes: DocumentTypes? = null,
    val zipType: ArchiveType = ArchiveType.ZIP
) : BaseModel()
