/*
 * Drives the Documents activity end to end: media-store rows feed the repository, each
 * DocumentFragment tab shows its type, tapping a row starts the matching viewer with a "path"
 * extra, and the long-press, Delete and confirm steps move the file to the app's trash folder. The
 * repository load has to happen before the activity is built, because the screen reads what the
 * load stored. Fragments, adapters and the delete sheet are read straight from the fragment
 * managers, and the main looper is idled after each action so the posted work runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document

import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document.DocumentFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Documents screen: each tab lists its files from the media store, a tap opens the file's viewer, Delete trashes it. */
@RunWith(RobolectricTestRunner::class)
class DocumentScreenTest : KoinComponent {

    /** A row in the host's media store and the file at the path the store gives it. */
    private fun media(path: String, mime: String): File {
        // Unlike the other test helpers, this one asks the store where it put the row, through its
        // DATA column, and creates the file at that place. The asserted trash path is then built
        // from that real file's name.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, mime)
            put(MediaColumns.SIZE, 1)
        })!!
        // The query has to return a row, so moveToFirst is called before reading column 0. A
        // missing cursor fails the test through the !!.
        val data = resolver.query(uri, arrayOf(MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        return File(data).apply { parentFile!!.mkdirs(); writeText("x") }
    }

    @Test
    fun tabsListTheirFilesATapOpensTheViewerAndDeleteTrashesIt() {
        val report = media("Documents/report.pdf", "application/pdf")
        media("Documents/letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        media("Documents/notes.txt", "text/plain")
        // The load has to run before the activity is built. The comment marks that it stands in
        // for the load the home screen would do at start.
        runBlocking { get<FileRepository>().loadData(FileType.DOCUMENT) } // the home screen's load at start

        val activity = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        // Two seconds of looper time let each tab's list arrive and its rows be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
        // Maps each tab's type to the titles it shows. Titles are display names without their
        // extension, so "report.pdf" shows as "report".
        val shown = tabs.associate { tab -> tab.documentTypes to tab.documentAdapter.dataList.map { (it.baseModel as Document).title }.toSet() }
        // OTHERS is the All tab, so all three files appear there. PPTX and XLSX have no matching
        // files and stay empty.
        assertEquals(mapOf(DocumentTypes.OTHERS to setOf("report", "letter", "notes"), DocumentTypes.PDF to setOf("report"),
            DocumentTypes.DOCX to setOf("letter"), DocumentTypes.PPTX to emptySet(), DocumentTypes.XLSX to emptySet(),
            DocumentTypes.TXT to setOf("notes")), shown)

        for ((type, viewer) in listOf(DocumentTypes.PDF to PDFViewerActivity::class.java, DocumentTypes.TXT to DocumentViewerActivity::class.java)) {
            val tab = tabs.single { it.documentTypes == type }
            // findViewHolderForAdapterPosition returns only rows that have been laid out, which is
            // why the looper was idled above.
            tab.binding!!.docRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(viewer.name, next.component!!.className)
            // The extra must be the path of the tapped item, here row 0.
            assertEquals((tab.documentAdapter.dataList[0].baseModel as Document).path, next.getStringExtra("path"))
        }

        // Long-press the PDF, Delete in the selection bar, confirm (to the recycle bin).
        val pdfTab = tabs.single { it.documentTypes == DocumentTypes.PDF }
        pdfTab.binding!!.docRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        pdfTab.getBtnDelete()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = pdfTab.childFragmentManager.fragments.filterIsInstance<DeleteFileSheet>().single()
        sheet.binding!!.btnPositive.performClick()
        // Deleting runs off the main thread, so the test alternates 50 ms of looper time with real
        // sleeps, for about 12 seconds at most.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        // The file went to the recycle bin (the host's media store keeps its row: no media scanner here).
        assertEquals(false, report.exists())
        // The trash is a hidden ".Trash" folder under "File Manager" in external storage, and the
        // file keeps its name there.
        assertEquals(true, File(Environment.getExternalStorageDirectory(), "File Manager/.Trash/${report.name}").exists())
    }
}
