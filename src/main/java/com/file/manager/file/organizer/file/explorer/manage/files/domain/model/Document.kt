/*
 * Represents a document file typed by DocumentTypes, PDF by default, with an extension string that
 * stays empty unless set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes

class Document(var docType: DocumentTypes = DocumentTypes.PDF, var extension: String = "") : BaseDocumentFile() {
    /**
     * Only path decides equality; docType and extension are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Document) return this.path==other.path
        return false
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
