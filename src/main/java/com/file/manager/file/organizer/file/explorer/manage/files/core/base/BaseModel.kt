/*
 * Base model carrying only a mutable selection flag, false by default.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

open class BaseModel() {
    var isSelected: Boolean = false
}
