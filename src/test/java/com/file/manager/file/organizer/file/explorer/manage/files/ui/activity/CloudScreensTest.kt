/*
 * Drives the cloud screens through the same taps and bottom sheets a user would, with local Drive
 * and Dropbox servers standing in for the services. Each test starts the servers it needs, seeds a
 * pending paste of the phone files a.txt and b.bin, and then checks three things: the adapter's
 * row names, the bytes on disk, and each server's backing folder. Server stop actions collect in
 * stops and run in tearDown, after the server system properties and the static Dropbox auth result
 * are cleared. started drains the queue of started intents, so each call returns only the
 * activities started since the previous call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.core.android.AuthActivity
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.other_storage.OtherStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.copy_move.CopyMoveDialog
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.services.drive.local.LocalDriveServer
import dropbox_replacement.LocalDropboxServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast

/** Other storage, Google Drive and Dropbox screens against the local Drive and Dropbox replacements. */
@RunWith(RobolectricTestRunner::class)
class CloudScreensTest {
    /**
     * Gives each test fresh store folders. newFolder throws if the name already exists, so a test
     * can call driveServer() with its default store only once.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for every test, so these fixture files are rewritten before each
     * one. The Drive and Dropbox tests later compare their downloads against them.
     */
    private val phone = File(Environment.getExternalStorageDirectory(), "up").apply { mkdirs() }
    private val a = File(phone, "a.txt").apply { writeText("alpha") }
    /**
     * Holds 70,000 bytes whose values run 0..255 and then wrap. The tests compare this exact
     * length and content after uploads, downloads and moves.
     */
    private val b = File(phone, "b.bin").apply { writeBytes(ByteArray(70_000) { it.toByte() }) }
    /**
     * Filled by driveServer and dropboxServer, and run in tearDown so no server outlives its test.
     */
    private val stops = mutableListOf<() -> Unit>()

    @After
    fun tearDown() {
        // Both server properties are cleared so that a later test cannot reach a server that has
        // already been stopped.
        System.clearProperty("drive.rootUrl")
        System.clearProperty("dropbox.host")
        // AuthActivity.result is static, so it is reset here; otherwise a finished Dropbox sign-in
        // would carry over into the next test.
        AuthActivity.result = null
        stops.forEach { it() }
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, which includes
     * buttons and edit fields. A ViewGroup holding a TextView "5 GB used" and an ImageView yields
     * ["5 GB used"].
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Returns the Dropbox list for a DropBoxActivity and the Drive list id for any other activity.
     */
    private fun recycler(a: Activity) = a.findViewById<RecyclerView>(if (a is DropBoxActivity) R.id.dropBoxRecyclerView else R.id.googleDriveRecyclerView)

    /**
     * Gives row titles in adapter order: title for Drive models, name for Dropbox models, and ""
     * for anything else. The tests compare these lists for both content and order.
     */
    private fun names(a: Activity) = (recycler(a).adapter as MultiSelectAdapter<*>).dataList.map {
        when (val m = it.baseModel) {
            is GoogleDriveFile -> m.title; is GoogleDriveFolder -> m.title
            is DropBoxFile -> m.name; is DropBoxFolder -> m.name; else -> ""
        }
    }

    /** The list's row for [name], as its adapter makes and binds it. */
    private fun row(a: Activity, name: String): View {
        // The name must already be listed. Otherwise indexOf returns -1 and that position goes
        // straight to the adapter.
        val i = names(a).indexOf(name)
        val adapter = recycler(a).adapter!!
        // Builds and binds a holder outside the RecyclerView's own layout, so clicks on the
        // returned view reach the listeners that bindViewHolder set, even when no layout pass has
        // run.
        return adapter.createViewHolder(recycler(a), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }

    /**
     * Each nextStartedActivity call consumes one intent, so this empties the queue. At the second
     * Dropbox tap the list therefore holds only that one start.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Answers the bottom sheet on top: types [text] if given, then taps the view [id]. */
    private fun sheet(a: AppCompatActivity, text: String?, id: Int = R.id.btnPositive) {
        // The first idle commits the sheet's show transaction so it is the last fragment. The
        // second idle runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idle()
        val v = a.supportFragmentManager.fragments.last().requireView()
        // Text always goes into the sheet's edtEmail field, whichever sheet is on top.
        text?.let { v.findViewById<EditText>(R.id.edtEmail).setText(it) }
        v.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gives the active network the INTERNET capability. Tests call this before the screens that
     * check connectivity (other storage and the phone paste).
     */
    private fun online() = app.getSystemService(ConnectivityManager::class.java).let { cm ->
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * Builds a ManagerStateViewModel from Koin and records a pending INTERNAL_STORAGE copy/move of
     * a.txt and b.bin, so the next screen's paste button sends both files.
     */
    private fun pasteFromPhone() = ManagerStateViewModel(GlobalContext.get().get())
        .updateCopyMoveDetails(Triple(true, CopyMoveType.INTERNAL_STORAGE, listOf(a.path, b.path)))

    /** The Google account signed in, as the sign-in screen leaves it. */
    private fun signInToDrive() {
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)
        // Gives the signed-in account the same name that
        // otherStorageShowsStorageAndSignsInToTheClouds later expects to find on screen.
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"))
    }

    /**
     * The default store is made on each call. The server's stop is registered before its root URL
     * goes into the drive.rootUrl property.
     */
    private fun driveServer(store: File = tmp.newFolder("drive")) = LocalDriveServer(store).start().also {
        stops += it::stop
        System.setProperty("drive.rootUrl", it.rootUrl)
    }

    /**
     * Registers stop, then puts the server's host and port in dropbox.host, which tearDown clears.
     */
    private fun dropboxServer(root: File) = LocalDropboxServer(root).start().also {
        stops += it::stop
        System.setProperty("dropbox.host", it.hostAndPort)
    }

    @Test
    fun otherStorageShowsStorageAndSignsInToTheClouds() {
        driveServer()
        dropboxServer(tmp.newFolder("dropbox"))
        online()
        val controller = Robolectric.buildActivity(OtherStorageActivity::class.java).setup()
        val other = controller.get()
        // Storage usage loads asynchronously, so the test waits for a label ending in "GB used"
        // before tapping.
        waitFor { texts(other.window.decorView).any { it.endsWith("GB used") } }

        click(other, R.id.googleDrive)
        // The Drive tile starts an account chooser for a result. Sending RESULT_OK with an account
        // name back completes sign-in, which then opens GoogleDriveActivity.
        val chooser = shadowOf(other).nextStartedActivityForResult
        shadowOf(other).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GoogleDriveActivity::class.java.name in started(other))

        click(other, R.id.dropBox)
        assertTrue(AuthActivity::class.java.name in started(other))
        // The Dropbox sign-in is picked up on resume, so pausing and resuming the screen stands in
        // for returning from AuthActivity.
        controller.pause().resume()
        // The local Dropbox server reports its account as the JVM user name at localhost; both
        // account labels must appear before the test goes on.
        waitFor { "${System.getProperty("user.name")}@localhost" in texts(other.window.decorView) && "me@example.com" in texts(other.window.decorView) }
        click(other, R.id.dropBox)
        // Once signed in, the Dropbox tile opens DropBoxActivity directly and no AuthActivity is
        // started, so the drained list holds exactly one entry.
        assertEquals(listOf(DropBoxActivity::class.java.name), started(other))
    }

    @Test
    fun driveUploadsRenamesOpensSortsCopiesMovesAndDeletes() {
        val store = tmp.newFolder("drive")
        driveServer(store)
        signInToDrive()
        pasteFromPhone()
        var drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        click(drive, R.id.btnCreateFolder)
        sheet(drive, "Docs")
        // The new folder must be listed before pasting, so that the folder and the uploads do not
        // race.
        waitFor { names(drive) == listOf("Docs") }
        click(drive, R.id.btnPaste)
        // Folders come before files, and files are in name order.
        waitFor { names(drive) == listOf("Docs", "a.txt", "b.bin") }

        row(drive, "a.txt").performLongClick()
        click(drive, R.id.btnRename)
        sheet(drive, "notes")
        // The rename keeps the extension, so "notes" becomes notes.txt and moves after b.bin.
        waitFor { names(drive) == listOf("Docs", "b.bin", "notes.txt") }

        row(drive, "b.bin").performClick()
        // Tapping a file row downloads it into the app's filesDir. The length check waits for the
        // whole 70,000 bytes before the content is compared.
        waitFor { File(drive.filesDir, "b.bin").length() == 70_000L }
        assertArrayEquals(b.readBytes(), File(drive.filesDir, "b.bin").readBytes())

        click(drive, R.id.btnOrder)
        // The order button reverses the files only: notes.txt now comes before b.bin, and Docs
        // stays first.
        waitFor { names(drive) == listOf("Docs", "notes.txt", "b.bin") }

        // Copies notes.txt and moves b.bin into Docs. Choosing the Drive target in the sheet
        // finishes the screen, so each round opens a fresh one, enters Docs, pastes and goes back.
        for ((name, action) in listOf("notes.txt" to R.id.btnCopy, "b.bin" to R.id.btnMove)) {
            row(drive, name).performLongClick()
            click(drive, action)
            sheet(drive, null, R.id.googleDrive)
            assertTrue(drive.isFinishing)
            drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
            waitFor { "Docs" in names(drive) }
            row(drive, "Docs").performClick()
            waitFor { "Docs" !in names(drive) }
            click(drive, R.id.btnPaste)
            waitFor { name in names(drive) }
            drive.onBackPressed()
            waitFor { "Docs" in names(drive) }
        }
        // The move has removed b.bin from the top level, while the copied notes.txt is still
        // there.
        assertEquals(listOf("Docs", "notes.txt"), names(drive))

        row(drive, "Docs").performLongClick()
        click(drive, R.id.btnDelete)
        sheet(drive, null)
        waitFor { names(drive) == listOf("notes.txt") }
        // b.bin lived only inside Docs, so deleting Docs must remove it from the server's
        // files.json.
        assertFalse(File(store, "files.json").readText().contains("b.bin"))

        // Copy, then move, to the phone: the bytes arrive, and a move leaves Drive without the file.
        online()
        for ((action, kept) in listOf(R.id.btnCopy to true, R.id.btnMove to false)) {
            row(drive, "notes.txt").performLongClick()
            click(drive, action)
            sheet(drive, null, R.id.internalStorage)
            // StorageActivity is built from the intent the Drive screen started, which carries the
            // pending paste.
            val storage = Robolectric.buildActivity(StorageActivity::class.java, shadowOf(drive).nextStartedActivity).setup().get()
            click(storage, R.id.btnPaste)
            val onPhone = File(Environment.getExternalStorageDirectory(), "notes.txt")
            // The phone copy must hold all 5 bytes of "alpha". files.json still lists notes.txt
            // after the copy but no longer does after the move.
            waitFor { onPhone.length() == 5L && File(store, "files.json").readText().contains("notes.txt") == kept }
            assertEquals("alpha", onPhone.readText())
            // The phone copy is removed so the move round writes the same path again.
            onPhone.delete()
            // After the copy, a fresh Drive screen is opened and waited on, so the move round
            // finds its notes.txt row.
            if (kept) drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get().also { d -> waitFor { "notes.txt" in names(d) } }
        }
    }

    @Test
    fun aDriveMoveThatFailsIsReportedAndEndsThePaste() {
        val server = driveServer()
        signInToDrive()
        pasteFromPhone()
        var drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        click(drive, R.id.btnPaste)
        waitFor { names(drive) == listOf("a.txt", "b.bin") }
        row(drive, "a.txt").performLongClick()
        click(drive, R.id.btnMove)
        // Choosing Drive as the target records a pending move of a.txt and closes this screen; the
        // new screen pastes it.
        sheet(drive, null, R.id.googleDrive)
        drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        waitFor { "a.txt" in names(drive) }

        // The connection drops before the paste.
        server.stop()
        click(drive, R.id.btnPaste)
        // Stopping the server makes the Drive move fail. The toast reports the failed count, and
        // no CopyMoveDialog is left showing.
        waitFor { ShadowToast.showedToast("1 files failed while moving files") }
        assertTrue(drive.supportFragmentManager.fragments.none { it is CopyMoveDialog })
    }

    @Test
    fun aDriveDownloadToThePhoneThatFailsIsReportedAndEndsThePaste() {
        val server = driveServer()
        signInToDrive()
        pasteFromPhone()
        val drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        click(drive, R.id.btnPaste)
        waitFor { "a.txt" in names(drive) }
        row(drive, "a.txt").performLongClick()
        click(drive, R.id.btnCopy)
        sheet(drive, null, R.id.internalStorage)
        online()
        val storage = Robolectric.buildActivity(StorageActivity::class.java, shadowOf(drive).nextStartedActivity).setup().get()

        // The connection drops before the paste.
        server.stop()
        click(storage, R.id.btnPaste)
        // A download from a stopped server must end the phone paste with the generic failure toast
        // and with no CopyMoveDialog still open.
        waitFor { ShadowToast.showedToast(app.getString(R.string.failed_to_perform_action)) }
        assertTrue(storage.supportFragmentManager.fragments.none { it is CopyMoveDialog })
    }

    @Test
    fun dropboxUploadsRenamesDownloadsCopiesMovesAndDeletes() {
        val root = tmp.newFolder("dropbox")
        File(root, "Photos").mkdirs()
        dropboxServer(root)
        // Runs the PKCE sign-in start and then onResume against the local server, leaving Dropbox
        // signed in without showing any screen.
        DropBoxViewModel().dropboxOAuthUtil.apply { startDropboxAuthorization2PKCE(app); onResume() }
        pasteFromPhone()
        var box = Robolectric.buildActivity(DropBoxActivity::class.java).setup().get()
        // Only the seeded Photos folder is listed at first.
        waitFor { names(box) == listOf("Photos") }
        click(box, R.id.btnCreateFolder)
        sheet(box, "Work")
        waitFor { "Work" in names(box) }
        click(box, R.id.btnPaste)
        // Four rows: Photos, Work, a.txt and b.bin. The uploaded a.txt must appear in the server's
        // root folder.
        waitFor { names(box).size == 4 }
        assertEquals("alpha", File(root, "a.txt").readText())

        row(box, "a.txt").performLongClick()
        click(box, R.id.btnRename)
        sheet(box, "notes")
        waitFor { "notes.txt" in names(box) }
        // Renaming changes the name on the server but keeps the content.
        assertEquals("alpha", File(root, "notes.txt").readText())

        row(box, "b.bin").performClick()
        // On Dropbox, tapping a file downloads it into the public Downloads folder, not into
        // filesDir as on Drive.
        val downloaded = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "b.bin")
        waitFor { downloaded.length() == 70_000L }

        // Copies notes.txt into Work and moves b.bin into Photos. Each round reopens the screen,
        // enters the folder, waits for it to show as empty, pastes and goes back.
        for ((name, action, folder) in listOf(Triple("notes.txt", R.id.btnCopy, "Work"), Triple("b.bin", R.id.btnMove, "Photos"))) {
            waitFor { name in names(box) }
            row(box, name).performLongClick()
            click(box, action)
            sheet(box, null, R.id.dropBox)
            box = Robolectric.buildActivity(DropBoxActivity::class.java).setup().get()
            row(box, folder).performClick()
            waitFor { names(box).isEmpty() }
            click(box, R.id.btnPaste)
            waitFor { names(box) == listOf(name) }
            box.onBackPressed()
        }
        assertEquals("alpha", File(root, "Work/notes.txt").readText())
        assertEquals(70_000L, File(root, "Photos/b.bin").length())
        // After the move, b.bin is in Photos and no longer in the root.
        assertFalse(File(root, "b.bin").exists())

        waitFor { "Work" in names(box) }
        row(box, "Work").performLongClick()
        click(box, R.id.btnDelete)
        sheet(box, null)
        // Deletion must reach both the server folder and the list.
        waitFor { !File(root, "Work").exists() && "Work" !in names(box) }
        val viewType = PrefUtils.dropBoxView
        val menu = box.findViewById<Toolbar>(R.id.dropBoxToolbar).menu
        // Each tap of the view-type item switches dropBoxView to the opposite type; after two taps
        // it is back to the starting value.
        assertTrue(menu.performIdentifierAction(R.id.btnViewType, 0))
        assertEquals(ListViewType.fromPreference(viewType).oppositeViewType.name, PrefUtils.dropBoxView)
        assertTrue(menu.performIdentifierAction(R.id.btnViewType, 0))
        assertEquals(viewType, PrefUtils.dropBoxView)
    }

    @Test
    fun aDropboxFolderMovedToThePhoneArrivesWholeAndLeavesDropbox() {
        val root = tmp.newFolder("dropbox")
        File(root, "Trip").mkdirs()
        File(root, "Trip/t.txt").writeText("tea")
        dropboxServer(root)
        DropBoxViewModel().dropboxOAuthUtil.apply { startDropboxAuthorization2PKCE(app); onResume() }
        val box = Robolectric.buildActivity(DropBoxActivity::class.java).setup().get()
        waitFor { names(box) == listOf("Trip") }
        row(box, "Trip").performLongClick()
        click(box, R.id.btnMove)
        // A folder moved to the phone is pasted by StorageActivity, which is built from the intent
        // the Dropbox screen started.
        sheet(box, null, R.id.internalStorage)
        online()
        val storage = Robolectric.buildActivity(StorageActivity::class.java, shadowOf(box).nextStartedActivity).setup().get()
        click(storage, R.id.btnPaste)
        // The source folder is removed only after the move, and the nested file arrives with its
        // content.
        waitFor { !File(root, "Trip").exists() }
        assertEquals("tea", File(Environment.getExternalStorageDirectory(), "Trip/t.txt").readText())
    }

    @Test
    fun pastesBetweenDriveDropboxAndThePhone() {
        driveServer()
        signInToDrive()
        val root = tmp.newFolder("dropbox")
        File(root, "x.txt").writeText("from dropbox")
        dropboxServer(root)
        DropBoxViewModel().dropboxOAuthUtil.apply { startDropboxAuthorization2PKCE(app); onResume() }
        pasteFromPhone()
        var drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        click(drive, R.id.btnPaste)
        // Compared as a set, so the order of the Drive list does not matter here.
        waitFor { names(drive).toSet() == setOf("a.txt", "b.bin") }

        row(drive, "a.txt").performLongClick()
        click(drive, R.id.btnCopy)
        // Copies a Drive file into Dropbox: the Dropbox screen pastes it at its root.
        sheet(drive, null, R.id.dropBox)
        val box = Robolectric.buildActivity(DropBoxActivity::class.java).setup().get()
        waitFor { "x.txt" in names(box) }
        click(box, R.id.btnPaste)
        waitFor { File(root, "a.txt").exists() && File(root, "a.txt").readText() == "alpha" }

        waitFor { "x.txt" in names(box) }
        row(box, "x.txt").performLongClick()
        click(box, R.id.btnMove)
        // Moves x.txt from Dropbox to Drive. The move is done when Drive lists x.txt and the
        // Dropbox server no longer has it.
        sheet(box, null, R.id.googleDrive)
        drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        waitFor { "a.txt" in names(drive) }
        click(drive, R.id.btnPaste)
        waitFor { "x.txt" in names(drive) && !File(root, "x.txt").exists() }
        assertEquals(setOf("a.txt", "b.bin", "x.txt"), names(drive).toSet())

        // A second Dropbox screen lists the copied a.txt, which is then copied to the phone root.
        val box2 = Robolectric.buildActivity(DropBoxActivity::class.java).setup().get()
        waitFor { "a.txt" in names(box2) }
        row(box2, "a.txt").performLongClick()
        click(box2, R.id.btnCopy)
        sheet(box2, null, R.id.internalStorage)
        online()
        val storage = Robolectric.buildActivity(StorageActivity::class.java, shadowOf(box2).nextStartedActivity).setup().get()
        click(storage, R.id.btnPaste)
        waitFor { File(Environment.getExternalStorageDirectory(), "a.txt").let { it.exists() && it.readText() == "alpha" } }
    }
}
