package com.melvalio.example.ftp_client.core.providers.ftps

import android.content.Context
import com.melvalio.example.ftp_client.core.ext.getMtmFromActivity
import com.melvalio.example.ftp_client.core.providers.ftp.FTPClient

/** FTP over TLS: implicit on its own port or explicit through AUTH TLS; the user vets unknown certificates. */
class FTPSClient(private val context: Context) : FTPClient() {
    override var ftp: org.apache.commons.net.ftp.FTPClient = create(false)

    private fun create(implicit: Boolean) = org.apache.commons.net.ftp.FTPSClient(implicit).apply {
        trustManager = context.getMtmFromActivity() ?: MemorizingTrustManager(context)
    }

    override fun setImplicit(implicit: Boolean) {
        ftp = create(implicit)
    }

    /** Private data encrypts the transfers too (PROT P); otherwise only the control channel is. */
    override fun setPrivateData(privateData: Boolean) {
        val ftps = ftp as org.apache.commons.net.ftp.FTPSClient
        ftps.execPBSZ(0)
        ftps.execPROT(if (privateData) "P" else "C")
    }
}
