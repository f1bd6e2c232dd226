/*
 * Checks compressing from the Downloads screen and extracting from the Archives screen, including
 * the password sheet, with FileRepository taken from Koin. HostMediaScanner replaces
 * MediaScannerConnection.scanFile so that each new archive gets a media-store row, which the
 * repository's zip list reads. A test writes a.bin to Downloads and loads the repository before
 * opening a screen, so the list already holds the row it taps. The helpers run in a chain:
 * compressFromDownloads opens the sheet through openCompressSheet and waits for the zip, and
 * extractFromArchives taps the only archive and answers the sheets.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress_password.CompressPassSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download.DownloadFragment
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The host's media scanner: each scanned file gets its media-store row, then the caller hears back. */
@Implements(MediaScannerConnection::class)
class HostMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            val root = Environment.getExternalStorageDirectory()
            for (path in paths) {
                val f = File(path)
                // Rows are made only for paths that are files. The callback still runs for every
                // path, with a null URI.
                if (f.isFile) context.contentResolver.apply {
                    val row = insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
                        // The path is taken relative to external storage and given a trailing
                        // slash unless it is empty: a file in Download gets "Download/", and a zip
                        // at the storage root gets "".
                        put(MediaColumns.RELATIVE_PATH, f.parentFile!!.relativeTo(root).path.let { if (it.isEmpty()) it else "$it/" })
                        put(MediaColumns.DISPLAY_NAME, f.name)
                        // Every row is typed application/zip, whatever mimeTypes holds.
                        put(MediaColumns.MIME_TYPE, "application/zip")
                        put(MediaColumns.SIZE, f.length())
                    })!!
                    // DATA is written by a separate update after the insert returns the row URI.
                    update(row, ContentValues().apply { put(MediaColumns.DATA, path) }, null, null)
                }
                callback?.onScanCompleted(path, null)
            }
        }
    }
}

/** Compress from the Downloads screen, extract from the Archives screen, with the password sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMediaScanner::class])
class CompressExtractTest : KoinComponent {
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    /**
     * 70,000 fixed bytes, compared whole after extraction.
     */
    private val bytes = ByteArray(70_000) { (it * 31 % 251).toByte() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens' last reloads run on IO after the visible result; they end before the test's store closes. */
    private fun settle() = repeat(30) { idle(); Thread.sleep(10) }

    private inline fun <reified T : Fragment> FragmentManager.sheet(): T {
        idle()
        // Idles first so pending sheet transactions commit, then returns the newest fragment of
        // type T; it throws if there is none.
        return fragments.filterIsInstance<T>().last()
    }

    /** Downloads → row menu → Compress: the screen and its CompressSheet. */
    private fun openCompressSheet(): Pair<DownloadFragment, CompressSheet> {
        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().first()
        // Only a.bin is expected in Downloads; the first row's menu belongs to it.
        waitFor { fragment.downloadAdapter.itemCount == 1 }
        fragment.onMenuClick(0, fragment.requireView())
        fragment.childFragmentManager.sheet<MoreMenuSheet>().binding!!.btnCompress.performClick()
        return fragment to fragment.childFragmentManager.sheet<CompressSheet>()
    }

    /** Downloads → row menu → Compress → CompressSheet (name, password) → the archive is written. */
    private fun compressFromDownloads(name: String, password: String): File {
        File(downloads, "a.bin").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        // Loads Downloads into the repository before the screen opens, so its list already has the
        // row.
        runBlocking { get<FileRepository>().loadData(FileType.DOWNLOADS) }
        val (fragment, sheet) = openCompressSheet()
        sheet.binding!!.apply {
            edtName.setText(name)
            // An empty password leaves the checkbox off, which produces an unencrypted zip.
            if (password.isNotEmpty()) {
                passwordCheckBox.isChecked = true
                edtPassword.setText(password)
            }
            btnPositive.performClick()
        }
        // The archive is expected at the root of external storage, named after the sheet's name
        // field.
        val zip = File(Environment.getExternalStorageDirectory(), "$name.zip")
        // Waits for action mode to end, the file to exist, and the repository's zip list to be
        // non-empty. The last depends on HostMediaScanner's row.
        waitFor { fragment.actionMode == null && zip.exists() && get<FileRepository>().getZip().value.isNotEmpty() }
        return zip
    }

    /** Archives → tap the archive → ExtractFileSheet (destination Download/<name>) → password sheet if asked. */
    private fun extractFromArchives(password: String?, cancel: Boolean = false): ArchiveActivity {
        val activity = Robolectric.buildActivity(ArchiveActivity::class.java).setup().get()
        // Assumes exactly one stored archive, which then sits at position 0.
        waitFor { activity.archiveAdapter.itemCount == 1 }
        activity.onItemClick(0)
        activity.supportFragmentManager.sheet<ExtractFileSheet>().binding!!.btnPositive.performClick()
        // A null password means no password sheet is expected. Otherwise the test waits for it to
        // appear, then submits it, or cancels it when cancel is set.
        if (password != null) {
            waitFor { activity.supportFragmentManager.fragments.any { it is CompressPassSheet } }
            activity.supportFragmentManager.sheet<CompressPassSheet>().binding!!.apply {
                edtPassword.setText(password)
                (if (cancel) btnCancel else btnPositive).performClick()
            }
        }
        return activity
    }

    @Test
    fun compressThenExtractWithPasswordRoundTrips() {
        val zip = compressFromDownloads("pack", "secret")
        assertTrue(ZipFile(zip).isEncrypted)
        // The listed title drops the .zip extension.
        assertEquals(listOf("pack"), get<FileRepository>().getZip().value.map { it.title })

        extractFromArchives("secret")
        // Extraction goes into Download under the archive's title.
        val out = File(downloads, "pack/a.bin")
        waitFor { out.length() == bytes.size.toLong() }
        assertArrayEquals(bytes, out.readBytes())
        settle()
    }

    @Test
    fun wrongPasswordOrCancelLeavesNothingAndSaysSo() {
        compressFromDownloads("pack", "secret")
        val failed = RuntimeEnvironment.getApplication().getString(R.string.failed_to_perform_action)
        // Both a wrong password and a cancelled sheet must toast the failure and leave no pack
        // folder behind. The toasts are reset each round, so the check sees only this round's
        // toast.
        for (cancel in listOf(false, true)) {
            ShadowToast.reset()
            extractFromArchives("wrong", cancel)
            waitFor { ShadowToast.getTextOfLatestToast() == failed }
            assertFalse(File(downloads, "pack").exists())
        }
        settle()
    }

    @Test
    fun compressSheetRefusesEmptyAndTakenNames() {
        val zip = compressFromDownloads("pack", "")
        val (fragment, sheet) = openCompressSheet()
        sheet.binding!!.apply {
            // An empty name sets the field error. The existing name "pack" gets a toast and keeps
            // the sheet open, so no second zip is written.
            btnPositive.performClick()
            assertEquals(fragment.getString(R.string.field_can_t_be_empty), edtName.error)
            edtName.setText("pack")
            btnPositive.performClick()
        }
        idle()
        assertEquals(fragment.getString(R.string.file_name_already_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        assertEquals(listOf("pack.zip"), zip.parentFile!!.list()!!.filter { it.endsWith(".zip") })
        settle()
    }

    /** Archives: the media store's archive rows (the host's part) are listed; none gives the empty state. */
    @Test
    fun archivesScreenListsTheStoredArchivesOrTheEmptyState() {
        val empty = Robolectric.buildActivity(ArchiveActivity::class.java).setup().get()
        // With no archive rows at all, the screen shows the empty state.
        waitFor { empty.findViewById<View>(R.id.noItemFound).visibility == View.VISIBLE }
        // Rows are inserted directly into the media store, as HostMediaScanner would for real
        // archives.
        for (n in listOf("one.zip", "two.zip")) RuntimeEnvironment.getApplication().contentResolver.insert(
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
                put(MediaColumns.RELATIVE_PATH, "Download/")
                put(MediaColumns.DISPLAY_NAME, n)
                put(MediaColumns.MIME_TYPE, "application/zip")
                put(MediaColumns.SIZE, 10)
            })
        runBlocking { get<FileRepository>().loadData(FileType.ARCHIVE) }
        val activity = Robolectric.buildActivity(ArchiveActivity::class.java).setup().get()
        waitFor { activity.archiveAdapter.itemCount == 2 }
        // Titles are the display names without .zip.
        assertEquals(setOf("one", "two"), activity.archiveAdapter.dataList.map { (it.baseModel as Archives).title }.toSet())
        waitFor { activity.findViewById<View>(R.id.noItemFound).visibility == View.GONE }
        settle()
    }
}
