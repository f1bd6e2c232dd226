/*
 * Saved connection settings that can also build a logged-in client: the provider type chooses the
 * client implementation, which is then configured, connected and authenticated in a fixed order.
 */
package com.melvalio.example.ftp_client.data.local.entity

import android.content.Context

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.core.providers.Client
import com.melvalio.example.ftp_client.core.providers.sftp.KeyFileManager

@Entity(tableName = "tbl_connection")
data class ConnectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int=0,
    val title: String,
    val server: String,
    val port: Int,
    val username: String,
    val privateKey: Boolean,
    val password: String,
    val type: Provider,
    val implicit: Boolean,
    val utf8: Boolean,
    val passive: Boolean,
    val privateData: Boolean,
    val startDirectory: String,
    val safIntegration: Boolean,
    val askPassword: Boolean
) {
    /**
     * Order inside apply: implicit and UTF-8 flags are set before connect, passive mode after it,
     * then login, and private data last.
     */
    fun client(context: Context,userPassword:String?): Client = type.get(context).apply {
        setImplicit(implicit)
        setUtf8(utf8)
        connect(server, port)
        setPassive(passive)
        // When askPassword is set, the stored password is ignored and userPassword must be
        // non-null, or the !! throws NullPointerException.
        val pass = if (askPassword) userPassword!! else password
        if (privateKey)
            // Key-based login finds the key file by this row's id and still passes the chosen
            // password.
            loginPrivKey(username, KeyFileManager.fromContext(context).file(id), pass)
        else login(username, pass)
        setPrivateData(privateData)
    }
}
