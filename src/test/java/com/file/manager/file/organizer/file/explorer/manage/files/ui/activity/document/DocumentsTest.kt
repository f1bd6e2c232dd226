/*
 * Checks how DocumentViewModel sorts media-store rows into the six document tabs. media writes
 * each file and then adds its store row; loadData starts the load; getDocuments gives one flow per
 * DocumentTypes value. waitFor polls the looper until every tab has filled, and the assertions
 * then compare the title sets.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document

import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Documents screen's tabs (All, PDF, Documents, Slides, Sheets, TXT) as its view model fills them from FileRepository.getDoc. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest : KoinComponent {

    /** A file in the host's storage and the row the device's media scanner keeps for it. */
    private fun media(path: String, mime: String) {
        // The file is written at the storage root plus the given path, and the row describes it by
        // relative path and name.
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText("x") }
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, mime)
            put(MediaColumns.SIZE, 1)
        })
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps and returns early once done accepts the value. On
     * timeout it returns the last value instead of failing, so the assertions below report what
     * was missing.
     */
    private fun <T> waitFor(value: () -> T, done: (T) -> Boolean): T {
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); value().let { if (done(it)) return it }; Thread.sleep(10) }
        return value()
    }

    @Test
    fun eachTabListsItsTypeOfDocument() {
        media("Documents/report.pdf", "application/pdf")
        media("Documents/letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        media("Download/old.doc", "application/msword")
        media("Documents/talk.pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        media("Documents/budget.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        media("Documents/notes.txt", "text/plain")
        media("Music/song.mp3", "audio/mpeg")

        val viewModel = get<DocumentViewModel>()
        viewModel.loadData()
        // Each type maps to a lambda that reads its flow's current titles whenever it is called,
        // not once.
        val tabs = listOf(DocumentTypes.OTHERS, DocumentTypes.PDF, DocumentTypes.DOCX, DocumentTypes.PPTX, DocumentTypes.XLSX, DocumentTypes.TXT)
            .associateWith { type -> viewModel.getDocuments(type).let { flow -> { flow.value.map { it.title }.toSet() } } }
        // The All tab must reach all six documents and every tab must be non-empty. The mp3 never
        // counts, so six is the full set.
        waitFor({ tabs.values.map { it() } }) { sets -> sets[0].size == 6 && sets.all { it.isNotEmpty() } }

        assertEquals(setOf("report", "letter", "old", "talk", "budget", "notes"), tabs.getValue(DocumentTypes.OTHERS)())
        assertEquals(setOf("report"), tabs.getValue(DocumentTypes.PDF)())
        // The Documents tab takes both the legacy .doc and the .docx.
        assertEquals(setOf("letter", "old"), tabs.getValue(DocumentTypes.DOCX)())
        assertEquals(setOf("talk"), tabs.getValue(DocumentTypes.PPTX)())
        assertEquals(setOf("budget"), tabs.getValue(DocumentTypes.XLSX)())
        assertEquals(setOf("notes"), tabs.getValue(DocumentTypes.TXT)())
    }
}
