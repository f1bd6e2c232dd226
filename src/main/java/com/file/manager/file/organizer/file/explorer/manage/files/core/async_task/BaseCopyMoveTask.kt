package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task

import androidx.core.util.Pair
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseStorageActivity
import com.simplemobiletools.commons.extensions.isImageFast
import com.simplemobiletools.commons.extensions.isVideoFast
import com.simplemobiletools.commons.extensions.rescanPaths
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Copies (or moves) the items of first into the folder second, item by item, reporting
 * (done, total) to the activity's copy/move dialog. Items already in the destination are handled
 * as conflictResolutions says (keyed by destination path); the result is whether all made it.
 */
class BaseCopyMoveTask(
    private val activity: BaseStorageActivity,
    private val copyOnly: Boolean,
    private val copyMediaOnly: Boolean,
    private val conflictResolutions: LinkedHashMap<String, Int>,
    private val listener: (copiedAll: Boolean, destinationPath: String) -> Unit,
    private val copyHidden: Boolean
) : AsyncTask<Pair<ArrayList<FileDirItem>, String>, kotlin.Pair<Int, Int>, Boolean>() {

    companion object {
        const val CONFLICT_MERGE = 1
        const val CONFLICT_KEEP_BOTH = 2

        /** A folder onto another folder merges into it; anything else keeps both under a free name. */
        fun resolve(src: File, dest: File) =
            if (src.isDirectory && dest.isDirectory && src.canonicalPath != dest.canonicalPath) CONFLICT_MERGE else CONFLICT_KEEP_BOTH

        /** "name.ext" becomes "name (1).ext", "name (2).ext", ... until the name is free. */
        fun freeName(dest: File): File = generateSequence(1) { it + 1 }.map {
            File(dest.parentFile, if (dest.isDirectory || '.' !in dest.name) "${dest.name} ($it)"
            else "${dest.nameWithoutExtension} ($it).${dest.extension}")
        }.first { !it.exists() }
    }

    private var destination = ""
    private var failed = false
    private val changed = ArrayList<String>()
    private var root = ""

    override fun onPre() = activity.showCopyMoveDialog(copyOnly) { cancelJob() }

    override fun onProgress(progress: kotlin.Pair<Int, Int>) {
        activity.myDialog?.updateProgress(progress)
    }

    override suspend fun onBackground(result: Pair<ArrayList<FileDirItem>, String>): Boolean {
        val items = result.first!!
        destination = result.second!!
        onProgressChange(0 to items.size)
        items.forEachIndexed { index, item ->
            val src = File(item.path)
            val dest = File(destination, src.name).let {
                if (conflictResolutions[it.absolutePath] == CONFLICT_KEEP_BOTH) freeName(it) else it
            }
            root = dest.canonicalPath
            transfer(src, dest)
            onProgressChange(index + 1 to items.size)
        }
        activity.rescanPaths(changed)
        return !failed
    }

    private suspend fun transfer(src: File, dest: File) {
        currentCoroutineContext().ensureActive()
        if (src.isDirectory) {
            // Listed before dest exists and skipping the item's own destination, so copying a folder into itself or a subfolder does not recurse forever.
            val children = src.listFiles().orEmpty().filter { (copyHidden || !it.name.startsWith('.')) && it.canonicalPath != root }
            if (!copyOnly && !copyMediaOnly && copyHidden && !dest.exists() && src.renameTo(dest)) return done(src, dest)
            dest.mkdirs()
            children.forEach {
                val target = File(dest, it.name)
                transfer(it, if (target.exists() && resolve(it, target) == CONFLICT_KEEP_BOTH) freeName(target) else target)
            }
            if (!copyOnly) src.delete()
            return
        }
        if (copyMediaOnly && !(src.path.isImageFast() || src.path.isVideoFast())) return
        try {
            if (copyOnly || !src.renameTo(dest)) {
                src.copyTo(dest)
                dest.setLastModified(src.lastModified())
                if (!copyOnly) src.delete()
            }
            done(src, dest)
        } catch (e: Exception) {
            failed = true
        }
    }

    private fun done(src: File, dest: File) {
        changed.add(dest.absolutePath)
        if (!copyOnly) changed.add(src.absolutePath)
    }

    override fun onPost(result: Boolean) = listener(result, destination)

    override fun onException(exception: Throwable) {
        exception.printStackTrace()
        listener(false, destination)
    }
}
