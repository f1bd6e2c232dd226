package com.melvalio.example.ftp_client.core.providers.sftp

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.melvalio.example.ftp_client.core.ext.getKeyFromActivity
import java.io.File

/** The private key files of the saved connections, one per connection id, in the app's files. */
class KeyFileManager(private val context: Context) {
    private var pickFor = 0
    private val picker = (context as? ComponentActivity)
        ?.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            context.contentResolver.openInputStream(uri)?.use { input ->
                file(pickFor).outputStream().use { input.copyTo(it) }
            }
        }

    fun file(id: Int) = File(context.filesDir, "keys/$id").apply { parentFile?.mkdirs() }

    /** Lets the user pick the key file of connection [id]; needs the activity this was made with. */
    fun select(id: Int) {
        pickFor = id
        picker?.launch("*/*")
    }

    companion object {
        fun fromContext(context: Context): KeyFileManager =
            context.getKeyFromActivity() ?: KeyFileManager(context.applicationContext)
    }
}
