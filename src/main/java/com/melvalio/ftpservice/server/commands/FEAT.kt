/*
 * Answers the FEAT command by resetting the session state and replying 211, with the feature text
 * read from the app's string resources.
 */
package com.melvalio.ftpservice.server.commands

import com.melvalio.ftpservice.AppConfig
import com.melvalio.ftpservice.R_2
import org.apache.ftpserver.command.AbstractCommand
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.impl.FtpServerContext

class FEAT : AbstractCommand() {
    override fun execute(session: FtpIoSession, context: FtpServerContext, request: FtpRequest) {
        session.resetState()
        // When AppConfig.instance is null, the safe call passes a null message instead.
        session.write(DefaultFtpReply(211, AppConfig.instance?.getString(R_2.string.ftp_command_FEAT)))
    }
}
