/*
 * Holds one entry of a remote file listing and builds it from the client library's File by copying
 * each field one to one; joinPaths builds remote paths.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.melvalio.example.ftp_client.core.providers.File
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import java.util.Calendar

data class ServerFile(
    val name: String,
    val size: Long,
    val user: String,
    val group: String,
    val timestamp: Calendar,
    val isDirectory: Boolean,
    val isFile: Boolean,
    val isSymbolicLink: Boolean,
    val isUnknown: Boolean,
    val link: String?
) : BaseModel() {
    companion object {
        fun joinPaths(p1: String, p2: String): String {
            // Only one slash is trimmed from each side, then a single slash goes between them:
            // "/a/" and "/b" give "/a/b", and "" and "x" give "/x".
            return p1.removeSuffix("/") + "/" + p2.removePrefix("/")
        }
    }
}
fun File.toServerFile(): ServerFile {
    return ServerFile(
        name = this.name,
        size = this.size,
        user = this.user,
        group = this.group,
        timestamp = this.timestamp,
        isDirectory = this.isDirectory,
        isFile = this.isFile,
        isSymbolicLink = this.isSymbolicLink,
        isUnknown = this.isUnknown,
        link = this.link
    )
}
