/*
 * Converts Google Drive API File metadata into the app's BaseModel items and orders lists of Drive
 * files for display. toBaseDocumentFile picks a FileType, plus a document or archive sub-type
 * where one applies. It uses the file extension first, and the MIME type alone when Drive reports
 * no extension. Every branch passes the Drive id twice, once as the path. The sort extension
 * orders by name or size, then makes a second stable pass that moves folders above files, so the
 * first ordering survives inside each group.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import com.file.manager.file.organizer.file.explorer.manage.files.core.GFOLDER
import com.file.manager.file.organizer.file.explorer.manage.files.core.GSHEET
import com.file.manager.file.organizer.file.explorer.manage.files.core.XLSX
import com.file.manager.file.organizer.file.explorer.manage.files.core.GDOC
import com.file.manager.file.organizer.file.explorer.manage.files.core.DOCX
import com.file.manager.file.organizer.file.explorer.manage.files.core.GPPT
import com.file.manager.file.organizer.file.explorer.manage.files.core.PPTX
import com.file.manager.file.organizer.file.explorer.manage.files.core.GDRAWING
import com.file.manager.file.organizer.file.explorer.manage.files.core.googleVideoExtensions
import com.file.manager.file.organizer.file.explorer.manage.files.core.apkMimeTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.archiveMimeTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.zipMimeIcon
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.google.api.services.drive.model.File
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.apkExtensions
import com.simplemobiletools.commons.helpers.archivesExtension

/**
 * Every branch fills id, name, modifiedTime.value and getSize() the same way and differs only in
 * fileType, documentTypes and zipType, so a change to a shared field must be repeated in each
 * branch.
 */
fun File.toBaseDocumentFile(): BaseModel {
    // Without an extension the MIME type alone decides. Folders become GoogleDriveFolder, native
    // and Office spreadsheet, document and presentation types share the XLSX, DOCX and PPTX
    // document types, drawings are tagged TXT, and anything else becomes OTHER.
    return if (fileExtension == null) {
        if (mimeType == GFOLDER) GoogleDriveFolder(
            id,
            name,
            modifiedTime.value,
            getSize(),
            id,
            mimeType,
            FileType.DOCUMENT
        )
        else if (mimeType == GSHEET || mimeType == XLSX) GoogleDriveFile(
            id = id,
            title = name,
            date = modifiedTime.value,
            size = getSize(),
            path = id,
            mimeType = mimeType,
            fileType = FileType.DOCUMENT,
            documentTypes = DocumentTypes.XLSX
        )
        else if (mimeType == GDOC || mimeType == DOCX) GoogleDriveFile(
            id = id,
            title = name,
            date = modifiedTime.value,
            size = getSize(),
            path = id,
            mimeType = mimeType,
            fileType = FileType.DOCUMENT,
            documentTypes = DocumentTypes.DOCX
        )
        else if (mimeType == GPPT || mimeType == PPTX) GoogleDriveFile(
            id = id,
            title = name,
            date = modifiedTime.value,
            size = getSize(),
            path = id,
            mimeType = mimeType,
            fileType = FileType.DOCUMENT,
            documentTypes = DocumentTypes.PPTX
        )
        else if (mimeType == GDRAWING) GoogleDriveFile(
            id = id,
            title = name,
            date = modifiedTime.value,
            size = getSize(),
            path = id,
            mimeType = mimeType,
            fileType = FileType.DOCUMENT,
            documentTypes = DocumentTypes.TXT
        )
        else GoogleDriveFile(
            id = id,
            title = name,
            date = modifiedTime.value,
            size = getSize(),
            path = id,
            mimeType = mimeType,
            fileType = FileType.OTHER
        )
    } else {
        // Lowercasing plus the dot prefix added below lets an extension reported as JPG be looked
        // up as .jpg in the extension sets.
        val ext = fileExtension.lowercase()
        // Branches are tried top to bottom and the first match wins, so an extension present in
        // two sets takes the earlier type; the APK and archive MIME-type checks run only when no
        // extension set matched.
        when {
            photoExtensions.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.IMAGE
            )

            audioExtensions.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.AUDIO
            )

            // Video matching uses googleVideoExtensions from the app's own core package rather
            // than a set from the commons helpers.
            googleVideoExtensions.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.VIDEO
            )

            // The document sub-type comes from the extension through getDocType(), not from the
            // MIME type.
            documentExtensions.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.DOCUMENT,
                documentTypes = ext.getDocType()
            )

            apkExtensions.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.APK
            )

            // Here the archive sub-type is derived from the extension, whereas the MIME branch
            // below looks it up in zipMimeIcon.
            archivesExtension.contains(".$ext") -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.ARCHIVE,
                zipType = ext.getArchiveType()
            )

            apkMimeTypes.contains(mimeType) -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.APK
            )

            // A MIME type listed in archiveMimeTypes but missing from zipMimeIcon falls back to
            // ArchiveType.OTHER.
            archiveMimeTypes.contains(mimeType) -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType =  FileType.ARCHIVE,
                zipType = zipMimeIcon[mimeType] ?: ArchiveType.OTHER,
            )

            else -> GoogleDriveFile(
                id = id,
                title = name,
                date = modifiedTime.value,
                size = getSize(),
                path = id,
                mimeType = mimeType,
                fileType = FileType.OTHER
            )
        }
    }
}

/**
 * Returns a new list and leaves the receiver unchanged; sortType and sortOrder are stored
 * preference integers decoded through fromPreference.
 */
@Suppress("DEPRECATION")
fun List<File>.sort(sortType: Int, sortOrder: Int): List<File> {
    return when (SortType.fromPreference(sortType)) {
        // String comparison here is case-sensitive, so in ascending order a name like Zeta sorts
        // before alpha because uppercase letters compare lower.
        SortType.SORT_TYPE_BY_NAME -> {
            when (SortOrder.fromPreference(sortOrder)) {
                // Any order value other than ascending falls to the descending else branch.
                SortOrder.SORT_ORDER_ASCENDING -> {
                    this.sortedBy {
                        it.name
                    }.sortedBy {
                        // sortedBy is stable, so this folder-first pass keeps the name order
                        // inside each group. For a.txt and folders m and z in ascending order, the
                        // name pass gives a.txt, m, z and this pass gives m, z, a.txt. Folders are
                        // detected by the substring folder in the MIME type, not by equality with
                        // GFOLDER.
                        if (it.mimeType.contains("folder")) 0 else 1
                    }
                }
                else -> {
                    // The descending sort runs before the folder pass, so folders still come first
                    // and only the name order within each group is reversed.
                    this.sortedByDescending {
                        it.name
                    }.sortedBy {
                        if (it.mimeType.contains("folder")) 0 else 1
                    }
                }
            }
        }
        // Date sorting keeps the list in its current order
        SortType.SORT_TYPE_BY_DATE -> this
        // The folder pass also runs after sorting by getSize(), so the size order applies only
        // within the folder group and within the file group, never across them.
        SortType.SORT_TYPE_BY_SIZE -> {
            when (SortOrder.fromPreference(sortOrder)) {
                SortOrder.SORT_ORDER_ASCENDING -> {
                    this.sortedBy {
                        it.getSize()
                    }.sortedBy {
                        if (it.mimeType.contains("folder")) 0 else 1
                    }
                }
                else -> {
                    this.sortedByDescending {
                        it.getSize()
                    }.sortedBy {
                        if (it.mimeType.contains("folder")) 0 else 1
                    }
                }
            }
        }
    }
}
