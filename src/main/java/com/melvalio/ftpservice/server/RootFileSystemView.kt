/*
 * Extends the library's native file-system view, with case-sensitive names, so that each file it
 * hands out carries a physical File made by the SuFileFactory from the same path. All three
 * overridden lookups pass their result through wrap; DefaultSuFileFactory makes a plain
 * java.io.File.
 */
package com.melvalio.ftpservice.server

import java.io.File
import org.apache.ftpserver.filesystem.nativefs.impl.NativeFileSystemView
import org.apache.ftpserver.filesystem.nativefs.impl.NativeFtpFile
import org.apache.ftpserver.ftplet.FtpFile
import org.apache.ftpserver.ftplet.User

/** The user's home as a native file system whose physical files come from [fileFactory]. */
class RootFileSystemView(private val user: User, private val fileFactory: SuFileFactory) :
    NativeFileSystemView(user, false) {

    fun interface SuFileFactory {
        fun create(path: String): File
    }

    class DefaultSuFileFactory : SuFileFactory {
        override fun create(path: String) = File(path)
    }

    override fun getHomeDirectory() = wrap(super.getHomeDirectory())

    override fun getWorkingDirectory() = wrap(super.getWorkingDirectory())

    override fun getFile(file: String) = wrap(super.getFile(file))

    /**
     * Keeps the virtual absolute path and rebuilds only the backing File from the native file's
     * path.
     */
    private fun wrap(file: FtpFile): FtpFile =
        object : NativeFtpFile(file.absolutePath, fileFactory.create((file.physicalFile as File).path), user) {}
}
