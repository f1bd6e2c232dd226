/*
 * Drives FTPConnectionActivity under Robolectric to add, edit and delete saved servers through its
 * navigation host. screen() finds whichever fragment the nav host currently shows, and listed and
 * row read the connections list's adapter and laid-out rows. Because saving and loading finish
 * later, each helper goes through waitFor, which idles the main looper and retries until a value
 * appears. Tests add two servers first, then check the list, its persistence across a new
 * activity, and the row menu's edit and delete.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.ftp_menu.FTPServerMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.add_connection.AddConnectionFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections.ConnectionsAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections.ConnectionsFragment
import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saved servers as FTPConnectionActivity's connections list and add/edit screen keep them. */
@RunWith(RobolectricTestRunner::class)
class FTPConnectionTest {
    /**
     * A fresh activity per test instance; reassigned when a test restarts it.
     */
    private var activity = open()

    private fun open() = Robolectric.buildActivity(FTPConnectionActivity::class.java).setup().get()

    /**
     * Up to 500 rounds of running pending main-looper tasks, trying get, then sleeping 10 ms of
     * real time; the first non-null value is returned.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Null while the nav host shows another destination, so this waits until navigation has
     * reached a fragment of type F.
     */
    private inline fun <reified F : Fragment> screen(): F = waitFor {
        (activity.supportFragmentManager.findFragmentById(R.id.homeNavigationContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? F
    }

    /**
     * Only returns once the adapter holds exactly count entries, which also waits out inserts and
     * deletes still in progress.
     */
    private fun listed(count: Int): List<ConnectionEntity> = waitFor {
        val rv = screen<ConnectionsFragment>().binding?.connectionRecyclerView
        (rv?.adapter as ConnectionsAdapter?)?.dataList?.takeIf { it.size == count }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * The recycler is measured and laid out on each try because view holders exist only for
     * laid-out rows.
     */
    private fun row(index: Int): View = waitFor {
        val rv: RecyclerView = screen<ConnectionsFragment>().binding!!.connectionRecyclerView
        rv.measure(exactly(1080), exactly(1920)); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(index)?.itemView
    }

    /** Fills the add/edit screen on [tab] and saves it. */
    private fun save(tab: Int = -1, vararg fields: Pair<Int, String>) {
        val add = screen<AddConnectionFragment>()
        // Waits for the tabs to be populated and for the server field to be empty on add but
        // filled on edit, so loaded values cannot overwrite the fields typed below.
        val b = waitFor { add.binding?.takeIf { it.serverTab.tabCount > 0 && it.server.text.isNullOrEmpty() != (add.arguments?.containsKey("connection") == true) } }
        // A tab of -1 keeps the default selection.
        if (tab >= 0) b.serverTab.getTabAt(tab)!!.select()
        fields.forEach { (id, text) -> b.root.findViewById<android.widget.EditText>(id).setText(text) }
        b.btnAddConnection.performClick()
    }

    private fun menu(index: Int, button: Int) {
        row(index).findViewById<View>(R.id.btnMore).performClick()
        val sheet = waitFor {
            screen<ConnectionsFragment>().childFragmentManager.fragments.filterIsInstance<FTPServerMenuSheet>().firstOrNull()?.binding
        }
        // Lets the sheet finish showing before its button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.root.findViewById<View>(button).performClick()
    }

    private fun addTwo() {
        waitFor { screen<ConnectionsFragment>().binding }.btnAdd.performClick()
        save(-1, R.id.title to "Home FTP", R.id.server to "127.0.0.1", R.id.port to "2121", R.id.user to "me", R.id.password to "pw")
        // Waiting for the first save to appear keeps the second add from starting on a stale
        // screen.
        listed(1)
        screen<ConnectionsFragment>().binding!!.btnAdd.performClick()
        // The tab index is the Provider ordinal, so selecting SFTP's ordinal saves an SFTP
        // connection.
        save(Provider.SFTP.ordinal, R.id.title to "Box", R.id.server to "localhost", R.id.port to "2222", R.id.user to "u", R.id.password to "p")
    }

    @Test
    fun addedConnectionsAreListedAndSurviveRestart() {
        addTwo()
        val expected = listOf(Triple("Home FTP", Provider.FTP, 2121), Triple("Box", Provider.SFTP, 2222))
        assertEquals(expected, listed(2).map { Triple(it.title, it.type, it.port) })
        assertEquals("Home FTP", row(0).findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())
        activity.finish()
        // A new activity must reload both entries, showing they were stored rather than held in
        // memory.
        activity = open()
        assertEquals(expected, listed(2).map { Triple(it.title, it.type, it.port) })
    }

    @Test
    fun editPortThenDeleteFromTheServerMenu() {
        addTwo()
        listed(2)
        menu(0, R.id.btnRename)
        // Only the port is overwritten; the edit screen keeps the other loaded values.
        save(-1, R.id.port to "2200")
        waitFor { listed(2).first().port.takeIf { it == 2200 } }
        // After the edit the order is unchanged: the edited server stays first.
        assertEquals(listOf("Home FTP", "Box"), listed(2).map { it.title })
        menu(1, R.id.btnDelete)
        // Deleting row 1 removes Box, leaving the edited first server with its new port.
        assertEquals(listOf("127.0.0.1" to 2200), listed(1).map { it.server to it.port })
    }
}
