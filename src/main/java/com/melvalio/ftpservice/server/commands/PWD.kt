/*
 * Replies 257 with the working directory shown relative to the home directory, always starting
 * with a slash.
 */
package com.melvalio.ftpservice.server.commands

import org.apache.ftpserver.command.AbstractCommand
import org.apache.ftpserver.ftplet.FtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.impl.FtpServerContext
import org.apache.ftpserver.impl.LocalizedFtpReply

class PWD : AbstractCommand() {

    override fun execute(session: FtpIoSession, context: FtpServerContext, request: FtpRequest) {
        // reset state variables
        session.resetState()

        val fsv = session.fileSystemView
        val currDir = fsv.workingDirectory.absolutePath
        val homeDir = fsv.homeDirectory.absolutePath

        // substringAfter strips the home prefix, so home /a with working directory /a/docs gives
        // /docs; if the home path does not occur, the whole path is kept.
        var returnValue = currDir.substringAfter(homeDir)

        if (returnValue.isEmpty()) {
            returnValue = "/"
        }

        session.write(
            LocalizedFtpReply.translate(
                session,
                request,
                context,
                FtpReply.REPLY_257_PATHNAME_CREATED,
                "PWD",
                (if (!returnValue.startsWith("/")) "/" else "") + returnValue,
            )
        )
    }
}
