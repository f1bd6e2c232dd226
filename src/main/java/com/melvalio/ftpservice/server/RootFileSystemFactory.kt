/*
 * Gives each FTP user a RootFileSystemView for that user. Every view from one factory shares the
 * same file factory, which defaults to DefaultSuFileFactory.
 */
package com.melvalio.ftpservice.server

import org.apache.ftpserver.ftplet.FileSystemFactory
import org.apache.ftpserver.ftplet.FileSystemView
import org.apache.ftpserver.ftplet.User

class RootFileSystemFactory(
    private val fileFactory: RootFileSystemView.SuFileFactory = RootFileSystemView.DefaultSuFileFactory()
) : FileSystemFactory {

    override fun createFileSystemView(user: User): FileSystemView {
        return RootFileSystemView(user, fileFactory)
    }

}
