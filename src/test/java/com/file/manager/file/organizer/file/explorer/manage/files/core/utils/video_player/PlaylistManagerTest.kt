/*
 * Checks PlaylistManager's walk through the videos of one folder under the public Movies
 * directory; the folder field creates that folder for each test instance. updateCurrent sets the
 * position from a path. getNext and getPrev move the position and return the new path, while
 * hasNext and hasPrev only look.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.utils.video_player

import android.os.Environment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Next and previous through the videos of the folder a video was opened from, as the player's buttons walk them. */
@RunWith(RobolectricTestRunner::class)
class PlaylistManagerTest {
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Trip").apply {
        mkdirs()
        // notes.txt is not a video and never shows up in the walk; the names are chosen so that
        // name order differs from the order of creation.
        listOf("b.mp4", "a.mkv", "c.webm", "notes.txt").forEach { File(this, it).writeText("x") }
    }
    private fun path(name: String) = File(folder, name).absolutePath

    @Test
    fun walksTheFolderInNameOrderAndStopsAtBothEnds() {
        // a.mkv is first by name, so nothing comes before it.
        val playlist = PlaylistManager().apply { updateCurrent(path("a.mkv")) }
        assertEquals(path("a.mkv"), playlist.getCurrent())
        assertFalse(playlist.hasPrev())
        assertEquals(path("b.mp4"), playlist.getNext())
        assertEquals(path("c.webm"), playlist.getNext())
        assertFalse(playlist.hasNext())
        assertTrue(playlist.hasPrev())
        assertEquals(path("b.mp4"), playlist.getPrev())

        playlist.updateCurrent(path("c.webm"))
        assertFalse(playlist.hasNext())
        assertEquals(path("b.mp4"), playlist.getPrev())
        assertEquals(path("a.mkv"), playlist.getPrev())
        assertFalse(playlist.hasPrev())
        // At the start, getPrev gives null rather than wrapping around to the end.
        assertNull(playlist.getPrev())
    }

    @Test
    fun aLoneVideoHasNoNeighbours() {
        // A folder of its own, so the Trip videos are not its neighbours.
        val lone = File(folder, "lone").apply { mkdirs() }.resolve("only.mp4").apply { writeText("x") }
        val playlist = PlaylistManager().apply { updateCurrent(lone.path) }
        assertEquals(lone.absolutePath, playlist.getCurrent())
        assertFalse(playlist.hasNext())
        assertFalse(playlist.hasPrev())
    }
}
