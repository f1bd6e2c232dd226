/*
 * Builds a small tree under external storage's Docs, moves parts of it with TrashManager or
 * SafeFolderManager, and checks both folders and the database rows. Each manager hands every moved
 * item to its last callback. The test collects these items and stores them with the insert use
 * case. A restore passes a collected item back, and the returned items' newPath values delete the
 * rows. The order is move, record, restore, delete. The File.tree() extension compares sets of
 * relative path and content.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.SafeFolderManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash.TrashManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.photosHiddenFolderPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.trashPath
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.DeleteSafeByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.GetSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.DeleteTrashByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.GetTrashUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Trash and safe folder moves as the insert/restore tasks run them, with the rows kept through the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class TrashSafeFolderTest : KoinComponent {
    /**
     * A plain FragmentActivity serves as the managers' context and as the receiver of trashPath
     * and photosHiddenFolderPath.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Docs sits under Robolectric's external storage root.
     */
    private val docs = File(Environment.getExternalStorageDirectory(), "Docs")

    /** a.txt, b.jpg and Album/{x.txt, Sub/y.txt} under Docs. */
    private fun tree(): List<File> {
        File(docs, "Album/Sub").mkdirs()
        // Each file holds its own relative path as text, so after a move its content shows where
        // it came from. For example, Album/x.txt contains "Album/x.txt".
        return listOf("a.txt", "b.jpg", "Album/x.txt", "Album/Sub/y.txt").map { File(docs, it).apply { writeText(it) } }
    }

    /**
     * Skips any .nomedia file, so only the moved files are compared.
     */
    private fun File.tree() = walkTopDown().filter { it.isFile && it.name != ".nomedia" }.map { it.relativeTo(this).path to it.readText() }.toSet()

    @Test
    fun trashTakesFilesAndAFolderAndRestoresThemToTheirPaths() = runBlocking {
        tree()
        val manager = TrashManager(activity)
        val trashed = ArrayList<Trash>()
        // The middle callback is ignored. The last one receives the Trash record for each item
        // moved.
        for (name in listOf("a.txt", "b.jpg", "Album")) manager.trashData(File(docs, name).path, { _, _ -> }) { trashed.add(it) }
        get<InsertTrashUseCase>()(trashed)

        val trash = File(activity.trashPath)
        // No files remain under Docs once a.txt, b.jpg and Album are moved.
        assertEquals(emptySet<Any>(), docs.tree())
        // The trash keeps each item's layout below its own name, so Album's subtree arrives whole.
        assertEquals(setOf("a.txt" to "a.txt", "b.jpg" to "b.jpg", "Album/x.txt" to "Album/x.txt", "Album/Sub/y.txt" to "Album/Sub/y.txt"), trash.tree())
        // Types come out in order: a.txt is DOCUMENT, b.jpg is IMAGE, and the directory is FOLDER.
        assertEquals(listOf(FileType.DOCUMENT, FileType.IMAGE, FileType.FOLDER), trashed.map { it.type })
        // The stored rows are keyed by newPath, the item's location inside the trash.
        assertEquals(trashed.map { it.newPath }.toSet(), get<GetTrashUseCase>()().first().map { it.path }.toSet())

        val restored = ArrayList<Trash>()
        // Restores a.txt and Album and leaves b.jpg in the trash.
        for (item in listOf(trashed[0], trashed[2])) manager.recoverData(item, { _, _ -> }) { restored.add(it) }
        get<DeleteTrashByPathUseCase>()(restored.map { it.newPath })

        assertEquals(setOf("a.txt" to "a.txt", "Album/x.txt" to "Album/x.txt", "Album/Sub/y.txt" to "Album/Sub/y.txt"), docs.tree())
        assertEquals(setOf("b.jpg" to "b.jpg"), trash.tree())
        // The restored folder itself is gone from the trash, not just its files.
        assertFalse(File(trash, "Album").exists())
        // Only b.jpg's row is left.
        assertEquals(listOf(trashed[1].newPath), get<GetTrashUseCase>()().first().map { it.path })
    }

    /** A file made again where the trashed folder was is kept; the trashed one comes back beside it. */
    @Test
    fun restoringAFolderKeepsAFileMadeAgainInItsPlace() = runBlocking {
        tree()
        val manager = TrashManager(activity)
        val trashed = ArrayList<Trash>()
        manager.trashData(File(docs, "Album").path, { _, _ -> }) { trashed.add(it) }
        // Recreates the folder and a new x.txt holding "mine" before the trashed Album comes back.
        File(docs, "Album").mkdirs()
        File(docs, "Album/x.txt").writeText("mine")
        manager.recoverData(trashed.single(), { _, _ -> }) {}

        // The returning x.txt gets " (1)" before its extension, and its content "Album/x.txt"
        // marks it as the trashed copy.
        assertEquals(setOf("a.txt" to "a.txt", "b.jpg" to "b.jpg", "Album/x.txt" to "mine", "Album/x (1).txt" to "Album/x.txt",
            "Album/Sub/y.txt" to "Album/Sub/y.txt"), docs.tree())
    }

    /** One item at a time, as the safe folder's rows all take id 0 and a new row replaces the last. */
    @Test
    fun safeFolderHidesAFileAndAFolderAndRestoresThem() = runBlocking {
        // The four pairs of path and content, taken before anything moves, which every restore
        // must bring back.
        val all = tree().map { it.relativeTo(docs).path to it.readText() }.toSet()
        val manager = SafeFolderManager(activity)
        val safe = File(activity.photosHiddenFolderPath)
        // b.jpg, then Album, each hidden and restored within one pass of the loop.
        for ((name, type) in listOf("b.jpg" to FileType.IMAGE, "Album" to FileType.FOLDER)) {
            val hidden = ArrayList<SafeFolder>()
            manager.hideData(File(docs, name).path, { _, _ -> }) { hidden.add(it) }
            get<InsertSafeUseCase>()(hidden)

            // For Album, the safe folder holds Album/x.txt and Album/Sub/y.txt. For b.jpg it holds
            // only that file.
            assertEquals(all.filter { it.first.startsWith(name) }.toSet(), safe.tree())
            // Docs keeps exactly the pairs that were not hidden.
            assertEquals(all - safe.tree(), docs.tree())
            // The record carries id 0, the original path, the path inside the safe folder, and the
            // item's type.
            assertEquals(listOf(SafeFolder(0, File(docs, name).path, File(safe, name).path, type)), hidden)
            // The row is listed by its path inside the safe folder.
            assertEquals(listOf(File(safe, name).path), get<GetSafeUseCase>()().first().map { it.path })

            val restored = ArrayList<SafeFolder>()
            manager.recoverData(hidden[0], { _, _ -> }) { restored.add(it) }
            get<DeleteSafeByPathUseCase>()(restored.map { it.newPath })

            // After the restore, Docs is whole again and the safe folder is empty.
            assertEquals(all, docs.tree())
            assertEquals(emptySet<Any>(), safe.tree())
            // The hidden item's own entry, file or folder, is removed from the safe folder.
            assertFalse(File(safe, name).exists())
            // Deleting by newPath leaves no safe-folder rows before the next pass.
            assertEquals(emptyList<String>(), get<GetSafeUseCase>()().first().map { it.path })
        }
    }
}
