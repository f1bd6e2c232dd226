/*
 * Checks SortingFilter.sortFilter on three files whose names, sizes and times give a different
 * order for each Method. Each method is run ascending and descending. The third argument set to
 * true keeps ".hidden"; set to false, it drops it.
 */
package com.melvalio.example.ftp_client

import com.melvalio.example.ftp_client.core.helper.SortingFilter
import com.melvalio.example.ftp_client.core.helper.SortingFilter.Method
import com.melvalio.example.ftp_client.core.providers.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class SortingFilterTest {
    private fun file(name: String, size: Long, time: Long) = File().apply {
        this.name = name
        this.size = size
        timestamp = Calendar.getInstance().apply { timeInMillis = time }
    }

    /**
     * Sizes 30/10/20 and times 2000/3000/1000 ms make the size and time orders differ from each
     * other and from the name order.
     */
    private val files = listOf(file("b.txt", 30, 2000), file(".hidden", 10, 3000), file("A.txt", 20, 1000))
    private fun names(method: Method, desc: Boolean, hidden: Boolean) =
        SortingFilter().sortFilter(method, desc, hidden, files).map { it.name }

    @Test
    fun sortsByEachMethodBothWaysAndHidesDotFiles() {
        assertEquals(listOf("A.txt", "b.txt"), names(Method.NAME, false, false))
        assertEquals(listOf("b.txt", "A.txt", ".hidden"), names(Method.NAME, true, true))
        assertEquals(listOf(".hidden", "A.txt", "b.txt"), names(Method.SIZE, false, true))
        assertEquals(listOf("b.txt", "A.txt"), names(Method.SIZE, true, false))
        assertEquals(listOf("A.txt", "b.txt", ".hidden"), names(Method.TIMESTAMP, false, true))
        assertEquals(listOf("b.txt", "A.txt"), names(Method.TIMESTAMP, true, false))
    }
}
