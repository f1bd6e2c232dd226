/*
 * Shows a screen its list of archives and passes file actions on to a repository and to use cases
 * for favourites, recents, trash and the safe folder. The archive list comes from the repository's
 * zip flow, is sorted newest first and is kept as a StateFlow for as long as the ViewModel lives.
 * loadData and each use-case method start their own IO coroutine and return its Job, while delete
 * and rename call the repository on the caller's thread. Jobs from separate calls have no order
 * among themselves, so a caller that needs one step finished before the next must join the
 * returned Job.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ArchiveViewModel(private val fileRepository: FileRepository,
                       private val updateFavUseCase: UpdateFavUseCase,
                       private val insertSafeUseCase: InsertSafeUseCase,
                       private val insertTrashUseCase: InsertTrashUseCase,
                       private val addRemoveFavUseCase: AddRemoveFavUseCase,
                       private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
                       private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase) : ViewModel() {

    /**
     * Sorting by date descending puts the newest first: dates 5, 9 and 2 come out as 9, 5, 2.
     * Eagerly starts collecting as soon as the ViewModel is built, and readers see an empty list
     * until the first emission.
     */
    val getArchives: StateFlow<List<Archives>> =
        fileRepository.getZip()
            .map { it.sortedByDescending { list -> list.date } }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun loadData(fileType: FileType = FileType.ARCHIVE) = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    /**
     * Not launched in viewModelScope, so the repository call runs on whichever thread calls this
     * method, unless the repository switches threads itself.
     */
    fun delete(type: FileType, paths: List<String>) {
        fileRepository.delete(Pair(type, paths))
    }

    /**
     * The Triple holds the new path second and the old path third, the reverse of this method's
     * parameter order.
     */
    fun rename(type: FileType, oldPath:String, path: String) {
        fileRepository.rename(Triple(type, path, oldPath))
    }

    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase.invoke(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(Dispatchers.IO) {
        addRemoveFavUseCase.invoke(paths)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase.invoke(safeFolders)
    }

    fun updateFav(old: String, newPath: String) = viewModelScope.launch(Dispatchers.IO) {
        updateFavUseCase.invoke(old, newPath)
    }

    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase.invoke(paths)
    }
}
