package com.melvalio.example.ftp_client.core.providers

import java.io.InputStream
import java.io.OutputStream

/**
 * One remote session. Paths are the server's; a relative path is taken from the login directory.
 */
interface Client {
    fun setImplicit(implicit: Boolean) {}
    fun setUtf8(utf8: Boolean) {}
    fun connect(host: String, port: Int)
    fun setPassive(passive: Boolean) {}

    /** Throws when the server refuses the login. */
    fun login(user: String, password: String)
    fun loginPrivKey(user: String, keyFile: java.io.File, passphrase: String)
    fun setPrivateData(privateData: Boolean) {}
    fun isConnected(): Boolean
    fun list(): List<File>
    fun list(dir: String): List<File>
    fun mkdir(path: String): Boolean
    fun rm(path: String): Boolean

    /** Removes the folder with everything in it. */
    fun rmDir(path: String): Boolean
    fun rename(from: String, to: String): Boolean
    fun upload(path: String, stream: InputStream): Boolean
    fun download(path: String, stream: OutputStream): Boolean
    fun exit()
}
