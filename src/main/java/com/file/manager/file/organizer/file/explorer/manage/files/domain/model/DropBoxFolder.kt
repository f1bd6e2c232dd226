/*
 * Describes one Dropbox folder by id, name and path, as a BaseModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel

data class DropBoxFolder(val id: String, val name: String, val path: String) :
    BaseModel()
