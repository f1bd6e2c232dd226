/*
 * A favourite file as both a Room row in favourites_track_files and a Parcelable, so the same
 * object can be stored and also passed in a Parcel. fileType is stored as the enum constant's name
 * and turned back into FileType only in toFavourite. writeToParcel and CREATOR.createFromParcel
 * must handle the same seven fields in the same order and with the same types, or reading a Parcel
 * shifts every later value.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite

/**
 * id is generated on insert when left at 0; path has no unique constraint here.
 */
@Entity("favourites_track_files")
data class FavouriteEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,


    var title: String,
    var path: String,
    var date: Long,
    var size: Long,
    var fileType: String,

    var folderName :String
) : Parcelable {

    /**
     * FileType.valueOf throws IllegalArgumentException if the stored fileType string is not
     * exactly the name of a FileType constant.
     */
    fun toFavourite(): Favourite {
        return Favourite(
            id = id,
            title = title,
            path = path,
            date = date,
            size = size,
            fileType = FileType.valueOf(fileType),
            folderName = folderName
        )
    }

    /**
     * The write order is id, title, path, date, size, fileType, folderName, which is the same
     * order that createFromParcel reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeLong(date)
        parcel.writeLong(size)
        parcel.writeString(fileType)
        parcel.writeString(folderName)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android needs in
     * order to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FavouriteEntity> {
        /**
         * The reads are positional and match the constructor order; each !! throws if the Parcel
         * holds a null string in that place.
         */
        override fun createFromParcel(parcel: Parcel): FavouriteEntity {
            return FavouriteEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FavouriteEntity?> {
            return arrayOfNulls(size)
        }
    }
}
