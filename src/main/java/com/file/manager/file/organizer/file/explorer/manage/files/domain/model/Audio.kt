/*
 * Describes an audio track's metadata on top of the shared document-file fields and lets it travel
 * through Android Parcels. writeToParcel writes its own fields and then hands off to the base
 * class. The Parcel constructor reads the fields back in the same order before restoring the base
 * part. Identity rests only on path, replacing the data-class equality.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

data class Audio(
    var audioType: String = "",
    var albumId: Long = 0L,
    var artistName: String = "",
    var albumName: String = "",
    val trackNumber: Int = 0,
    val year: Int = 0,
    val duration: Long = 0L,
    val artistId: Long = 0L,
    val albumArtist: String ="") : BaseDocumentFile(), Parcelable {
    /**
     * Reads must mirror writeToParcel's order and types exactly; swapping one readInt and readLong
     * would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong() ,
        parcel.readString()!!,

        ) {
        // Runs after the primary constructor, so the base fields are read from where
        // super.writeToParcel left them.
        readBaseFromParcel(parcel)
    }

    /**
     * The nine constructor fields are written, then the base file's fields; these strings are
     * non-null, so the !! reads succeed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioType)
        parcel.writeLong(albumId)
        parcel.writeString(artistName)
        parcel.writeString(albumName)
        parcel.writeInt(trackNumber)
        parcel.writeInt(year)
        parcel.writeLong(duration)
        parcel.writeLong(artistId)
        parcel.writeString(albumArtist)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * Two Audio copies that differ in duration or album but share a path compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Audio) return this.path==other.path
        return false
    }

    override fun hashCode(): Int {
        val result = path.hashCode()

        return result
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }

}
