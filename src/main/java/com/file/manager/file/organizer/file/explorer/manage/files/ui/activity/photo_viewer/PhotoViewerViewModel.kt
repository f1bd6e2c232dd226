/*
 * Backs the photo viewer by forwarding data loading and favourite, recent, trash and safe-folder
 * changes to the repository and use cases. Each method except getAllFavoritePath launches a
 * coroutine on the IO dispatcher in viewModelScope and returns its Job, so callers may join it or
 * ignore it, and the work is cancelled when the view model is cleared. addOrRemoveFavorites first
 * reads the stored favourite paths and then either deletes or adds the whole batch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer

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
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotoViewerViewModel(
    private val fileRepository: FileRepository,
    private val updateFavUseCase: UpdateFavUseCase,
    private val getFavPathUseCase: GetFavPathUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase,
) : ViewModel() {
    /**
     * Suspending and not launched, so it runs in the caller's coroutine context;
     * addOrRemoveFavorites calls it from its IO coroutine.
     */
    suspend fun getAllFavoritePath(): List<String> {
        return getFavPathUseCase.invoke()
    }

    /**
     * With the default, null is passed straight to the repository.
     */
    fun loadData(fileType: FileType? = null) = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(Dispatchers.IO) {
        // The list must not be empty, because first() throws on an empty list. Only the first item
        // decides the branch: if the first path is a favourite and the second is not, both are
        // sent for removal.
        if (getAllFavoritePath().contains(paths.first().path)) { // Exists in favorites
            // deleteFav starts a separate coroutine, so the Job returned here can complete before
            // the removal finishes.
            deleteFav(paths.map { it.path }) // Remove from favorites
        } else {
            addRemoveFavUseCase(paths) // Add to favorites
        }
    }

    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(Dispatchers.IO) {
        insertRecentUseCase(recent)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase(safeFolders)
    }


    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase(paths)
    }

    /**
     * Both path strings are passed to the use case unchanged, old path first.
     */
    fun updateFav(oldPaths: String, newPaths: String) =
        viewModelScope.launch(Dispatchers.IO) {
            updateFavUseCase(oldPaths, newPaths)
        }
}
