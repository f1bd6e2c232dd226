/*
 * Picks the drawable resource shown for a remote file entry. Directories always get the folder
 * icon. For a file, the text after the last dot is lower-cased and matched against groups of
 * extensions. "Song.MP3" gives "mp3" and the music icon. "archive.tar.gz" gives "gz", and a name
 * with no dot such as "notes" gives "", so both fall through to the generic icon.
 */
package com.melvalio.example.ftp_client.core.utils

import com.melvalio.example.ftp_client.R_2
import com.melvalio.example.ftp_client.core.providers.File

object FileExtensions {
    /** The extension without its dot, lower case; "" when there is none. */
    fun getFileFormat(name: String): String = name.substringAfterLast('.', "").lowercase()

    fun getDrawableFromFTPFile(file: File): Int = when {
        file.isDirectory -> R_2.drawable.ic_folder
        else -> when (getFileFormat(file.name)) {
            "mp3", "wav", "ogg", "m4a", "flac", "aac" -> R_2.drawable.ic_file_music
            "mp4", "mkv", "avi", "3gp", "webm", "mov" -> R_2.drawable.ic_video_placeholder
            "pdf" -> R_2.drawable.ic_file_pdf
            "doc", "docx" -> R_2.drawable.ic_file_doc
            "xls", "xlsx" -> R_2.drawable.ic_file_xls
            "ppt", "pptx" -> R_2.drawable.ic_file_ppt
            "txt" -> R_2.drawable.ic_file_txt
            "xml" -> R_2.drawable.ic_file_xml
            "zip" -> R_2.drawable.ic_file_zip
            "rar" -> R_2.drawable.ic_file_rar
            "7z" -> R_2.drawable.ic_file_7z
            "apk" -> R_2.drawable.ic_file_apk
            else -> R_2.drawable.ic_file_generic
        }
    }
}
