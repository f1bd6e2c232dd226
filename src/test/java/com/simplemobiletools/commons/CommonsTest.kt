/*
 * Robolectric tests of the commons extension helpers: file type by extension, path and name
 * splitting, size and date formatting, folder size, counts and listing, and deletion. Tests that
 * touch the disk build a fresh fixture with tree() in the per-test tmp folder. Only the deletion
 * test loops while it waits for an asynchronous callback.
 */
package com.simplemobiletools.commons

import android.app.Activity
import android.os.Looper
import android.text.format.DateFormat
import com.simplemobiletools.commons.extensions.deleteFiles
import com.simplemobiletools.commons.extensions.filenameFromPath
import com.simplemobiletools.commons.extensions.formatDate
import com.simplemobiletools.commons.extensions.formatSize
import com.simplemobiletools.commons.extensions.getAndroidSAFFileItems
import com.simplemobiletools.commons.extensions.getFileCount
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.getProperSize
import com.simplemobiletools.commons.extensions.isAValidFilename
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageFast
import com.simplemobiletools.commons.extensions.isVideoFast
import com.simplemobiletools.commons.extensions.removeExtension
import com.simplemobiletools.commons.extensions.trySAFFileDelete
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.models.FileDirItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CommonsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    // a, sub/b visible; .hidden and .hdir/c hidden.
    private fun tree(): File = tmp.newFolder("root").also {
        // Sizes in bytes are a=3, sub/b=5, .hidden=7 and .hdir/c=11, and the size and count
        // asserts below add these up.
        File(it, "a").writeText("abc")
        File(it, "sub").mkdir(); File(it, "sub/b").writeText("12345")
        File(it, ".hidden").writeText("1234567")
        File(it, ".hdir").mkdir(); File(it, ".hdir/c").writeText("12345678901")
    }

    @Test
    fun typeIsToldByExtension() {
        assertTrue("/DCIM/IMG_1.JPG".isImageFast() && "/DCIM/IMG_1.JPG".isImageFast)
        assertTrue("clip.mkv".isVideoFast() && "song.flac".isAudioFast && "a/b.apk".isApkFast())
        assertTrue("Report.PDF".isDocumentFast() && "backup.7z".isArchiveFast())
        // Only the last extension counts, so photo.jpg.bak ends in bak and is not an image.
        assertFalse("notes.txt".isImageFast() || "notes.txt".isArchiveFast || "photo.jpg.bak".isImageFast())
        // The extension comes back without a dot, but the set's entries have one, so x.JPEG
        // becomes .jpeg before the lookup.
        assertTrue(".${"x.JPEG".getFilenameExtension().lowercase()}" in photoExtensions)
        assertFalse(".xml" in documentExtensions)
    }

    @Test
    fun pathAndNameHelpers() {
        val path = "/storage/emulated/0/Docs/report.final.pdf"
        assertEquals("report.final.pdf", path.getFilenameFromPath())
        assertEquals("report.final.pdf", path.filenameFromPath)
        // The split is at the last dot, so report.final.pdf gives pdf here and report.final from
        // removeExtension.
        assertEquals("pdf", path.getFilenameExtension())
        assertEquals("/storage/emulated/0/Docs", path.getParentPath())
        assertEquals("report.final", "report.final.pdf".removeExtension())
        assertEquals("README", "README".removeExtension())
        assertTrue("My file (2).txt".isAValidFilename())
        // A slash, a question mark or a colon each make a name invalid, while spaces and
        // parentheses are accepted.
        assertFalse("a/b".isAValidFilename() || "what?".isAValidFilename() || "c:d".isAValidFilename())
    }

    @Test
    fun sizeAndDateFormatting() {
        assertEquals("0 B", 0L.formatSize())
        assertEquals("512 B", 512L.formatSize())
        // Units step by 1024, so 1536 / 1024 = 1.5 kB, and 5 * 1024 * 1024 bytes is shown as a
        // whole 5 MB.
        assertEquals("1.5 kB", 1536L.formatSize())
        assertEquals("5 MB", (5L * 1024 * 1024).formatSize())
        val time = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5, 14, 7, 0) }.timeInMillis
        // The expected clock follows the 24-hour setting, so the assert holds under either
        // setting.
        val clock = if (DateFormat.is24HourFormat(context)) "14:07" else "02:07 PM"
        assertEquals("05.01.2024, $clock", time.formatDate(context))
    }

    @Test
    fun folderSizeCountAndListing() {
        val root = tree()
        // Hidden entries count only when the flag is true, so 3 + 5 = 8 visible bytes and 3 + 5 +
        // 7 + 11 = 26 bytes in all.
        assertEquals(8L, root.getProperSize(false))
        assertEquals(26L, root.getProperSize(true))
        // Folders are counted too: a, sub and sub/b make 3, and adding .hidden, .hdir and .hdir/c
        // makes 6.
        assertEquals(3, root.getFileCount(false))
        assertEquals(6, root.getFileCount(true))
        assertEquals(3, FileDirItem(root.path, root.name, true).getProperFileCount(context, false))
        assertEquals(5L, File(root, "sub/b").getProperSize(false))
        val empty = tmp.newFolder("empty")
        assertTrue(empty.getProperSize(true) == 0L && empty.getFileCount(true) == 0)
        var items = listOf<FileDirItem>()
        context.getAndroidSAFFileItems(root.path, false, false) { items = it }
        assertEquals(listOf("a", "sub"), items.map { it.name }.sorted())
        assertEquals(1, items.first { it.name == "sub" }.children)
    }

    @Test
    fun deleteRemovesFromDisk() {
        val root = tree()
        var result: Boolean? = null
        context.trySAFFileDelete(FileDirItem(File(root, "a").path, "a"), false) { result = it }
        assertTrue(result == true && !File(root, "a").exists())
        // sub still holds b, so this call reports false and leaves b in place.
        context.trySAFFileDelete(FileDirItem(File(root, "sub").path, "sub", true)) { result = it }
        assertTrue(result == false && File(root, "sub/b").exists())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        result = null
        // Folder deletion is allowed, so sub goes with its contents. The path gone never existed,
        // yet the expected result is true, and .hdir, which is not listed, must survive.
        activity.deleteFiles(arrayListOf(FileDirItem(File(root, "sub").path, "sub", true), FileDirItem(File(root, "gone").path)), true) { result = it }
        // In Robolectric's paused looper mode, tasks posted to the main looper run only when it is
        // idled, so the loop idles it every 10 ms until the callback has set result.
        while (result == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(result!! && !File(root, "sub").exists() && File(root, ".hdir/c").exists())
    }
}
