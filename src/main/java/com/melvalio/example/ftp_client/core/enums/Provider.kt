/*
 * Maps each transfer protocol to its client; get is an operator, so provider[context] builds a new
 * client on every call, and only FTPS and SFTP use the context.
 */
package com.melvalio.example.ftp_client.core.enums

import android.content.Context
import com.melvalio.example.ftp_client.core.providers.Client
import com.melvalio.example.ftp_client.core.providers.ftp.FTPClient
import com.melvalio.example.ftp_client.core.providers.ftps.FTPSClient
import com.melvalio.example.ftp_client.core.providers.sftp.SFTPClient

@Suppress("unused")
enum class Provider {
    FTP, FTPS, SFTP;

    operator fun get(context: Context): Client {
        return when (this) {
            FTP -> FTPClient()
            FTPS -> FTPSClient(context)
            SFTP -> SFTPClient(context)
        }
    }
}
