/*
 * Context helpers for intents, permissions, storage paths, file lookup and renaming, installing
 * APKs, services, theme, printing and sharing. Most wrap a platform service from getSystemService
 * or an intent passed to startActivity. The trash and safe-folder paths sit under a fixed folder
 * in external storage and call their setup check on every read.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.AppTheme
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * bundleOf picks the put method from each value's runtime type. A type that Bundle cannot hold
 * throws IllegalArgumentException.
 */
fun Context.createIntent(cls: Class<*>, vararg extras: Pair<String, Any?>): Intent =
    Intent(this, cls).putExtras(bundleOf(*extras))

/**
 * JvmName keeps this form from clashing on the JVM with the vararg form, which also compiles to an
 * array parameter.
 */
@JvmName("createIntentOf")
fun Context.createIntent(cls: Class<*>, extras: Array<out Pair<String, Any?>>): Intent = createIntent(cls, *extras)

fun Context.checkInternetConnection(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities are null, and == true turns that into false.
    return manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

/**
 * all over an empty vararg is true, so passing no permissions reports them as granted.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** All-files access from Android R, the storage permission before it. */
fun Context.checkStoragePermissionGranted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
    else hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Context.openAppSettings(packageName: String) =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))

fun Context.openSettings() = openAppSettings(packageName)

/** "File Manager/.Trash" in the storage root, made with its .nomedia on first use. */
val Context.trashPath: String
    get() = File(Environment.getExternalStorageDirectory(), "File Manager/.Trash").also { isTrashNoMediaCreated() }.absolutePath

/** "File Manager/.Safe_Folder" in the storage root, made with its .nomedia on first use. */
val Context.photosHiddenFolderPath: String
    get() = File(Environment.getExternalStorageDirectory(), "File Manager/.Safe_Folder").also { isSafeNoMediaCreated() }.absolutePath

/** The first free "name (n).ext" beside [file]. */
fun Context.getAlternativeFile(file: File): File = generateSequence(1) { it + 1 }
    .map { File(file.parentFile, "${file.nameWithoutExtension} ($it)" + if (file.extension.isEmpty()) "" else ".${file.extension}") }
    .first { !it.exists() }

fun Context.renameFile(oldPath: String, newPath: String, callback: (Boolean) -> Unit) {
    // renameTo returns false instead of throwing when it cannot move the file, for example across
    // file systems.
    val renamed = File(oldPath).renameTo(File(newPath))
    // Both paths are scanned, so the media store drops the old entry and adds the new one.
    if (renamed) MediaScannerConnection.scanFile(this, arrayOf(oldPath, newPath), null, null)
    callback(renamed)
}

/**
 * Reports name, path, size and last-modified of the file behind [uri]. A content row without a
 * readable file path is copied into the cache first.
 */
fun Context.findRealPath(uri: Uri?, callback: (String, String, Long, Long) -> Unit) {
    uri ?: return
    val file = if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path ?: return)
    else contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return
        // Reads -1 as a missing DATA column and treats it like a path that cannot be read.
        val data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA).takeIf { it >= 0 }?.let { cursor.getString(it) }
        // Taking .name of the display name drops any directory part, so the copy lands directly in
        // cacheDir. An existing cache file with that name is overwritten.
        data?.let(::File)?.takeIf { it.canRead() }
            ?: File(cacheDir, File(cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))).name).also { out ->
                contentResolver.openInputStream(uri)?.use { input -> out.outputStream().use { input.copyTo(it) } }
            }
    } ?: return
    // Size and time come from the resolved file, so a cached copy reports the time it was copied.
    callback(file.name, file.absolutePath, file.length(), file.lastModified())
}

fun Context.tryOpenAPK(path: String) {
    try {
        // The authority must match a FileProvider declared as packageName.provider whose roots
        // cover the path. Otherwise getUriForFile throws, and the catch logs the exception.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))
        startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Counts only removable volumes in state MEDIA_MOUNTED, so a card that is ejected or mounted
 * read-only reads as false.
 */
fun Context.isSDCardInserted(): Boolean = (getSystemService(Context.STORAGE_SERVICE) as StorageManager).storageVolumes
    .any { it.isRemovable && it.state == Environment.MEDIA_MOUNTED }

/**
 * From Android O on, getRunningServices lists only the caller's own services.
 */
@Suppress("DEPRECATION")
fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == serviceClass.name }

fun Context.stopRunningService(serviceClass: Class<*>) = stopService(Intent(this, serviceClass))

/**
 * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver.
 */
fun Context.registerReceiverForAllVersions(receiver: BroadcastReceiver, filter: IntentFilter) =
    ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

/**
 * True once at least 86,400,000 ms have passed. A future millis gives a negative difference and
 * false.
 */
fun has24HoursPassed(millis: Long): Boolean = System.currentTimeMillis() - millis >= TimeUnit.DAYS.toMillis(1)

/**
 * Truncates toward zero: 36 hours ago gives 1, and 10 hours in the future gives 0.
 */
fun Context.dateDifferenceInDays(millis: Long): Long =
    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - millis)

/**
 * The when has no else, so adding an AppTheme value stops compiling here until it is mapped.
 * setDefaultNightMode recreates the started AppCompat activities.
 */
fun updateTheme(context: Context, appTheme: AppTheme) = AppCompatDelegate.setDefaultNightMode(
    when (appTheme) {
        AppTheme.SYSTEM_DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
    }
)

/** Ad-flow trace for debuggable builds only. */
fun Context.adToast(message: String) {
    // Shows nothing unless the installed app is marked debuggable.
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Hands the PDF file as it is to the print framework. */
fun printPDF(context: Context, path: String, password: String) {
    val file = File(path)
    (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(file.name, object : PrintDocumentAdapter() {
        // Always reports the same document info and true for changed content, so the framework
        // asks for a fresh write after each layout.
        override fun onLayout(
            oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback, extras: Bundle?
        ) = callback.onLayoutFinished(
            PrintDocumentInfo.Builder(file.name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true
        )

        override fun onWrite(
            pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback
        ) {
            file.inputStream().use { input -> FileOutputStream(destination.fileDescriptor).use { input.copyTo(it) } }
            // ALL_PAGES says the written file holds every page, whatever range was asked for.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }, null)
}

fun Context.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * getIdentifier returns 0 when no status_bar_height dimen exists, and the height is then 0.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.gettingStatusBarHeight(): Int =
    resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

/**
 * A bare mailto: limits the chooser to email apps. EXTRA_EMAIL takes the address as an array.
 */
fun Context.email(email: String, subject: String = "", text: String = "") = startActivity(
    Intent.createChooser(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text), null
    )
)

fun Context.shareApp(appPackage: String) = startActivity(
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$appPackage"), null
    )
)

/**
 * A URL that no app handles throws from startActivity; the catch only logs it.
 */
fun Context.browse(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
