/*
 * Holds one file's metadata (name, path, date, size, id, type, folder and a favourite flag) as a
 * parcelable model, and converts it into Recent and Favourite records. Every field is nullable,
 * and the conversions put 0, an empty string or FileType.OTHER in place of missing values.
 * writeToParcel and CREATOR.createFromParcel must write and read the same fields in the same
 * order. readBaseFromParcel reuses createFromParcel so that subclasses can restore the base fields
 * first.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.os.Parcel
import android.os.Parcelable
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent

open class BaseDocumentFile() :
    BaseModel(), Parcelable {
        var fav = false
    var title: String? = null
    var path: String? = null
    var date: Long? = null
    var size: Long? = null
    var fileId: Long? = null
    var fileType: FileType? = null
    var folderName: String? = null

    /**
     * Fills every field except fav, which stays false.
     */
    constructor(
        fileId : Long,
        title: String,
        path: String,
        date: Long,
        size: Long,
        type: FileType,
        folder: String
    ) : this() {
        this.fileId = fileId
        this.title = title
        this.path = path
        this.date = date
        this.size = size
        this.fileType = type
        this.folderName = folder
    }

    /**
     * Stamps the record with the current wall-clock time in milliseconds.
     */
    fun toRecent() : Recent {
        return Recent(
            fileId ?: 0L,
            title ?: "",
            path ?: "",
            size ?: 0L,
            date ?: 0L,
            fileType ?: FileType.OTHER,
            System.currentTimeMillis()
        )
    }

    fun toFavouriteModel() : Favourite {
        // The first argument is always 0L rather than fileId.
        return Favourite(
            0L,
            title ?: "",
            path ?: "",
            date ?: 0L,
            size ?: 0L,
            fileType ?: FileType.OTHER,
            folderName ?: ""
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int comes before the fields, and createFromParcel reads and discards it, so
        // the two methods must stay in step.
        parcel.writeInt(1)
        parcel.writeInt(if (fav) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(path)
        // writeValue keeps a null Long distinct from 0, which writeLong could not do.
        parcel.writeValue(date)
        parcel.writeValue(size)
        parcel.writeValue(fileId)
        parcel.writeString(fileType?.name)
        parcel.writeString(folderName)
    }

    /** Reads back into this file the fields that writeToParcel wrote, for subclasses' parcels. */
    protected fun readBaseFromParcel(parcel: Parcel) = createFromParcel(parcel).let {
        // Copying from a temporary instance consumes exactly the base section of the parcel, so
        // any subclass fields are next in line to be read.
        fav = it.fav; title = it.title; path = it.path; date = it.date
        size = it.size; fileId = it.fileId; fileType = it.fileType; folderName = it.folderName
    }

    companion object CREATOR : Parcelable.Creator<BaseDocumentFile> {
        override fun createFromParcel(parcel: Parcel): BaseDocumentFile {
            parcel.readInt()
            return BaseDocumentFile().apply {
                fav = parcel.readInt() != 0
                title = parcel.readString()
                path = parcel.readString()
                date = parcel.readValue(Long::class.java.classLoader) as? Long
                size = parcel.readValue(Long::class.java.classLoader) as? Long
                fileId = parcel.readValue(Long::class.java.classLoader) as? Long
                // Enum names round-trip as strings, and valueOf throws if the stored name is no
                // longer a FileType constant.
                fileType = parcel.readString()?.let { FileType.valueOf(it) }
                folderName = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<BaseDocumentFile?> {
            return arrayOfNulls(size)
        }
    }

}
