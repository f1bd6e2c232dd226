/*
 * Tests the Downloads screen over real files in the public Downloads folder. open writes the named
 * files, loads the DOWNLOADS set into the repository, builds the activity and returns its
 * DownloadFragment tabs. Each tab's adapter rows hold BaseDocumentFile items, compared here by
 * file name. Lists arrive asynchronously, so each check goes through the shared waitFor before
 * asserting.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download

import android.os.Environment
import android.os.Looper
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download.DownloadFragment
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Downloads screen: its tabs list the Downloads folder by type; tapping an archive extracts it. */
@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest : KoinComponent {
    /**
     * The public Downloads directory of Robolectric's external storage, where every file in these
     * tests is written.
     */
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    /** The home screen loads the repository at start; then the Downloads tile opens this screen. */
    private fun open(vararg names: String): List<DownloadFragment> {
        // Names may contain a subfolder, as "clips/b.mp4" does, so parent folders are created
        // first.
        for (n in names) File(downloads, n).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        runBlocking { get<FileRepository>().loadData(FileType.DOWNLOADS) }
        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>()
    }

    /**
     * Compares by file name only, so "clips/b.mp4" shows as "b.mp4".
     */
    private fun DownloadFragment.names() = downloadAdapter.dataList.map { File((it.baseModel as BaseDocumentFile).path!!).name }.toSet()

    @Test
    fun tabsListTheirTypes() {
        // The zip and the .bin file have no typed tab, so they appear only in the All tab.
        val tabs = open("a.jpg", "clips/b.mp4", "c.mp3", "d.pdf", "e.zip", "f.bin")
        // The tab order is OTHER (All), then IMAGE, VIDEO, AUDIO and DOCUMENT.
        assertEquals(listOf(FileType.OTHER, FileType.IMAGE, FileType.VIDEO, FileType.AUDIO, FileType.DOCUMENT), tabs.map { it.fileType })
        waitFor { tabs.all { it.downloadAdapter.itemCount > 0 } }
        assertEquals(
            listOf(setOf("a.jpg", "b.mp4", "c.mp3", "d.pdf", "e.zip", "f.bin"), setOf("a.jpg"), setOf("b.mp4"), setOf("c.mp3"), setOf("d.pdf")),
            tabs.map { it.names() }
        )
    }

    @Test
    fun emptyDownloadsShowTheEmptyState() {
        // With no files written, the All tab must show its no-items layout.
        val all = open().first()
        waitFor { all.binding != null }
        waitFor { all.binding!!.noItemFound.root.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun tappingAnArchiveExtractsIt() {
        // Builds pack.zip from a temporary src folder and deletes that folder, so only the archive
        // remains and the tab shows exactly one row.
        File(downloads, "src/x.txt").apply { parentFile!!.mkdirs(); writeText("hello") }
        ZipFile(File(downloads, "pack.zip")).use { it.addFile(File(downloads, "src/x.txt")) }
        File(downloads, "src").deleteRecursively()
        val all = open().first()
        waitFor { all.downloadAdapter.itemCount == 1 }
        all.onItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        all.childFragmentManager.fragments.filterIsInstance<ExtractFileSheet>().single().binding!!.btnPositive.performClick()
        // The archive is extracted into a folder named after it, beside it in Downloads.
        val out = File(downloads, "pack/x.txt")
        waitFor { out.exists() && out.readText() == "hello" }
        // Once extracted, the list shows two rows, the archive and x.txt.
        waitFor { all.downloadAdapter.itemCount == 2 }
        assertTrue(all.names().contains("x.txt"))
    }
}
