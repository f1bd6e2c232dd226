/*
 * Implements Client over JSch. connect only records host and port, and the session and sftp
 * channel open at login, so login must follow connect before any file call. Listings are mapped
 * into the shared File type, with mTime seconds turned into a Calendar and attribute flags turned
 * into FTPFile types. JSch's file calls return nothing and throw on failure, so each Boolean
 * method returns true once its call has not thrown.
 */
package com.melvalio.example.ftp_client.core.providers.sftp

import android.content.Context
import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.JSch
import com.jcraft.jsch.Session
import com.melvalio.example.ftp_client.core.ext.getKeyVerifierFromActivity
import com.melvalio.example.ftp_client.core.providers.Client
import com.melvalio.example.ftp_client.core.providers.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import org.apache.commons.net.ftp.FTPFile

/** SFTP over JSch; the session opens at login, the host key vetted by the KeyVerifier. */
class SFTPClient(private val context: Context) : Client {
    private val jsch = JSch()
    private var host = ""
    private var port = 22
    private var session: Session? = null
    /**
     * Set only in open, so any file call before a successful login throws
     * UninitializedPropertyAccessException, which is why exit checks isInitialized.
     */
    private lateinit var sftp: ChannelSftp

    override fun connect(host: String, port: Int) {
        this.host = host
        this.port = port
    }

    override fun login(user: String, password: String) = open(user) { it.setPassword(password) }

    override fun loginPrivKey(user: String, keyFile: java.io.File, passphrase: String) {
        // The identity is added to this client's shared JSch instance and stays there for later
        // sessions.
        jsch.addIdentity(keyFile.path, passphrase)
        open(user) {}
    }

    private fun open(user: String, auth: (Session) -> Unit) {
        val session = jsch.getSession(user, host, port)
        session.hostKeyRepository = context.getKeyVerifierFromActivity() ?: KeyVerifier(context)
        // Strict checking makes JSch refuse a host unless the repository's check returns OK, which
        // is where KeyVerifier asks the user.
        session.setConfig("StrictHostKeyChecking", "yes")
        auth(session)
        session.connect()
        // The session is stored only after connect succeeds.
        this.session = session
        sftp = (session.openChannel("sftp") as ChannelSftp).apply { connect() }
    }

    override fun isConnected() = session?.isConnected == true && sftp.isConnected

    override fun list() = list(sftp.pwd())

    override fun list(dir: String): List<File> = sftp.ls(dir)
        .filter { it.filename != "." && it.filename != ".." }
        .map { entry ->
            val attrs = entry.attrs
            File().apply {
                name = entry.filename
                size = attrs.size
                user = attrs.uId.toString()
                group = attrs.gId.toString()
                // mTime is in seconds, so for example 1000 becomes 1,000,000 ms.
                timestamp = Calendar.getInstance().apply { timeInMillis = attrs.mTime * 1000L }
                type = when {
                    attrs.isDir -> FTPFile.DIRECTORY_TYPE
                    attrs.isLink -> FTPFile.SYMBOLIC_LINK_TYPE
                    attrs.isReg -> FTPFile.FILE_TYPE
                    else -> FTPFile.UNKNOWN_TYPE
                }
                // Each link costs one extra readlink round trip.
                if (attrs.isLink) link = sftp.readlink(File.joinPaths(dir, entry.filename))
                rawListing = entry.longname
            }
        }

    override fun mkdir(path: String): Boolean {
        sftp.mkdir(path)
        return true
    }

    override fun rm(path: String): Boolean {
        sftp.rm(path)
        return true
    }

    override fun rmDir(path: String): Boolean {
        list(path).forEach {
            val child = File.joinPaths(path, it.name)
            if (it.isDirectory) rmDir(child) else rm(child)
        }
        sftp.rmdir(path)
        return true
    }

    override fun rename(from: String, to: String): Boolean {
        sftp.rename(from, to)
        return true
    }

    override fun upload(path: String, stream: InputStream): Boolean {
        sftp.put(stream, path)
        return true
    }

    override fun download(path: String, stream: OutputStream): Boolean {
        sftp.get(path, stream)
        return true
    }

    override fun exit() {
        if (::sftp.isInitialized) sftp.disconnect()
        session?.disconnect()
    }
}
