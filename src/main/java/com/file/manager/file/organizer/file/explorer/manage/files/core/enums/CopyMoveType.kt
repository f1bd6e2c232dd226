/*
 * Copy and move destinations, each holding an optionName identical to its own constant name.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class CopyMoveType(val optionName: String) {
    INTERNAL_STORAGE("INTERNAL_STORAGE"),
    EXTERNAL_STORAGE("EXTERNAL_STORAGE"),
    USB("USB"),
    FTP("FTP"),
    GOOGLE_DRIVE("GOOGLE_DRIVE"),
    DROP_BOX("DROP_BOX")
}
