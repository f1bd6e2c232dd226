package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

data class Photo(
    var imageType: String = ""
) : BaseDocumentFile(), Parcelable {


    /**
     * Photos compare equal by path alone; imageType plays no part in equality.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Photo -> other.path == path
        else -> false
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * Only imageType is written, and createFromParcel reads back that single string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageType)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
