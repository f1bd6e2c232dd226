/*
 * Adds an image type string to the base document file and makes it parcelable. Identity rests on
 * the path alone, and the image type travels after the base fields.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

data class Photo(
    var imageType: String = ""
) : BaseDocumentFile(), Parcelable {


    /**
     * Two photos with the same path are equal even if imageType or other fields differ. hashCode
     * hashes the same path, so hash-based sets and maps stay consistent with this.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Photo -> other.path == path
        else -> false
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * imageType is written after the base file's fields, and createFromParcel reads them back in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(imageType)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo().apply {
                readBaseFromParcel(parcel)
                // writeToParcel always writes a non-null string here, so the non-null assertion
                // holds for parcels it produced.
                imageType = parcel.readString()!!
            }
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
