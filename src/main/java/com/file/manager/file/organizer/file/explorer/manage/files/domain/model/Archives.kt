package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType

class Archives(var extension: ArchiveType = ArchiveType.ZIP) : BaseDocumentFile() {
    /**
     * Matches any BaseDocumentFile with the same path, not only another Archives.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is BaseDocumentFile)) return this.path==other.path
        return false
    }

    override fun hashCode(): Int {
        return extension.hashCode()
    }

}
