/*
 * Describes a recently opened file and converts it either to a database row or to the matching
 * typed file model. toRecentEntity flattens the enum type to its name for storage.
 * toBaseDocumentFile picks a subclass by type, fills the shared fields from this record, and
 * derives the subclass's own type field from the path. No disk access is made: every value comes
 * from the stored record.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import com.simplemobiletools.commons.extensions.getFilenameExtension

data class Recent(
    var id: Long = 0,
    var name: String,
    var path: String,
    val size: Long,
    val date: Long,
    val type: FileType,
    val recentTime: Long = 0
) {
    /**
     * The type is stored as its enum constant name, so renaming a FileType constant changes what
     * is written.
     */
    fun toRecentEntity() = RecentEntity(
        id = id,
        name = name,
        path = path,
        size = size,
        date = date,
        type = type.name,
        recentTime = recentTime
    )

    /**
     * Each branch copies path, title, date, size and fileType the same way. Only the constructed
     * class and its type argument differ.
     */
    fun toBaseDocumentFile(): BaseDocumentFile {
        val file = when (type) {
            // Images, videos and audio take the raw filename extension of the path as their type.
            FileType.IMAGE -> Photo(path.getFilenameExtension()).apply {
                path = this@Recent.path
                title = this@Recent.name
                date = this@Recent.date
                size = this@Recent.size
                fileType = this@Recent.type
            }

            // APK takes no type argument, so only the shared fields are filled.
            FileType.APK -> APK().apply {
                path = this@Recent.path
                title = this@Recent.name
                date = this@Recent.date
                size = this@Recent.size
                fileType = this@Recent.type
            }


            FileType.VIDEO -> {
                Video(videoType = path.getFilenameExtension()).apply {
                    path = this@Recent.path
                    title = this@Recent.name
                    date = this@Recent.date
                    size = this@Recent.size
                    fileType = this@Recent.type
                }
            }

            FileType.AUDIO -> {
                Audio(audioType = path.getFilenameExtension()).apply {
                    path = this@Recent.path
                    title = this@Recent.name
                    date = this@Recent.date
                    size = this@Recent.size
                    fileType = this@Recent.type
                }
            }

            // Document and archive kinds come from path helpers rather than the raw extension.
            FileType.DOCUMENT -> {
                Document(path.getDocType()).apply {
                    path = this@Recent.path
                    title = this@Recent.name
                    date = this@Recent.date
                    size = this@Recent.size
                    fileType = this@Recent.type
                }
            }

            FileType.ARCHIVE -> {
                Archives(path.getArchiveType()).apply {
                    path = this@Recent.path
                    title = this@Recent.name
                    date = this@Recent.date
                    size = this@Recent.size
                    fileType = this@Recent.type
                }
            }

            else -> {
                // Any other type, including OTHER itself, yields a plain BaseDocumentFile whose
                // fileType ends as FileType.OTHER, because the second assignment replaces the
                // first.
                BaseDocumentFile().apply {
                    path = this@Recent.path
                    title = this@Recent.name
                    date = this@Recent.date
                    size = this@Recent.size
                    fileType = this@Recent.type
                    fileType = FileType.OTHER
                }
            }
        }
        return file
    }
}
