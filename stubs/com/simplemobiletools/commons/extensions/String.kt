// Stand-in for simplemobiletools-commons: extensions/String.kt (path, name and file-type helpers).
package com.simplemobiletools.commons.extensions

import android.os.StatFs
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.simplemobiletools.commons.helpers.apkExtensions
import com.simplemobiletools.commons.helpers.archivesExtension
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.documentExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions

fun String.getFilenameFromPath() = substring(lastIndexOf("/") + 1)

val String.filenameFromPath: String @JvmName("filenameFromPathOf") get() = getFilenameFromPath()

fun String.getFilenameExtension() = substring(lastIndexOf(".") + 1)

val String.filenameExtension: String @JvmName("filenameExtensionOf") get() = getFilenameExtension()

fun String.getParentPath() = removeSuffix("/${getFilenameFromPath()}")

fun String.removeExtension() = if (contains('.')) substring(0, lastIndexOf('.')) else this

fun String.isAValidFilename() = none { it in "/\n\r\t\u0000`?*\\<>|\":" }

private fun String.endsWithAny(extensions: Array<String>) = extensions.any { endsWith(it, true) }

private fun String.mimeType() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFilenameExtension().lowercase()).orEmpty()

fun String.isImageFast() = endsWithAny(photoExtensions)
fun String.isVideoFast() = endsWithAny(videoExtensions)
fun String.isAudioFast() = endsWithAny(audioExtensions)
fun String.isDocumentFast() = endsWithAny(documentExtensions)
fun String.isApkFast() = endsWithAny(apkExtensions)
fun String.isArchiveFast() = endsWithAny(archivesExtension)

val String.isImageFast: Boolean @JvmName("isImageFastOf") get() = isImageFast()
val String.isVideoFast: Boolean @JvmName("isVideoFastOf") get() = isVideoFast()
val String.isAudioFast: Boolean @JvmName("isAudioFastOf") get() = isAudioFast()
val String.isDocumentFast: Boolean @JvmName("isDocumentFastOf") get() = isDocumentFast()
val String.isApkFast: Boolean @JvmName("isApkFastOf") get() = isApkFast()
val String.isArchiveFast: Boolean @JvmName("isArchiveFastOf") get() = isArchiveFast()

fun String.isImageSlow() = isImageFast() || mimeType().startsWith("image") || startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
fun String.isVideoSlow() = isVideoFast() || mimeType().startsWith("video") || startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())
fun String.isAudioSlow() = isAudioFast() || mimeType().startsWith("audio") || startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())

// -1 when the free space can't be read.
val String.availableStorageB: Long
    get() = try {
        StatFs(this).availableBytes
    } catch (e: Exception) {
        -1L
    }
