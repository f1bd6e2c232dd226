/*
 * Tests the FTP explore screen end to end under Robolectric, against an Apache FtpServer on a free
 * loopback port serving a temporary "home" folder. open() starts the server, saves a matching
 * connection in the Koin ConnectionRepo and launches FTPConnectionActivity. It then taps the first
 * connections row and waits for the explore fragment. The helpers poll with waitFor, which idles
 * the main looper between tries, because listing and transfers finish off the main thread. Each
 * test checks both the screen's list and the files on disk. stop() relies on every test having
 * called open, since server is lateinit.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.server_error.ServerErrorSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections.ConnectionsFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore.ConnectionExploreFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo
import dropbox_replacement.LocalDropboxServer
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A server opened from the connections list, browsed and changed through Fragment. */
@RunWith(RobolectricTestRunner::class)
class FTPExploreTest {
    /**
     * open() compares the shown fragment's class name with this string to know the explore screen
     * is up.
     */
    private companion object {
        const val EXPLORE = "com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore.ConnectionExploreFragment"
    }

    /**
     * The TemporaryFolder rule creates its root before each test and deletes it afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()
    /**
     * Lazy, because TemporaryFolder throws if a folder is made before the rule has created its
     * root; a field initializer would run too early.
     */
    private val home by lazy { temp.newFolder("home") }
    /**
     * Binding to port 0 makes the OS pick a free port; the socket is closed at once so the FTP
     * server can bind that number.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private lateinit var server: FtpServer
    private lateinit var activity: FTPConnectionActivity
    /**
     * Only the Dropbox test sets this; it stays null otherwise, so stop() skips it.
     */
    private var dropbox: LocalDropboxServer? = null

    /**
     * Runs after each test: stops the FTP server, then any Dropbox server.
     */
    @After
    fun stop() {
        server.stop()
        dropbox?.stop()
        // Removes the Dropbox host property, so it does not carry over to later tests in the same
        // JVM.
        System.clearProperty("dropbox.host")
    }

    /**
     * Returns the first non-null result of get. It tries up to 1000 times with 10 ms sleeps, about
     * 10 s plus work, then fails with AssertionError.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(1000) {
            // Runs tasks queued on the main thread, such as UI updates posted when background work
            // ends, before get looks at the state.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Starts the server over [home] (b.txt 5 bytes, a.txt 3 bytes, dir/), saves it and opens it. */
    private fun open(password: String = "secret", port: Int = this.port): Fragment {
        // Ascending order is fixed so the expected list is dir, a.txt, b.txt: the folder first,
        // then the files by name.
        PrefUtils.inStorageSortOrder = SortOrder.SORT_ORDER_ASCENDING.ordinal
        // The two files have different sizes (3 and 5) so the browse test can tell them apart.
        File(home, "b.txt").writeText("bbbbb"); File(home, "a.txt").writeText("aaa"); File(home, "dir").mkdir()
        // The clear-text encryptor makes the server compare the stored password as given.
        val users = PropertiesUserManagerFactory().apply { passwordEncryptor = ClearTextPasswordEncryptor() }.createUserManager()
        // The server's password is always "secret", while the saved connection gets the password
        // argument, so open("wrong") produces a refused login. WritePermission lets the client
        // create, upload, rename and delete.
        users.save(BaseUser().apply { name = "user"; this.password = "secret"; homeDirectory = home.path; authorities = listOf(WritePermission()) })
        server = FtpServerFactory().apply {
            userManager = users
            // The listener uses the class's port field, not open's port parameter, which only
            // changes the saved connection.
            addListener("default", ListenerFactory().apply { this.port = this@FTPExploreTest.port; serverAddress = "127.0.0.1" }.createListener())
        }.createServer().apply { start() }
        // runBlocking makes sure the row is stored before the activity loads the connections list.
        runBlocking {
            GlobalContext.get().get<ConnectionRepo>().insert(ConnectionEntity(
                title = "local", server = "127.0.0.1", port = port, username = "user", privateKey = false,
                password = password, type = Provider.FTP, implicit = false, utf8 = true, passive = true,
                privateData = false, startDirectory = "", safIntegration = false, askPassword = false
            ))
        }
        // setup() drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(FTPConnectionActivity::class.java).setup().get()
        // Taps the first row, which is the connection just inserted.
        row(screen<ConnectionsFragment>().binding?.connectionRecyclerView, 0).performClick()
        // Waits until the primary navigation fragment is the explore screen and its view exists.
        return waitFor { screen<Fragment>().takeIf { it.javaClass.name == EXPLORE && it.view != null } }
    }

    /**
     * Binds to the fragment's current view on every use; requireView throws once the view is gone.
     */
    private val Fragment.binding get() = FragmentConnectionExploreBinding.bind(requireView())

    /**
     * Looks up the primary navigation fragment of the NavHostFragment in homeNavigationContainer
     * and waits until it is an F.
     */
    private inline fun <reified F : Fragment> screen(): F = waitFor {
        (activity.supportFragmentManager.findFragmentById(R.id.homeNavigationContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? F
    }

    /**
     * Forces a 1080x1920 measure and layout on each try, because a RecyclerView creates no view
     * holders until it is laid out. An index of -1 never matches, so the wait times out.
     */
    private fun row(rv: RecyclerView?, index: Int): View = waitFor {
        rv?.measure(exactly(1080), exactly(1920)); rv?.layout(0, 0, 1080, 1920)
        rv?.findViewHolderForAdapterPosition(index)?.itemView
    }

    /**
     * Builds an EXACTLY measure spec, so the list takes the full given size.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Reads the adapter's dataList as ServerFile items and keeps waiting while there is no adapter
     * or until rejects the list. By default it waits for any non-empty list.
     */
    private fun Fragment.listed(until: (List<ServerFile>) -> Boolean = { it.isNotEmpty() }) = waitFor {
        (binding.recyclerView.adapter as MultiSelectAdapter<*>?)?.dataList?.map { it.baseModel as ServerFile }?.takeIf(until)
    }

    /**
     * Waits on the names, then returns just the names.
     */
    private fun Fragment.names(until: (List<String>) -> Boolean) =
        listed { until(it.map(ServerFile::name)) }.map(ServerFile::name)

    /**
     * Waits for a bottom sheet of type S among the child fragments that has a view. It optionally
     * types text into its edtEmail field, then clicks button. With S as BottomSheetDialogFragment,
     * the first sheet of any subclass is used.
     */
    private inline fun <reified S : BottomSheetDialogFragment> Fragment.sheet(button: Int, text: String? = null) {
        val view = waitFor { childFragmentManager.fragments.filterIsInstance<S>().firstOrNull()?.view }
        shadowOf(Looper.getMainLooper()).idle()
        text?.let { view.findViewById<EditText>(R.id.edtEmail).setText(it) }
        view.findViewById<View>(button).performClick()
    }

    /** Taps the file [name] and gives the text of the local copy the screen opens. */
    private fun Fragment.opened(name: String): String {
        // nextStartedActivity removes the intent it returns, so each call sees the next started
        // screen. Its "path" extra names the local copy.
        row(binding.recyclerView, listed().indexOfFirst { it.name == name }).performClick()
        return File(waitFor { shadowOf(activity).nextStartedActivity }.getStringExtra("path")!!).readText()
    }

    /** Opens the server, pastes what is pending into it and waits for the paste bar to go. */
    private fun pasteOnServer() = open().let { explore ->
        explore.listed()
        // Pastes into the folder the screen is showing, the server's home.
        explore.binding.pasteLayout.btnPaste.performClick()
        // The paste bar leaving VISIBLE is taken as the end of the paste.
        waitFor { explore.binding.pasteLayout.root.takeIf { it.visibility != View.VISIBLE } }
    }

    /**
     * Gives the active network the INTERNET capability; the Dropbox and Drive tests set this
     * before pasting.
     */
    private fun online() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).let { cm ->
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * A long click starts selection; idling applies it before the caller presses a selection
     * button.
     */
    private fun Fragment.select(index: Int) {
        row(binding.recyclerView, index).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun browseListsNamesSizesAndFollowsTheSortOrder() {
        val explore = open()
        val files = explore.listed { it.size == 3 }
        assertEquals(listOf("dir" to true, "a.txt" to false, "b.txt" to false), files.map { it.name to it.isDirectory })
        // drop(1) skips the folder; the file sizes are 3 and 5 bytes.
        assertEquals(listOf(3L, 5L), files.drop(1).map { it.size })
        explore.binding.btnOrder.performClick()
        // The wait ends only once b.txt is second, so the list has already been sorted again.
        assertEquals(listOf("dir", "b.txt", "a.txt"), explore.names { it.firstOrNull() == "dir" && it[1] == "b.txt" })
    }

    @Test
    fun createFolder() {
        val explore = open()
        explore.listed()
        explore.binding.btnAddFolder.performClick()
        // Types "made" into the new-folder sheet and confirms it.
        explore.sheet<BottomSheetDialogFragment>(R.id.btnPositive, "made")
        assertTrue(explore.names { "made" in it }.contains("made"))
        assertTrue(File(home, "made").isDirectory)
    }

    @Test
    fun uploadPastesALocalFileOntoTheServer() {
        val local = File(Environment.getExternalStorageDirectory(), "up.txt").apply { writeText("uploaded bytes") }
        // isCopy = true marks a copy of this phone path, so the local file must remain after
        // pasting.
        GlobalContext.get().get<ManagerStatesHolder>().apply { isCopy = true; copyMovePaths = listOf(local.path) }
        val explore = open()
        explore.listed()
        explore.binding.pasteLayout.btnPaste.performClick()
        // Waits until the uploaded name shows in the server list.
        explore.names { "up.txt" in it }
        assertEquals("uploaded bytes", File(home, "up.txt").readText())
        assertTrue(local.exists())
    }

    @Test
    fun downloadOpensALocalCopy() {
        val explore = open()
        // Waits for all three rows, then finds a.txt's row.
        val index = explore.listed { it.size == 3 }.indexOfFirst { it.name == "a.txt" }
        row(explore.binding.recyclerView, index).performClick()
        // Tapping a file downloads it and starts an activity whose "path" extra points at the
        // local copy.
        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("aaa", File(started.getStringExtra("path")!!).readText())
    }

    @Test
    fun openingDownloadsAgainAfterAFailureAndTellsSameNamesApart() {
        val explore = open()
        // Makes a second a.txt, in dir, with different content.
        File(home, "dir/a.txt").writeText("ddd")
        explore.listed { it.size == 3 }
        // Moving a.txt away makes the first tap's download fail; a.txt is row 1 under ascending
        // order.
        File(home, "a.txt").renameTo(File(temp.root, "a.txt"))
        row(explore.binding.recyclerView, 1).performClick()
        // Waits for the fragment's download job to finish before putting the file back.
        waitFor { (explore as ConnectionExploreFragment).job?.takeIf { it.isCompleted } }
        File(temp.root, "a.txt").renameTo(File(home, "a.txt"))
        // A second tap downloads again and returns "aaa", so the failed attempt left no copy
        // behind.
        assertEquals("aaa", explore.opened("a.txt"))
        // Row 0 is dir; tapping it opens the folder, whose list is only a.txt.
        row(explore.binding.recyclerView, 0).performClick()
        explore.names { it == listOf("a.txt") }
        // The same name in another folder gives "ddd", not the earlier copy from home.
        assertEquals("ddd", explore.opened("a.txt"))
    }

    @Test
    fun moveKeepsTheLocalItemsThatDidNotReachTheServer() {
        val phone = Environment.getExternalStorageDirectory()
        // Folder f with one file is moved and should arrive as home/f/y.txt.
        File(phone, "f").mkdir(); File(phone, "f/y.txt").writeText("in f")
        // A plain file named dir clashes with the server's folder dir, so that item cannot be
        // pasted.
        val clash = File(phone, "dir").apply { writeText("a file named as the server's folder") }
        // isCopy = false makes the paste a move.
        GlobalContext.get().get<ManagerStatesHolder>().apply { isCopy = false; copyMovePaths = listOf("$phone/f", clash.path) }
        // pasteOnServer opens the server, pastes and waits for the paste bar to go.
        pasteOnServer()
        assertEquals("in f", File(home, "f/y.txt").readText())
        assertFalse(File(phone, "f").exists())
        // The item that did not reach the server stays on the phone; only f is removed.
        assertTrue(clash.exists())
    }

    @Test
    fun dropboxMoveEndsThePasteAndKeepsWhatDidNotReachTheServer() {
        val root = temp.newFolder("dropbox")
        // The Dropbox root holds folder F to move and a file dir that clashes with the server's
        // folder.
        File(root, "F").mkdir(); File(root, "F/y.txt").writeText("in F"); File(root, "dir").writeText("clash")
        // Starts the local Dropbox server and sets dropbox.host to its address; stop() later
        // clears it.
        dropbox = LocalDropboxServer(root).start().also { System.setProperty("dropbox.host", it.hostAndPort) }
        // Starts the PKCE authorization, then calls onResume to complete it.
        DropBoxViewModel().dropboxOAuthUtil.apply { startDropboxAuthorization2PKCE(RuntimeEnvironment.getApplication()); onResume() }
        // Lists the Dropbox root, giving the F and dir entries to paste.
        val files = runBlocking { DropBoxViewModel().dropboxApiWrapper.getFolderFiles("") }
        // Moves the Dropbox entries, with isCopy false.
        GlobalContext.get().get<ManagerStatesHolder>().apply { isCopy = false; copyMoveType = CopyMoveType.DROP_BOX; copyMoveDropBoxFiles = files }
        online()
        pasteOnServer()
        assertEquals("in F", File(home, "F/y.txt").readText())
        // F is gone from Dropbox after reaching the server, while the clashing dir file remains.
        assertFalse(File(root, "F").exists())
        assertTrue(File(root, "dir").exists())
    }

    @Test
    fun drivePasteEnds() {
        // Queues one Drive file to paste onto the server.
        GlobalContext.get().get<ManagerStatesHolder>().apply {
            copyMoveType = CopyMoveType.GOOGLE_DRIVE
            copyMoveGoogleFiles = listOf(GoogleDriveFile("id", "g.txt", null, null, "", "text/plain", FileType.DOCUMENT))
        }
        online()
        // Passes once the paste bar hides; no file content is checked.
        pasteOnServer()
    }

    @Test
    fun renameThenDeleteSelectedFiles() {
        val explore = open()
        explore.listed { it.size == 3 }
        // Row 1 is a.txt under ascending order.
        explore.select(1)
        // The More button opens a sheet with a rename choice.
        explore.binding.selectionLayout.btnMore.performClick()
        explore.sheet<BottomSheetDialogFragment>(R.id.btnRename)
        // Types the new name into the rename sheet and confirms it.
        explore.sheet<com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.server.RenameServerSheet>(R.id.btnPositive, "c.txt")
        // c.txt is now sorted after b.txt, and on disk it keeps a.txt's content.
        assertEquals(listOf("dir", "b.txt", "c.txt"), explore.names { "c.txt" in it })
        assertEquals("aaa", File(home, "c.txt").readText())
        // Row 1 is now b.txt.
        explore.select(1)
        explore.binding.selectionLayout.btnDelete.performClick()
        // Confirms the delete sheet.
        explore.sheet<BottomSheetDialogFragment>(R.id.btnPositive)
        assertEquals(listOf("dir", "c.txt"), explore.names { it.size == 2 })
        assertTrue(!File(home, "b.txt").exists())
    }

    @Test
    fun wrongPasswordShowsTheServerErrorSheet() {
        // The saved connection has the wrong password, so the login fails; open still waits for
        // the explore screen first.
        val explore = open(password = "wrong")
        // The test passes once a ServerErrorSheet is attached to the explore fragment.
        waitFor { explore.childFragmentManager.fragments.filterIsInstance<ServerErrorSheet>().firstOrNull() }
    }
}
