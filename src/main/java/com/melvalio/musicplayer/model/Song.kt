package com.melvalio.musicplayer.model

data class Song(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val albumArtist: String,
    val size: Long
) {
    companion object {
        /** Stands for "no current song"; callers test for a negative id. */
        val emptySong = Song(-1, "", -1, -1, 0, "", 0, -1, "", -1, "", "", 0)
    }
}
