/*
 * Describes one Dropbox file by id, name, date, size, folder, path and rev, as a BaseModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel

data class DropBoxFile(
    val id: String,
    val name: String,
    val date: Long,
    val size: Long,
    val folder: String,
    val path: String,
    val rev: String
) : BaseModel()
