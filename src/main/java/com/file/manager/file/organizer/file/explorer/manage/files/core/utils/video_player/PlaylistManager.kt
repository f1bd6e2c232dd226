/*
 * Builds a playlist from the video files in the same folder as a given path, sorted by absolute
 * path, and steps through it by index; until updateCurrent runs, the list is empty and getCurrent
 * returns null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.utils.video_player

import com.simplemobiletools.commons.helpers.videoExtensions
import java.io.File

/** The videos in the current one's folder, in name order; next and previous walk along them. */
class PlaylistManager {
    private var videos = listOf<String>()
    private var index = -1

    fun updateCurrent(path: String) {
        val current = File(path).absolutePath
        val folder = File(current).parentFile?.listFiles().orEmpty().map { it.absolutePath }
            .filter { p -> videoExtensions.any { p.endsWith(it, true) } }.sorted()
        // If the path isn't among the folder's matching files, for example because of its
        // extension or an unreadable folder, the list holds only that path and index becomes 0.
        videos = if (current in folder) folder else listOf(current)
        index = videos.indexOf(current)
    }

    fun getCurrent(): String? = videos.getOrNull(index)

    fun hasNext() = index + 1 < videos.size

    /**
     * The index advances even past the end, where null comes back; call hasNext first.
     */
    fun getNext(): String? = videos.getOrNull(++index)

    fun hasPrev() = index > 0

    fun getPrev(): String? = videos.getOrNull(--index)
}
