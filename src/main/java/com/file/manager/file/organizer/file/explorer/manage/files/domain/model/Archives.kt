/*
 * Represents an archive file whose extension is an ArchiveType, ZIP unless given otherwise.
 * Equality and hashing depend only on the inherited path, so hash sets and maps treat archives at
 * one location as a single entry.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType

class Archives(var extension: ArchiveType = ArchiveType.ZIP) : BaseDocumentFile() {
    /**
     * Matches another Archives with the same path.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Archives)) return this.path==other.path
        return false
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

}
