package com.melvalio.example.ftp_client.ui.states

import android.content.Context
import com.melvalio.example.ftp_client.core.providers.Client
import com.melvalio.example.ftp_client.core.providers.ftps.MemorizingTrustManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyFileManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyVerifier
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * The host activity's session: one open client, reused while it stays connected to the same saved
 * connection, and the managers that ask the user about keys and certificates.
 */
class StateStore(private val scope: CoroutineScope) {
    var mtm: MemorizingTrustManager? = null
    var kfm: KeyFileManager? = null
    var kv: KeyVerifier? = null

    private var client: Client? = null
    private var connection: ConnectionEntity? = null

    /** Blocks on the network when a new client has to log in, so it is called off the main thread. */
    @Synchronized
    fun getClient(connection: ConnectionEntity, context: Context, password: String? = null): Client {
        client?.let { if (connection == this.connection && it.isConnected()) return it }
        client?.exit()
        client = null
        return connection.client(context, password).also {
            client = it
            this.connection = connection
        }
    }

    /** Logs out on the IO dispatcher, also when the scope has already ended. */
    @Synchronized
    fun exitClient() {
        val old = client ?: return
        client = null
        scope.launch(Dispatchers.IO + NonCancellable) { old.exit() }
    }
}
