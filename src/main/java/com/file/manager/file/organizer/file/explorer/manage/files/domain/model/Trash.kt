/*
 * Records a file moved to trash, with its original path, its current path and its FileType, and
 * turns that record into a database entity or a typed document model. toBaseDocumentFile reads
 * name, date and size from the file at newPath, while folderName holds the full original path.
 * Trash is Parcelable, so writeToParcel and CREATOR must handle the same four fields in the same
 * order.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity
import java.io.File

class Trash (
    var id: Int = 0,
    var oldPath: String,
    var newPath: String,
    var type: FileType
) : Parcelable {
    fun toTrashEntity(): TrashEntity {
        // The type is stored by its enum name, so renaming a FileType constant changes what is
        // saved and read back.
        return TrashEntity(id, oldPath, newPath, type.name)
    }

    /**
     * Chooses the model subclass by type and fills the same six fields on each branch.
     */
    fun toBaseDocumentFile(): BaseDocumentFile {
        val file = File(newPath)
        return when (type) {
            // Images, videos and audio take their subtype from newPath's extension.
            FileType.IMAGE -> Photo(file.extension).let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                // java.io.File returns 0 for both lastModified and length when nothing exists at
                // newPath.
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }

            FileType.VIDEO -> Video(videoType = file.extension).let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }

            FileType.AUDIO -> Audio(file.extension).let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }

            // The document subtype comes from oldPath, so the original file name decides it, not
            // the trash path.
            FileType.DOCUMENT -> Document(oldPath.getDocType()).let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }

            FileType.ARCHIVE -> Archives(oldPath.getArchiveType()).let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }

            FileType.APK -> APK().let {
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }


            else -> BaseDocumentFile().let {
                // Any other FileType falls back to the plain base model with the same fields.
                it.path = newPath
                it.folderName = oldPath
                it.title = file.name
                it.date = file.lastModified()
                it.size = file.length()
                it.fileType = type
                it
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because nothing special, such as a file descriptor, is written to the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes id, oldPath, newPath and then the type name, which is the order createFromParcel
        // reads them in.
        dest.writeInt(this.id)
        dest.writeString(this.oldPath)
        dest.writeString(this.newPath)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trash> = object : Parcelable.Creator<Trash> {
            // The !! operators throw if a string comes back null, and valueOf throws if the stored
            // name matches no FileType.
            override fun createFromParcel(source: Parcel): Trash = Trash(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                FileType.valueOf(source.readString()!!)
            )

            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract requires.
            override fun newArray(size: Int): Array<Trash?> = arrayOfNulls(size)
        }
    }
}
