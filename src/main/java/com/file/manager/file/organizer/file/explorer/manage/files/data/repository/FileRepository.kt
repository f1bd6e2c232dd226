/*
 * Loads the device's photos, videos, audio, documents, APK files and archives from MediaStore, its
 * launcher apps from the package manager, and the Downloads and screenshot folders from the file
 * system. Each loader replaces the list in its own MutableStateFlow, and the photo and video
 * loaders then rebuild a grouped map keyed by the sort preference in PrefUtils. loadData picks one
 * loader by FileType, or runs all nine at once for any other value. rename and delete edit those
 * cached lists by path without touching MediaStore, while sort and sortFolder rebuild or re-emit
 * the grouped and flat photo and video state on demand. getStorages is a separate cold flow that
 * reports the space on internal storage and, when present, the SD card.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.AppConstants
import com.file.manager.file.organizer.file.explorer.manage.files.core.DOC
import com.file.manager.file.organizer.file.explorer.manage.files.core.DOCX
import com.file.manager.file.organizer.file.explorer.manage.files.core.PDF
import com.file.manager.file.organizer.file.explorer.manage.files.core.PPT
import com.file.manager.file.organizer.file.explorer.manage.files.core.PPTX
import com.file.manager.file.organizer.file.explorer.manage.files.core.SELECTION_ALL_DOC
import com.file.manager.file.organizer.file.explorer.manage.files.core.SELECTION_APK
import com.file.manager.file.organizer.file.explorer.manage.files.core.SELECTION_ZIP
import com.file.manager.file.organizer.file.explorer.manage.files.core.TXT
import com.file.manager.file.organizer.file.explorer.manage.files.core.XLS
import com.file.manager.file.organizer.file.explorer.manage.files.core.XLSX
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_base
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isSDCardInserted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sizeThousand
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getSizeRange
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toPhoto
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toVideo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toAudio
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toDocument
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toArchives
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toBaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.SortFilesUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.App
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storages
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.internalStoragePath
import com.simplemobiletools.commons.extensions.removeExtension
import com.simplemobiletools.commons.helpers.apkExtensions
import com.simplemobiletools.commons.helpers.archivesExtension
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.isQPlus
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Needs only the context, for its content resolver, package manager and storage paths. All state
 * lives in the public var flows, and collectors keep the flow object they started on, so code must
 * assign `.value` and never swap in a new MutableStateFlow, or those collectors are left behind.
 */
class FileRepository(private val context: Context) {
    /**
     * Whole list replaced by getPhotos; rename, delete and sortFolder write edited copies back.
     */
    var photo: MutableStateFlow<List<Photo>> = MutableStateFlow(emptyList())
    /**
     * Built from photo by groupPhoto and sort: keys are an upper-case first letter, "#", "..." or
     * "Unknown", a size range, or a day label, and each value is that group's photos sorted again.
     */
    var groupedPhoto = MutableStateFlow<Map<String, ArrayList<BaseDocumentFile>>>(emptyMap())

    var video: MutableStateFlow<List<Video>> = MutableStateFlow(emptyList())
    /**
     * Same shape and rules as groupedPhoto, built from video by groupVideo and the non-image
     * branch of sort.
     */
    var groupedVideo = MutableStateFlow<Map<String, ArrayList<BaseDocumentFile>>>(emptyMap())

    var audio: MutableStateFlow<List<Audio>> = MutableStateFlow(emptyList())


    var doc: MutableStateFlow<List<Document>> = MutableStateFlow(emptyList())
    /**
     * APK files found on storage, each carrying the icon parsed from its archive when parsing
     * succeeds.
     */
    var unInstallApp: MutableStateFlow<List<APK>> = MutableStateFlow(emptyList())
    var zip: MutableStateFlow<List<Archives>> = MutableStateFlow(emptyList())
    /**
     * Launcher apps other than this one, written by getInstalledApp.
     */
    var application = MutableStateFlow<List<App>>(emptyList())
    var downloads = MutableStateFlow<List<BaseDocumentFile>>(emptyList())
    /**
     * Images under the DCIM and Pictures screenshot folders, gathered by walking the files rather
     * than through MediaStore.
     */
    var screenShot = MutableStateFlow<List<BaseDocumentFile>>(emptyList())
    /**
     * Only sortFolder writes this, and it returns the value to its starting number, so a collector
     * reacts only if it runs between the raise and the reset.
     */
    val sortTrigger = MutableStateFlow(0)

    /**
     * Cold flow: nothing is read until it is collected, and each collection emits one fresh list
     * of one or two entries, read on the IO dispatcher.
     */
    fun getStorages(): Flow<ArrayList<Storages>> = flow {
        val listStorage = arrayListOf<Storages>()

        // StatFs reads the byte counts once at construction, so the totals are a snapshot taken
        // when the flow runs.
        val internal = StatFs(context.internalStoragePath)
        val totalInternal = internal.totalBytes
        val freeInternal = internal.freeBytes

        listStorage.add(
            Storages(
                "Internal Storages",
                ApplicationUtils.estimatedRomSize(totalInternal.sizeThousand()),
                freeInternal.sizeThousand(),
                AppResources.drawable.ic_internal_storage
            )
        )

        // Both checks are needed because StatFs throws on a path that does not exist; a missing
        // card just leaves the list with the internal entry.
        if (context.isSDCardInserted() && File(context.baseConfig.sdCardPath).exists()) {
            val sdcard = StatFs(context.baseConfig.sdCardPath)
            val totalSdcard = sdcard.totalBytes
            val freeSdcard = sdcard.freeBytes

            listStorage.add(
                Storages(
                    "SD Card",
                    ApplicationUtils.estimatedRomSize(totalSdcard.sizeThousand()),
                    freeSdcard.sizeThousand(),
                    AppResources.drawable.ic_sd_card
                )
            )
        }
        // If anything above throws, the catch prints the trace and the flow completes without
        // emitting, so a collector receives no list at all.
        emit(listStorage)
    }.flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }


    /**
     * Rebuilds groupedPhoto from the current photo list, so it must run after photo.value is set.
     * An empty photo list publishes an empty map and stops there.
     */
    private suspend fun groupPhoto() = withContext(Dispatchers.Default) {
        if (photo.value.isEmpty()) {
            groupedPhoto.value = emptyMap()
            return@withContext
        }

        // The boolean is true only for ascending order; it drives the per-group sorts below, while
        // sort_base takes the raw preference values.
        val sortType = SortType.fromPreference(PrefUtils.imageSortBy)
        val sortOrder = SortOrder.fromPreference(PrefUtils.imageSortOrder) == SortOrder.SORT_ORDER_ASCENDING

        val groupedMap = mutableMapOf<String, ArrayList<BaseDocumentFile>>()

        // Sorting the whole list first fixes the order of the keys: mutableMapOf keeps insertion
        // order, so groups appear in the order their first photo appears here.
        val sortedPhotos = photo.value.sort_base(PrefUtils.imageSortBy, PrefUtils.imageSortOrder)

        sortedPhotos.forEach { photo ->
            val groupKey = when (sortType) {
                SortType.SORT_TYPE_BY_NAME -> {
                    val name = photo.title ?: ""
                    when {
                        name.isEmpty() -> "..."
                        name[0].isDigit() -> "#"
                        name[0].isLetter() -> name[0].toString().uppercase()
                        else -> "..."
                    }
                }

                SortType.SORT_TYPE_BY_SIZE -> {
                    photo.size?.getSizeRange() ?: "Unknown"
                }

                SortType.SORT_TYPE_BY_DATE -> {
                    // The day comes from the file's lastModified on disk, not the DATE_MODIFIED
                    // read from MediaStore; a file that is gone reads as 0.
                    ApplicationUtils.getDayFromDate(File(photo.path.orEmpty()).lastModified(), 1)
                }
            }
            // getOrPut creates each group the first time its key is seen, so no key is ever mapped
            // to an empty list.
            groupedMap.getOrPut(groupKey) { ArrayList() }.add(photo)
        }

        // Re-sorts each group on its own. Putting a new value for a key already in the map is not
        // a structural change, so this loop can write back without a
        // ConcurrentModificationException.
        groupedMap.entries.forEach { (key, photos) ->
            groupedMap[key] = when (sortType) {
                SortType.SORT_TYPE_BY_NAME -> ArrayList(SortFilesUtils.sort_base_name(photos, sortOrder))
                SortType.SORT_TYPE_BY_SIZE -> ArrayList(SortFilesUtils.sort_base_size(photos, sortOrder))
                SortType.SORT_TYPE_BY_DATE -> ArrayList(SortFilesUtils.sort_base_date(photos, sortOrder))
            }
        }

        // Published as one assignment, so collectors never see a half-built map.
        groupedPhoto.value = groupedMap
    }

    /**
     * Reads every image row from MediaStore into Photo models, publishes them to photo and then
     * regroups them. The work runs on the Default dispatcher and the caller suspends until both
     * steps are done.
     */
    suspend fun getPhotos() = withContext(Dispatchers.Default) {
        val cursor: Cursor? = try {
            // From Android Q the external volume has to be named explicitly; older versions use
            // the fixed external URI.
            val uri = if (isQPlus()) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            // The bucket column is added only on Q+, which is the only branch below that reads it.
            val projection = AppConstants.imageProjection.toMutableList().apply {
                if (isQPlus()) {
                    add(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                }
            }.toTypedArray()

            context.contentResolver.query(uri, projection, null, null, null)
        } catch (_: Exception) {
            // A failed query returns without touching photo or groupedPhoto, so the earlier
            // results stay in place.
            return@withContext
        }
        val list = arrayListOf<Photo>()

        try {
            cursor?.apply {
                // A new cursor sits before the first row, so this first moveToNext both tests for
                // an empty result and moves onto row one, which the do-while then reads before
                // advancing.
                if (isClosed || !moveToNext()) return@apply

                do {
                    if (isClosed) break

                    // getColumnIndex gives -1 for a column missing from the projection, and
                    // reading -1 throws. The outer catch then ends the scan but keeps the rows
                    // already added.
                    val id = getLong(getColumnIndex(MediaStore.Images.ImageColumns._ID))
                    // A null DATA becomes "Unknown", which has no parent directory, so on pre-Q
                    // such a row gets the folder "root".
                    val path = getString(getColumnIndex(MediaStore.Images.ImageColumns.DATA)) ?: "Unknown"

                    var title = "Unknown"
                    val displayName = getString(getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val size = getLong(getColumnIndex(MediaStore.Images.ImageColumns.SIZE))
                    val dateModified = getLong(getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED))

                    // Title falls back from DISPLAY_NAME to "Unknown".
                    if (displayName != null) {
                        title = displayName
                    } else {
                        val extractedTitle = getString(getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                        if (extractedTitle != null) {
                            title = extractedTitle
                        }
                    }

                    // Before Q the folder is the name of the file's parent directory, for example
                    // "Camera" for a path ending in "/DCIM/Camera/a.jpg".
                    val folderName = if (isQPlus()) {
                        val folder = getString(getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                        folder ?: "root"
                    } else {
                        File(path).parentFile?.name ?: "root"
                    }

                    // A failure building one Photo skips only that row; the loop goes on.
                    try {
                        val img = Photo().also {
                            it.fileId = id
                            it.title = title
                            it.path = path
                            it.size = size
                            it.folderName = folderName
                            it.date = dateModified
                            it.fileType = FileType.IMAGE
                        }
                        list.add(img)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (moveToNext())
            }
        } catch (_: Exception) {
        }

        // The cursor is closed after either catch, so an error part-way still publishes the rows
        // gathered so far.
        cursor?.close()
        photo.value = list
        // Grouping reads photo.value, which is why it runs only after the assignment above.
        groupPhoto()
    }


    /**
     * Same scan as getPhotos for videos, ending in groupVideo.
     */
    suspend fun getVideos() = withContext(Dispatchers.Default) {
        val uri = if (isQPlus()) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = AppConstants.videoProjection.toMutableList().apply {
            if (isQPlus()) {
                add(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            }
        }.toTypedArray()

        // Unlike getPhotos, this query is outside any try, so a query error reaches the caller
        // and, under loadData's else branch, cancels the sibling loaders.
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        val list = ArrayList<Video>()
        try {
            cursor?.apply {
                if (isClosed || !moveToNext()) return@apply

                do {
                    if (isClosed) break

                    // Title falls back from DISPLAY_NAME to TITLE, then to "Unknown".
                    val title = getString(getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))?.let { name -> name } ?: run {
                        getString(getColumnIndex(MediaStore.Video.Media.TITLE))?.let { title ->
                            title
                        } ?: "Unknown"
                    }
                    val path = getString(getColumnIndex(MediaStore.Video.Media.DATA)) ?: "Unknown"
                    // Non-numeric text makes toLong throw, which the outer catch turns into the
                    // end of the scan.
                    val videoId = getString(getColumnIndex(MediaStore.Video.VideoColumns.DURATION))?.toLong() ?: 0L
                    val size = getLong(getColumnIndex(MediaStore.Video.Media.SIZE))
                    val date = getLong(getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))

                    val folderName = if (isQPlus()) {
                        getString(getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) ?: "root"
                    } else {
                        File(path).parentFile?.name ?: "root"
                    }
                    // A failure building one Video skips only that row.
                    try {
                        val vid = Video(
                            videoId,
                            path.getFilenameExtension()
                        ).also {
                            it.title = title
                            it.path = path
                            it.size = size
                            it.date = date
                            it.folderName = folderName
                            it.fileType = FileType.VIDEO
                        }
                        list.add(vid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (moveToNext())
            }
        } catch (_: Exception) {
        }
        cursor?.close()
        video.value = list
        // Regrouping reads the list just published, so the two lines must stay in this order.
        groupVideo()
    }

    /**
     * Same grouping as groupPhoto, with the video sort preferences; an empty video list publishes
     * an empty map.
     */
    private suspend fun groupVideo() = withContext(Dispatchers.Default) {
        if (video.value.isEmpty()) {
            groupedVideo.value = emptyMap()
            return@withContext
        }

        val sortType = SortType.fromPreference(PrefUtils.videoSortBy)
        val sortOrder = SortOrder.fromPreference(PrefUtils.videoSortOrder) == SortOrder.SORT_ORDER_ASCENDING

        val groupedMap = mutableMapOf<String, ArrayList<BaseDocumentFile>>()

        // Whole-list sort first so the map's insertion order follows the user's chosen order.
        val sortedVideos = video.value.sort_base(PrefUtils.videoSortBy, PrefUtils.videoSortOrder)

        sortedVideos.forEach { baseFile ->
            val groupKey = when (sortType) {
                SortType.SORT_TYPE_BY_NAME -> {
                    val name = baseFile.title ?: ""
                    when {
                        name.isEmpty() -> "..."
                        name[0].isDigit() -> "#"
                        name[0].isLetter() -> name[0].toString().uppercase()
                        else -> "..."
                    }
                }

                SortType.SORT_TYPE_BY_SIZE -> {
                    baseFile.size?.getSizeRange() ?: "Unknown"
                }

                SortType.SORT_TYPE_BY_DATE -> {
                    ApplicationUtils.getDayFromDate(File(baseFile.path.orEmpty()).lastModified(), 1)
                }
            }

            groupedMap.getOrPut(groupKey) { ArrayList() }.add(baseFile)
        }

        // Values are replaced for existing keys only, so writing back while iterating is allowed.
        groupedMap.entries.forEach { (key, videos) ->
            groupedMap[key] = when (sortType) {
                SortType.SORT_TYPE_BY_NAME -> ArrayList(SortFilesUtils.sort_base_name(videos, sortOrder))
                SortType.SORT_TYPE_BY_SIZE -> ArrayList(SortFilesUtils.sort_base_size(videos, sortOrder))
                SortType.SORT_TYPE_BY_DATE -> ArrayList(SortFilesUtils.sort_base_date(videos, sortOrder))
            }
        }

        groupedVideo.value = groupedMap
    }


    /**
     * Loads music tracks into audio. Unlike the photo and video loaders it builds no grouped map.
     */
    suspend fun getAudios() = withContext(Dispatchers.Default) {
        val uri = if (isQPlus()) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val projection = AppConstants.audioProjection.toMutableList().apply {
            if (isQPlus()) {
                add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
            }
        }.toTypedArray()

        // MediaStore filter: only rows flagged as music whose title is not empty.
        val selection = "is_music=1 AND title != ''"
        val cursor = context.contentResolver.query(uri, projection, selection, null, null)
        val list = arrayListOf<Audio>()

        try {
            cursor?.apply {
                // moveToFirst leaves the cursor on row one, so the do-while reads it before moving
                // on.
                if (isClosed || !moveToFirst()) return@apply

                do {
                    if (isClosed) break

                    // getColumnIndexOrThrow throws IllegalArgumentException for an absent column;
                    // the outer catch then stops the scan with the tracks read so far.
                    val id = getLong(getColumnIndexOrThrow(AudioColumns._ID))
                    // If both DISPLAY_NAME and TITLE are null the title stays null.
                    val title = getString(getColumnIndex(AudioColumns.DISPLAY_NAME))
                        ?: getString(getColumnIndex(AudioColumns.TITLE))

                    val path = getString(getColumnIndex(AudioColumns.DATA)) ?: "Unknown"

                    val size = getLong(getColumnIndex(AudioColumns.SIZE))

                    val dateModified = getLong(getColumnIndex(AudioColumns.DATE_MODIFIED))

                    val duration = getLong(getColumnIndex(AudioColumns.DURATION))


                    val albumId = getLong(getColumnIndex(AudioColumns.ALBUM_ID))
                    val albumArtistIndex = getColumnIndexOrThrow(AudioColumns.ALBUM_ARTIST)
                    // The explicit isNull check keeps a missing album artist null, so the fallback
                    // below can replace it with "Unknown".
                    val albumArtist = if (isNull(albumArtistIndex)) null else getString(albumArtistIndex)

                    val artistId = getLong(getColumnIndex(AudioColumns.ARTIST_ID))
                    val albumIndex = getColumnIndexOrThrow(AudioColumns.ALBUM)
                    val album = if (isNull(albumIndex)) null else getString(albumIndex)
                    val folderName = if (isQPlus()) {
                        getString(getColumnIndex(AudioColumns.BUCKET_DISPLAY_NAME)) ?: "root"
                    } else {
                        File(path).parentFile?.name ?: "root"
                    }

                    // A missing album artist becomes "Unknown" and a missing album becomes an
                    // empty string.
                    val audio = Audio(
                        path.getFilenameExtension(),
                        albumId,
                        albumArtist ?: "Unknown",
                        album ?: "",
                        0,
                        0,
                        duration,
                        artistId,
                        ""
                    ).also {
                        it.fileId = id
                        it.title = title
                        it.path = path
                        it.date = dateModified
                        it.size = size
                        it.folderName = folderName
                        it.fileType = FileType.AUDIO
                    }
                    list.add(audio)
                } while (moveToNext())
            }
        } catch (_: Exception) {
        }
        cursor?.close()
        // The list, possibly partial after an error, replaces the old one.
        audio.value = list
    }


    /**
     * Loads documents from the MediaStore Files table. SELECTION_ALL_DOC supplies the selection
     * and its arguments, and each row's MIME type sets its docType.
     */
    suspend fun getDocs() = withContext(Dispatchers.Default) {
        val projection = AppConstants.docsProjection.toMutableList().apply {
            if (isQPlus()) {
                add(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            }
        }.toTypedArray()

        // The Files table is always queried through the named external volume, on every Android
        // version.
        val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

        val cursor = context.contentResolver.query(
            uri,
            projection,
            SELECTION_ALL_DOC.first,
            SELECTION_ALL_DOC.second,
            null
        )

        val list = arrayListOf<Document>()
        try {
            cursor?.apply {
                if (isClosed) return@apply
                // Both checks run before each row; the first moveToNext moves onto row one, so an
                // empty cursor never enters the loop.
                while (moveToNext() && !isClosed) {
                    val path = getString(getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val displayName = getString(getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val date = getLong(getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val size = getLong(getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val docId = getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                    val mimeType =
                        getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))

                    // Title falls back from DISPLAY_NAME to TITLE, then to "Unknown".
                    val title =
                        displayName ?: getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                        ?: "Unknown"
                    val folderName = if (isQPlus()) {
                        getString(getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) ?: "root"
                    } else {
                        File(path).parentFile?.name ?: "root"
                    }

                    val doc = Document().also {
                        it.fileId = docId
                        // The extension is dropped for display, so "report.final.pdf" becomes
                        // "report.final".
                        it.title = title.removeExtension()
                        it.date = date
                        it.size = size
                        it.folderName = folderName
                        it.path = path
                        it.fileType = FileType.DOCUMENT
                    }

                    // A MIME type that matches no branch leaves docType at the model's default,
                    // and the document is still added below.
                    when (mimeType) {
                        DOC, DOCX, "%.doc", "%.docx" -> doc.docType = DocumentTypes.DOCX
                        PDF, "%.pdf" -> doc.docType = DocumentTypes.PDF
                        PPT, PPTX, "application/x-mspowerpoint", "application/mspowerpoint", "application/powerpoint", "%.ppt", "%.pptx" -> doc.docType =
                            DocumentTypes.PPTX

                        XLS, XLSX, "application/excel", "application/x-excel", "application/x-msexcel", "%.xls", "%.xlsx" -> doc.docType =
                            DocumentTypes.XLSX

                        TXT, "%.txt" -> doc.docType = DocumentTypes.TXT
                    }
                    list.add(doc)
                }
            }
        } catch (_: Exception) {
        }
        cursor?.close()
        doc.value = list
    }

    /**
     * Finds APK files through the Files table with SELECTION_APK and parses each one to get its
     * icon. Parsing runs once for every row, on the Default dispatcher.
     */
    suspend fun getUnInstallApps() = withContext(Dispatchers.Default) {
        val projection = AppConstants.docsProjection.toMutableList().apply {
            if (isQPlus()) {
                add(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            }
        }.toTypedArray()

        val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

        val cursor = context.contentResolver.query(
            uri,
            projection,
            SELECTION_APK.first,
            SELECTION_APK.second,
            null
        )

        val list = arrayListOf<APK>()
        try {
            cursor?.apply {
                if (isClosed) return@apply
                while (moveToNext() && !isClosed) {
                    val path = getString(getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val displayName = getString(getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val date = getLong(getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val size = getLong(getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val title =
                        displayName ?: getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                        ?: "Unknown"
                    val folderName = if (isQPlus()) {
                        getString(getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) ?: "root"
                    } else {
                        File(path).parentFile?.name ?: "root"
                    }

                    var icon: Drawable? = null
                    val apk = APK().also {
                        it.title = title.removeExtension()
                        it.date = date
                        it.size = size
                        it.folderName = folderName
                        it.path = path
                        it.fileType = FileType.APK

                        // getPackageArchiveInfo returns null for a file it cannot parse; such an
                        // APK is still listed, only without an icon.
                        val packageInfo: PackageInfo? = context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
                        if (packageInfo != null) {
                            val appInfo: ApplicationInfo? = packageInfo.applicationInfo
                            if (appInfo != null) {
                                // The ApplicationInfo parsed from an archive does not point at
                                // that file, so both source dirs are set to it before loadIcon can
                                // read resources from it.
                                appInfo.sourceDir = path
                                appInfo.publicSourceDir = path
                                icon = appInfo.loadIcon(context.packageManager)
                            }
                            // Stays null when the archive carried no ApplicationInfo.
                            it.icon = icon
                        }
                    }
                    list.add(apk)
                }
            }
        } catch (_: Exception) {
        }
        cursor?.close()
        unInstallApp.value = list
    }


    /**
     * Loads archives through the Files table with SELECTION_ZIP, keeping only visible, non-empty
     * files.
     */
    suspend fun getZips() = withContext(Dispatchers.Default) {
        val projection = AppConstants.docsProjection.toMutableList().apply {
            if (isQPlus()) {
                add(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            }
        }.toTypedArray()
        val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val cursor = context.contentResolver.query(
            uri,
            projection,
            SELECTION_ZIP.first,
            SELECTION_ZIP.second,
            null
        )

        val list = arrayListOf<Archives>()
        try {
            cursor?.apply {
                if (isClosed) return@apply
                while (moveToNext() && !isClosed) {
                    val path = getString(getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val displayName = getString(getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val date = getLong(getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val size = getLong(getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val title =
                        displayName ?: getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                        ?: "Unknown"
                    // Hidden or empty files are dropped: ".backup.zip" becomes ".backup", which
                    // starts with a dot, and any row with size 0 fails the size test.
                    if (!title.removeExtension().startsWith(".") && size > 0) {
                        val folderName = if (isQPlus()) {
                            getString(getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) ?: "root"
                        } else {
                            File(path).parentFile?.name ?: "root"
                        }

                        val archive = Archives(
                            path!!.getArchiveType()
                        ).also {
                            it.title = title.removeExtension()
                            it.date = date
                            it.size = size
                            it.folderName = folderName
                            it.path = path
                            it.fileType = FileType.ARCHIVE
                        }
                        list.add(archive)
                    }
                }
            }
        } catch (_: Exception) {
        }
        cursor?.close()
        zip.value = list
    }

    /**
     * Lists apps that have a launcher activity, excluding this app. A package with several
     * launcher activities yields one App for each of them.
     */
    suspend fun getInstalledApp() = withContext(Dispatchers.Default) {
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val packageManager = context.packageManager
        val apps = packageManager.queryIntentActivities(intent, 0)

        val list = apps.mapNotNull { app ->
            try {
                // This app's own package is left out of the list.
                if (app.activityInfo.packageName != context.packageName) {
                    val publicSourceDir =
                        packageManager.getApplicationInfo(app.activityInfo.packageName, 0).publicSourceDir
                    App(
                        app.loadLabel(packageManager) as String,
                        app.activityInfo.packageName,
                        app.loadIcon(packageManager),
                        isSystemApp(context, app.activityInfo.packageName),
                        publicSourceDir!!
                    )
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            }
        }

        // emit on a MutableStateFlow sets the value without waiting for collectors.
        application.emit(list)
    }


    /**
     * Recursively collects every file under the public Downloads directory, typed by extension; a
     * missing directory gives an empty list.
     */
    suspend fun getDownloads() = withContext(Dispatchers.Default) {
        downloads.value = getFilesFromFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
    }

    /**
     * Gathers images from four candidate screenshot folders; folders that do not exist add
     * nothing.
     */
    suspend fun getScreenShoots() = withContext(Dispatchers.Default) {
        val files = mutableListOf<BaseDocumentFile>()
        val folders = listOf(
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Screenshots"),
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Screenshot"),
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Screenshot"),
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Screenshots")
        )
        // Results are appended folder by folder, in the order of the list above.
        folders.forEach {
            files.addAll(getPhotosFromFolder(it))
        }
        screenShot.value = files
    }

    /**
     * These getters hand out the same flows typed read-only, so holders can collect but not
     * assign.
     */
    fun getAudio(): StateFlow<List<Audio>> = audio

    fun getDoc(): StateFlow<List<Document>> = doc

    fun getZip(): StateFlow<List<Archives>> = zip

    fun getScreenShot(): StateFlow<List<BaseDocumentFile>> = screenShot

    /**
     * Applies a rename to the cached list for the given type only; the file itself and MediaStore
     * are not changed here. Types without a list fall into the empty else branch.
     */
    fun rename(pair: Triple<FileType, String, String>) {
        when (pair.first) {
            FileType.IMAGE -> {
                val photos = photo.value.toMutableList()
                // The probe object carries only the old path, so this lookup depends on the
                // model's equality matching entries by path. The Triple holds the type, the new
                // path and the old path; an old path not in the list changes nothing.
                val index = photos.indexOf(Photo().also { it.path = pair.third })
                photos.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                // The entry is changed in place, so the fresh list equals the old one and the
                // StateFlow keeps it; callers reload the type after a rename.
                photo.value = photos.toMutableList()
            }

            // Same path lookup and in-place update as the image branch; groupedVideo is not
            // rebuilt.
            FileType.VIDEO -> {
                val videos = video.value.toMutableList()
                val index = videos.indexOf(Video().also { it.path = pair.third })
                videos.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                video.value = videos.toMutableList()
            }

            FileType.AUDIO -> {
                val audios = audio.value.toMutableList()
                val index = audios.indexOf(Audio().also { it.path = pair.third })
                audios.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                audio.value = audios.toMutableList()
            }

            FileType.DOCUMENT -> {
                val documents = doc.value.toMutableList()
                val index = documents.indexOf(Document().also { it.path = pair.third })
                // Logs the index found, which is -1 when the old path is not in the list.
                Log.d("TAG", "rename: $index  ${pair.third}")
                documents.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                Log.d("TAG", "rename: ${documents.getOrNull(index)?.title} ${documents.getOrNull(index)?.path}")
                doc.value = documents.toMutableList()
            }

            // Same lookup as above on the APK list, with the probe built on its own line.
            FileType.APK -> {
                val apks = unInstallApp.value.toMutableList()
                val apk = APK().also { it.path = pair.third }
                val index = apks.indexOf(apk)
                apks.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                unInstallApp.value = apks.toMutableList()
            }

            // Archives follow the same rule: the title becomes the new file name, including its
            // extension.
            FileType.ARCHIVE -> {
                val archives = zip.value.toMutableList()
                val index = archives.indexOf(Archives().also { it.path = pair.third })
                archives.getOrNull(index)?.apply {
                    title = pair.second.getFilenameFromPath()
                    path = pair.second
                }
                zip.value = archives.toMutableList()
            }


            else -> {}
        }

    }


    // ------------------- HELPER FUNCTION  -------------------

    private suspend fun getFilesFromFolder(folder: File): List<BaseDocumentFile> {
        // A missing path or a plain file yields an empty list rather than an error.
        if (!folder.exists() || !folder.isDirectory) return emptyList()

        val files = mutableListOf<BaseDocumentFile>()

        fetchAndCategorizeFiles(files, folder)
        return files
    }


    /**
     * Depth-first walk that appends every regular file below folder, recursing into each
     * subfolder; the recursion goes as deep as the folder tree.
     */
    private fun fetchAndCategorizeFiles(filesList: MutableList<BaseDocumentFile>, folder: File) {

        // listFiles returns null for an unreadable directory, which the safe call treats as empty.
        folder.listFiles()?.forEach { file ->
            if (file.isFile) {
                // The extension sets are matched with a leading dot and in lower case, so
                // "IMG.JPG" becomes ".jpg" and a file with no extension becomes ".".
                val extension = ".${file.extension.lowercase()}"
                filesList.add(
                    when {
                        // The first set that matches wins, in the order photo, video, audio,
                        // document, APK, archive; anything else becomes a plain BaseDocumentFile.
                        extension in photoExtensions -> file.toPhoto()
                        extension in videoExtensions -> file.toVideo()
                        extension in audioExtensions -> file.toAudio()
                        extension in documentExtensions -> file.toDocument()
                        extension in apkExtensions -> file.toAPK()
                        extension in archivesExtension -> file.toArchives()
                        else -> file.toBaseDocumentFile()
                    }
                )
            } else if (file.isDirectory) {
                fetchAndCategorizeFiles(filesList, file)
            }
        }
    }


    /**
     * Photos-only counterpart of getFilesFromFolder; a missing or non-directory path gives an
     * empty list.
     */
    private suspend fun getPhotosFromFolder(folder: File): List<BaseDocumentFile> {
        if (!folder.exists() || !folder.isDirectory) return emptyList()

        val files = mutableListOf<BaseDocumentFile>()

        fetchPhotos(files, folder)
        return files
    }


    /**
     * Same depth-first walk as fetchAndCategorizeFiles, but it keeps only files whose extension is
     * in photoExtensions.
     */
    private fun fetchPhotos(filesList: MutableList<BaseDocumentFile>, folder: File) {

        folder.listFiles()?.forEach { file ->
            if (file.isFile) {
                if ((".${file.extension.lowercase()}") in photoExtensions) {
                    filesList.add(file.toPhoto())
                }
            } else if (file.isDirectory) {
                fetchPhotos(filesList, file)
            }
        }
    }

    /**
     * Treats an app as a system app when its own launcher activity is still found with the query
     * limited to system apps.
     */
    private fun isSystemApp(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(packageName)
        }
        // MATCH_SYSTEM_ONLY limits results to apps on the system image, so an installed app
        // returns an empty list and gives false.
        val matches = packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY)
        return matches.isNotEmpty()
    }

    /**
     * Runs the loader for the given type and suspends until it finishes. A null or any other type
     * loads every category concurrently.
     */
    suspend fun loadData(fileType: FileType?) {
        when (fileType) {
            FileType.IMAGE -> {
                getPhotos()
            }

            FileType.VIDEO -> getVideos()
            FileType.AUDIO -> getAudios()
            FileType.DOCUMENT -> getDocs()
            FileType.APK -> getUnInstallApps()
            FileType.ARCHIVE -> getZips()
            FileType.APPLICATIONS -> getInstalledApp()
            FileType.DOWNLOADS -> getDownloads()
            FileType.SCREEN_SHOOT -> getScreenShoots()

            else -> {
                // Each async loader still switches to Default inside itself. If one throws,
                // withContext cancels the rest and rethrows the error to the caller.
                withContext(Dispatchers.IO) {
                    listOf(
                        async { getPhotos() },
                        async { getVideos() },
                        async { getAudios() },
                        async { getDocs() },
                        async { getUnInstallApps() },
                        async { getZips() },
                        async { getInstalledApp() },
                        async { getDownloads() },
                        async { getScreenShoots() }
                    ).awaitAll()
                }
            }
        }

    }

    /**
     * Drops every cached entry whose path is in the given list; paths not found are ignored. The
     * grouped maps are not rebuilt here.
     */
    fun delete(pair: Pair<FileType, List<String>>) {
        when (pair.first) {
            // toMutableList makes a fresh list, so the assignment is a real change whenever
            // removeIf took anything out.
            FileType.IMAGE -> photo.value =
                photo.value.toMutableList().apply { removeIf { it.path in pair.second } }

            FileType.VIDEO -> video.value =
                video.value.toMutableList().apply { removeIf { it.path in pair.second } }

            FileType.AUDIO -> audio.value =
                audio.value.toMutableList().apply { removeIf { it.path in pair.second } }

            FileType.DOCUMENT -> doc.value =
                doc.value.toMutableList().apply { removeIf { it.path in pair.second } }

            FileType.APK -> unInstallApp.value =
                unInstallApp.value.toMutableList().apply { removeIf { it.path in pair.second } }

            FileType.ARCHIVE -> zip.value =
                zip.value.toMutableList().apply { removeIf { it.path in pair.second } }

            else -> {}
        }
    }


    /**
     * Regroups the photo list for IMAGE and the video list for every other type, reading the
     * current sort preferences. Unlike groupPhoto and groupVideo it runs on the caller's thread,
     * and it returns without publishing anything when the list is empty.
     */
    fun sort(type: FileType) {
        when (type) {
            FileType.IMAGE -> {
                if (photo.value.isEmpty()) return

                val sortType = SortType.fromPreference(PrefUtils.imageSortBy)
                val sortOrder = SortOrder.fromPreference(PrefUtils.imageSortOrder)
                val sortAsc = sortOrder == SortOrder.SORT_ORDER_ASCENDING
                Log.d("TAG", "sort: $sortOrder $sortAsc")
                val groupedMap = mutableMapOf<String, ArrayList<BaseDocumentFile>>()

                // Same two-stage sort as groupPhoto: whole list first to order the keys, then each
                // group again on its own.
                val sortedPhotos = photo.value.sort_base(PrefUtils.imageSortBy, PrefUtils.imageSortOrder)

                sortedPhotos.forEach { photo ->
                    val groupKey = when (sortType) {
                        SortType.SORT_TYPE_BY_NAME -> {
                            val name = photo.title ?: ""
                            when {
                                name.isEmpty() -> "..."
                                name[0].isDigit() -> "#"
                                name[0].isLetter() -> name[0].toString().uppercase()
                                else -> "..."
                            }
                        }

                        SortType.SORT_TYPE_BY_SIZE -> {
                            photo.size?.getSizeRange() ?: "Unknown"
                        }

                        SortType.SORT_TYPE_BY_DATE -> {
                            ApplicationUtils.getDayFromDate(File(photo.path.orEmpty()).lastModified(), 1)
                        }
                    }
                    groupedMap.getOrPut(groupKey) { ArrayList() }.add(photo)
                }

                groupedMap.entries.forEach { (key, photos) ->
                    groupedMap[key] = when (sortType) {
                        SortType.SORT_TYPE_BY_NAME -> ArrayList(SortFilesUtils.sort_base_name(photos, sortAsc))
                        SortType.SORT_TYPE_BY_SIZE -> ArrayList(SortFilesUtils.sort_base_size(photos, sortAsc))
                        SortType.SORT_TYPE_BY_DATE -> ArrayList(SortFilesUtils.sort_base_date(photos, sortAsc))
                    }
                }
                // Writing an empty map first means the final write always changes the value, even
                // when the regrouped map equals the previous one.
                groupedPhoto.value = emptyMap()
                groupedPhoto.value = groupedMap
            }

            else -> {
                // Any non-image type reaches this branch and regroups videos with the video
                // preferences.
                if (video.value.isEmpty()) return

                val sortType = SortType.fromPreference(PrefUtils.videoSortBy)
                val sortOrder = SortOrder.fromPreference(PrefUtils.videoSortOrder) == SortOrder.SORT_ORDER_ASCENDING

                val groupedMap = mutableMapOf<String, ArrayList<BaseDocumentFile>>()

                val sortedVideos = video.value.sort_base(PrefUtils.videoSortBy, PrefUtils.videoSortOrder)


                sortedVideos.forEach { baseFile ->
                    val groupKey = when (sortType) {
                        SortType.SORT_TYPE_BY_NAME -> {
                            val name = baseFile.title ?: ""
                            when {
                                name.isEmpty() -> "..."
                                name[0].isDigit() -> "#"
                                name[0].isLetter() -> name[0].toString().uppercase()
                                else -> "..."
                            }
                        }

                        SortType.SORT_TYPE_BY_SIZE -> {
                            baseFile.size?.getSizeRange() ?: "Unknown"
                        }

                        SortType.SORT_TYPE_BY_DATE -> {
                            ApplicationUtils.getDayFromDate(File(baseFile.path.orEmpty()).lastModified(), 1)
                        }
                    }
                    groupedMap.getOrPut(groupKey) { ArrayList() }.add(baseFile)
                }


                groupedMap.entries.forEach { (key, videos) ->
                    groupedMap[key] = when (sortType) {
                        SortType.SORT_TYPE_BY_NAME -> ArrayList(SortFilesUtils.sort_base_name(videos, sortOrder))
                        SortType.SORT_TYPE_BY_SIZE -> ArrayList(SortFilesUtils.sort_base_size(videos, sortOrder))
                        SortType.SORT_TYPE_BY_DATE -> ArrayList(SortFilesUtils.sort_base_date(videos, sortOrder))
                    }
                }

                // Same reset-then-set as the image branch, so groupedVideo changes value even when
                // the new grouping is equal to the old one.
                groupedVideo.value = emptyMap()
                groupedVideo.value = groupedMap
            }
        }
    }

    /**
     * Re-publishes the current photo list for IMAGE, or the video list for any other type, without
     * changing its content, so collectors of the flat lists get the same items again.
     */
    fun sortFolder(type: FileType) {
        // The raise and the reset run back to back, so the value ends where it started.
        sortTrigger.value++
        sortTrigger.value = sortTrigger.value - 1
        when (type) {
            FileType.IMAGE -> {
                // The copy equals the current list, and StateFlow ignores a write of an equal
                // value, so the empty list in between is what makes the reassignment count as a
                // change.
                val old = photo.value.toMutableList()
                photo.value = emptyList()
                Log.e("TAG", "sortFolder: ${photo.value.size}")
                photo.value = old
                Log.e("TAG", "sortFolder: ${photo.value.size}")
            }

            else -> {
                // Same round trip through an empty list for the video flow.
                val old = video.value.toMutableList()
                video.value = emptyList()
                Log.e("TAG", "sortFolder: ${video.value.size}")
                video.value = old
                Log.e("TAG", "sortFolder: ${video.value.size}")

            }
        }
    }
}
