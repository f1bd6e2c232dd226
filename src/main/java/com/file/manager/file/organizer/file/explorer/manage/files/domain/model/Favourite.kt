/*
 * Holds a file marked as favourite and turns it into either a FavouriteEntity for storage or one
 * of the typed file models: photo, video, audio, document, APK, archive or plain BaseDocumentFile.
 * Each converter builds its target, copies the shared fields inside apply and sets fav to true,
 * since every object built here comes from a favourite. The caller chooses which converter to
 * call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.content.Context
import android.content.pm.PackageManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity
import com.simplemobiletools.commons.extensions.getFilenameExtension

data class Favourite(
    var id: Long = 0,
    var title: String,
    var path: String,
    var date: Long,
    var size: Long,
    var fileType: FileType,
    var folderName: String,
) {
    /**
     * Copies every field one to one except fileType, which is stored by its enum name, so renaming
     * a FileType constant changes the stored value.
     */
    fun toFavouriteEntity(): FavouriteEntity {
        return FavouriteEntity(
            id = id,
            title = title,
            path = path,
            date = date,
            size = size,
            fileType = fileType.name,
            folderName = folderName
        )
    }

    fun toPhoto(): Photo {

        // The Photo is built from the filename extension of path. Without the this@Favourite
        // qualifier, each assignment would read the Photo's own field of the same name and leave
        // it unchanged.
        return Photo(path.getFilenameExtension()).apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName
            fav = true
        }

    }

    fun toVideo(): Video {

        // Only the constructor call differs from the other converters: 0L is passed first and the
        // extension of path second.
        return Video(0L, path.getFilenameExtension()).apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName

            fav = true
        }


    }

    fun toAudio(): Audio {

        // Audio is built from the extension of path and gets the same fields as the other
        // converters.
        return Audio(path.getFilenameExtension()).apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            fav = true
            folderName = this@Favourite.folderName
        }


    }

    fun toDocument(): Document {
        // The document type is taken from path through getDocType, not from the stored fileType.
        return Document(path.getDocType()).apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName
            fav = true
        }


    }

    fun toAPK(context: Context): APK {
        // getPackageArchiveInfo parses the file at path and yields null when it cannot be read; in
        // that case icon is left as APK() set it.
        val apkPackageInfo =
            context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)

        return APK().apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName
            fav = true
            apkPackageInfo?.let {
                // Point the archive's application info at the file so its icon can be loaded
                apkPackageInfo.applicationInfo?.apply {
                    // Here path resolves to the APK's own path, which was given the favourite's
                    // path above, so these assignments must stay after that one.
                    sourceDir = path
                    publicSourceDir = path
                }

                icon = apkPackageInfo.applicationInfo?.loadIcon(context.packageManager)

            }

        }

    }

    fun toArchive(): Archives {
        // The archive type comes from path through getArchiveType.
        return Archives(path.getArchiveType()).apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName
            fav = true

        }


    }

    fun toOther(): BaseDocumentFile {

        // Produces a bare BaseDocumentFile with the same fields and fav set, for use when no typed
        // model is wanted.
        return BaseDocumentFile().apply {
            title = this@Favourite.title
            path = this@Favourite.path
            date = this@Favourite.date
            size = this@Favourite.size
            fileType = this@Favourite.fileType
            folderName = this@Favourite.folderName
            fav = true
        }


    }
}
