/*
 * Runs the FTP screen under Robolectric with a faked Wi-Fi connection whose address is loopback,
 * so the link the screen builds and the real socket the server opens both use 127.0.0.1. The
 * button click only posts a start request, so the test creates FtpService from the captured intent
 * and runs its start command itself. It then checks the link, the button label and a live
 * greeting. A second click is checked the same way, through the stop request and an explicit
 * destroy.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.preference.PreferenceManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.melvalio.ftpservice.service.FtpService
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** Manage on PC: the screen's button starts the device's FTP server through the app's receiver and stops it again. */
@RunWith(RobolectricTestRunner::class)
class FtpServerScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val loopback = InetAddress.getByName("127.0.0.1")

    @Test
    fun startShowsTheAddressAndServesUntilStopped() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(loopback) })
        // Binding to port 0 lets the OS pick a free port, and closing it at once frees that port
        // for the server, which reads it from the "ftpPort" preference written next.
        val port = ServerSocket(0, 1, loopback).use { it.localPort }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ftpPort", port).commit()
        val screen = Robolectric.buildActivity(FtpServerActivity::class.java).setup().get()
        val button = screen.binding.btnStartFTP

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val service = Robolectric.buildService(FtpService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ftp://127.0.0.1:$port", screen.binding.txtLink.text.toString())
        assertEquals(screen.getString(R.string.turn_off), button.text.toString())
        // An FTP server greets a new connection with a reply that starts with code 220, so reading
        // the first line proves the server is really accepting connections.
        Socket(loopback, port).use { assertEquals("220", it.getInputStream().bufferedReader().readLine().take(3)) }

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The stop request by itself does not end the service here; destroy runs its teardown so
        // the screen can see the server go down.
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.turn_on), button.text.toString())
        assertEquals("", screen.binding.txtLink.text.toString())
        // With the server closed nothing accepts on the port, so the connect attempt fails with an
        // IOException.
        assertThrows(IOException::class.java) { Socket(loopback, port).close() }
    }
}
