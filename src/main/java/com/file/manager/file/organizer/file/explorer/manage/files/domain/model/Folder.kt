/*
 * Pairs a title with a list of BaseDocumentFile items, and is itself a BaseModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel

data class Folder(val title: String, val data: List<BaseDocumentFile>) : BaseModel()
