/*
 * Exposes the repository's app lists as state flows and forwards file actions from the screen to
 * the repository and to use cases. The two flows start collecting as soon as the view model is
 * built and keep the latest list until viewModelScope is cancelled. Calls that write records
 * (trash, favourites, recent, safe folder) and loadData each launch a separate coroutine on the IO
 * dispatcher and return its Job. delete and rename are not launched, so they run on the caller's
 * thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application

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
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ApplicationViewModel(
    private val fileRepository: FileRepository,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase

) : ViewModel() {

    /**
     * Eager sharing starts collection at construction, and the value is an empty list until the
     * repository emits.
     */
    val apk =
        fileRepository.unInstallApp.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
    val applications =
        fileRepository.application.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    /**
     * Returns the Job so a caller can wait for or cancel the load.
     */
    fun loadData(fileType: FileType) = viewModelScope.launch(IO) {
        fileRepository.loadData(fileType)
    }


    fun delete(type: FileType, paths: List<String>) {
        // Passes type and paths to the repository as one Pair.
        fileRepository.delete(type to paths)
    }

    fun rename(type: FileType, oldPath: String, path: String) {
        // The Triple holds the new path before the old one, the reverse of the parameter order.
        // For example, rename(type, "/a/old.txt", "/a/new.txt") builds Triple(type, "/a/new.txt",
        // "/a/old.txt").
        val filePath = Triple(type, path, oldPath)
        fileRepository.rename(filePath)
    }

    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(IO) {
        insertTrashUseCase.invoke(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(IO) {
        addRemoveFavUseCase.invoke(paths)
    }


    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(IO) {
        insertRecentUseCase.invoke(recent)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(IO) {
        insertSafeUseCase.invoke(safeFolders)
    }

    /**
     * Each call is its own coroutine, so two quick calls are not guaranteed to finish in call
     * order.
     */
    fun deleteFav(paths: List<String>) = viewModelScope.launch(IO){
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(IO){
        deleteRecentByPathUseCase.invoke(paths)
    }

}
