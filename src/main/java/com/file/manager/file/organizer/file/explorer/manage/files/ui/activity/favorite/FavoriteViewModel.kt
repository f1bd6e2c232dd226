/*
 * Exposes favourites as state flows filtered by file type and sorted newest first, and passes file
 * and record changes on to a repository and a set of use cases. Reads start from the flow returned
 * by getFavUseCase and are mapped on the IO dispatcher. Most writes launch a coroutine on
 * Dispatchers.IO inside viewModelScope, so they are cancelled when the view model is cleared.
 * delete and rename are the exceptions: they call the repository directly on the caller's thread.
 * The class keeps no state of its own apart from that scope.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FavoriteViewModel(
    private val getFavUseCase: GetFavUseCase,
    private val fileRepository: FileRepository,
    private val updateFavUseCase: UpdateFavUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase
) : ViewModel() {

    /**
     * Each invocation builds a separate StateFlow, started eagerly in viewModelScope. It emits an
     * empty list until the upstream flow delivers its first value, so callers should keep the
     * returned flow rather than call this again.
     */
    val getFavorite: (FileType) -> StateFlow<List<Favourite>> = { fileType ->
        getFavUseCase.invoke()
            .map { list ->
                if (fileType != FileType.OTHER) {
                    // FileType.OTHER means all types here. For example, DOWNLOADS keeps only
                    // entries whose fileType is DOWNLOADS, while OTHER passes the whole list
                    // through; either way, the result is then sorted by date, newest first.
                    list.filter { it.fileType == fileType }
                } else {
                    list // Get All list

                }
            }
            .map { it.sortedByDescending { it.date } }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = emptyList())
    }

    /**
     * Defaults to DOWNLOADS, but the parameter is nullable and an explicit null is forwarded
     * unchanged to the repository.
     */
    fun loadData(fileType: FileType? = FileType.DOWNLOADS) = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    /**
     * Not launched in a coroutine, so the repository call runs on whatever thread invokes this.
     */
    fun delete(type: FileType, paths: List<String>) {
        fileRepository.delete(Pair(type, paths))
    }

    /**
     * The Triple holds (type, new path, old path), which is the reverse of this method's parameter
     * order. It also runs on the calling thread.
     */
    fun rename(type: FileType, oldPath: String, path: String) {
        fileRepository.rename(Triple(type, path, oldPath))
    }

    /**
     * Like the other launched writers, this returns the Job so callers can join or cancel it.
     */
    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase.invoke(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(Dispatchers.IO) {
        addRemoveFavUseCase.invoke(paths)
    }

    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(Dispatchers.IO) {
        insertRecentUseCase.invoke(recent)
    }


    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase.invoke(safeFolders)
    }

    /**
     * Arguments are passed in the same order as received: old path first, then new.
     */
    fun updateFav(old: String, newPath: String) = viewModelScope.launch(Dispatchers.IO) {
        updateFavUseCase.invoke(old, newPath)
    }

    /**
     * Runs independently of delete, which goes through the repository; nothing here links the two
     * calls.
     */
    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO){
        deleteRecentByPathUseCase.invoke(paths)
    }

}
