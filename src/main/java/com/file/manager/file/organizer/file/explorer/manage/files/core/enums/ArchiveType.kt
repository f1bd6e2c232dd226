/*
 * Archive kinds, each mapped to the drawable used as its file icon; OTHER uses the generic icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

import com.file.manager.file.organizer.file.explorer.manage.files.R

enum class ArchiveType(val icon:Int) {
    ZIP(R.drawable.ic_file_zip),
    RAR(R.drawable.ic_file_rar),
    Z(R.drawable.ic_file_7z),
    OTHER(R.drawable.ic_file_generic)
}
