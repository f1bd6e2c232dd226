/*
 * Lists the contents of a folder for a path picker and publishes them as a sorted list of Storage
 * through storagePath. openPath chooses a source by path: Android SAF items, OTG items through the
 * saved tree URI, or a plain java.io.File listing run on the IO dispatcher. Each branch sorts by
 * the saved sort preferences and then moves folders ahead of files. Only the plain listing runs in
 * listingJob, so a new call can cancel it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_storage
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toStorage
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.getAndroidSAFFileItems
import com.simplemobiletools.commons.extensions.getFolderLastModifieds
import com.simplemobiletools.commons.extensions.getOTGItems
import com.simplemobiletools.commons.extensions.isPathOnOTG
import com.simplemobiletools.commons.extensions.isPathOnRoot
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.models.FileDirItem

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PathSelectionViewModel : ViewModel() {

    private val _storagePath = MutableStateFlow<List<Storage>>(emptyList())
    val storagePath: StateFlow<List<Storage>> = _storagePath.asStateFlow()

    private var listingJob: Job? = null

    fun openPath(path: String, activity: Activity) {
        // This stops only a pending plain-file listing. SAF and OTG results come back through
        // callbacks that are not tied to listingJob.
        listingJob?.cancel()
        with(activity) {
            if (isRestrictedSAFOnlyRoot(path)) {
                getAndroidSAFFileItems(path, PrefUtils.hiddenFiles, false) { items ->
                    _storagePath.value = items.map { it.toStorage() }.sort_storage(
                        sortType = PrefUtils.inStorageSortBy,
                        sortOrder = PrefUtils.inStorageSortOrder
                    ).sortedByDescending { it.isDirectory }
                }
            } else if (isPathOnOTG(path) && baseConfig.OTGTreeUri.isNotEmpty()) {
                getOTGItems(path, PrefUtils.hiddenFiles, false) {
                    _storagePath.value = it.map { it.toStorage() }.sort_storage(
                        sortType = PrefUtils.inStorageSortBy,
                        sortOrder = PrefUtils.inStorageSortOrder
                    ).sortedByDescending { it.isDirectory }
                }
            } else if (isPathOnRoot(path)) {
                println("Rooted device")
            } else {
                listingJob = viewModelScope.launch(Dispatchers.IO) {
                    val items =
                        getRegularItemsOf(path, this@with)?.map { it.toStorage() }?.sort_storage(
                            sortType = PrefUtils.inStorageSortBy,
                            sortOrder = PrefUtils.inStorageSortOrder
                        )?.sortedByDescending { it.isDirectory }
                    // A listing cancelled by a newer openPath call does not overwrite the newer
                    // result. A null result, from an unreadable path or one that is not a folder,
                    // is published as an empty list.
                    if (isActive) _storagePath.value = items ?: emptyList()
                }
            }
        }
    }

    private fun getRegularItemsOf(
        path: String,
        activity: Activity
    ): MutableList<FileDirItem>? {
        val items = mutableListOf<FileDirItem>()
        // listFiles returns null when the path is not a readable folder, and that null is passed
        // on to openPath.
        val files = File(path).listFiles()?.filterNotNull() ?: return null
        val lastModifieds = activity.getFolderLastModifieds(path)

        files.forEach { file ->
            val fileDirItem = getListItemFromFile(file, lastModifieds)
            fileDirItem?.let { items.add(it) }
        }

        return items
    }

    private fun getListItemFromFile(
        file: File,
        lastModifieds: HashMap<String, Long>
    ): FileDirItem? {
        val curPath = file.absolutePath
        val curName = file.name
        if (!PrefUtils.hiddenFiles && curName.startsWith(".")) {
            return null
        }

        // A path found in the map counts as a file and takes its time from the map. For example,
        // an entry of 1000 gives isDirectory false, children 0 and modified 1000. Paths not found
        // fall back to the File's own checks.
        val lastModified = lastModifieds.remove(curPath)
        val isDirectory = if (lastModified != null) false
        else file.isDirectory
        // Counts only direct entries, and gives 0 when the folder cannot be read.
        val children = if (isDirectory) file.listFiles()?.size ?: 0 else 0
        val size = file.length()
        val modified = lastModified ?: file.lastModified()

        return FileDirItem(curPath, curName, isDirectory, children, size, modified)
    }

}
