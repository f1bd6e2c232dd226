/*
 * Implements Client over commons-net's FTPClient. connect checks the greeting reply and fails with
 * its text. login switches to binary type and hidden listings. Every listing is copied into the
 * shared File type without the . and .. entries. Subclasses can replace the ftp field, so every
 * call goes through whichever client it holds at that time.
 */
package com.melvalio.example.ftp_client.core.providers.ftp

import com.melvalio.example.ftp_client.core.providers.Client
import com.melvalio.example.ftp_client.core.providers.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply

/** FTP over commons-net; binary transfers, hidden files listed so the filter can decide. */
open class FTPClient : Client {
    /**
     * It is overridable so a subclass can put a TLS client here, and settings made on an earlier
     * instance are lost when it is replaced.
     */
    protected open var ftp = org.apache.commons.net.ftp.FTPClient()

    override fun setUtf8(utf8: Boolean) {
        ftp.controlEncoding = if (utf8) "UTF-8" else FTP.DEFAULT_CONTROL_ENCODING
    }

    override fun connect(host: String, port: Int) {
        ftp.connect(host, port)
        // A greeting that is not 2xx still leaves the socket open, so it is closed before the
        // server's reply is thrown.
        if (!FTPReply.isPositiveCompletion(ftp.replyCode)) {
            val reply = ftp.replyString
            ftp.disconnect()
            throw IOException(reply)
        }
    }

    override fun setPassive(passive: Boolean) {
        if (passive) ftp.enterLocalPassiveMode() else ftp.enterLocalActiveMode()
    }

    override fun login(user: String, password: String) {
        if (!ftp.login(user, password)) throw IOException(ftp.replyString)
        // Both are set only after a successful login, and binary type keeps file bytes unchanged
        // in transfers.
        ftp.setFileType(FTP.BINARY_FILE_TYPE)
        ftp.listHiddenFiles = true
    }

    override fun loginPrivKey(user: String, keyFile: java.io.File, passphrase: String) {
        throw IOException("FTP has no key login")
    }

    override fun isConnected() = ftp.isConnected

    override fun list() = ftp.listFiles().toFiles()

    override fun list(dir: String) = ftp.listFiles(dir).toFiles()

    private fun Array<FTPFile>.toFiles() = filter { it.name != "." && it.name != ".." }.map {
        File().apply {
            name = it.name
            size = it.size
            user = it.user
            group = it.group
            timestamp = it.timestamp
            type = it.type
            link = it.link
            rawListing = it.rawListing
        }
    }

    override fun mkdir(path: String) = ftp.makeDirectory(path)

    override fun rm(path: String) = ftp.deleteFile(path)

    /**
     * Deletes depth-first, removing files and recursing into subfolders before removeDirectory on
     * this path. The child results are ignored, and only the final removal's result is returned.
     */
    override fun rmDir(path: String): Boolean {
        list(path).forEach {
            val child = File.joinPaths(path, it.name)
            if (it.isDirectory) rmDir(child) else rm(child)
        }
        return ftp.removeDirectory(path)
    }

    override fun rename(from: String, to: String) = ftp.rename(from, to)

    override fun upload(path: String, stream: InputStream) = ftp.storeFile(path, stream)

    override fun download(path: String, stream: OutputStream) = ftp.retrieveFile(path, stream)

    /**
     * Each step swallows IOException, so exit can be called on a half-open or dropped connection.
     */
    override fun exit() {
        try {
            ftp.logout()
        } catch (_: IOException) {
        }
        try {
            ftp.disconnect()
        } catch (_: IOException) {
        }
    }
}
