/*
 * Top-level helpers for a file manager: they create its folders under the external storage root,
 * sort files into FileType by extension, map Audio, FileDirItem and File into the Song and Storage
 * models, and run coroutine work with callbacks before and after it. The folder helpers chain, so
 * each nomedia helper first makes its folder and each folder first makes the "File Manager" root.
 * The extension checks run in a fixed order, so the first category whose suffix matches wins. Copy
 * and delete use plain java.io.File access and then ask MediaScannerConnection to rescan the
 * changed path.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.PopupWindow
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.documentfile.provider.DocumentFile
import com.melvalio.example.ftp_client.core.utils.FileExtensions
import com.melvalio.musicplayer.model.Song
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.archiveExtensions
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.helpers.apkExtensions
import com.simplemobiletools.commons.helpers.archivesExtension
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.concurrent.thread

/**
 * True when "File Manager" already exists at the storage root or mkdir makes it; mkdir gives false
 * when it can't create the folder, so callers get false.
 */
fun isAppFolderCreated(): Boolean {
    return File(
        Environment.getExternalStorageDirectory()
            .toString() + File.separator + "File Manager"
    ).let { if (it.exists()) true else it.mkdir() }
}

fun isTrashFolderCreated(): Boolean {
    // The trash folder sits inside the app folder, so a false from the parent stops the chain
    // before a mkdir that would fail.
    if (isAppFolderCreated())
        return File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "File Manager" + File.separator + ".Trash"
        ).let { if (it.exists()) true else it.mkdir() }
    return false
}

/**
 * Same chain as the trash folder; the two-argument File constructor builds the same kind of path
 * as the concatenation above.
 */
fun isSafeFolderCreated(): Boolean {
    if (isAppFolderCreated())
        return File(
            Environment.getExternalStorageDirectory(),
            "File Manager" + File.separator + ".Safe_Folder"
        ).let { if (it.exists()) true else it.mkdir() }
    return false
}

/**
 * A ".nomedia" file makes the Android media scanner skip the trash folder; createNewFile is only
 * tried once the folder exists.
 */
fun isTrashNoMediaCreated(): Boolean {
    if (isTrashFolderCreated())
        return File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "File Manager" + File.separator + ".Trash" + File.separator + ".nomedia"
        ).let { if (it.exists()) true else it.createNewFile() }
    return false
}

/**
 * Same as the trash version, but for the safe folder, so its contents stay out of media queries.
 */
fun isSafeNoMediaCreated(): Boolean {
    if (isSafeFolderCreated())
        return File(
            Environment.getExternalStorageDirectory(),
            "File Manager" + File.separator + ".Safe_Folder" + File.separator + ".nomedia"
        ).let { if (it.exists()) true else it.createNewFile() }
    return false
}

/**
 * Example: asking for 29 on a device running SDK 30 gives true.
 */
fun isVersionGreaterThanEqualTo(version: Int): Boolean {
    return Build.VERSION.SDK_INT >= version
}

/**
 * NONE mode skips locking, so the value must only be read from one thread; two threads racing
 * could run the initializer twice.
 */
inline fun <T : Any> lazyAndroid(noinline initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * onPre and onPost run on Main; only onBackground runs on withDispatcher. An Exception from
 * onBackground is caught inside withContext, so onException runs on the background dispatcher and
 * onPost still runs, with null.
 */
fun <R> CoroutineScope.asyncTask(
    withDispatcher: CoroutineDispatcher,
    onPre: () -> Unit,
    onBackground: suspend () -> R,
    onPost: (R?) -> Unit,
    onException: (error: String) -> Unit
) = launch(Dispatchers.Main) {
    val handler = CoroutineExceptionHandler { _, error ->
        onException.invoke(error.localizedMessage ?: error.message ?: "error")
    }
    // Runs before the switch, so UI work such as showing progress happens ahead of the background
    // call.
    onPre.invoke()
    val result = withContext(withDispatcher + handler) {
        try {
            onBackground.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onException.invoke(e.localizedMessage ?: e.message ?: "error")
            null
        }
    }
    onPost.invoke(result)
}

/**
 * Call it only after the popup is shown: the root view's layout params are cast to
 * WindowManager.LayoutParams, which the root view has only once it is attached as a window.
 */
fun PopupWindow.dimBehind() {
    val container = contentView.rootView
    val context = contentView.context
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    container.let {
        val p = it.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The dim scale runs from 0 (none) to 1 (black); updateViewLayout applies the new flag and
        // amount to the live window.
        p.dimAmount = 0.6f
        wm.updateViewLayout(it, p)
    }
}

/**
 * Example: for size 3, indices 0 to 2 give true, while 3 and -1 give false; an empty list gives
 * false for every index.
 */
fun List<Any?>.isValidIndex(index: Int): Boolean {
    return index in (0 until size)
}

/**
 * Null id, date and size become 0 and a null title or path becomes "", since the Song fields are
 * filled from them directly.
 */
fun Audio.toSong(): Song {
    return Song(
        fileId ?: 0,
        title ?: "",
        trackNumber,
        year,
        duration,
        path ?: "",
        date ?: 0,
        albumId,
        albumName,
        artistId,
        artistName,
        albumArtist,
        size ?: 0
    )
}

fun FileDirItem.toStorage(): Storage {
    return Storage(
        this.path,
        this.name,
        this.isDirectory,
        this.children,
        this.size,
        this.modified,
        this.mediaStoreId
    )
}

fun File.toStorageModel(): Storage {
    val isDirectory = this.isDirectory()

    // Counts only direct entries; listFiles returns null for an unreadable folder, which becomes
    // 0.
    val children = if (isDirectory) this.listFiles()?.size ?: 0 else 0
    val size = if (this.isFile()) this.length() else 0L
    val path = this.absolutePath
    val name = this.name
    // Directories report size 0 because only regular files report their length.
    val modified = this.lastModified() // Time of last modification in milliseconds

    // Matches against the end of the whole path, in order: "clip.MP4" skips the photo list and
    // lands in VIDEO when that list holds ".mp4", since case is ignored.
    val fileType = when {
        this.isDirectory -> FileType.FOLDER
        photoExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.IMAGE
        videoExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.VIDEO
        audioExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.AUDIO
        archiveExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.ARCHIVE
        documentExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.DOCUMENT
        apkExtensions.any { absolutePath.endsWith(it, ignoreCase = true) } -> FileType.APK
        else -> FileType.OTHER
    }

    return Storage(
        path = path,
        name = name,
        isDirectory = isDirectory,
        children = children,
        size = size,
        modified = modified,
        fileType = fileType
    )
}

/**
 * Same order as toStorageModel but with no folder case, so the receiver can be a name or a path
 * and is classed by its suffix alone.
 */
fun String.getFileType(): FileType {
    return when {
        photoExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.IMAGE
        videoExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.VIDEO
        audioExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.AUDIO
        archiveExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.ARCHIVE
        documentExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.DOCUMENT
        apkExtensions.any { endsWith(it, ignoreCase = true) } -> FileType.APK
        else -> FileType.OTHER
    }
}

fun Cursor.getStringValue(key: String): String? {
    // Resolves the column by name on every call; the cursor must already sit on a row.
    val columnIndex = getColumnIndex(key)
    return getString(columnIndex)
}

fun Context.getDrawableIcon(file: ServerFile): Drawable? =
    AppCompatResources.getDrawable(this, getDrawableFromFTPFile(file))

private fun getFileFormat(file: ServerFile): String = FileExtensions.getFileFormat(file.name)

/**
 * The format gets a dot added and is looked up with an exact `in`. Example: "song.mp3" gives
 * "mp3", then ".mp3", which yields the music icon if the audio list holds ".mp3". Documents,
 * including ".xml", and archives take their icon from the format itself.
 */
fun getDrawableFromFTPFile(file: ServerFile): Int {
    val fileFormat = getFileFormat(file)
    return when {
        file.isDirectory -> AppResources.drawable.ic_folder
        file.isFile && "." + fileFormat in audioExtensions -> AppResources.drawable.ic_file_music
        file.isFile && "." + fileFormat in videoExtensions -> AppResources.drawable.ic_video_placeholder
        file.isFile && "." + fileFormat in photoExtensions -> AppResources.drawable.ic_image_placeholder
        file.isFile && "." + fileFormat in documentExtensions + listOf(".xml") -> fileFormat.getDocIcon()

        file.isFile && "." + fileFormat in archivesExtension -> fileFormat.getArchIcon()
        file.isFile && "." + fileFormat in apkExtensions -> AppResources.drawable.ic_file_apk
        else -> AppResources.drawable.ic_file_generic
    }
}

/**
 * Copies a file or a folder tree with plain file access; [documents], the callers' SAF document
 * cache, is not used.
 */
fun Context.copy(
    source: FileDirItem,
    destination: FileDirItem,
    documents: LinkedHashMap<String, DocumentFile>,
    callback: (() -> Unit)? = null
) {
    // Overwrite is on, and the tree is copied to destination.path itself, not into it; if the copy
    // throws, the scan and the callback never run.
    File(source.path).copyRecursively(File(destination.path), true)
    // Only the destination is rescanned, so media queries see the new files.
    MediaScannerConnection.scanFile(this, arrayOf(destination.path), null, null)
    callback?.invoke()
}

/** Deletes off the main thread (a folder only when allowed) and reports the result on it. */
fun Activity.deleteFileBg(
    fileDirItem: FileDirItem,
    allowDeleteFolder: Boolean = false,
    highlightText: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) {
    // Runs on a new plain thread, so the file calls stay off the UI thread.
    thread {
        val file = File(fileDirItem.path)
        // A folder without permission gives false and nothing is removed; a missing file also
        // gives false, since delete returns false for it.
        val deleted = if (file.isDirectory) allowDeleteFolder && file.deleteRecursively() else file.delete()
        if (deleted) MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
        // The result is posted back to the UI thread whether or not the delete worked.
        runOnUiThread { callback?.invoke(deleted) }
    }
}

/** The media store row of [path] as an Audio, else one built from the file; null if neither exists. */
fun Context.getAudioFromPath(path: String): Audio? {
    val file = File(path)
    // Looks for the media store row whose DATA column equals the path exactly; with no row, a
    // plain Audio is made only if the file exists.
    val audio = contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "${MediaStore.Audio.Media.DATA} = ?", arrayOf(path), null
    )?.use { cursor ->
        if (!cursor.moveToFirst()) return@use null
        // Unlike getStringValue, this throws if the column is missing.
        fun long(column: String) = cursor.getLong(cursor.getColumnIndexOrThrow(column))
        Audio(
            file.extension,
            long(MediaStore.Audio.Media.ALBUM_ID),
            cursor.getStringValue(MediaStore.Audio.Media.ARTIST) ?: "Unknown",
            cursor.getStringValue(MediaStore.Audio.Media.ALBUM) ?: "",
            long(MediaStore.Audio.Media.TRACK).toInt(),
            long(MediaStore.Audio.Media.YEAR).toInt(),
            long(MediaStore.Audio.Media.DURATION),
            long(MediaStore.Audio.Media.ARTIST_ID)
        ).apply {
            fileId = long(MediaStore.Audio.Media._ID)
            title = cursor.getStringValue(MediaStore.Audio.Media.TITLE)
        }
    } ?: Audio(file.extension).takeIf { file.isFile } ?: return null
    // File facts override the store's values; a missing title falls back to the name, so
    // "song.mp3" becomes "song".
    return audio.apply {
        title = title ?: file.nameWithoutExtension
        this.path = file.absolutePath
        date = file.lastModified()
        size = file.length()
        folderName = file.parentFile?.name
        fileType = FileType.AUDIO
    }
}
