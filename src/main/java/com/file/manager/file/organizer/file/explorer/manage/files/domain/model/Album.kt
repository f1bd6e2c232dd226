/*
 * Groups the audio tracks of one album with its name, id and artist name.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.content.ContentUris
import android.net.Uri

data class Album(
    val albumName: String,
    val audios: List<Audio>,
    val albumId: Long,
    val artistName: String

) {
    val uri: Uri
        get() = ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            albumId
        )
}
