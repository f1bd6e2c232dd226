/*
 * Keeps an in-memory list of the files and folders under external storage and filters it into
 * sorted search results as the query, the chosen file types or the list change. A breadth-first
 * walk feeds batches into the cache, and one combined flow re-runs the filter each time any of the
 * three inputs emits. Delete and rename edit the cache and the shown results together so the two
 * stay in step. The remaining methods pass favourite, recent, trash and safe-folder writes to use
 * cases on the IO dispatcher.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.chunked
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_storage
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toStorageModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SearchViewModel(
    private val fileRepository: FileRepository,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase,
) : ViewModel() {

    private val _cachedFiles = MutableStateFlow<List<Storage>>(emptyList())
    private val cachedFiles: StateFlow<List<Storage>> = _cachedFiles

    private val _searchQuery = MutableStateFlow("")
    private val searchQuery: StateFlow<String> = _searchQuery
    /**
     * Emits true while the query has at least one character, including whitespace-only text, which
     * the filter treats as no query.
     */
    val showClear = searchQuery.map { it.isNotEmpty() }

    /**
     * Both null and an empty list mean that no type filter applies.
     */
    private val _selectedFileType = MutableStateFlow<List<FileType>?>(null)
    val selectedFileType: StateFlow<List<FileType>?> = _selectedFileType

    private val _searchResults = MutableStateFlow<List<Storage>>(emptyList())
    val searchResults: StateFlow<List<Storage>> = _searchResults

    init {
        preloadFilesPeriodically()
        viewModelScope.launch {
            // Any emission from the query, the types or the cache re-runs the filter over the
            // whole cache. distinctUntilChanged drops filtered lists equal to the previous one, so
            // these are not sorted and published again. The sort settings are read when a list is
            // collected, so changing them alone does not trigger a re-sort.
            combine(
                searchQuery,
                selectedFileType,
                cachedFiles
            ) { query, fileTypes, cachedFiles ->
                performSearch(
                    query = query,
                    fileType = fileTypes,
                    storageItems = cachedFiles,
                )
            }
                .distinctUntilChanged()
                .collect { sortedResults ->
                    _searchResults.value = sortedResults.sort_storage(
                        PrefUtils.searchSortBy,
                        PrefUtils.searchSortOrder
                    )
                }
        }
    }

    fun preloadFilesPeriodically() {
        viewModelScope.launch(Dispatchers.IO) {
            // The cache is cleared first, so each call rebuilds it from an empty list rather than
            // appending to old entries.
            _cachedFiles.value = emptyList()
            val rootDirectory = Environment.getExternalStorageDirectory()
            getAllFilesAndFolders(rootDirectory)
                .buffer()
                .map { it.toStorageModel() }
                .chunked(2000)
                .collect { newFiles ->
                    val currentFiles = _cachedFiles.value.toMutableList()
                    currentFiles.addAll(newFiles)
                    _cachedFiles.emit(currentFiles)
                }
        }
    }

    private fun getAllFilesAndFolders(directory: File): Flow<File> {
        return flow {
            // A queue makes the walk breadth-first, so entries at shallower depths are emitted
            // before deeper ones.
            val dirQueue = ArrayDeque<File>()
            dirQueue.add(directory)

            while (dirQueue.isNotEmpty()) {
                val currentDir = dirQueue.removeFirst()
                if (currentDir.exists() && currentDir.isDirectory) {
                    // listFiles returns null for a directory that cannot be read, and that
                    // directory is skipped. Hidden entries and names starting with a dot are
                    // dropped, and so are files of length zero. Directories are kept at any
                    // length. A dropped directory is never queued, so nothing beneath it is
                    // visited.
                    currentDir.listFiles()
                        ?.filter { !it.isHidden && !it.name.startsWith(".") && (it.isDirectory || it.length() > 0) }
                        ?.forEach {
                            emit(it)
                            if (it.isDirectory) {
                                dirQueue.add(it)
                            }
                        }
                }
            }

        }.buffer(Channel.UNLIMITED)
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }

    private fun performSearch(query: String, files: List<Storage>): List<Storage> {
        return files.filter { it.name.contains(query, ignoreCase = true) }
    }

    private fun performSearch(
        query: String,
        fileType: List<FileType>?,
        storageItems: List<Storage>
    ): List<Storage> {
        // Example: the query "pdf" with a null type list matches a file named "Report.PDF" because
        // case is ignored. A blank query such as "  " matches every item whose type passes.
        return storageItems.filter { storage ->
            val matchesFileType = fileType.isNullOrEmpty() || fileType.contains(storage.fileType)
            val matchesQuery = query.isBlank() || storage.name.contains(query, ignoreCase = true)
            matchesFileType && matchesQuery
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun updateFileTypes(fileTypes: List<FileType>?) {
        // A null argument is stored as an empty list, which the filter treats the same as no
        // selection.
        _selectedFileType.value = ArrayList<FileType>(fileTypes ?: emptyList())
    }

    /**
     * Re-sorts the current results with the current sort settings, since a change to those
     * settings alone does not re-run the combined search.
     */
    fun sort() {
        val currentResults = _searchResults.value.toMutableList()
        _searchResults.value = ArrayList(currentResults).sort_storage(
            PrefUtils.searchSortBy,
            PrefUtils.searchSortOrder
        )
    }

    /**
     * The entries are removed from the shown results and from the cache, so the next search does
     * not bring them back.
     */
    fun delete(paths: List<String>) {
        // Updating the cache makes the combined search run again without these paths. The results
        // are also edited directly so the removal shows without waiting for that run.
        _cachedFiles.value = _cachedFiles.value.filterNot { it.path in paths }
        val currentResults = _searchResults.value.toMutableList()
        currentResults.removeIf { it.path in paths }
        _searchResults.value = currentResults
    }

    fun rename(old: String, path: String) {
        val currentResults = _searchResults.value.toMutableList()
        // Only an entry already in the shown results is renamed. A path that is only in the cache
        // is left unchanged.
        val index = currentResults.indexOfFirst { it.path == old }
        if (index != -1) {
            // The matching entry is replaced by a renamed copy, in the results and in the cache,
            // so the new list differs from the one shown.
            val renamed = currentResults[index].copy(name = path.getFilenameFromPath(), path = path)
            _cachedFiles.value = _cachedFiles.value.map { if (it.path == old) renamed else it }
            currentResults[index] = renamed
            _searchResults.value = currentResults
        }
    }

    /**
     * Each of these methods starts a coroutine on the IO dispatcher and returns its Job at once.
     * The call runs after the method returns, and nothing here waits for it.
     */
    fun loadData(fileType: FileType? = null) = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase.invoke(result)
    }


    fun addOrRemoveFavorites(paths: List<Favourite>) =
        viewModelScope.launch(Dispatchers.IO) {
            addRemoveFavUseCase.invoke(paths)
        }


    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(Dispatchers.IO) {
        insertRecentUseCase.invoke(recent)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase.invoke(safeFolders)
    }

    /**
     * Removing favourite or recent records by path does not touch the cache or the search results,
     * so callers need delete for those lists.
     */
    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase.invoke(paths)
    }
}
