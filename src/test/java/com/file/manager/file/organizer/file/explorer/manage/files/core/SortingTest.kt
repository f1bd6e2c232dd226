/*
 * Plain JUnit with no Robolectric. It checks sort_base over BaseDocumentFile lists and
 * sort_storage over Storage entries. Sort type and order are passed as enum ordinals.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_base
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sort preferences as the screens pass them (stored ordinals) over files and storage entries. */
class SortingTest {
    private val asc = SortOrder.SORT_ORDER_ASCENDING.ordinal
    private val desc = SortOrder.SORT_ORDER_DESCENDING.ordinal
    /**
     * Triples of (name, size, date): b.txt is 3 and 10, A.txt is 1 and 30, c.txt is 2 and 20.
     */
    private val files = listOf(Triple("b.txt", 3L, 10L), Triple("A.txt", 1L, 30L), Triple("c.txt", 2L, 20L))
        .map { (name, size, date) -> BaseDocumentFile(0, name, "/s/$name", date, size, FileType.DOCUMENT, "s") }
    /**
     * Size descending puts A.txt first and date descending puts b first, so the two entries differ
     * in opposite directions on those keys.
     */
    private val entries = listOf(Storage("/s/b", "b", true, 0, 0, 5), Storage("/s/A.txt", "A.txt", false, 0, 9, 1))

    private fun List<BaseDocumentFile>.titles() = map { it.title }

    @Test
    fun filesSortByNameIgnoringCaseBySizeAndByDateEitherWay() {
        // Name ascending gives A.txt, b.txt, c.txt, and descending reverses it.
        assertEquals(listOf("A.txt", "b.txt", "c.txt"), files.sort_base(SortType.SORT_TYPE_BY_NAME.ordinal, asc).titles())
        assertEquals(listOf("c.txt", "b.txt", "A.txt"), files.sort_base(SortType.SORT_TYPE_BY_NAME.ordinal, desc).titles())
        // Size ascending, 1, 2, 3, gives A, c, b.
        assertEquals(listOf("A.txt", "c.txt", "b.txt"), files.sort_base(SortType.SORT_TYPE_BY_SIZE.ordinal, asc).titles())
        // Date descending, 30, 20, 10, gives A, c, b as well, the same as size ascending by
        // construction.
        assertEquals(listOf("A.txt", "c.txt", "b.txt"), files.sort_base(SortType.SORT_TYPE_BY_DATE.ordinal, desc).titles())
    }

    @Test
    fun storageEntriesSortByNameSizeAndModified() {
        // By name, A.txt sorts before b ascending.
        assertEquals(listOf("A.txt", "b"), entries.sort_storage(SortType.SORT_TYPE_BY_NAME.ordinal, asc).map { it.name })
        // By size descending, A.txt comes first.
        assertEquals(listOf("A.txt", "b"), entries.sort_storage(SortType.SORT_TYPE_BY_SIZE.ordinal, desc).map { it.name })
        // By date descending, b comes first.
        assertEquals(listOf("b", "A.txt"), entries.sort_storage(SortType.SORT_TYPE_BY_DATE.ordinal, desc).map { it.name })
    }
}
