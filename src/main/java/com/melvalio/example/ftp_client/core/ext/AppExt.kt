/*
 * Context helpers: a lazy delegate without locking, an icon lookup for a remote file, and
 * reflective readers that reach into the activity class named by a fixed string to fetch its state
 * store and the trust, key-file and key-verifier objects held in that state. Each reflective
 * helper catches any exception, prints it and returns null, so callers must handle null both when
 * the class is absent and when the receiver does not match it.
 */
package com.melvalio.example.ftp_client.core.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.melvalio.example.ftp_client.core.providers.File
import com.melvalio.example.ftp_client.core.providers.ftps.MemorizingTrustManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyFileManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyVerifier
import com.melvalio.example.ftp_client.core.utils.FileExtensions
import com.melvalio.example.ftp_client.ui.states.StateStore

/**
 * LazyThreadSafetyMode.NONE skips synchronization, so the value must be first read from a single
 * thread.
 */
fun <T> lazyAndroid(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Creates a new instance of the named class through a public constructor whose one parameter type
 * is exactly this receiver's runtime class; if no such constructor exists, the lookup throws and
 * null comes back.
 */
fun Context.getParentActivityInstance(): Any? {
    return try {
        val parentClass = Class.forName("com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity")
        val constructor = parentClass.getConstructor(this::class.java)
        constructor.newInstance(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// Extension to get state from ftpConnectionActivity
fun Context.getStore(): StateStore? {
    return try {
        val parentClass = Class.forName("com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity")
        val stateField = parentClass.getDeclaredField("state")
        stateField.isAccessible = true
        // Field.get reads the field from this receiver, so it succeeds only when the Context is
        // itself an instance of the named class; otherwise the IllegalArgumentException is caught
        // and null is returned.
        stateField.get(this) as? StateStore
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// Extension to get mtm from ftpConnectionActivity->state
fun Context.getMtmFromActivity(): MemorizingTrustManager? {
    return try {
        val parentClass = Class.forName("com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity")
        val stateField = parentClass.getDeclaredField("state")
        stateField.isAccessible = true
        val stateInstance = stateField.get(this)

        // The inner field is looked up on the state's runtime class; a null state makes javaClass
        // throw, which also ends in null.
        val mtmField = stateInstance.javaClass.getDeclaredField("mtm")
        mtmField.isAccessible = true
        mtmField.get(stateInstance) as? MemorizingTrustManager
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// Extension to get kfm from ftpConnectionActivity->state
fun Context.getKeyFromActivity(): KeyFileManager? {
    return try {
        val parentClass = Class.forName("com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity")
        val stateField = parentClass.getDeclaredField("state")
        stateField.isAccessible = true
        val stateInstance = stateField.get(this)

        val mtmField = stateInstance.javaClass.getDeclaredField("kfm")
        mtmField.isAccessible = true
        mtmField.get(stateInstance) as? KeyFileManager
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// Extension to get kv from ftpConnectionActivity->state
fun Context.getKeyVerifierFromActivity(): KeyVerifier? {
    return try {
        val parentClass = Class.forName("com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity")
        val stateField = parentClass.getDeclaredField("state")
        stateField.isAccessible = true
        val stateInstance = stateField.get(this)

        val mtmField = stateInstance.javaClass.getDeclaredField("kv")
        mtmField.isAccessible = true
        mtmField.get(stateInstance) as? KeyVerifier
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.getDrawableIcon(file: File): Drawable? {
    // Resolves the resource id chosen for the file's type and loads it through AppCompat.
    val drawableId = FileExtensions.getDrawableFromFTPFile(file)
    return AppCompatResources.getDrawable(this, drawableId)
}
