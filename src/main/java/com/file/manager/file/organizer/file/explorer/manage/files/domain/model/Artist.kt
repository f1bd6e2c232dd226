/*
 * Groups an artist's tracks and exposes an album-art URI for display.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.content.ContentUris
import android.net.Uri

data class Artist(
    val artistName: String,
    val audios: List<Audio>,
    val albumId:Long,
    val artistId: Long,
) {
   /**
    * Built from albumId, not artistId, so the artist shows one album's art.
    */
   val uri: Uri
        get() = ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            albumId
        )

}
