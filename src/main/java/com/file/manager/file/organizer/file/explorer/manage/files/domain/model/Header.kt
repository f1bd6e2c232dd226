/*
 * Section heading model with a mutable title and a count starting at zero.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel

data class Header(var title: String, var count:Int = 0) : BaseModel()
