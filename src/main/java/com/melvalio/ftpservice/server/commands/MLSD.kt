/*
 * Handles MLSD by resolving the argument, or the home directory when it is blank, and building one
 * CRLF-terminated fact line per regular file or directory. The listing is sent on the data
 * connection between a 150 and a 226 reply. A server whose file system manager is
 * AndroidFileSystemFactory gets 502. doWriteReply turns every error into a localized resource
 * message.
 */
package com.melvalio.ftpservice.server.commands

import com.melvalio.ftpservice.AppConfig
import com.melvalio.ftpservice.server.AndroidFileSystemFactory
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.ftpserver.command.AbstractCommand
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.impl.FtpServerContext
import org.slf4j.LoggerFactory

class MLSD : AbstractCommand() {
    companion object {
        private val LOG = LoggerFactory.getLogger(MLSD::class.java)
    }

    override fun execute(session: FtpIoSession, context: FtpServerContext, request: FtpRequest) {
        val argument = request.argument

        // The check is on the server context's factory, not on the session's view, so refusal
        // happens before any path is resolved.
        if (context.fileSystemManager is AndroidFileSystemFactory) {
            doWriteReply(session, 502, "MLSD.notimplemented")
        } else {
            // A lookup that throws yields null, so a bad path ends in the same 550 as a path that
            // is not a directory.
            val target = if(!argument.isNullOrBlank()) {
                try {
                    session.fileSystemView.getFile(argument)
                } catch (e: Throwable) {
                    null
                }
            } else {
                session.fileSystemView.homeDirectory
            }

            if (target != null && target.isDirectory) {
                val files = target.listFiles()
                val sb = StringBuilder()

                for (aFile in files) {
                    // Entries that are neither regular files nor directories produce no line.
                    if(aFile.isFile || aFile.isDirectory) {
                        // One entry per line: type, size, modification time, then the name
                        val buildingLine = StringBuilder()
                            .append("Type=")
                            .append(if (aFile.isDirectory) "dir" else "file")
                            .append(";")
                            .append("Size=")
                            .append(if (aFile.isFile) "${aFile.size}" else "")
                            .append(";")
                            .append("Modify=")
                            .append(SimpleDateFormat("yyyyMMddHHmmss").format(Date(aFile.lastModified)))
                            .append(";")
                            .append(aFile.name).toString()

                        // For example, a 1234-byte file a.txt gives Type=file;Size=1234;Modify=
                        // followed by a 14-digit default-time-zone timestamp, then ;a.txt. A
                        // directory gets an empty Size field.
                        sb.append(buildingLine).append("\r\n")
                    }
                }

                // The listing goes out on the data connection, bracketed by 150 and 226 replies.
                session.write(DefaultFtpReply(150, "Opening data connection for MLSD."))
                // Any exception while opening or transferring becomes a 426 reply. The finally
                // block closes the data connection on both paths.
                try {
                    val dataConnection = session.dataConnection.openConnection()
                    dataConnection.transferToClient(session.ftpletSession, sb.toString())
                    session.write(DefaultFtpReply(226, "Transfer complete."))
                } catch (e: Exception) {
                    LOG.warn("MLSD transfer failed", e)
                    session.write(DefaultFtpReply(426, "Data connection error."))
                } finally {
                    session.dataConnection.closeDataConnection()
                }
            } else {
                replyError(session, "MLSD.notadirectory", argument)
            }
        }
    }

    /**
     * Sends 550, passing fileName as the format argument of the message.
     */
    private fun replyError(session: FtpIoSession, subId: String, fileName: String? = null) {
        doWriteReply(session, 550, subId, fileName)
    }

    private fun doWriteReply(session: FtpIoSession, code: Int, subId: String, fileName: String? = null) {
        val packageName = AppConfig.instance?.packageName
        val resources = AppConfig.instance?.resources
        // The resource name is built as packageName:string/ftp_error_ plus subId, for example
        // ftp_error_MLSD.notadirectory, and is formatted with fileName. If AppConfig.instance is
        // null, the reply text is null.
        session.write(DefaultFtpReply(code, resources?.getString(resources.getIdentifier("$packageName:string/ftp_error_$subId", null, null), fileName)))
    }
}
