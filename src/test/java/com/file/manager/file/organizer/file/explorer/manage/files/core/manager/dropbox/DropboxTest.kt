/*
 * Runs the app's Dropbox view model and API wrapper against LocalDropboxServer, a local server
 * that presents the temporary folder root as the account's files. setUp points the client at it
 * through the dropbox.host system property, and tearDown clears that property along with
 * AuthActivity.result. Sign-in goes through the SDK's AuthActivity and onResume, after which the
 * wrapper holds a client. Each file call then travels through that client to the server, and every
 * change is checked on the local folder. View-model operations answer on the main thread, so await
 * pumps the Robolectric main looper while it waits.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox

import android.os.Looper
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DownloadFileTaskResult
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.GetCurrentAccountResult
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.GetFilesResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.MoveFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_COPY
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_DELETE
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_MOVE
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.simplemobiletools.commons.models.FileDirItem
import dropbox_replacement.LocalDropboxServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DropboxTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var root: File
    private lateinit var server: LocalDropboxServer

    @Before
    fun setUp() {
        root = tmp.newFolder("dropbox")
        // start() returns the server itself, which lets it be assigned in one step.
        server = LocalDropboxServer(root).start()
        System.setProperty("dropbox.host", server.hostAndPort)
    }

    @After
    fun tearDown() {
        System.clearProperty("dropbox.host")
        // AuthActivity.result is static, so clearing it stops one test's linked account from
        // leaking into the next.
        AuthActivity.result = null
        server.stop()
    }

    /** Runs the view model's main-thread work, its fake clock moving, until the callback has answered. */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        // Gives up after 20 seconds; result!! then throws, so a callback that never answers fails
        // the test instead of hanging it.
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            // idleFor moves the fake clock ahead by 200 ms and runs whatever falls due, so delayed
            // posts still come due; the short real sleep gives background threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
        return result!!
    }

    /**
     * Runs one crudOperations call and reduces its answer to a pair of succeeded and failed
     * counts; the callback's last two values are ignored.
     */
    private fun DropBoxViewModel.run(operation: String, items: List<Metadata>, to: String) =
        await<Pair<Int, Int>> { done -> crudOperations(operation, items, to) { ok, failed, _, _ -> done(ok to failed) } }

    @Test
    fun notLinkedHasNoAccount() = runBlocking {
        val vm = DropBoxViewModel()
        // Without sign-in no client exists, and listing reports a Failure instead of throwing.
        assertFalse(vm.isAuthenticated())
        assertNull(vm.dropboxApiWrapper.dropboxClient)
        assertTrue(vm.dropboxApiWrapper.getFilesForFolderFlow("").first() is GetFilesResponse.Failure)
    }

    @Test
    fun linkedAccountBrowsesAndChangesItsFiles() = runBlocking {
        File(root, "Docs").mkdirs()
        File(root, "Docs/readme.txt").writeText("hello")
        File(root, "Docs/todo.txt").writeText("todo")
        File(root, "Photos").mkdirs()
        val vm = DropBoxViewModel()

        // Sign-in: the app starts the SDK's AuthActivity; on return the stand-in's credential is stored.
        vm.dropboxOAuthUtil.startDropboxAuthorization2PKCE(app)
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // onResume is what picks up the finished authorization, so isAuthenticated only becomes
        // true after it.
        vm.dropboxOAuthUtil.onResume()
        assertTrue(vm.isAuthenticated())
        assertEquals(LocalDropboxServer.ACCOUNT_ID, Auth.getUid())
        val api = vm.dropboxApiWrapper
        val account = api.getCurrentAccount() as GetCurrentAccountResult.Success
        assertEquals(LocalDropboxServer.ACCOUNT_ID, account.getAccount().accountId)

        val top = (api.getFilesForFolderFlow("").first() as GetFilesResponse.Success).result
        // Names keep their case on disk while pathLower is lower case, and the listing comes back
        // in name order.
        assertEquals(listOf("/docs", "/photos"), top.map { it.pathLower })
        // A limit of 1 forces a second page, and "/DOCS" shows that paths match regardless of
        // case; the first page's cursor fetches the rest, and hasMore false marks the end.
        val page = api.dropboxClient!!.files().listFolderBuilder("/DOCS").withLimit(1L).start()
        assertTrue(page.hasMore)
        assertEquals(listOf("/docs/readme.txt"), page.entries.map { it.pathLower })
        val rest = api.dropboxClient!!.files().listFolderContinue(page.cursor)
        assertEquals(listOf("/docs/todo.txt") to false, rest.entries.map { it.pathLower } to rest.hasMore)

        assertTrue(api.createFolder("", "Work"))
        // A folder whose name differs only in case already exists, so this second create returns
        // false.
        assertFalse(api.createFolder("", "work"))
        assertTrue(File(root, "Work").isDirectory)
        // renameFile takes the full old path but only the new name; the file stays in its folder.
        assertTrue(api.renameFile("/docs/readme.txt", "notes.txt") is MoveFilesApiResponse.Success)
        assertEquals("hello", File(root, "Docs/notes.txt").readText())

        val local = tmp.newFolder("phone")
        val a = File(local, "a.txt").apply { writeText("alpha") }
        // 70,000 bytes from it.toByte(), a pattern that repeats every 256 bytes, compared byte for
        // byte after the round trip.
        val b = File(local, "b.bin").apply { writeBytes(ByteArray(70_000) { it.toByte() }) }
        var progress = Triple(0, 0, 0)
        // The callback receives running counts of succeeded, failed and total; progress keeps the
        // values from the last call.
        api.uploadFolderList(true, listOf(a, b).map { FileDirItem(it.path, it.name) }, "/work") { ok, failed, total ->
            progress = Triple(ok, failed, total)
        }
        assertEquals(Triple(2, 0, 2), progress)
        assertArrayEquals(b.readBytes(), File(root, "Work/b.bin").readBytes())

        val work = api.getFolderFiles("/work").filterIsInstance<FileMetadata>()
        val bin = work.first { it.name == "b.bin" }
        // The DropBoxFile is built from the listed metadata, and download hands back the saved
        // file inside a Success result.
        val saved = api.download(app, DropBoxFile(bin.id, bin.name, bin.clientModified.time, bin.size, "", bin.pathLower!!, bin.rev))
        assertArrayEquals(b.readBytes(), (saved as DownloadFileTaskResult.Success).result.readBytes())
        val copies = tmp.newFolder("copies")
        // downloadContent fetches every file in /work into copies and returns one result per file;
        // both of them must succeed.
        assertEquals(2, api.downloadContent(app, "/work", copies) { _, _, _ -> }.count { it is DownloadFileTaskResult.Success })
        assertEquals("alpha", File(copies, "a.txt").readText())

        // The copy puts both files into /photos; the move then takes a.txt out of /work into
        // /docs.
        assertEquals(2 to 0, vm.run(DROP_BOX_COPY, work, "/photos"))
        assertEquals(1 to 0, vm.run(DROP_BOX_MOVE, work.filter { it.name == "a.txt" }, "/docs"))
        assertEquals(setOf("b.bin"), File(root, "Work").list()!!.toSet())
        assertEquals(setOf("a.txt", "b.bin"), File(root, "Photos").list()!!.toSet())
        assertEquals("alpha", File(root, "Docs/a.txt").readText())
        // Repeating the copy with the same metadata now fails for both: a.txt has left /work, and
        // b.bin already sits in /photos.
        assertEquals(0 to 2, vm.run(DROP_BOX_COPY, work, "/photos"))

        // The delete works from metadata listed afresh from /photos, not from the /work listing.
        assertEquals(1 to 0, vm.run(DROP_BOX_DELETE, api.getFolderFiles("/photos").filter { it.name == "a.txt" }, ""))
        assertFalse(File(root, "Photos/a.txt").exists())
    }

    @Test
    fun rateLimitedOperationIsRetried() = runBlocking {
        File(root, "x.txt").writeText("x")
        File(root, "Out").mkdirs()
        val vm = DropBoxViewModel()
        vm.dropboxOAuthUtil.startDropboxAuthorization2PKCE(app)
        vm.dropboxOAuthUtil.onResume()
        val item = vm.dropboxApiWrapper.getFolderFiles("").filter { it.name == "x.txt" }
        // rateLimited sets how many upcoming requests the server refuses before it answers
        // normally again.
        server.rateLimited = 2
        // Two 429 answers: each attempt counts as failed, then the third copies the file.
        assertEquals(1 to 2, vm.run(DROP_BOX_COPY, item, "/out"))
        // The file still arrives despite the refused attempts.
        assertEquals("x", File(root, "Out/x.txt").readText())
    }
}
