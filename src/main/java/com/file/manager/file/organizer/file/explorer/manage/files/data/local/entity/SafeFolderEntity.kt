/*
 * A safe-folder item as both a Room row in safe_folder_track and a Parcelable, holding its
 * oldPath, newPath and its type as a FileType constant name. SafeFolderDataDao finds rows for
 * deletion and update by newPath. writeToParcel and createFromParcel must handle id, oldPath,
 * newPath and type in the same order. toSafeFolder turns the string type back into the enum.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder

/**
 * id is generated on insert, so every hidden item keeps its own row.
 */
@Entity("safe_folder_track")
data class SafeFolderEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var oldPath: String,
    var newPath: String,
    var type: String,

    ) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel: id, oldPath, newPath, type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(oldPath)
        parcel.writeString(newPath)
        parcel.writeString(type)
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * FileType.valueOf throws IllegalArgumentException if type is not the exact name of a FileType
     * constant.
     */
    fun toSafeFolder() : SafeFolder{
        return SafeFolder(
            oldPath = this.oldPath,
            newPath = this.newPath,
            type = FileType.valueOf(this.type),
            id = this.id
        )
    }

    /**
     * The companion is named CREATOR so that Android finds the static field it needs to rebuild
     * the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SafeFolderEntity> {
        /**
         * Values are read by position in write order; each !! throws if a null string was written
         * in that place.
         */
        override fun createFromParcel(parcel: Parcel): SafeFolderEntity {
            return SafeFolderEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SafeFolderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
