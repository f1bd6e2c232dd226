/*
 * Holds the query constants for the media and document scans: MIME types, extension lists,
 * MediaStore selections and column projections. Each selection is a Pair of a where clause with ?
 * placeholders and the argument array that fills them. The two halves must keep the same count and
 * order.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.Images.ImageColumns
import android.provider.MediaStore.Video.VideoColumns

const val DOC = "application/msword"
const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
const val PDF = "application/pdf"
const val PPT = "application/vnd.ms-powerpoint"
const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
const val XLS = "application/vnd.ms-excel"
const val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
const val TXT = "text/plain"

/**
 * These are the MIME types of documents, sheets, presentations, drawings and folders hosted on
 * Drive. None of them is among the eight types in SELECTION_ALL_DOC.
 */
const val GDOC = "application/vnd.google-apps.document"
const val GSHEET = "application/vnd.google-apps.spreadsheet"
const val GPPT = "application/vnd.google-apps.presentation"
const val GDRAWING = "application/vnd.google-apps.drawing"
const val GFOLDER = "application/vnd.google-apps.folder"

val apkMimeTypes = listOf("application/vnd.android.package-archive")
val archiveExtensions = listOf(".zip", ".7z", ".rar", ".tar", ".gz", ".tgz", ".bz2", ".xz", ".jar")
val googleVideoExtensions = listOf(".mp4", ".mkv", ".webm", ".avi", ".mov", ".3gp", ".m4v", ".flv", ".wmv", ".mpeg", ".mpg")

/** MediaStore selections (where clause, arguments) for the document, APK and archive scans. */
val SELECTION_ALL_DOC = "${FileColumns.MIME_TYPE} IN (?, ?, ?, ?, ?, ?, ?, ?)" to
    arrayOf(DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX, TXT)
/**
 * The leading % matches any path that ends in .apk. LIKE in SQLite ignores ASCII case, so a.APK
 * matches as well.
 */
val SELECTION_APK = "${FileColumns.DATA} LIKE ?" to arrayOf("%.apk")
/**
 * Builds one `_data LIKE ?` per extension, joined by OR, with a "%ext" argument for each. Nine
 * extensions give nine placeholders and nine arguments; "%.zip" matches /x/a.zip. Adding an
 * extension to archiveExtensions grows both halves together.
 */
val SELECTION_ZIP = archiveExtensions.joinToString(" OR ") { "${FileColumns.DATA} LIKE ?" } to
    archiveExtensions.map { "%$it" }.toTypedArray()

/**
 * Lists the columns requested from MediaStore for each kind of file. Video and audio add DURATION,
 * audio adds album and artist columns, and documents add MIME_TYPE.
 */
object AppConstants {
    val imageProjection = arrayOf(
        ImageColumns._ID, ImageColumns.DATA, ImageColumns.DISPLAY_NAME, ImageColumns.SIZE, ImageColumns.DATE_MODIFIED
    )
    val videoProjection = arrayOf(
        VideoColumns._ID, VideoColumns.DATA, VideoColumns.DISPLAY_NAME, VideoColumns.TITLE, VideoColumns.SIZE,
        VideoColumns.DATE_MODIFIED, VideoColumns.DURATION
    )
    val audioProjection = arrayOf(
        AudioColumns._ID, AudioColumns.DATA, AudioColumns.DISPLAY_NAME, AudioColumns.TITLE, AudioColumns.SIZE,
        AudioColumns.DATE_MODIFIED, AudioColumns.DURATION, AudioColumns.ALBUM, AudioColumns.ALBUM_ID,
        AudioColumns.ALBUM_ARTIST, AudioColumns.ARTIST, AudioColumns.ARTIST_ID
    )
    val docsProjection = arrayOf(
        FileColumns._ID, FileColumns.DATA, FileColumns.DISPLAY_NAME, FileColumns.TITLE, FileColumns.SIZE,
        FileColumns.DATE_MODIFIED, FileColumns.MIME_TYPE
    )
}
