/*
 * Exposes the recent-files list to a screen as day-grouped state and passes file actions on to the
 * repository and the favourite, trash, safe-folder and recent use cases. Recent entries flow from
 * the recent use case through a type filter, a newest-first sort and grouping by modification day,
 * then are held as a StateFlow in viewModelScope. Most actions launch on the IO dispatcher and
 * return their Job, while delete and rename call the repository directly on the caller's thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.GetRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecentViewModel(
    getRecentUseCase: GetRecentUseCase,
    private val fileRepository: FileRepository,
    private val updateFavUseCase: UpdateFavUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase,
) : ViewModel() {

    /**
     * Each call builds a new StateFlow that starts collecting at once and keeps running until
     * viewModelScope is cancelled, so callers should reuse the result. It holds an empty map until
     * the first list has been grouped.
     */
    val get: (FileType) -> StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = { fileType ->
        getRecentUseCase()
            .map {
                // OTHER keeps every file, with no type filter; any other type keeps only files of
                // that type, and both are sorted by date, newest first.
                if (fileType == FileType.OTHER) it.sortedByDescending { x -> x.date }
                else it.filter { x -> x.fileType == fileType }.sortedByDescending { x -> x.date }
            }
            .map { listFile ->
                // Group files by the day they were last modified
                val map = LinkedHashMap<String, ArrayList<BaseDocumentFile>>()
                // The LinkedHashMap keeps groups in the order their first file appears in the
                // sorted list. The day key comes from the file's on-disk last-modified time, not
                // from its date field.
                for (file in listFile) {
                    val dayFromDate = ApplicationUtils.getDayFromDate(File(file.path ?: "").lastModified(), 1)
                    // Creates the day's list the first time that key is seen, so the add below
                    // always finds a list.
                    if (map[dayFromDate] == null) {
                        map[dayFromDate] = ArrayList()
                    }
                    map[dayFromDate]?.add(file)
                }
                map
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    }


    /**
     * Runs the repository load on the IO dispatcher; the default is DOWNLOADS, and an explicit
     * null is passed on unchanged.
     */
    fun loadData(fileType: FileType? = FileType.DOWNLOADS): Job = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    fun delete(type: FileType, paths: List<String>) {
        fileRepository.delete(Pair(type, paths))
    }

    /**
     * The Triple holds the new path before the old one, the reverse of this method's parameter
     * order.
     */
    fun rename(type: FileType, oldPath: String, path: String) {
        fileRepository.rename(Triple(type, path, oldPath))
    }

    /**
     * This and the methods below run their use case on the IO dispatcher and return the Job, so a
     * caller can wait for it or cancel it.
     */
    fun deleteFav(paths: List<String>) =
        viewModelScope.launch(Dispatchers.IO) { deleteFavByPathUseCase(paths) }

    fun updateFav(old: String, newPath: String) =
        viewModelScope.launch(Dispatchers.IO) { updateFavUseCase(old, newPath) }

    fun addTrashFolder(result: List<Trash>) =
        viewModelScope.launch(Dispatchers.IO) { insertTrashUseCase(result) }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) =
        viewModelScope.launch(Dispatchers.IO) { insertSafeUseCase(safeFolders) }

    fun addOrRemoveFavorites(paths: List<Favourite>) =
        viewModelScope.launch(Dispatchers.IO) { addRemoveFavUseCase(paths) }

    fun deleteRecent(paths: List<String>) =
        viewModelScope.launch(Dispatchers.IO) { deleteRecentByPathUseCase(paths) }

}
