/*
 * Fills Robolectric's media store and external storage with 10-byte files, runs
 * FileRepository.loadData for one category at a time, then reads that category's state flows at
 * once. media inserts a store row and writes the matching file. public writes under a public
 * directory for the categories found by walking folders. Each assertion follows its loadData call,
 * since the flows are read directly. parcelled round-trips items to show they survive an intent
 * extra.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FileRepository's category scans over a storage tree: the media store's rows (the host's side, filled here) and the folder walks. */
@RunWith(RobolectricTestRunner::class)
class FileCategoriesTest : KoinComponent {
    /**
     * Taken from the Koin graph once per test instance, and JUnit builds a new instance for each
     * test method.
     */
    private val repository = get<FileRepository>()

    /**
     * Creates the parent folders, then writes 10 zero bytes to match the SIZE column set in media.
     */
    private fun file(dir: File, path: String) = File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    private fun public(type: String, path: String) = file(Environment.getExternalStoragePublicDirectory(type), path)

    /** The row the device's media scanner keeps for a 10-byte file at [path] (the store sets its _data), and the file. */
    private fun media(uri: Uri, path: String, mime: String, vararg extra: Pair<String, Any>) {
        val values = ContentValues().apply {
            // For example, Music/song.mp3 gives RELATIVE_PATH Music/ and DISPLAY_NAME song.mp3.
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, mime)
            put(MediaColumns.SIZE, 10)
            // Int extras such as is_music stay integers, and every other extra is stored as its
            // string.
            extra.forEach { (k, v) -> if (v is Int) put(k, v) else put(k, v.toString()) }
        }
        RuntimeEnvironment.getApplication().contentResolver.insert(uri, values)
        // Writes the real file under the external storage root at the same relative path as the
        // row.
        file(Environment.getExternalStorageDirectory(), path)
    }

    /**
     * The general files table, used for documents, archives and APKs, which have no media-specific
     * table here.
     */
    private val files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

    /** [item] written to a parcel and read back, as an intent extra carries it. */
    private fun <T : Parcelable> parcelled(item: T): T = Parcel.obtain().run {
        // Writes the item, then rewinds to position 0 so it can be read back. The item's own class
        // loader lets readParcelable rebuild its type.
        writeParcelable(item, 0); setDataPosition(0)
        readParcelable<T>(item.javaClass.classLoader)!!.also { recycle() }
    }

    /** Alone in the store: the host's images table is the whole files table. */
    @Test
    fun imagesAreListedAndGroupedFromTheMediaStore() = runBlocking {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/b.jpg", "image/jpeg")
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/a.png", "image/png")
        repository.loadData(FileType.IMAGE)

        // folderName is the last folder of the relative path: DCIM for b.jpg and Pictures for
        // a.png.
        assertEquals(setOf("b.jpg" to "DCIM", "a.png" to "Pictures"), repository.photo.value.map { it.title to it.folderName }.toSet())
        assertEquals(setOf("b.jpg", "a.png"), repository.groupedPhoto.value.values.flatten().map { it.title }.toSet())
        // A renamed image that the list does not hold yet leaves the list as it is.
        repository.rename(Triple(FileType.IMAGE, "/sdcard/DCIM/d.jpg", "/sdcard/DCIM/c.jpg"))
        assertEquals(2, repository.photo.value.size)
        val photo = repository.photo.value.first()
        // The parcelled copy keeps the path and title of the first photo.
        assertEquals(photo.path to photo.title, parcelled(photo).let { it.path to it.title })
    }

    @Test
    fun musicDocumentsArchivesAndApksAreSelectedByTheirColumns() = runBlocking {
        // is_music 1 with album and album_artist, so this is the one row that should reach the
        // audio list.
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/song.mp3", "audio/mpeg", "is_music" to 1, "album" to "First", "album_artist" to "Band")
        // is_music 0, so the ringtone is left out of getAudio.
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Ringtones/ring.mp3", "audio/mpeg", "is_music" to 0)
        media(files, "Documents/report.pdf", "application/pdf")
        media(files, "Documents/notes.txt", "text/plain")
        media(files, "Download/pack.zip", "application/zip")
        // A dot-prefixed name, so only pack is expected among the archives.
        media(files, "Download/.old.zip", "application/zip")
        media(files, "Download/tool.apk", "application/vnd.android.package-archive")
        for (type in listOf(FileType.AUDIO, FileType.DOCUMENT, FileType.ARCHIVE, FileType.APK)) repository.loadData(type)

        assertEquals(listOf(Triple("song.mp3", "First", "Band")), repository.getAudio().value.map(::parcelled).map { Triple(it.title, it.albumName, it.artistName) })
        // Titles lose their extension. The type comes out as PDF for report.pdf and TXT for
        // notes.txt.
        assertEquals(setOf("report" to DocumentTypes.PDF, "notes" to DocumentTypes.TXT), repository.getDoc().value.map { it.title to it.docType }.toSet())
        assertEquals(listOf("pack"), repository.getZip().value.map { it.title })
        // The APK is listed in unInstallApp, titled without its extension.
        assertEquals(listOf("tool"), repository.unInstallApp.value.map { it.title })
    }

    @Test
    fun downloadsAndScreenshotsAreWalkedFromTheirFolders() = runBlocking {
        // Downloads get files at the top level and one nested in clips, which shows the walk is
        // recursive.
        for (name in listOf("a.pdf", "clips/b.mp4", "c.zip", "d.bin")) public(Environment.DIRECTORY_DOWNLOADS, name)
        public(Environment.DIRECTORY_DCIM, "Screenshots/s1.png")
        // Pictures holds a screenshot two levels down (Screenshots/2024), a text file in
        // Screenshots and an image in Camera.
        for (name in listOf("Screenshots/2024/s2.jpg", "Screenshots/log.txt", "Camera/c.jpg")) public(Environment.DIRECTORY_PICTURES, name)

        repository.loadData(FileType.DOWNLOADS)
        repository.loadData(FileType.SCREEN_SHOOT)

        // The type is chosen per file: pdf is DOCUMENT, mp4 is VIDEO, zip is ARCHIVE, and the
        // unknown bin is OTHER.
        assertEquals(setOf("a.pdf" to FileType.DOCUMENT, "b.mp4" to FileType.VIDEO, "c.zip" to FileType.ARCHIVE, "d.bin" to FileType.OTHER),
            repository.downloads.value.map { it.title to it.fileType }.toSet())
        // Images from both DCIM/Screenshots and Pictures/Screenshots/2024 are found. log.txt and
        // Camera/c.jpg are not listed.
        assertEquals(setOf("s1.png", "s2.jpg"), repository.getScreenShot().value.map { it.title }.toSet())
    }
}
