/*
 * Stores one row of the "data_track" table, which pairs an item's old path with its new path and a
 * type name. The row can be written to a Parcel and rebuilt from one, and can be turned into a
 * domain Trash with the type parsed into a FileType.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash

@Entity(tableName = "data_track")
data class TrashEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "oldPath")
    var oldPath: String,
    @ColumnInfo(name = "newPath")
    var newPath: String,
    @ColumnInfo(name = "type")
    var type:String,
) : Parcelable {

    /**
     * Fields are written in the order id, oldPath, newPath, type, and Creator reads them back in
     * that same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(oldPath)
        parcel.writeString(newPath)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toTrash(): Trash {
        // FileType.valueOf throws IllegalArgumentException unless the stored type string exactly
        // matches a constant name.
        return Trash(id = id, oldPath = oldPath, newPath = newPath, type = FileType.valueOf(type))
    }

    class Creator : Parcelable.Creator<TrashEntity> {
        /**
         * The readString()!! calls throw NullPointerException if a string in the parcel is null.
         */
        override fun createFromParcel(parcel: Parcel): TrashEntity {
            return TrashEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrashEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrashEntity> = Creator()
    }
}
