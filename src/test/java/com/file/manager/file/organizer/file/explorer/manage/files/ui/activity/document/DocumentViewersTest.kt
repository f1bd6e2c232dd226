/*
 * Tests the PDF viewer and the office viewer on files written to external storage, opened either
 * with a "path" extra or through the splash screens from a VIEW intent. HostPdfRenderer replaces
 * PdfRenderer, so a PDF only has to start with "%PDF-" and has as many pages as it has "/Type
 * /Page" objects. The pdf and zip helpers write the smallest files the viewers accept. goToPage
 * walks the toolbar menu, the menu sheet and the go-to-page sheet in that order, idling after each
 * step, since every sheet is shown by a posted transaction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.doc_splash.DocSplashActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_splash.PDFSplashActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.go_to_page.GoToPageSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.pdf_menu.SheetPDFMenu
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.wxiwei.office.pg.control.PGControl
import com.wxiwei.office.wp.control.WPControl
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The host's PDF renderer (Robolectric has no pdfium): it opens a PDF and counts its pages; it draws none. */
@Implements(PdfRenderer::class)
class HostPdfRenderer {
    /**
     * Set once in the constructor and returned as the page count. Nothing is ever drawn.
     */
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 turns each byte into exactly one char, so binary content cannot break the
        // text matching below.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // A file without the header throws here, and that is the failure the damaged-PDF test
        // expects the viewer to report.
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        // The \b stops "/Type /Pages" from matching, because the "s" after Page leaves no word
        // boundary. A 3-page file from pdf() therefore counts 3, not 4.
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount() = pages

    @Implementation
    protected fun close() {}
}

/** The PDF and office viewers over files in the host's storage, opened from the app or from a VIEW intent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostPdfRenderer::class])
class DocumentViewersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs queued main-looper work along with any delays of up to the given seconds.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Creates the Documents folder if needed but writes nothing; callers fill the file.
     */
    private fun file(name: String) = File(Environment.getExternalStorageDirectory(), "Documents/$name").apply { parentFile!!.mkdirs() }

    /** A plain PDF of [pages] empty pages. */
    private fun pdf(name: String, pages: Int): File {
        // Object 1 is the catalog and object 2 the page tree, so page objects are numbered from 3.
        // For pages = 3, Kids is "3 0 R 4 0 R 5 0 R".
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${(3 until 3 + pages).joinToString(" ") { "$it 0 R" }}] /Count $pages >>") +
            List(pages) { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>" }
        val out = StringBuilder("%PDF-1.4\n")
        // Records each object's start offset before appending it. The text is ASCII, so character
        // offsets equal byte offsets.
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        // The xref holds one entry more than there are objects, because entry 0 is the required
        // free entry.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each offset is padded to the 10 digits the xref format needs, for example 9 becomes
        // 0000000009.
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return file(name).apply { writeText(out.toString()) }
    }

    /**
     * Writes only the given entries, with no content-types or relationship parts; the viewer is
     * expected to open the file anyway.
     */
    private fun zip(name: String, entries: Map<String, String>) = file(name).apply {
        ZipOutputStream(outputStream()).use { z -> entries.forEach { (k, v) -> z.putNextEntry(ZipEntry(k)); z.write(v.toByteArray()) } }
    }

    private fun <A : Activity> open(type: Class<A>, path: String): A =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("path", path)).setup().get().also { idle() }

    /** Toolbar "more" → the menu sheet's page row → [page] typed in the go-to-page sheet. */
    private fun goToPage(activity: AppCompatActivity, toolbar: Toolbar, page: Int) {
        toolbar.menu.performIdentifierAction(R.id.btnViewerMore, 0); idle()
        activity.supportFragmentManager.fragments.filterIsInstance<SheetPDFMenu>().single().binding!!.pageLayout.performClick(); idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<GoToPageSheet>().single()
        // Page numbers are typed one-based, as a user would type them.
        sheet.binding!!.edtEmail.setText(page.toString())
        sheet.binding!!.btnPositive.performClick(); idle()
    }

    @Test
    fun pdfShowsItsPagesAndGoesToAPage() {
        val viewer = open(PDFViewerActivity::class.java, pdf("guide.pdf", 3).path)
        val pdfView = viewer.binding.pdfView
        assertEquals(3, pdfView.pageCount)
        assertEquals(0, pdfView.currentPage)
        goToPage(viewer, viewer.binding.pdfToolbar, 2)
        // Typing page 2 moves the view to index 1, because currentPage counts from 0.
        assertEquals(1, pdfView.currentPage)
    }

    @Test
    fun damagedPdfShowsTheLoadError() {
        open(PDFViewerActivity::class.java, file("broken.pdf").apply { writeText("not a pdf") }.path)
        // The loader's failure surfaces only as a toast with the failed_to_load_file string.
        assertEquals(app.getString(R.string.failed_to_load_file), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun officeViewerOpensDocxAndPptx() {
        val docx = zip("letter.docx", mapOf("word/document.xml" to "<w:document><w:body><w:p><w:r><w:t>Dear reader</w:t></w:r></w:p></w:body></w:document>"))
        val word = open(DocumentViewerActivity::class.java, docx.path)
        // The Word view's first child is expected to be a TextView holding the document's text
        // run.
        assertTrue(((word.control!!.appControl as WPControl).wpView.getChildAt(0) as android.widget.TextView).text.contains("Dear reader"))
        // The control's view is added at index 1 of the container, after whatever sits at index 0.
        assertEquals(word.control!!.view, word.binding.docContainer.getChildAt(1))

        // Three slide entries are enough for the slide view to report three pages.
        val pptx = zip("talk.pptx", (1..3).associate { "ppt/slides/slide$it.xml" to "<p:sld/>" })
        val slides = open(DocumentViewerActivity::class.java, pptx.path)
        val pgView = (slides.control!!.appControl as PGControl).pgView
        // The indicator reads "current / total" with a one-based current slide.
        assertEquals("1 / 3", pgView.text.toString())
        goToPage(slides, slides.binding.docViewerToolbar, 2)
        assertEquals("2 / 3", pgView.text.toString())
    }

    @Test
    fun splashScreensOpenTheViewerOfAViewIntentsFile() {
        // Marks consent as done, so the splash does not stop at a consent step.
        PreferenceUtil.isConsentDone = true
        // The user has given the app all-files access (the host's storage volume and app op).
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        for ((splash, viewer, file) in listOf(
            Triple(PDFSplashActivity::class.java, PDFViewerActivity::class.java, pdf("shared.pdf", 1)),
            Triple(DocSplashActivity::class.java, DocumentViewerActivity::class.java, zip("shared.docx", mapOf("word/document.xml" to "<w:p/>")))
        )) {
            val activity = Robolectric.buildActivity(splash, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, splash)).setup().get()
            // Ten seconds of looper time cover any delays the splash posts before moving on.
            idle(10)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(viewer.name, next.component!!.className)
            assertEquals(file.absolutePath, next.getStringExtra("path"))
            // The splash hands the absolute path on and finishes itself.
            assertTrue(activity.isFinishing)
        }
    }
}
