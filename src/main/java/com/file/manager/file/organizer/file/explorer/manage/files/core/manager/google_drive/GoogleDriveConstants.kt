package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType

/** The Dropbox batch operations DropBoxViewModel.crudOperations runs. */
const val DROP_BOX_COPY = "copy"
const val DROP_BOX_MOVE = "move"
const val DROP_BOX_DELETE = "delete"

/** Archive MIME types as Drive reports them, and the icon type of those that have one. */
val zipMimeIcon = mapOf(
    "application/zip" to ArchiveType.ZIP,
    "application/x-zip-compressed" to ArchiveType.ZIP,
    "application/vnd.rar" to ArchiveType.RAR,
    "application/x-rar-compressed" to ArchiveType.RAR,
    "application/x-7z-compressed" to ArchiveType.Z
)
val archiveMimeTypes = zipMimeIcon.keys + listOf(
    "application/x-tar", "application/gzip", "application/x-gzip", "application/x-bzip2", "application/x-xz",
    "application/java-archive"
)
