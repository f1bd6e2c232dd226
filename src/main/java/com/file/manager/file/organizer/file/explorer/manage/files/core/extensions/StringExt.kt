/*
 * Maps path and extension strings to the app's document and archive categories, drawable icons and
 * list or favourite models, and sends analytics events named by a string. The type lookups read
 * the extension from a full path, while the icon lookups compare the string itself and so expect a
 * bare extension. The model builders read name, size and modification time from disk at call time.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.os.Bundle
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ListItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

/**
 * The string is the event name and also both key and value of the bundle's one entry; any
 * exception is caught and dropped, so callers get no failure signal.
 */
fun String.postFirebaseEvent() {
    try {
        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle().apply {
            putString(this@postFirebaseEvent, this@postFirebaseEvent)
        }
        firebaseAnalytics.logEvent(this, bundle)
        println("postFirebaseEvent:$this successfully sent")
    } catch (e: Exception) {
    }
}

fun String.getDocType(): DocumentTypes {
    // An exact match on the extension, so "/sdcard/report.docx" gives DOCX; an unlisted extension
    // or none at all falls to OTHERS.
    return when (this.getFilenameExtension()) {
        "doc", "docx" -> DocumentTypes.DOCX
        "ppt", "pptx" -> DocumentTypes.PPTX
        "xls", "xlsx" -> DocumentTypes.XLSX
        "pdf" -> DocumentTypes.PDF
        "txt" -> DocumentTypes.TXT
        else -> DocumentTypes.OTHERS
    }
}

@get:JvmName("docType")
val String.docType: DocumentTypes get() = getDocType()

fun String.getDocIcon(): Int {
    // Compares the whole string, so "docx" yields ic_file_doc but "report.docx" falls through to
    // ic_file_generic.
    return when (this) {
        "doc", "docx" -> AppResources.drawable.ic_file_doc
        "ppt", "pptx" -> AppResources.drawable.ic_file_ppt
        "xls", "xlsx" -> AppResources.drawable.ic_file_xls
        "pdf" -> AppResources.drawable.ic_file_pdf
        "txt" -> AppResources.drawable.ic_file_txt
        else -> AppResources.drawable.ic_file_generic
    }
}


fun String.getArchiveType(): ArchiveType {
    return when (this.getFilenameExtension()) {
        "zip" -> ArchiveType.ZIP
        "rar" -> ArchiveType.RAR
        "7z" -> ArchiveType.Z
        else -> ArchiveType.OTHER
    }
}

@get:JvmName("archiveType")
val String.archiveType: ArchiveType get() = getArchiveType()

fun String.getArchIcon(): Int {
    return when (this) {
        "zip" -> AppResources.drawable.ic_file_zip
        "rar" -> AppResources.drawable.ic_file_rar
        "7z" -> AppResources.drawable.ic_file_7z
        else -> AppResources.drawable.ic_file_generic
    }
}

fun String.toListItem(): ListItem {
    // File.length and lastModified return 0 for a missing path, so no exception arises here; the
    // directory flag is always false.
    val file = File(this)
    return ListItem(
        this,
        file.name,
        false,
        0,
        file.length(),
        file.lastModified()
    )
}

fun String.toFileDirItem(): FileDirItem {
    val file = File(this)
    // Unlike toListItem, the directory flag is read from disk.
    return FileDirItem(
        this,
        file.name,
        file.isDirectory,
        0,
        file.length(),
        file.lastModified()
    )
}

fun String.toFavorite(): Favourite {
    val file = File(this)
    // The id is 0L and the type is IMAGE for every path, whatever its extension.
    return Favourite(
        0L,
        file.name,
        this,
        file.lastModified(),
        file.length(),
        FileType.IMAGE,
        ""
    )
}
