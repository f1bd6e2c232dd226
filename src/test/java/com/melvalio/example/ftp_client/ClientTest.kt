/*
 * Runs the same client checks for FTP and SFTP through ConnectionEntity.client, each against a
 * real server on 127.0.0.1. Each test starts its server over a temporary folder with user "user"
 * and password "secret", calls exercise and stops the server in a finally block. exercise compares
 * listing, metadata, mkdir, upload, download, rename and delete results with the files on disk. It
 * ends by checking that a wrong password fails in client() with a protocol-specific message.
 */
package com.melvalio.example.ftp_client

import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket
import kotlin.math.abs
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The clients as the app opens them (ConnectionEntity.client), against servers on loopback. */
@RunWith(RobolectricTestRunner::class)
class ClientTest {
    /**
     * The TemporaryFolder rule gives each test fresh server home folders, deleted afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Only type, port and password vary; all other fields are fixed to plain loopback settings.
     */
    private fun connection(type: Provider, port: Int, password: String = "secret") = ConnectionEntity(
        title = "t", server = "127.0.0.1", port = port, username = "user", privateKey = false,
        password = password, type = type, implicit = false, utf8 = true, passive = true,
        privateData = false, startDirectory = "", safIntegration = false, askPassword = false
    )

    /**
     * Lists, makes, uploads, downloads, renames and deletes in [home] through the server on [port];
     * a wrong password is refused at login with [refusal] in the message.
     */
    private fun exercise(type: Provider, port: Int, home: File, dateSlackMs: Long, refusal: String) {
        // Robolectric's application serves as the context that client() takes.
        val context = RuntimeEnvironment.getApplication()
        val a = File(home, "a.txt").apply { writeText("hello") }
        File(home, "docs").mkdir()
        File(home, "docs/inner.txt").writeText("x")
        // The client is logged in once client() returns; every call below uses paths relative to
        // the server's home.
        val client = connection(type, port).client(context, null)
        try {
            // Keys the listing by name, so each entry's fields can be checked by file.
            val listed = client.list().associateBy { it.name }
            assertEquals(setOf("a.txt", "docs"), listed.keys)
            assertEquals(5L, listed.getValue("a.txt").size)
            assertTrue(listed.getValue("a.txt").isFile)
            assertTrue(listed.getValue("docs").isDirectory)
            // The listed time must lie within dateSlackMs of the file's real modification time.
            assertTrue(abs(listed.getValue("a.txt").timestamp.timeInMillis - a.lastModified()) < dateSlackMs)
            assertEquals(listOf("inner.txt"), client.list("docs").map { it.name })

            assertTrue(client.mkdir("new"))
            assertTrue(File(home, "new").isDirectory)
            // 70,000 bytes filled with 0..255 repeated (toByte wraps), so any lost, reordered or
            // changed byte fails assertArrayEquals.
            val bytes = ByteArray(70_000) { it.toByte() }
            assertTrue(client.upload("new/up.bin", bytes.inputStream()))
            assertArrayEquals(bytes, File(home, "new/up.bin").readBytes())
            val out = ByteArrayOutputStream()
            assertTrue(client.download("a.txt", out))
            assertEquals("hello", out.toString())

            // Renames within the server, inside "new".
            assertTrue(client.rename("new/up.bin", "new/moved.bin"))
            assertTrue(File(home, "new/moved.bin").exists())
            assertTrue(client.rm("new/moved.bin"))
            assertFalse(File(home, "new/moved.bin").exists())
            // docs still holds inner.txt, so rmDir succeeds on a non-empty folder here.
            assertTrue(client.rmDir("docs"))
            assertFalse(File(home, "docs").exists())
        } finally {
            // exit runs even when an assertion fails.
            client.exit()
        }
        // Building a client with the wrong password must throw; its message has to contain
        // refusal.
        val refused = assertThrows(Exception::class.java) { connection(type, port, "wrong").client(context, null) }
        assertTrue(refused.message, refused.message!!.contains(refusal))
    }

    @Test
    fun ftpAgainstApacheFtpServer() {
        val home = temp.newFolder("ftp")
        // Binds port 0 to get a free port, then frees it for the server.
        val port = ServerSocket(0).use { it.localPort }
        // Clear-text encryptor, so "secret" is compared as stored.
        val users = PropertiesUserManagerFactory().apply {
            passwordEncryptor = ClearTextPasswordEncryptor()
        }.createUserManager()
        // WritePermission allows mkdir, upload, rename and delete in home.
        users.save(BaseUser().apply {
            name = "user"
            password = "secret"
            homeDirectory = home.path
            authorities = listOf(WritePermission())
        })
        val server = FtpServerFactory().apply {
            userManager = users
            addListener("default", ListenerFactory().apply {
                this.port = port
                serverAddress = "127.0.0.1"
            }.createListener())
        }.createServer()
        server.start()
        try {
            // The LIST dates carry minutes in the server's zone (UTC here), read in the client's.
            exercise(Provider.FTP, port, home, 15 * 3600_000L, "530")
        } finally {
            server.stop()
        }
    }

    @Test
    fun sftpAgainstMinaSshd() {
        val home = temp.newFolder("sftp")
        // Port 0 lets SSHD bind any free port; exercise reads server.port after start.
        val server = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            port = 0
            // Generates the host key into a file in the temp folder.
            keyPairProvider = SimpleGeneratorHostKeyProvider(temp.root.toPath().resolve("hostkey"))
            // Only user/secret is accepted, so the "wrong" password is refused.
            setPasswordAuthenticator { user, password, _ -> user == "user" && password == "secret" }
            subsystemFactories = listOf(SftpSubsystemFactory())
            // Roots the SFTP file system at home, so the client's paths resolve inside it.
            fileSystemFactory = VirtualFileSystemFactory(home.toPath())
        }
        server.start()
        try {
            // SFTP times are checked within 2 s; the refused login message contains "Auth fail".
            exercise(Provider.SFTP, server.port, home, 2_000L, "Auth fail")
        } finally {
            // stop(true) shuts the server down immediately.
            server.stop(true)
        }
    }
}
