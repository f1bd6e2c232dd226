/*
 * Orders lists of BaseDocumentFile or Storage items by name, size or date, each function choosing
 * an ascending or descending sort from one flag. Every function returns a new sorted list and
 * leaves its input unchanged; the sorts are stable, so items with equal keys keep their input
 * order.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.utils

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import java.util.Locale

object SortFilesUtils {
    fun sort_base_name(listOfFiles: List<BaseDocumentFile>, ascending: Boolean): List<BaseDocumentFile> {
        return when (ascending) {
            // Titles are lowercased with Locale.ROOT, so case is ignored and the order does not
            // depend on the device language; null titles come first here and last in the
            // descending branch.
            true -> listOfFiles.sortedBy { it.title?.lowercase(Locale.ROOT) }
            false -> listOfFiles.sortedByDescending { it.title?.lowercase(Locale.ROOT) }
        }
    }

    fun sort_base_size(listOfFiles: List<BaseDocumentFile>, ascending: Boolean): List<BaseDocumentFile> {
        return when (ascending) {
            true -> listOfFiles.sortedBy { it.size }
            false -> listOfFiles.sortedByDescending { it.size }
        }
    }

    fun sort_base_date(listOfFiles: List<BaseDocumentFile>, ascending: Boolean): List<BaseDocumentFile> {
        return when (ascending) {
            true -> listOfFiles.sortedBy { it.date }
            false -> listOfFiles.sortedByDescending { it.date }
        }
    }

    /**
     * The Storage sorts return List<Any>, so callers lose the element type and must cast.
     */
    fun sort_storage_name(listOfFiles: List<Storage>, ascending: Boolean): List<Any> {
        return when (ascending) {
            true -> listOfFiles.sortedBy { it.name.lowercase(Locale.ROOT) }
            false -> listOfFiles.sortedByDescending { it.name.lowercase(Locale.ROOT) }
        }
    }

    fun sort_storage_size(listOfFiles: List<Storage>, ascending: Boolean): List<Any> {
        return when (ascending) {
            true -> listOfFiles.sortedBy { it.size }
            false -> listOfFiles.sortedByDescending { it.size }
        }
    }

    fun sort_storage_date(listOfFiles: List<Storage>, ascending: Boolean): List<Any> {
        return when (ascending) {
            // Storage items are ordered by their modified value, where file items use date.
            true -> listOfFiles.sortedBy { it.modified }
            false -> listOfFiles.sortedByDescending { it.modified }
        }
    }

}
