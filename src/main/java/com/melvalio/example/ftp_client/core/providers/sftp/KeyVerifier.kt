package com.melvalio.example.ftp_client.core.providers.sftp

import android.content.Context
import com.jcraft.jsch.HostKey
import com.jcraft.jsch.HostKeyRepository
import com.jcraft.jsch.JSch
import com.melvalio.example.ftp_client.R_2
import com.melvalio.example.ftp_client.core.ext.confirm
import java.io.File

/**
 * The known hosts, kept in the app's files. A new host key is shown to the user (accepted on first
 * use where no one can be asked); a changed one needs the user's yes.
 */
class KeyVerifier(
    private val context: Context,
    private val known: HostKeyRepository = knownHosts(context)
) : HostKeyRepository by known {

    @Synchronized
    override fun check(host: String, key: ByteArray): Int {
        val result = known.check(host, key)
        if (result == HostKeyRepository.OK) return result
        val changed = result == HostKeyRepository.CHANGED
        val hostKey = HostKey(host, key)
        val message = context.getString(if (changed) R_2.string.host_key_changed_msg else R_2.string.host_key_unknown_msg) +
            "\n$host ${hostKey.type} ${hostKey.getFingerPrint(JSch())}"
        val title = if (changed) R_2.string.host_key_changed else R_2.string.host_key_unknown
        if (!context.confirm(title, message, !changed)) return result
        if (changed) known.remove(host, hostKey.type)
        known.add(hostKey, null)
        return HostKeyRepository.OK
    }

    private companion object {
        fun knownHosts(context: Context): HostKeyRepository {
            val file = File(context.filesDir, "known_hosts").apply { createNewFile() }
            return JSch().apply { setKnownHosts(file.path) }.hostKeyRepository
        }
    }
}
