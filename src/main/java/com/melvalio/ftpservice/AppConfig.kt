package com.melvalio.ftpservice

import android.content.Context

/** The context the FTP commands read their reply texts from; FtpService sets it. */
object AppConfig {
    var instance: Context? = null
}
