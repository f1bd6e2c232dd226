/*
 * Runs the FTP server as a foreground service. onStartCommand reads the "ftp_secure" and "ftpPort"
 * preferences, finds the local address, posts a notification with the server URL, and then builds
 * and starts the server once; onDestroy stops it. The server is kept in the companion object, so
 * isRunning answers for the whole process. onCreate sets AppConfig before any command can read its
 * reply texts. Start, failure and stop are broadcast only to this package.
 */
package com.melvalio.ftpservice.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.IBinder
import android.preference.PreferenceManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.melvalio.ftpservice.AppConfig
import com.melvalio.ftpservice.R
import com.melvalio.ftpservice.receiver.FTPReceiver
import com.melvalio.ftpservice.server.RootFileSystemFactory
import com.melvalio.ftpservice.server.commands.FEAT
import com.melvalio.ftpservice.server.commands.MLSD
import com.melvalio.ftpservice.server.commands.MLST
import com.melvalio.ftpservice.server.commands.PWD
import java.io.File
import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.security.auth.x500.X500Principal
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.command.CommandFactoryFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.ssl.SslConfigurationFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.bouncycastle.x509.X509V3CertificateGenerator

/**
 * Runs an FTP server (FTPS when "ftp_secure" is set) on the local network address and the port
 * "ftpPort", where anonymous users read and write the storage root. Reports STARTED,
 * FAILED_TO_START and STOPPED by broadcast.
 */
class FtpService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AppConfig.instance = applicationContext
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val secure = prefs.getBoolean("ftp_secure", false)
        val port = prefs.getInt("ftpPort", 2211)
        // This is null when the device has neither a connected Wi-Fi network nor a connected wired
        // network.
        val address = getLocalInetAddress(this)
        // The notification is posted before the server is built, so the foreground call happens
        // right away even when starting then fails.
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, notification("${if (secure) "ftps" else "ftp"}://${address?.hostAddress}:$port"),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
        // A repeated start command keeps the server that is already running.
        if (server == null) try {
            // checkNotNull throws when no address was found, so that case reaches the catch like
            // any other failure to build or start.
            server = createServer(checkNotNull(address), port, secure).also { it.start() }
            sendBroadcast(Intent(ACTION_STARTED).setPackage(packageName))
        } catch (e: Exception) {
            sendBroadcast(Intent(ACTION_FAILED_TO_START).setPackage(packageName))
            // After a failure the service stops itself; onDestroy then finds no server and sends
            // no STOPPED.
            stopSelf()
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // STOPPED is sent only when a server had been created.
        server?.let {
            it.stop()
            server = null
            sendBroadcast(Intent(ACTION_STOPPED).setPackage(packageName))
        }
        super.onDestroy()
    }

    private fun createServer(address: InetAddress, port: Int, secure: Boolean): FtpServer {
        val listener = ListenerFactory().apply {
            // Listens only on the chosen local address, not on every interface.
            serverAddress = address.hostAddress
            this.port = port
            if (secure) {
                sslConfiguration = SslConfigurationFactory().apply {
                    keystoreFile = keystore()
                    keystorePassword = getString(R.string.FTP_SERVER_KEYSTORE_PASSWORD)
                    keystoreType = "PKCS12"
                }.createSslConfiguration()
                // Implicit mode: clients speak TLS from the first byte instead of asking for it
                // with a command.
                isImplicitSsl = true
            }
        }
        // These four replace the library's handlers registered under the same command names.
        val commands = CommandFactoryFactory().apply {
            addCommand("FEAT", FEAT())
            addCommand("MLSD", MLSD())
            addCommand("MLST", MLST())
            addCommand("PWD", PWD())
        }
        // A single account, "anonymous", with write permission and the external storage root as
        // its home.
        val users = PropertiesUserManagerFactory().createUserManager().apply {
            save(BaseUser().apply {
                name = "anonymous"
                homeDirectory = Environment.getExternalStorageDirectory().absolutePath
                authorities = listOf(WritePermission())
            })
        }
        return FtpServerFactory().apply {
            addListener("default", listener.createListener())
            commandFactory = commands.createCommandFactory()
            userManager = users
            fileSystem = RootFileSystemFactory()
        }.createServer()
    }

    /** A self-signed key and certificate, made once and kept in the app's files. */
    private fun keystore() = File(filesDir, "ftpserver.p12").apply {
        // An existing file is reused, so clients see the same certificate on every start; the key
        // and certificate are made only the first time.
        if (exists()) return@apply
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val cert = X509V3CertificateGenerator().run {
            val name = X500Principal("CN=$packageName")
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(name)
            setSubjectDN(name)
            setNotBefore(Date())
            // Valid for 3650 days: 3650 × 24 × 3600 × 1000 = 315,360,000,000 ms, about ten years.
            // The L suffix keeps the product in Long, since it would overflow an Int.
            setNotAfter(Date(System.currentTimeMillis() + 3650L * 24 * 3600 * 1000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSA")
            generate(keys.private)
        }
        val password = getString(R.string.FTP_SERVER_KEYSTORE_PASSWORD).toCharArray()
        KeyStore.getInstance("PKCS12").apply {
            // Loading with nulls gives an empty store for the new entry.
            load(null, null)
            setKeyEntry("ftpserver", keys.private, password, arrayOf(cert))
            // The store is saved under the same password that createServer gives the SSL
            // configuration, which needs it to open the file.
            outputStream().use { store(it, password) }
        }
    }

    /**
     * The stop button broadcasts the stop action to FTPReceiver, which stops this service.
     */
    private fun notification(url: String) = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_ftp_light)
        .setContentTitle(getString(R.string.ftp_notif_title))
        .setContentText(url)
        .setOngoing(true)
        .addAction(
            0, getString(R.string.ftp_notif_stop_server), PendingIntent.getBroadcast(
                this, 0, Intent(FTPReceiver.ACTION_STOP_FTPSERVER).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE
            )
        )
        .build()
        .also {
            // The channel is created while the notification is being built, which happens before
            // startForeground posts it.
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(getString(R.string.channel_name_ftp))
                    .setDescription(getString(R.string.channel_description_ftp)).build()
            )
        }

    companion object {
        const val ACTION_STARTED = "STARTED"
        const val ACTION_STOPPED = "STOPPED"
        const val ACTION_FAILED_TO_START = "FAILED_TO_START"
        private const val CHANNEL_ID = "ftp_server"
        private const val NOTIFICATION_ID = 2211

        /**
         * Null until a server is created, and null again after onDestroy.
         */
        private var server: FtpServer? = null

        /**
         * False both when no server exists and when it has stopped.
         */
        fun isRunning() = server?.isStopped == false

        fun isConnectedToWifi(context: Context) = activeNetworkType(context) == ConnectivityManager.TYPE_WIFI

        fun isConnectedToLocalNetwork(context: Context) = activeNetworkType(context) == ConnectivityManager.TYPE_ETHERNET

        /** The address the server listens on: the Wi-Fi address, or else a site-local one of a wired interface. */
        fun getLocalInetAddress(context: Context): InetAddress? = when {
            // The Wi-Fi address integer holds the first octet in its lowest byte, so taking bytes
            // from the low end gives the dotted order: 0x0100A8C0 yields 192.168.0.1.
            isConnectedToWifi(context) -> (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .connectionInfo.ipAddress.let { ip -> InetAddress.getByAddress(ByteArray(4) { (ip shr 8 * it).toByte() }) }
            // Otherwise takes the first IPv4 site-local (private-range) address on any interface
            // that is up and not loopback.
            isConnectedToLocalNetwork(context) -> NetworkInterface.getNetworkInterfaces().asSequence()
                .filter { it.isUp && !it.isLoopback }.flatMap { it.inetAddresses.asSequence() }
                .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            else -> null
        }

        /**
         * Null when there is no active network or it is not connected, which makes both checks
         * above false.
         */
        private fun activeNetworkType(context: Context) =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.takeIf { it.isConnected }?.type
    }
}
