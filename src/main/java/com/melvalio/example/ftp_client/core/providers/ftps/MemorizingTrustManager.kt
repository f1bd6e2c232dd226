/*
 * Vets FTPS server certificates. The system trust manager decides first, then the stored keystore,
 * and only then the user through confirm, which blocks the calling thread until the user answers.
 * An accepted certificate is added to the keystore, and the whole store is written back to the
 * file.
 */
package com.melvalio.example.ftp_client.core.providers.ftps

import android.content.Context
import com.melvalio.example.ftp_client.R_2
import com.melvalio.example.ftp_client.core.ext.confirm
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts what the system trusts and the certificates the user accepted before (kept in the app's
 * files); any other certificate is shown to the user, and refused where no one can be asked.
 */
class MemorizingTrustManager(private val context: Context) : X509TrustManager {
    private val file = File(context.filesDir, "trusted_certificates")
    /**
     * The store is loaded once at construction, and it starts empty when no file exists yet.
     */
    private val accepted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        if (file.exists()) file.inputStream().use { load(it, null) } else load(null, null)
    }
    private val system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
        system.checkClientTrusted(chain, authType)

    /**
     * Synchronized, so two handshakes can neither ask at once nor write the file together.
     */
    @Synchronized
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            system.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            val cert = chain[0]
            // Only the first certificate of the chain is looked up and stored.
            if (accepted.getCertificateAlias(cert) != null) return
            val details = "${context.getString(R_2.string.mtm_cert_details)}\n${cert.subjectX500Principal.name}"
            // A refusal, or a context that is not an activity, rethrows the system's original
            // error.
            if (!context.confirm(R_2.string.mtm_accept_cert, details, false)) throw e
            accepted.setCertificateEntry(cert.subjectX500Principal.name + cert.serialNumber, cert)
            file.outputStream().use { accepted.store(it, CharArray(0)) }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}
