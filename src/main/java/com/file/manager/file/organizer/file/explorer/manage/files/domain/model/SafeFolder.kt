/*
 * Pairs an old and a new path for a file with its kind. The pair converts to a database entity, a
 * parcel, or a typed file model. toBaseDocumentFile reads name, size and modification time from
 * the file now at newPath, while folderName keeps oldPath. The parcel holds id, oldPath, newPath
 * and the type name in that order, and CREATOR reads them back in the same order.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity

import java.io.File

data class SafeFolder(
    var id: Int = 0,
    var oldPath: String,
    var newPath: String,
    var type: FileType
) : Parcelable {
    /**
     * As in the parcel, the type is stored by its enum constant name.
     */
    fun toSafeFolderEntity() = SafeFolderEntity(
        id = id,
        oldPath = oldPath,
        newPath = newPath,
        type = type.name
    )

    fun toBaseDocumentFile(): BaseDocumentFile {
        // java.io.File reports 0 for lastModified and length when newPath does not exist. A
        // missing file therefore gives a model with zero date and size rather than an error.
        val file = File(newPath)

        // Every branch fills the same six fields. The branches differ only in the class built and
        // in where its own type comes from.
        val baseFile = when (type) {
            // Media kinds use the extension of newPath's file name; for example, a newPath ending
            // in clip.mp4 gives "mp4".
            FileType.IMAGE -> Photo(imageType = file.extension).apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type

            }

            FileType.VIDEO -> Video(videoType = file.extension).apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type
            }

            FileType.AUDIO -> Audio(audioType = file.extension).apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type
            }

            // Document and archive kinds are read from oldPath rather than newPath, so the old
            // path's name decides them even if the file now has a different name.
            FileType.DOCUMENT -> Document(oldPath.getDocType()).apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type

            }

            FileType.ARCHIVE -> Archives(oldPath.getArchiveType()).apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type

            }

            FileType.APK -> APK().apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type
            }

            else -> BaseDocumentFile().apply {
                path = newPath
                folderName = oldPath
                title = file.name
                date = file.lastModified()
                size = file.length()
                fileType = this@SafeFolder.type
            }
        }
        return baseFile
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(oldPath)
        dest.writeString(newPath)
        // The enum goes through its name. FileType.valueOf in createFromParcel throws
        // IllegalArgumentException if the name matches no constant.
        dest.writeString(type.name)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<SafeFolder> {
        override fun createFromParcel(parcel: Parcel): SafeFolder {
            return SafeFolder(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                FileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SafeFolder?> {
            return arrayOfNulls(size)
        }
    }
}
