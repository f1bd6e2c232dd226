/*
 * Starts the app's FtpService the way FTPReceiver does and talks to it over loopback with Commons
 * Net FTPClient and FTPSClient. Before each test, the shadowed connectivity and Wi-Fi services
 * report a Wi-Fi connection at 127.0.0.1. startAsTheAppDoes saves the port and secure flag in
 * preferences, sends the start action to the receiver, and builds the service from the intent the
 * receiver started. The tests check serving of external storage, the reported state broadcasts,
 * implicit TLS, and failure on a taken port.
 */
package com.melvalio.ftpservice

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Environment
import android.preference.PreferenceManager
import com.melvalio.ftpservice.receiver.FTPReceiver
import com.melvalio.ftpservice.service.FtpService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPSClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class FtpServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * External storage is the served root: files written here appear at "/" to FTP clients.
     */
    private val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
    /**
     * Holds the running service so the After hook can destroy it; null when a test already did.
     */
    private var service: ServiceController<FtpService>? = null

    @Before
    fun connectToWifiOnLoopback() {
        // Reports an active, connected Wi-Fi network, with subtype 0 and available set to true.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wifiInfo = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(loopback) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifiInfo)
    }

    @After
    fun stopServer() {
        service?.destroy()
    }

    private fun startAsTheAppDoes(port: Int, secure: Boolean = false) {
        // commit() writes at once, so the service reads the new "ftpPort" and "ftp_secure" values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ftpPort", port).putBoolean("ftp_secure", secure).commit()
        FTPReceiver().onReceive(app, Intent(FTPReceiver.ACTION_START_FTPSERVER))
        // The receiver only asks for the service to start; the test takes that recorded intent and
        // runs create and startCommand itself.
        val intent = shadowOf(app).nextStartedService
        service = Robolectric.buildService(FtpService::class.java, intent).create().startCommand(0, 0)
    }

    /**
     * Finds a free port on the loopback address and releases it for the service.
     */
    private fun freePort() = ServerSocket(0, 1, loopback).use { it.localPort }

    /**
     * The service's state shows in the last broadcast action: STARTED, STOPPED or FAILED_TO_START.
     */
    private fun lastBroadcast() = shadowOf(app).broadcastIntents.last().action

    @Test
    fun servesStorageToAnFtpClientUntilStopped() {
        File(root, "hello.txt").writeText("hello")
        File(root, "docs").mkdir()
        val port = freePort()
        startAsTheAppDoes(port)
        assertTrue(FtpService.isRunning())
        assertEquals("STARTED", lastBroadcast())
        assertEquals(loopback, FtpService.getLocalInetAddress(app))

        val client = FTPClient()
        client.connect(loopback, port)
        // Logs in anonymously, with "pc@" as the password.
        assertTrue(client.login("anonymous", "pc@"))
        client.enterLocalPassiveMode()
        // Binary mode keeps file bytes unchanged in transfers.
        client.setFileType(FTP.BINARY_FILE_TYPE)
        assertTrue(client.listFiles().map { it.name }.containsAll(setOf("hello.txt", "docs")))
        // MLSD sends its listing on the data connection, as FEAT's clients expect.
        assertEquals(227, client.pasv())
        // The PASV reply ends "(h1,h2,h3,h4,p1,p2)"; the data port is p1*256+p2, e.g. 195,80 gives
        // 195*256+80 = 50000.
        val (high, low) = Regex("(\\d+),(\\d+)\\)").find(client.replyString)!!.destructured
        // sendCommand does not open data connections, so the test connects to the data port
        // itself.
        Socket(loopback, high.toInt() * 256 + low.toInt()).use { data ->
            assertEquals(150, client.sendCommand("MLSD"))
            // readText returns once the server closes the data connection after the listing.
            val listing = data.getInputStream().bufferedReader().readText()
            // A file's fact line gives its type, its size of 5 bytes and a 14-digit Modify time.
            assertTrue(listing, Regex("Type=file;Size=5;Modify=\\d{14};hello.txt").containsMatchIn(listing))
            // Directories carry an empty Size fact.
            assertTrue(listing.contains("Type=dir;Size=;"))
        }
        // Reads the final reply that closes the MLSD transfer.
        assertTrue(client.completePendingCommand())
        // MLST answers on the control connection with 250.
        assertEquals(250, client.sendCommand("MLST /docs"))
        assertEquals(200, client.sendCommand("NOOP"))
        assertEquals(211, client.sendCommand("FEAT"))
        // FEAT must advertise both MLSD and MLST.
        assertTrue(client.replyString, client.replyString.contains(" MLSD") && client.replyString.contains(" MLST"))
        assertEquals("/", client.printWorkingDirectory())
        assertTrue(client.changeWorkingDirectory("docs"))
        assertEquals("/docs", client.printWorkingDirectory())
        // A relative name stores into the current directory, /docs, on disk under root/docs.
        assertTrue(client.storeFile("up.txt", "from pc".byteInputStream()))
        assertEquals("from pc", File(root, "docs/up.txt").readText())
        val out = ByteArrayOutputStream()
        // An absolute path reads from the served root, whatever the current directory.
        assertTrue(client.retrieveFile("/hello.txt", out))
        assertArrayEquals("hello".toByteArray(), out.toByteArray())
        client.disconnect()

        // The stop action makes the receiver stop the service, which the shadow records.
        FTPReceiver().onReceive(app, Intent(FTPReceiver.ACTION_STOP_FTPSERVER))
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The test destroys the service itself, then clears the reference so the After hook skips
        // it.
        service!!.destroy()
        service = null
        assertFalse(FtpService.isRunning())
        assertEquals("STOPPED", lastBroadcast())
        // After stop, nothing listens on the port, so connecting throws.
        assertThrows(IOException::class.java) { Socket(loopback, port).close() }
    }

    @Test
    fun secureServerSpeaksImplicitTls() {
        val port = freePort()
        startAsTheAppDoes(port, secure = true)
        // FTPSClient(true) starts TLS right after the TCP connect, which only works when secure is
        // set.
        val client = FTPSClient(true)
        client.connect(loopback, port)
        assertTrue(client.login("anonymous", "pc@"))
        assertEquals("/", client.printWorkingDirectory())
        client.disconnect()
    }

    @Test
    fun portAlreadyTakenFailsToStart() {
        // Keeps the port bound on loopback for the whole check, so the service cannot bind it.
        ServerSocket(0, 1, loopback).use { taken ->
            startAsTheAppDoes(taken.localPort)
            assertEquals("FAILED_TO_START", lastBroadcast())
            assertFalse(FtpService.isRunning())
        }
    }
}
