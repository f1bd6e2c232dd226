/*
 * Robolectric tests of two app classes: RecordList's index check, including its message for an
 * empty list, and FontCache's mapping of names to indices and cached typefaces.
 */
package app

import app.font.FontCache
import app.model.RecordList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StrayPartsTest {

    @Test
    fun recordListRejectsIndicesOutsideItsRecords() {
        val records = RecordList()
        assertEquals(0, records.count)
        val e = assertThrows(IllegalArgumentException::class.java) { records.getRecord(0) }
        // With count 0 the range reads 0..-1, that is 0 to count - 1, so no index passes.
        assertEquals("Specified CF index 0 is outside the allowable range (0..-1)", e.message)
        assertThrows(IllegalArgumentException::class.java) { records.getRecord(-1) }
    }

    @Test
    fun fontCacheKeepsOneIndexAndOneTypefacePerName() {
        val cache = FontCache()
        val serif = cache.indexOfFont("serif")
        val mono = cache.indexOfFont("monospace")
        assertNotEquals(serif, mono)
        assertEquals(serif, cache.indexOfFont("serif"))
        assertSame(cache.getTypeface(serif), cache.getTypeface(serif))
        assertNotNull(cache.getTypeface(mono))
        // Index -1 also yields one repeated typeface, while index 5, with only two names
        // registered, throws IndexOutOfBoundsException.
        assertSame(cache.getTypeface(-1), cache.getTypeface(-1))
        assertThrows(IndexOutOfBoundsException::class.java) { cache.getTypeface(5) }
    }
}
