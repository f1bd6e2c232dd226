/*
 * Groups file, media and formatting helpers used across the app, plus one shared mutable field
 * that holds a music-service token. The date helpers turn epoch timestamps into English "dd MMM
 * yyyy" labels. The compression helpers fill an archive settings object and hand it to background
 * tasks. renameFile and deleteFile change files on disk, then ask the media scanner to rescan the
 * old paths and remove any media-store rows it returns. File results come back through callbacks
 * rather than return values, and renameFile reports success from inside the scanner's completion
 * handler.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.compress.CompressFileTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.compress.DecompressFileTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.mg.zeearchiver.utils.Constants
import com.mg.zeearchiver.utils.compression.CInfo

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ApplicationUtils {

    /**
     * Shared, nullable and mutable. Nothing in this object reads it, so whoever assigns it
     * controls its lifetime.
     */
    var serviceToken: MusicPlayerRemote.ServiceToken? = null

    fun getDateFromDate(date: Long): String {
        val calendar = Calendar.getInstance()
        // The input is in seconds and is scaled to milliseconds, so 1,000,000 becomes
        // 1,000,000,000 ms. For values already in milliseconds, use getDayFromDate with multiply =
        // 1.
        calendar.timeInMillis = date * 1000L
        val smsTime = calendar.time
        // Locale.ENGLISH keeps month abbreviations in English whatever the device language. A new
        // formatter is built on each call, so none is shared between threads.
        return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(smsTime)
    }

    fun getMediaStoreAlbumCoverUri(albumId: Long): Uri {
        // albumId is appended as the last path segment, so 7 ends the URI in "/7". Nothing here
        // checks that art exists for that id.
        return ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            albumId
        )
    }

    private fun getFileName(index: Int = -1): String {
        // The name is "Compress_" plus the current local time. With the default index of -1 there
        // is no suffix; any other index is appended after an underscore, so index 2 gives
        // "Compress_<time>_2".
        return "Compress_${DateFormat.format("dd_MM_yyyy_hhmmss", Date().time)}".let {
            if (index == -1)
                it
            else
                "${it}_${index}"
        }
    }

    /**
     * The path is built as the external storage root plus the name plus ".zip". A null name falls
     * back to the timestamped name. ".zip" is always appended, so a name that already ends in
     * ".zip" gets it twice.
     */
    fun getCompressFilePath(name: String? = null) =
        File(Environment.getExternalStorageDirectory(), "${name ?: getFileName()}.zip").absolutePath

    fun compressFiles(
        desPath: File,
        password: String,
        files: List<String>,
        activity: FragmentActivity,
        compressListener: AsyncCallback<String, List<String>>? = null
    ) {
        // The settings object is filled field by field before the task is built. These values go
        // to the task as they stand; only the file list, archive path and password come from the
        // caller.
        val cInfo = CInfo()
        cInfo.files = files.toTypedArray()
        cInfo.UpdateMode = Constants.EEnum.kAdd
        cInfo.Level = -1
        cInfo.Order = -1
        cInfo.OrderMode = false
        // The archive name is the destination's absolute path, so desPath must be the archive file
        // itself, not a folder.
        cInfo.ArchiveName = desPath.absolutePath
        cInfo.Method = "Deflate"
        cInfo.FormatIndex = 52
        cInfo.Dictionary = -1
        cInfo.EncryptHeaders = false
        cInfo.EncryptHeadersIsAllowed = false
        cInfo.SolidBlockSize = 0L
        cInfo.SolidIsSpecified = false
        cInfo.SFXMode = false
        cInfo.OpenShareForWrite = false
        cInfo.Password = password
        cInfo.MultiThreadIsAllowed = true
        // The task is created and started inside the log call, so execute runs while the log
        // message is built. Removing the log line would also stop compression from starting.
        // Completion is reported through compressListener when one is given.
        Log.d(
            "TAG",
            "compressFiles: " + CompressFileTask(activity, cInfo, compressListener).execute(files)
        )
    }

    fun decompress(
        filePath: File,
        desPath: File,
        activity: FragmentActivity,
        compressListener: AsyncCallback<String, List<String>>? = null
    ) {
        // Both absolute paths go to the task's constructor, and the destination path is passed
        // again to execute. The task, not this method, reports the outcome through
        // compressListener.
        DecompressFileTask(
            activity,
            filePath.absolutePath,
            desPath.absolutePath,
            compressListener
        ).execute(desPath.absolutePath)
    }

    /**
     * onDone runs after renameTo whatever it returns. onDone is skipped only when oldFile does not
     * exist at call time.
     */
    suspend fun rename(oldFile: File, newFile: File, onDone: suspend () -> Unit) {
        if (oldFile.exists()) {
            oldFile.renameTo(newFile)
            onDone.invoke()
        }
    }


    fun renameFile(
        newName: String,
        filePath: String,
        context: Context,
        onFileRenamed: (File?) -> Unit
    ) {
        try {
            val forename = File(filePath)
            // Only the text after the last dot is kept as the extension. Renaming "a.b.mp3" to
            // "song" gives "song.mp3", and a name with no dot gets no extension. The split is on a
            // literal dot, not a pattern.
            val extension = forename.name.split(".").toTypedArray()
            val newFileName =
                forename.parentFile?.absolutePath + '/' + newName +
                        (if (extension.size > 1) "." + extension[extension.size - 1] else "")
            // This collapses the doubled slash that appears when the parent directory is the root.
            val renameTo = File("$newFileName".replace("//", "/"))
            // If the rename fails, null is reported and the method stops, so no broadcast or scan
            // happens.
            if (!forename.renameTo(renameTo)) {
                onFileRenamed.invoke(null)
                return
            }
            // Tells the media scanner about the new path; the old path is handled by the scan
            // further down.
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(renameTo))
            )
            // After a successful rename the old path should be gone. If it still exists, deletion
            // is tried directly, then through its canonical path, and finally as an app-private
            // file by bare name.
            if (forename.exists()) {
                forename.delete()
                forename.canonicalFile.delete()
                if (forename.exists())
                    context.deleteFile(forename.name)
            }
            // Scans the old path. The completion callback deletes any media-store row returned for
            // that path, then reports the new File. Success is therefore reported later, after
            // renameFile has returned, not during the call.
            MediaScannerConnection.scanFile(
                context, arrayOf(filePath), null
            ) { _, uri ->
                try {
                    uri?.let { context.contentResolver?.delete(it, null, null) }
                    onFileRenamed.invoke(renameTo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFileRenamed.invoke(null)
                }
            }
        } catch (e: Exception) {
            // Any exception before the scan is requested, for example while resolving the
            // canonical file, reports null to the caller.
            e.printStackTrace()
            onFileRenamed.invoke(null)
        }
    }


    /**
     * Deletes each existing path, then scans all paths so the media store drops their rows, then
     * calls onAction. onAction runs as soon as the scan is requested, not when it finishes. An
     * exception anywhere stops the loop and skips onAction.
     */
    suspend fun deleteFile(
        paths: ArrayList<String>,
        context: Context,
        onAction: (suspend () -> Unit)? = null
    ) {
        try {
            for (i in paths) {
                val file = File(i)
                if (file.exists()) {
                    file.delete()
                    file.canonicalFile.delete()
                    // The by-name fallback applies only to files directly inside the app's files
                    // directory, because Context.deleteFile takes a bare name relative to that
                    // directory.
                    if (file.exists() && file.parentFile == context.filesDir)
                        context.deleteFile(file.name)
                }
            }
            MediaScannerConnection.scanFile(
                context, paths.toTypedArray(), null
            ) { _, uri ->
                uri?.let { context.contentResolver?.delete(it, null, null) }
            }
            onAction?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up a string resource by its name. A null or unknown name resolves to id 0, getString
     * then throws, and the catch returns an empty string instead.
     */
    fun getStringResourceByName(context: Context, aString: String?): String? {
        return try {
            val packageName = context.packageName
            val resId: Int = context.resources.getIdentifier(aString, "string", packageName)
            context.getString(resId)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getReadableDurationString(songDurationMillis: Long): String {
        // Integer division truncates. For example, 3,725,000 ms gives 62 minutes and 5 seconds.
        val minutes = songDurationMillis / 1000 / 60
        val seconds = songDurationMillis / 1000 % 60
        // Durations under an hour print as mm:ss. From 60 minutes up they print as hh:mm:ss, so 62
        // minutes 5 seconds becomes 01:02:05.
        return if (minutes < 60) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds
            )
        } else String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            minutes / 60,
            minutes % 60,
            seconds
        )
    }

    suspend fun scanPath(
        path: String,
        context: Context,
        callback: (suspend () -> Unit)? = null
    ) {
        // Scan completion is ignored, and callback runs right after the request, before the scan
        // has necessarily finished.
        MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, _ -> }
        callback?.invoke()
    }

    fun loadApkIcon(context: Context, path: String): Drawable? {
        try {
            val pm = context.packageManager
            // Returns null when the file cannot be parsed as a package archive.
            val info = pm.getPackageArchiveInfo(path, 0) ?: return null
            // Points both source paths at the archive file so that loadIcon reads resources from
            // that file rather than from an installed package.
            info.applicationInfo?.sourceDir = path
            info.applicationInfo?.publicSourceDir = path
            return info.applicationInfo?.loadIcon(pm)
        } catch (ignored: Exception) {
        }
        // Any exception while parsing or loading the icon also ends here with null, the same
        // result as an unparsable archive.
        return null
    }

    /**
     * multiply converts the input to milliseconds. The default of 1000 is for seconds; pass 1 when
     * the value is already in milliseconds.
     */
    fun getDayFromDate(date: Long, multiply: Int = 1000): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date * multiply
        val smsTime = calendar.time
        // Checks today first, then whether the time plus one day falls today. For example, 23:00
        // yesterday plus 24 hours lands today and gives "Yesterday". Older dates use the English
        // date format.
        return if (DateUtils.isToday(calendar.timeInMillis))
            "Today"
        else if (DateUtils.isToday(calendar.timeInMillis + 24 * 60 * 60 * 1000))
            "Yesterday"
        else
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(smsTime)
    }

    /**
     * Returns the file at the app's external files directory for directoryName, plus fileName plus
     * fileType; fileType must include its own dot. An existing file is returned untouched and body
     * is not written. An IOException is swallowed, and the File is returned anyway.
     */
    fun createFile(
        context: Context,
        directoryName: String,
        fileName: String,
        body: String,
        fileType: String
    ): File {
        val dir = createDirectory(context, directoryName)
        // The directory File is turned into its path text by the string template.
        val filePath = "$dir/$fileName$fileType"
        val file = File(filePath)
        if (!file.exists()) {
            try {
                file.createNewFile()
                file.writeText(body)
            } catch (e: IOException) {
            }
        }
        return file
    }

    private fun createDirectory(context: Context, directoryName: String): File {
        val dir = File("${context.getExternalFilesDir(directoryName)}")
        if (!dir.exists()) {
            // mkdir creates only the last level, so every parent directory must already exist.
            dir.mkdir()
        }
        return dir
    }


    /**
     * Maps [size] to a typical storage capacity.
     */
    fun estimatedRomSize(size: Long): Long {
        // Each range maps up to the capacity above it. For example, 20 gives 32 and 100 gives 128.
        // Anything above 256 gives 512.
        return if (size in 0..2) {
            2
        } else if (size in 3..4) {
            4
        } else if (size in 5..8) {
            8
        } else if (size in 9..16) {
            16
        } else if (size in 17..32) {
            32
        } else if (size in 33..64) {
            64
        } else if (size in 65..128) {
            128
        } else if (size in 129..256) {
            256
        } else {
            // Negative sizes also end up here, because no range above covers them. For example, -1
            // gives 512.
            512
        }
    }

}
