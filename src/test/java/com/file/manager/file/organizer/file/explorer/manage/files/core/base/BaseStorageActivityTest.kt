/*
 * Drives BaseStorageActivity's copyMoveFilesTo and deleteFiles on real folder trees in a temporary
 * directory, through a bare subclass built with Robolectric. Each operation answers through a
 * callback, so every test stores the answer in a local and spins in waitFor until it is set before
 * inspecting the disk. transfer builds one shared fixture and asserts the outcome common to copy
 * and move, leaving each test to check only what happened to the sources.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/**
 * An empty subclass, so the base activity can be built and set up as an ordinary activity.
 */
class StorageTestActivity : BaseStorageActivity()

/** Copy, move and delete as the storage screens run them (copyMoveFilesTo, deleteFiles). */
@RunWith(RobolectricTestRunner::class)
class BaseStorageActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * setup() takes the activity through its lifecycle to resumed before any test calls into it.
     */
    private val activity = Robolectric.buildActivity(StorageTestActivity::class.java).setup().get()

    /**
     * Creates missing parent folders first, so nested names such as dir/c.txt work, then writes
     * the text and returns the file.
     */
    private fun File.put(name: String, text: String) = File(this, name).also { it.parentFile!!.mkdirs(); it.writeText(text) }

    /** src holds a.txt, b.txt and dir/{c.txt,.h}; dest already holds a.txt and dir/d.txt. */
    private fun transfer(isCopy: Boolean): Pair<File, File> {
        val src = tmp.newFolder("src")
        val dest = tmp.newFolder("dest")
        src.put("a.txt", "new a"); src.put("b.txt", "b"); src.put("dir/c.txt", "c"); src.put("dir/.h", "h")
        dest.put("a.txt", "old a"); dest.put("dir/d.txt", "d")
        // Registers StatFs stats for dest, so a free-space query on it during the transfer gets
        // registered numbers.
        ShadowStatFs.registerStats(dest, 100, 100, 100)
        var result: String? = null
        // Only the three top-level entries are passed; the contents of dir travel with it.
        val items = ArrayList(listOf("a.txt", "b.txt", "dir").map { File(src, it).path.toFileDirItem() })
        activity.copyMoveFilesTo(items, src.path, dest.path, isCopy, false, false) { result = it }
        waitFor { result != null }
        // On success, the callback answers with the destination path.
        assertEquals(dest.path, result)
        // A file name taken keeps both, a folder onto a folder merges; hidden entries stay behind.
        assertEquals("old a", File(dest, "a.txt").readText())
        assertEquals("new a", File(dest, "a (1).txt").readText())
        assertEquals("b", File(dest, "b.txt").readText())
        // The merge keeps dest's own d.txt and adds c.txt; .h does not arrive.
        assertEquals(setOf("c.txt", "d.txt"), File(dest, "dir").list()!!.toSet())
        return src to dest
    }

    @Test
    fun copyKeepsSourcesAndResolvesConflicts() {
        val (src, _) = transfer(true)
        assertEquals(setOf("a.txt", "b.txt", "dir"), src.list()!!.toSet())
        // After a copy the source tree is unchanged, hidden .h included.
        assertEquals(setOf("c.txt", ".h"), File(src, "dir").list()!!.toSet())
    }

    @Test
    fun moveRemovesSources() {
        val (src, _) = transfer(false)
        assertFalse(File(src, "a.txt").exists())
        assertFalse(File(src, "b.txt").exists())
        // Only visible entries are checked, because .h is not transferred and a move leaves it in
        // src/dir, as the hidden-files test shows.
        assertFalse(File(src, "dir/c.txt").exists())
    }

    /** Runs one item through copyMoveFilesTo into dest, as the paste bar does. */
    private fun paste(item: File, dest: File, isCopy: Boolean) {
        ShadowStatFs.registerStats(dest, 100, 100, 100)
        var result: String? = null
        // The item's own parent is given as the source folder, so a single item can be pasted from
        // wherever it lives.
        activity.copyMoveFilesTo(arrayListOf(item.path.toFileDirItem()), item.parent!!, dest.path, isCopy, false, false) { result = it }
        waitFor { result != null }
    }

    @Test
    fun copyIntoItsOwnSubfolderCopiesTheFolderOnce() {
        val dir = tmp.newFolder("dir")
        dir.put("c.txt", "c"); File(dir, "sub").mkdirs()
        val sub = File(dir, "sub")
        // Pastes dir into its own child folder sub.
        paste(dir, sub, true)
        assertEquals("c", File(sub, "dir/c.txt").readText())
        // The copied sub is empty, so the copy did not recurse into the folder it was writing
        // into.
        assertEquals(emptyList<String>(), File(sub, "dir/sub").list()!!.toList())
    }

    @Test
    fun moveOfAFolderWithHiddenFilesOffLeavesThemBehind() {
        val src = tmp.newFolder("src")
        val dest = tmp.newFolder("dest")
        src.put("dir/c.txt", "c"); src.put("dir/.h", "h")
        paste(File(src, "dir"), dest, false)
        assertEquals(listOf("c.txt"), File(dest, "dir").list()!!.toList())
        assertEquals(listOf(".h"), File(src, "dir").list()!!.toList())
    }

    @Test
    fun deleteFilesRemovesFilesAndFolders() {
        val root = tmp.newFolder("del")
        val file = root.put("x.txt", "x")
        root.put("folder/y.txt", "y")
        var done = false
        // Passes a single file and a non-empty folder together; the callback only signals that the
        // work is over.
        activity.deleteFiles(listOf(file.path.toFileDirItem(), File(root, "folder").path.toFileDirItem())) { done = true }
        waitFor { done }
        // An empty root shows that the folder went together with its contents.
        assertTrue(root.list()!!.isEmpty())
    }
}
