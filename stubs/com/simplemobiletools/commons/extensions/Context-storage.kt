// Stand-in for simplemobiletools-commons: extensions/Context-storage.kt. SAF, OTG and SD-card helpers answer
// from the file system and the storage volumes Android reports.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Environment
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

private fun Context.storageRoots() = listOf(internalStoragePath, baseConfig.sdCardPath).filter { it.isNotEmpty() }

internal fun Context.isPathOnSD(path: String) = baseConfig.sdCardPath.let { it.isNotEmpty() && path.startsWith(it) }

fun Context.isPathOnOTG(path: String) = baseConfig.OTGPath.let { it.isNotEmpty() && path.startsWith(it) }

fun Context.isPathOnRoot(path: String) = !(path.startsWith(internalStoragePath) || isPathOnOTG(path) || isPathOnSD(path))

fun Context.hasExternalSDCard() = baseConfig.sdCardPath.isNotEmpty()

fun Context.hasOTGConnected() = (getSystemService(Context.USB_SERVICE) as UsbManager).deviceList.values.any { device ->
    (0 until device.interfaceCount).any { device.getInterface(it).interfaceClass == UsbConstants.USB_CLASS_MASS_STORAGE }
}

fun Context.needsStupidWritePermissions(path: String) = !isRPlus() && (isPathOnSD(path) || isPathOnOTG(path))

// Android/data and Android/obb of each volume: from Android 11 reachable only through SAF.
fun Context.isRestrictedSAFOnlyRoot(path: String) = isRPlus() && storageRoots().any { root ->
    listOf("Android/data/", "Android/obb/").any { "${path.trimEnd('/')}/".startsWith("$root/$it") }
}

// A path under a first-level folder of a volume (other than Download and Android) that SAF can grant.
fun Context.isAccessibleWithSAFSdk30(path: String): Boolean {
    if (!isRPlus() || Environment.isExternalStorageManager()) return false
    val root = storageRoots().firstOrNull { path.startsWith("$it/") } ?: return false
    val first = path.removePrefix("$root/").substringBefore('/')
    return first !in listOf("Download", "Android") && File(root, first).isDirectory
}

/**
 * Gives a DocumentFile backed by the plain file, or null for a missing path, where the library
 * builds the document from the granted SAF tree URI.
 */
fun Context.getDocumentFile(path: String) = File(path).takeIf { it.exists() }?.let { DocumentFile.fromFile(it) }

fun Context.getDocumentSdk30(path: String) = getDocumentFile(path)

/**
 * Creates the folders with File.mkdirs in this stub, where the library creates the folder as a
 * document through SAF.
 */
fun Context.createAndroidSAFDirectory(path: String) = File(path).mkdirs()

fun Context.getDoesFilePathExist(path: String) = File(path).exists()

fun Context.getIsPathDirectory(path: String) = File(path).isDirectory

fun Context.getFileInputStreamSync(path: String): InputStream? = FileInputStream(File(path))

private fun listItems(path: String, showHidden: Boolean, properSize: Boolean, callback: (ArrayList<FileDirItem>) -> Unit) {
    val files = File(path).listFiles().orEmpty().filter { showHidden || !it.name.startsWith('.') }
    callback(files.mapTo(ArrayList()) {
        val size = if (properSize) it.getProperSize(showHidden) else it.length()
        FileDirItem(it.absolutePath, it.name, it.isDirectory, it.getDirectChildrenCount(showHidden), size, it.lastModified())
    })
}

/**
 * Lists the folder through java.io.File in this stub, where the library queries the granted SAF
 * tree.
 */
fun Context.getAndroidSAFFileItems(path: String, shouldShowHidden: Boolean, getProperFileSize: Boolean = true, callback: (ArrayList<FileDirItem>) -> Unit) =
    listItems(path, shouldShowHidden, getProperFileSize, callback)

/**
 * Also reads the OTG path as a plain folder, where the library walks the stored OTG tree URI.
 */
fun Context.getOTGItems(path: String, shouldShowHidden: Boolean, getProperFileSize: Boolean, callback: (ArrayList<FileDirItem>) -> Unit) =
    listItems(path, shouldShowHidden, getProperFileSize, callback)

// Last-modified times (ms) the media store holds for the files (not folders) directly in a folder.
fun Context.getFolderLastModifieds(folder: String): HashMap<String, Long> {
    val result = HashMap<String, Long>()
    val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED)
    val selection = "${MediaStore.Files.FileColumns.DATA} LIKE ? AND ${MediaStore.Files.FileColumns.DATA} NOT LIKE ? AND " +
        "${MediaStore.Files.FileColumns.MIME_TYPE} IS NOT NULL"
    contentResolver.query(MediaStore.Files.getContentUri("external"), projection, selection, arrayOf("$folder/%", "$folder/%/%"), null)?.use {
        while (it.moveToNext()) {
            val modified = it.getLong(1) * 1000
            if (modified != 0L) result[it.getString(0)] = modified
        }
    }
    return result
}

internal fun deletePath(path: String, allowDeleteFolder: Boolean): Boolean {
    val file = File(path)
    return file.exists() && (file.isFile || allowDeleteFolder) && file.deleteRecursively()
}

fun Context.trySAFFileDelete(fileDirItem: FileDirItem, allowDeleteFolder: Boolean = false, callback: ((wasSuccess: Boolean) -> Unit)? = null) {
    val deleted = deletePath(fileDirItem.path, allowDeleteFolder)
    if (deleted) rescanPaths(listOf(fileDirItem.path))
    callback?.invoke(deleted)
}
