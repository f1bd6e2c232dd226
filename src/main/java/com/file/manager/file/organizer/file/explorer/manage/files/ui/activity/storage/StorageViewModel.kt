/*
 * Lists a directory's contents for the storage browser, and passes trash, favourite, recent and
 * safe-folder changes to use cases on the IO dispatcher. openPath picks a listing route by path
 * kind: restricted SAF roots, OTG paths with a stored tree URI, or plain file paths. Each route
 * converts FileDirItem to Storage, sorts by the saved preference, moves directories first, and
 * publishes to storagePath. Only the plain-file route runs in listingJob, which each openPath call
 * cancels first. The remaining methods launch one repository or use-case call each.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toStorage
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_storage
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
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.getAndroidSAFFileItems
import com.simplemobiletools.commons.extensions.getFolderLastModifieds
import com.simplemobiletools.commons.extensions.getOTGItems
import com.simplemobiletools.commons.extensions.isPathOnOTG
import com.simplemobiletools.commons.extensions.isPathOnRoot
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File

class StorageViewModel(
    private val fileRepository: FileRepository,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase
) : ViewModel() {
    /**
     * Holds the last published listing and starts empty; an unreadable plain directory publishes
     * an empty list.
     */
    private val _storagePath = MutableStateFlow<List<Storage>>(emptyList())
    val storagePath: StateFlow<List<Storage>> = _storagePath.asStateFlow()

    /**
     * Job of the latest plain-file listing, null before the first one; SAF and OTG callbacks are
     * not tracked here, so cancelling it does not stop them.
     */
    private var listingJob: Job? = null


    fun openPath(path: String, activity: Activity) {
        // Cancel first so a slower earlier listing cannot publish after this one.
        listingJob?.cancel()

        if (activity.isRestrictedSAFOnlyRoot(path)) {
            // The result arrives by callback. The sort by isDirectory is stable and puts true
            // first, so preference order survives within each group: [fileA, dirB, fileC] becomes
            // [dirB, fileA, fileC].
            activity.getAndroidSAFFileItems(
                path,
                PrefUtils.hiddenFiles,
                false
            ) { fileList1 ->
                _storagePath.value = fileList1.map { it.toStorage() }.sort_storage(
                    PrefUtils.inStorageSortBy,
                    PrefUtils.inStorageSortOrder
                ).sortedByDescending { it.isDirectory }
            }
        } else if (activity.isPathOnOTG(path) && activity.baseConfig.OTGTreeUri.isNotEmpty()) {
            // This route is taken only when an OTG tree URI has been stored; otherwise an OTG path
            // falls through to the plain-file check.
            activity.getOTGItems(path, PrefUtils.hiddenFiles, false) { fileList1 ->
                _storagePath.value = fileList1.map { it.toStorage() }.sort_storage(
                    PrefUtils.inStorageSortBy,
                    PrefUtils.inStorageSortOrder
                ).sortedByDescending { it.isDirectory }
            }
        } else if (!activity.isPathOnRoot(path)) {

            // Stored in listingJob so the next openPath call can cancel it.
            listingJob = viewModelScope.launch(Dispatchers.IO) {

                // A null from getRegularItemsOf, when the directory cannot be listed, becomes an
                // empty list.
                val items =
                    getRegularItemsOf(path, activity)?.map { it.toStorage() }?.sort_storage(
                        PrefUtils.inStorageSortBy,
                        PrefUtils.inStorageSortOrder
                    )?.sortedByDescending { it.isDirectory } ?: listOf()
                // Throws if openPath was called again meanwhile, so a stale list is dropped rather
                // than published.
                ensureActive()
                _storagePath.value = items

            }

        } else {
            // Root paths are not listed, and storagePath keeps its previous value.
            println("Rooted device")
        }


    }


    /**
     * Returns null only when listFiles fails. Entries rejected by getListItemFromFile are skipped,
     * and each kept item's children is replaced with getDirectChildrenCount under the hidden-files
     * setting.
     */
    private fun getRegularItemsOf(path: String, activity: Activity): List<FileDirItem>? {
        val items = ArrayList<FileDirItem>()
        val files = File(path).listFiles()?.filterNotNull() ?: return null
        // Maps path to last-modified time; getListItemFromFile removes each entry as it uses it.
        val lastModifieds = activity.getFolderLastModifieds(path)
        for (file in files) {
            getListItemFromFile(file, lastModifieds)?.apply {
                children = this.getDirectChildrenCount(activity, PrefUtils.hiddenFiles)
            }?.let { items.add(it) }
        }
        return items
    }

    private fun getListItemFromFile(
        file: File,
        lastModifiedS: HashMap<String, Long>
    ): FileDirItem? {
        val curPath = file.absolutePath
        val curName = file.name
        // Dot-named entries are dropped unless hidden files are shown.
        if (!PrefUtils.hiddenFiles && curName.startsWith(".")) {
            return null
        }
        // Removing the entry means each map value is used at most once.
        var lastModified = lastModifiedS.remove(curPath)
        // a known last-modified value comes from the media store, which only lists files
        val isDirectory =
            if (lastModified != null) false else file.isDirectory
        // Counts every entry, hidden ones included; getRegularItemsOf overwrites this value.
        val children = if (isDirectory) file.listFiles()?.size ?: 0 else 0
        val fileSize =
            file.length()
        // With no mapped value, the file system timestamp is used.
        if (lastModified == null) {
            lastModified = file.lastModified()
        }
        return FileDirItem(curPath, curName, isDirectory, children, fileSize, lastModified)
    }


    /**
     * Returns no Job, so callers cannot wait for the load to finish.
     */
    fun loadData(fileType: FileType? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            fileRepository.loadData(fileType)
        }
    }

    /**
     * Each method below returns its Job so callers can join or cancel it.
     */
    fun addTrashFolder(result: List<Trash>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            insertTrashUseCase.invoke(result)
        }
    }


    fun addOrRemoveFavorites(paths: List<Favourite>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            addRemoveFavUseCase.invoke(paths)
        }
    }


    fun insertRecent(recent: List<Recent>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            insertRecentUseCase.invoke(recent)
        }
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            insertSafeUseCase.invoke(safeFolders)
        }
    }

    fun deleteFav(paths: List<String>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            deleteFavByPathUseCase.invoke(paths)
        }
    }


    fun deleteRecent(paths: List<String>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            deleteRecentByPathUseCase.invoke(paths)
        }
    }

}
