/*
 * Answers an FTP MLST request with a single line of facts about a directory, using the session's
 * file system view and the user's authorization. It first rejects the Android-backed file system.
 * It then resolves the argument, or the home directory when the argument is blank, checks
 * authorization and readability, requires a directory, and writes a 250 reply. Every failure goes
 * through replyError or doWriteReply, which take the reply text from Android string resources
 * chosen by a sub id.
 */
package com.melvalio.ftpservice.server.commands

import com.melvalio.ftpservice.AppConfig
import com.melvalio.ftpservice.server.AndroidFileSystemFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.ftpserver.command.AbstractCommand
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.FtpFile
import org.apache.ftpserver.ftplet.FtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.impl.FtpServerContext
import org.apache.ftpserver.usermanager.impl.WriteRequest
import org.slf4j.LoggerFactory

class MLST : AbstractCommand() {

    override fun execute(session: FtpIoSession, context: FtpServerContext, request: FtpRequest) {
        val argument = request.argument

        // With this file system factory, the command replies 502 before it reads the argument or
        // touches the file system.
        if (context.fileSystemManager is AndroidFileSystemFactory) {
            doWriteReply(session, 502, "MLST.notimplemented")
            return
        }

        val file: FtpFile? = if (argument.isNullOrBlank()) {
            session.fileSystemView.homeDirectory
        } else {
            // Any failure while resolving the path becomes null, so it is reported as a 550
            // "missing" reply instead of propagating.
            try {
                session.fileSystemView.getFile(argument)
            } catch (e: Throwable) {
                null
            }
        }

        when {
            file == null -> replyError(session, "MLST.missing", argument)
            else -> {
                val writeRequest = if (argument.isNullOrBlank()) {
                    WriteRequest()
                } else {
                    WriteRequest(argument)
                }
                // The authorization result and the local readability of the physical file must
                // both pass; if either fails, the reply is the same access-denied message.
                if (session.user.authorize(writeRequest) == null || !(file.physicalFile as File).canRead()) {
                    replyError(session, "MLST.accessdenied")
                } else {
                    val physical = file.physicalFile as File
                    // Only directories go on; a regular file ends with a 550 reply, so the Type
                    // fact built below is always "dir".
                    if (!physical.isDirectory) {
                        replyError(session, "MLST.isafile")
                        return
                    } else {
                        try {
                            // Free space is only read and logged, but an exception while reading
                            // it is answered as access denied.
                            val freeSpace = physical.freeSpace
                            LOG.debug("Directory free space: {}", freeSpace)
                        } catch (e: Exception) {
                            LOG.error("Error getting directory free space", e)
                            replyError(session, "MLST.accessdenied")
                            return
                        }
                    }

                    // Each fact ends with a semicolon, and the modify time is a fourteen-digit
                    // year-to-second stamp in the formatter's default time zone.
                    val returnValue = StringBuilder()
                        .append("Type=${if (physical.isDirectory) "dir" else "file"}$SEMICOLON")
                        .append("Size=${physical.length()}$SEMICOLON")
                        .append("Modify=${SimpleDateFormat("yyyyMMddHHmmss").format(Date(physical.lastModified()))}$SEMICOLON")
                        .append("$argument")
                        .toString()

                    session.write(DefaultFtpReply(FtpReply.REPLY_250_REQUESTED_FILE_ACTION_OKAY, returnValue))
                }
            }
        }
    }

    private fun replyError(session: FtpIoSession, subId: String, fileName: String? = null) {
        doWriteReply(session, FtpReply.REPLY_550_REQUESTED_ACTION_NOT_TAKEN, subId, fileName)
    }

    private fun doWriteReply(session: FtpIoSession, code: Int, subId: String, fileName: String? = null) {
        val packageName = AppConfig.instance?.packageName
        val resources = AppConfig.instance?.resources
        // The resource name comes from the sub id, so "MLST.missing" looks up
        // ftp_error_MLST.missing in the app package and formats it with fileName; without
        // AppConfig resources the message is null.
        val messageAsString = resources?.let {
            val id = resources.getIdentifier("$packageName:string/ftp_error_${subId}", null, null)
            it.getString(id, fileName)
        }
        session.write(DefaultFtpReply(code, messageAsString))
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(MLST::class.java)

        private const val SEMICOLON = ";"
    }
}
