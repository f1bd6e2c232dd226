/*
 * Drops hidden remote entries unless they are asked for, then sorts the rest by name, size or
 * timestamp.
 */
package com.melvalio.example.ftp_client.core.helper

import com.melvalio.example.ftp_client.core.providers.File

class SortingFilter {
    enum class Method { NAME, SIZE, TIMESTAMP }

    /** Names starting with "." count as hidden; names compare without case. */
    fun sortFilter(method: Method, desc: Boolean, showHidden: Boolean, files: List<File>): List<File> {
        val order: Comparator<File> = when (method) {
            Method.NAME -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            Method.SIZE -> compareBy { it.size }
            Method.TIMESTAMP -> compareBy { it.timestamp }
        }
        // sortedWith is stable, so entries with equal keys keep their listing order in both
        // directions.
        return files.filter { showHidden || !it.name.startsWith(".") }
            .sortedWith(if (desc) order.reversed() else order)
    }
}
