/*
 * Backs a remote file browser for one saved server connection: it loads the connection, lists the
 * current remote directory through a client taken from a StateStore, and publishes the sorted
 * result in files. Navigation keeps two parallel stacks (breadcrumb names and their directories)
 * plus a name-to-directory map in paths. Opening a folder pushes onto them, and a back press pops
 * them and relists. Create, delete and rename run on the IO dispatcher and relist afterwards,
 * while errors go out through exception. setStateStore must be called before getConnection, or
 * every client call yields nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvalio.example.ftp_client.core.helper.SortingFilter
import com.melvalio.example.ftp_client.core.providers.File
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo
import com.melvalio.example.ftp_client.ui.states.StateStore
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.toServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ExploreViewModel(
    private val sortingFilter: SortingFilter,
    private val connectionRepo: ConnectionRepo,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase
) : ViewModel() {

    /**
     * While this is null, every safe call on it gives null, so listings come out empty and file
     * operations do nothing.
     */
    private var store: StateStore? = null
    private val _files: MutableStateFlow<List<ServerFile>> = MutableStateFlow(emptyList())
    val files: StateFlow<List<ServerFile>> = _files

    private val _connection: MutableStateFlow<ConnectionEntity?> = MutableStateFlow(null)
    val connection: StateFlow<ConnectionEntity?> = _connection

    /**
     * Maps a breadcrumb name to its directory; entries are changed in place, so the StateFlow
     * keeps holding the same map object.
     */
    private val _paths: MutableStateFlow<LinkedHashMap<String, String>> =
        MutableStateFlow(linkedMapOf())
    val paths: StateFlow<LinkedHashMap<String, String>> = _paths

    /**
     * Has no replay, so an exception emitted while nothing collects is dropped.
     */
    private val _exception: MutableSharedFlow<Exception> = MutableSharedFlow()
    val exception: SharedFlow<Exception> = _exception

    /**
     * An empty string means the client's default listing, called without a path.
     */
    var directory: String = ""
        private set

    /**
     * Parallel to breadcrumbDirectories: every push and pop touches both lists together, so index
     * i of one matches index i of the other.
     */
    private val breadcrumbs = mutableListOf<String>()

    private val breadcrumbDirectories = mutableListOf<String>()

    /**
     * Seeds both stacks with the connection title and its start directory, then lists it; an
     * unknown id only emits an error.
     */
    fun getConnection(connectionId: Int, context: Context) = viewModelScope.launch {
        val connection = connectionRepo.get(connectionId)
        this@ExploreViewModel._connection.value = connection
        if (connection != null) {
            directory = connection.startDirectory
            paths.value[connection.title] = directory
            breadcrumbs.add(connection.title)
            breadcrumbDirectories.add(directory)
            getClient(connection, context)
        } else
            _exception.emit(Exception("No server found"))
    }

    private fun getClient(connection: ConnectionEntity, context: Context) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Maps the stored sort preferences onto SortingFilter's method; only an explicit
                // descending preference reverses the order.
                val sortByPref = SortType.fromPreference(PrefUtils.inStorageSortBy)
                val sortMethod = when (sortByPref) {
                    SortType.SORT_TYPE_BY_NAME -> SortingFilter.Method.NAME
                    SortType.SORT_TYPE_BY_SIZE -> SortingFilter.Method.SIZE
                    SortType.SORT_TYPE_BY_DATE -> SortingFilter.Method.TIMESTAMP
                }
                val sortOrderPref = SortOrder.fromPreference(PrefUtils.inStorageSortOrder)
                val isOrderDesc = when (sortOrderPref) {
                    SortOrder.SORT_ORDER_DESCENDING -> true
                    else -> false
                }
                val showHidden = PrefUtils.hiddenFiles

                // An empty directory lists with no argument, which is the state reached after
                // backing out past the root breadcrumb.
                val files = if (directory == "") {
                    store?.getClient(connection, context, connection.password)?.list() ?: listOf()
                } else
                    store?.getClient(connection, context, connection.password)?.list(directory)
                        ?: listOf()

                // Directories are listed before files
                this@ExploreViewModel._files.value =
                    sortingFilter.sortFilter(
                        sortMethod, isOrderDesc, showHidden, files
                    ).map { it.toServerFile() }.sortedBy { !it.isDirectory }
            } catch (e: Exception) {
                // Clears the list on failure so stale entries from the previous directory are not
                // shown.
                _files.value = listOf()
                _exception.emit(e)
            }
        }

    /**
     * Pushes the opened entry onto both stacks and relists; a repeated name overwrites its earlier
     * entry in paths.
     */
    fun setDirectory(file: ServerFile, context: Context) {
        directory = subDirectory(file)
        paths.value[file.name] = directory
        breadcrumbs.add(file.name)
        breadcrumbDirectories.add(directory)
        connection.value?.let { getClient(it, context) }
    }

    /**
     * Directories resolve by name, other entries by their link. An absolute value such as
     * "/var/data" is used as is; a relative one is joined onto the current directory.
     */
    private fun subDirectory(file: ServerFile): String {
        val dir: String = if (file.isDirectory) {
            file.name
        } else
            file.link!!
        if (dir.startsWith("/"))
            return dir

        return File.joinPaths(directory, dir)
    }

    fun setStateStore(store: StateStore) {
        this.store = store
    }

    /**
     * Pops the top breadcrumb. With names [Srv, a, b, a] and directories [/, /a, /a/b, /a/b/a],
     * popping "a" finds "a" again at index 1, so paths["a"] is restored to "/a" and the directory
     * becomes "/a/b".
     */
    fun handleBackPress(context: Context) {
        if (breadcrumbs.isNotEmpty()) {
            connection.value?.let {
                val removePath = breadcrumbs.removeAt(breadcrumbs.size - 1)
                breadcrumbDirectories.removeAt(breadcrumbDirectories.size - 1)
                val sameNameIndex = breadcrumbs.lastIndexOf(removePath)
                if (sameNameIndex >= 0)
                    paths.value[removePath] = breadcrumbDirectories[sameNameIndex]
                else
                    paths.value.remove(removePath)
                // The directory of the last remaining breadcrumb becomes the directory. When none
                // remain this gives "", the default listing.
                directory = breadcrumbDirectories.lastOrNull() ?: ""

                getClient(it, context)
            }
        }
    }

    /**
     * Returns the breadcrumb count rather than a Boolean; 0 means no breadcrumbs remain.
     */
    fun isBreadcrumbEmpty() = breadcrumbs.size

    /**
     * Returns the listing Job, or null when no connection is loaded.
     */
    fun reload(context: Context) = connection.value?.let { getClient(it, context) }

    /**
     * Creates the folder inside the current directory and relists only on a true result. A null
     * store gives null, so nothing happens and no error is raised.
     */
    fun createFolderLoad(string: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            connection.value?.let {
                try {
                    val result =
                        store?.getClient(it, context, it.password)?.mkdir(getAbsoluteFilePath(string))
                    if (result == true)
                        getClient(it, context)
                } catch (e: Exception) {
                    _exception.emit(e)
                }
            }
        }
    }

    private fun getAbsoluteFilePath(fileName: String) = File.joinPaths(directory, fileName)

    /**
     * Files go through rm and everything else through rmDir, each resolved in the current
     * directory. The first failure stops the remaining deletions and skips the relist.
     */
    fun deleteLoad(files: List<ServerFile>, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            connection.value?.let {
                try {
                    for (file in files) {
                        if (file.isFile)
                            store?.getClient(it, context)?.rm(getAbsoluteFilePath(file.name))
                        else
                            store?.getClient(it, context)?.rmDir(getAbsoluteFilePath(file.name))
                    }
                    getClient(it, context)
                } catch (e: Exception) {
                    _exception.emit(e)
                }
            }
        }
    }

    /**
     * Both names resolve in the current directory, so this renames within one folder.
     */
    fun renameLoad(oldName: String, newName: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            connection.value?.let {
                try {
                    val result = store?.getClient(it, context, it.password)
                        ?.rename(getAbsoluteFilePath(oldName), getAbsoluteFilePath(newName))
                    if (result == true)
                        getClient(it, context)
                } catch (e: Exception) {
                    _exception.emit(e)
                }
            }
        }
    }

    /**
     * Uploads into the current directory. It returns false with no connection or store, and client
     * exceptions reach the caller.
     */
    suspend fun upload(inputStream: InputStream, context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            connection.value?.let {
                return@withContext store?.getClient(it, context)?.upload(directory, inputStream) == true
            } ?: return@withContext false
        }
    }

    /**
     * Same as the other overload, but the target directory parameter shadows the current-directory
     * property.
     */
    suspend fun upload(inputStream: InputStream, directory: String, context: Context) : Boolean {
        return withContext(Dispatchers.IO) {
            connection.value?.let {
                return@withContext store?.getClient(it, context)?.upload(directory, inputStream) == true
            } ?: return@withContext false
        }
    }

    /**
     * The file path goes to the client unchanged. Unlike the uploads, failures are caught, emitted
     * and turned into false.
     */
    suspend fun download(
        outputStream: OutputStream, file: String, context: Context
    ): Boolean {
        return withContext(Dispatchers.IO) {
            connection.value?.let { conn ->
                try {
                    store?.getClient(conn, context)?.download(file, outputStream) == true
                } catch (e: Exception) {
                    _exception.emit(e)
                    false
                }
            } ?: false
        }
    }

    /**
     * Unlike createFolderLoad, the path is passed as given, not joined onto the current directory,
     * and nothing is relisted.
     */
    suspend fun createFolder(string: String, context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            connection.value?.let {
                return@withContext store?.getClient(it, context, it.password)
                    ?.mkdir(string) == true
            } ?: return@withContext false
        }
    }

    /**
     * Returns the Job so a caller can wait for the favorite entries to be removed.
     */
    fun deleteFav(paths: List<String>): Job =
        viewModelScope.launch(Dispatchers.IO) { deleteFavByPathUseCase(paths) }
    fun deleteRecent(paths: List<String>): Job =
        viewModelScope.launch(Dispatchers.IO) { deleteRecentByPathUseCase(paths) }
}
