/*
 * Adds duration and type to the shared document-file fields.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

data class Video(
    var duration: Long = 0,
    var videoType:String = ""
): BaseDocumentFile() {

    /**
     * Path alone decides equality, so duration and type never affect it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Video && other.path == this.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
