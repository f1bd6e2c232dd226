package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes

/** One category row of the More page; isSelected tells whether it is on the home screen. */
data class More(val type: HomeCatTypes) : BaseModel()
