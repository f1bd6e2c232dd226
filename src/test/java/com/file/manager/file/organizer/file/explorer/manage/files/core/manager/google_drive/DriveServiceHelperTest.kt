/*
 * Exercises DriveServiceHelper, the app's wrapper over the Drive client, against LocalDriveServer.
 * That server keeps each file's content under the store folder, named by id, and records ids in
 * files.json. start builds a real Drive client whose root URL points at the server, using a
 * credential whose account comes from a sign-in intent. Some helper calls return results directly,
 * while others return Play services Tasks that get awaits by pumping the main looper. The main
 * test is one long sequence in which each step builds on files made earlier, so reordering its
 * steps changes the expected listings.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import com.file.manager.file.organizer.file.explorer.manage.files.core.GDOC
import com.file.manager.file.organizer.file.explorer.manage.files.core.GFOLDER
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.local.LocalDriveServer
import com.google.api.services.drive.model.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriveServiceHelperTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var store: java.io.File
    private lateinit var server: LocalDriveServer
    private lateinit var drive: Drive
    private lateinit var helper: DriveServiceHelper

    @Before
    fun start() {
        store = tmp.newFolder("drive")
        server = LocalDriveServer(store).start()
        // The account comes from an intent carrying only an account name; the credential below has
        // it selected so requests carry an account.
        val account = GoogleSignIn.getSignedInAccountFromIntent(
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com")
        ).result.account
        val credential = GoogleAccountCredential.usingOAuth2(RuntimeEnvironment.getApplication(), listOf(DriveScopes.DRIVE))
        credential.selectedAccount = account
        // setRootUrl sends every request to the local server.
        drive = Drive.Builder(NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential)
            .setRootUrl(server.rootUrl).setApplicationName("test").build()
        helper = DriveServiceHelper(drive)
    }

    @After
    fun stop() = server.stop()

    /** Waits until the task and the listeners added before this call have run on the main looper. */
    private fun <T> Task<T>.get(): T {
        var done = false
        // Each pass sleeps so the task's worker can finish, then idles the main looper where the
        // listener is delivered; result throws if the task failed.
        addOnCompleteListener { done = true }
        while (!done) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    private fun names(folderId: String) = helper.getFolderFileList(folderId).map { it.name }

    /**
     * Content is stored in a file named after the Drive id, so if that file is missing, the
     * content is gone.
     */
    private fun stored(id: String) = java.io.File(store, id)

    @Test
    fun foldersFilesAndTransfers() = runBlocking {
        val bytes = "twelve bytes".toByteArray()
        val local = tmp.newFile("notes.txt").apply { writeBytes(bytes) }
        // "root" is the Drive alias for the top-level folder.
        val uploaded = helper.uploadFile(local, "root").get()
        assertArrayEquals(bytes, stored(uploaded.id).readBytes())
        val docs = helper.createNewFolder("docs", "root")
        val pics = helper.createNewFolderTask("Pics", "root").get()
        assertEquals(GFOLDER, pics.mimeType)

        val root = helper.getFolderFileList("root")
        // Folders come first; docs sorting before Pics shows that names compare without regard to
        // case.
        assertEquals(listOf("docs", "Pics", "notes.txt"), root.map { it.name })
        // Folders carry no size, so getSize is null for them; the file reports 12, the length of
        // "twelve bytes".
        assertEquals(listOf(null, null, 12L), root.map { it.getSize() })
        assertTrue(root.all { it.modifiedTime.value > 0 })
        assertEquals("txt", root[2].fileExtension)

        // The new name arrives in a Drive File that holds only the changed field.
        assertEquals("todo.md", helper.renameFile(uploaded.id, File().setName("todo.md")).get().name)
        // fileExtension follows the rename, changing from txt to md.
        assertEquals("md", helper.getFolderFileList("root")[2].fileExtension)
        assertArrayEquals(bytes, helper.downloadFileTask(uploaded.id).get().readBytes())
        assertArrayEquals(bytes, helper.downloadFile(uploaded.id).readBytes())

        var copied: File? = null
        // copy reports through its callback as well as returning a task; get waits on the task, so
        // copied is set before it is read.
        helper.copy(uploaded.id, "copy.md", docs.id) { file, e -> copied = file; assertNull(e) }.get()
        assertArrayEquals(bytes, stored(copied!!.id).readBytes())
        helper.move(uploaded.id, pics.id).get()
        assertEquals(listOf("docs", "Pics"), names("root"))
        assertEquals(listOf("todo.md"), names(pics.id))

        // 300,000 bytes pass through the stream upload; the reported size shows that all of them
        // arrived.
        val big = ByteArray(300_000) { it.toByte() }
        val streamed = helper.upload(big.inputStream(), "big.bin", docs.id)
        assertEquals(300_000L, streamed.getSize())
        // This creates a new folder named docs inside Pics, holding copies of big.bin and copy.md,
        // as the listings below show.
        assertTrue(helper.copyFolderContentsIntoFolder(docs.id, pics.id))
        assertEquals(listOf("docs", "todo.md"), names(pics.id))
        val docsCopy = helper.getFolderFileList(pics.id)[0]
        assertEquals(listOf("big.bin", "copy.md"), names(docsCopy.id))
        // In the same way, the docs copy itself moves, so root now holds two folders named docs
        // beside Pics.
        assertTrue(helper.moveFolderContentsIntoFolder(docsCopy.id, "root"))
        assertEquals(listOf("docs", "docs", "Pics"), names("root"))

        // Report is created directly through the client with the GDOC type and plain text content,
        // giving the export something to convert.
        val report = drive.files().create(File().setName("Report").setMimeType(GDOC).setParents(listOf(pics.id)),
            ByteArrayContent("text/plain", "exported".toByteArray())).execute()
        // Exporting the doc returns its stored text, and exporting an ordinary file returns its
        // bytes.
        assertEquals("exported", helper.exportFile(report.id, "application/pdf").reader().readText())
        assertArrayEquals(bytes, helper.exportFile(helper.getFolderFileList(pics.id)[1].id, "text/plain").readBytes())

        val target = tmp.newFolder("phone")
        val progress = mutableListOf<Int>()
        // Pics sorts after both docs folders, so it is the last entry.
        val picsMeta = helper.getFolderFileList("root").last()
        helper.downloadFilesToLocalStorage(true, target.path, listOf(picsMeta, copied!!)) { progress += it }
        assertEquals(listOf(1, 2), progress)
        assertArrayEquals(bytes, java.io.File(target, "Pics/todo.md").readBytes())
        // The Google Doc is saved under a .docx name.
        assertEquals("exported", java.io.File(target, "Pics/Report.docx").readText())
        assertArrayEquals(bytes, java.io.File(target, "copy.md").readBytes())
        assertEquals(listOf("docs", "docs"), names("root"))
        assertFalse(stored(uploaded.id).exists())

        // Deleting docs also removes the stored content of big.bin and drops its id from
        // files.json.
        helper.delete(docs.id).get()
        assertEquals(listOf("docs"), names("root"))
        assertFalse(stored(streamed.id).exists())
        assertFalse(java.io.File(store, "files.json").readText().contains(streamed.id))
    }

    @Test
    fun listsEveryPageInOrderAndOnlyTheFolder() {
        // An empty parent id places the folder in root, as the root listing below shows.
        val many = helper.createNewFolder("many", "")
        (1..105).shuffled().forEach { helper.createNewFolder("f%03d".format(it), many.id) }
        helper.createNewFolder("elsewhere", "root")
        // Folders are created in shuffled order, so only sorting can produce this order; %03d pads
        // to three digits, so f007 sorts before f010 just as 7 comes before 10.
        assertEquals((1..105).map { "f%03d".format(it) }, names(many.id))
        // Folders inside many do not show up in root.
        assertEquals(listOf("elsewhere", "many"), names("root"))
    }

    @Test
    fun stoppedServerFailsEveryCall() {
        val folder = helper.createNewFolder("kept", "root")
        // From here on, direct calls throw, calls that return a task fail that task, and the
        // Boolean helper returns false instead of throwing.
        server.stop()
        assertTrue(runCatching { helper.getFolderFileList("root") }.exceptionOrNull() is IOException)
        val task = helper.delete(folder.id)
        // The failure is read straight from the task, so completion is all this loop waits for.
        while (!task.isComplete) Thread.sleep(5)
        assertTrue(task.exception is IOException)
        assertFalse(helper.copyFolderContentsIntoFolder(folder.id, "root"))
        assertNotNull(runCatching { helper.downloadFile(folder.id) }.exceptionOrNull())
        // A new server on the same store still lists the folder, so the failed delete changed
        // nothing on disk.
        server = LocalDriveServer(store).start()
        assertTrue(java.io.File(store, "files.json").readText().contains(folder.id))
    }
}
