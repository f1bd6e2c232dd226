/*
 * Checks StorageViewModel's folder listing and SearchViewModel's name search directly, without
 * their screens, against a small tree under the external-storage directory Browse. tree() builds
 * two folders and three files with set sizes and modification times. list() writes the sort, order
 * and hidden-file preferences, asks a view model from Koin to open the folder, and polls its
 * storagePath flow until it holds entries. The local waitFor alternates main-looper idling with 10
 * ms sleeps for up to 500 tries and returns the value that met the condition.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The storage browser's listing and the search over the storage, through their view models. */
@RunWith(RobolectricTestRunner::class)
class StorageBrowserTest : KoinComponent {
    /**
     * A bare FragmentActivity is the context handed to openPath.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val root = File(Environment.getExternalStorageDirectory(), "Browse")

    /** Zeta/, Alpha/, big.txt (30 bytes, oldest), cat.jpg (10 bytes), .hidden (newest). */
    private fun tree() {
        File(root, "Zeta").mkdirs(); File(root, "Alpha").mkdirs()
        // Sizes are counts of "x", so 30, 10 and 5 bytes; modification times are 1,000,000 ms
        // times (i + 1), making big.txt oldest at 1,000,000 and .hidden newest at 3,000,000.
        listOf("big.txt" to 30, "cat.jpg" to 10, ".hidden" to 5).forEachIndexed { i, (n, size) ->
            File(root, n).apply { writeText("x".repeat(size)); setLastModified(1_000_000L * (i + 1)) }
        }
    }

    private fun <T> waitFor(get: () -> T, done: (T) -> Boolean): T {
        // After 500 tries without success it throws an AssertionError that carries the last value
        // read.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); get().let { if (done(it)) return it }; Thread.sleep(10) }
        throw AssertionError("timed out: " + get())
    }

    private fun list(sort: SortType, order: SortOrder, hidden: Boolean): List<String> {
        // The preferences are written before openPath, so the listing is built with them.
        PrefUtils.inStorageSortBy = sort.ordinal
        PrefUtils.inStorageSortOrder = order.ordinal
        PrefUtils.hiddenFiles = hidden
        val vm = get<StorageViewModel>()
        vm.openPath(root.path, activity)
        // Waits for a non-empty list, so an empty folder would time out here.
        return waitFor({ vm.storagePath.value }) { it.isNotEmpty() }.map { it.name }
    }

    @Test
    fun folderListsFoldersFirstSortedByThePreferencesWithHiddenFilesOnlyWhenSet() {
        tree()
        // Folders come before files, each group sorted by name, and .hidden is left out while
        // hidden files are off.
        assertEquals(listOf("Alpha", "Zeta", "big.txt", "cat.jpg"), list(SortType.SORT_TYPE_BY_NAME, SortOrder.SORT_ORDER_ASCENDING, false))
        // Descending reverses each group, but folders still come first.
        assertEquals(listOf("Zeta", "Alpha", "cat.jpg", "big.txt"), list(SortType.SORT_TYPE_BY_NAME, SortOrder.SORT_ORDER_DESCENDING, false))
        // drop(2) removes the two folders; by size ascending, cat.jpg (10) comes before big.txt
        // (30).
        assertEquals(listOf("cat.jpg", "big.txt"), list(SortType.SORT_TYPE_BY_SIZE, SortOrder.SORT_ORDER_ASCENDING, false).drop(2))
        // With hidden files on and date descending, .hidden (3,000,000) comes first and big.txt
        // (1,000,000) last.
        assertEquals(listOf(".hidden", "cat.jpg", "big.txt"), list(SortType.SORT_TYPE_BY_DATE, SortOrder.SORT_ORDER_DESCENDING, true).drop(2))
        val big = get<StorageViewModel>().run { openPath(root.path, activity); waitFor({ storagePath.value }) { it.isNotEmpty() } }.first { it.name == "big.txt" }
        // The entry carries the file's byte size and the modification time set in tree().
        assertEquals(30L to 1_000_000L, big.size to big.modified)
    }

    @Test
    fun searchFindsByNameAndFollowsTheTypeChips() {
        tree()
        File(root, "Alpha/cat notes.txt").writeText("notes")
        val vm = get<SearchViewModel>()
        // "CAT" matches cat.jpg and Alpha/cat notes.txt, so the search ignores case and reaches
        // into subfolders.
        vm.updateSearchQuery("CAT")
        assertEquals(setOf("cat.jpg", "cat notes.txt"), waitFor({ vm.searchResults.value.map { it.name }.toSet() }) { it.size == 2 })
        // The IMAGE type chip narrows the same query to the JPEG only.
        vm.updateFileTypes(listOf(FileType.IMAGE))
        assertEquals(setOf("cat.jpg"), waitFor({ vm.searchResults.value.map { it.name }.toSet() }) { it.size == 1 })
        vm.updateSearchQuery("dog")
        // A query with no match settles on an empty result.
        assertEquals(emptySet<String>(), waitFor({ vm.searchResults.value.map { it.name }.toSet() }) { it.isEmpty() })
    }
}
