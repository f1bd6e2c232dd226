/*
 * Extension functions that turn java.io.File objects into the app's file models and sort lists of
 * those models. The sort functions map stored integer preferences to SortType and SortOrder, then
 * hand the list and an ascending flag to SortFilesUtils. Each File converter copies the name,
 * last-modified time, length and absolute path into a new model and tags it with a fixed FileType.
 * toFileDirItem converts in the other direction, from a model to the commons library's
 * FileDirItem.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.SortFilesUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

/**
 * The when has no else branch, so it must cover every SortType value; adding a new value will not
 * compile until a branch is added here. The flag is true only when sortOrder maps to
 * SORT_ORDER_ASCENDING; every other order sorts descending.
 */
fun List<BaseDocumentFile>.sort_base(sortType:Int,sortOrder:Int): List<BaseDocumentFile>{
    return when(SortType.fromPreference(sortType)){
        SortType.SORT_TYPE_BY_NAME->{
           SortFilesUtils.sort_base_name(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING)
        }
        SortType.SORT_TYPE_BY_SIZE->{
            SortFilesUtils.sort_base_size(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING)
        }
        SortType.SORT_TYPE_BY_DATE->{
            SortFilesUtils.sort_base_date(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING)
        }
    }
}
/**
 * Stops at the first match, and returns false for an empty list.
 */
fun List<BaseDocumentFile>.containsFileType(type: FileType): Boolean {
    return this.any {
            file ->
        file.fileType == type }
}

fun List<Storage>.sort_storage(sortType:Int,sortOrder:Int): List<Storage>{
    return when(SortType.fromPreference(sortType)){
        SortType.SORT_TYPE_BY_NAME->{
            // The cast on a generic list only checks that the result is a List; element types are
            // not checked at runtime.
            SortFilesUtils.sort_storage_name(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING) as List<Storage>
        }
        SortType.SORT_TYPE_BY_SIZE->{
            SortFilesUtils.sort_storage_size(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING) as List<Storage>
        }
        SortType.SORT_TYPE_BY_DATE->{
            SortFilesUtils.sort_storage_date(this, SortOrder.fromPreference(sortOrder)== SortOrder.SORT_ORDER_ASCENDING) as List<Storage>
        }
    }
}


/**
 * The model is tagged OTHER whatever the file's content. For a missing file, lastModified() and
 * length() both return 0.
 */
fun File.toBaseDocumentFile():BaseDocumentFile{
    return BaseDocumentFile().apply {
        title=this@toBaseDocumentFile.name
        date=this@toBaseDocumentFile.lastModified()
        size=this@toBaseDocumentFile.length()
        path=this@toBaseDocumentFile.absolutePath
        fileType= FileType.OTHER
    }
}
fun File.toPhoto():Photo{
    // File.extension is the text after the last dot, with its case kept, so "photo.JPG" gives
    // "JPG" and a name with no dot gives "".
    return Photo(imageType = this.extension).apply {
        title=this@toPhoto.name
        date=this@toPhoto.lastModified()
        size=this@toPhoto.length()
        path=this@toPhoto.absolutePath
        fileType= FileType.IMAGE
    }
}

fun File.toVideo():Video{
    return Video(0L, this.extension).apply {
        title=this@toVideo.name
        date=this@toVideo.lastModified()
        size=this@toVideo.length()
        path=this@toVideo.absolutePath
        fileType= FileType.VIDEO
    }
}

fun File.toAudio():Audio{
    return Audio(audioType = this.extension).apply {
        title=this@toAudio.name
        date=this@toAudio.lastModified()
        size=this@toAudio.length()
        path=this@toAudio.absolutePath
        fileType= FileType.AUDIO
    }
}

fun File.toDocument():Document{
    // docType is derived from the path string as the File was given, while the stored path is the
    // absolute form.
    return Document(docType = this.path.getDocType(), extension = this.extension).apply {
        title=this@toDocument.name
        date=this@toDocument.lastModified()
        size=this@toDocument.length()
        path=this@toDocument.absolutePath
        fileType= FileType.DOCUMENT
    }
}

fun File.toAPK():APK{
    return APK(extension = this.extension).apply {
        title=this@toAPK.name
        date=this@toAPK.lastModified()
        size=this@toAPK.length()
        path=this@toAPK.absolutePath
        fileType= FileType.APK
    }
}

fun File.toArchives():Archives{
    // Unlike the other converters, the extension field comes from getArchiveType on the absolute
    // path rather than from File.extension.
    return Archives(extension = this.absolutePath.getArchiveType()).apply {
        title=this@toArchives.name
        date=this@toArchives.lastModified()
        size=this@toArchives.length()
        path=this@toArchives.absolutePath
        fileType=FileType.ARCHIVE
    }
}

fun BaseDocumentFile.toFileDirItem():FileDirItem{
    // A null path or title becomes an empty string, and a null size or date becomes 0, so the
    // FileDirItem never receives nulls.
    return FileDirItem(path= path ?:"", name= title ?:"", false, 0, size= size ?:0, modified = date?:0)
}
