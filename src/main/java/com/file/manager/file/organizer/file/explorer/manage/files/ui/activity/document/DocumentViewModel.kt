/*
 * Backs the document screen by exposing a display mode read from preferences and per-type document
 * lists taken from the repository, filtered and sorted newest first. Trash, favourite, recent and
 * safe-folder writes each run in their own coroutine on the IO dispatcher inside viewModelScope,
 * and return the launched Job. Delete and rename are passed to the repository directly on the
 * caller's thread. The display mode changes only when updateViewType is called after the
 * preference has been changed elsewhere.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocumentViewModel(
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
     * Seeded once from the stored preference, so it holds the value saved when the view model was
     * created.
     */
    private val _viewTypeFlow = MutableStateFlow(ListViewType.fromPreference(PrefUtils.docView))

    val viewTypeFlow: StateFlow<ListViewType> = _viewTypeFlow

    /**
     * Returns only the Job, not the loaded data, so callers read results through getDocuments
     * rather than from this call.
     */
    fun loadData(fileType: FileType = FileType.DOCUMENT) = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    /**
     * Each call builds a new StateFlow shared Eagerly in viewModelScope, so it starts collecting
     * at once and keeps running until the view model is cleared. Calling it repeatedly adds one
     * more upstream collection per call.
     */
    val getDocuments: (DocumentTypes) -> StateFlow<List<Document>> = { docType ->
        fileRepository.getDoc().map {
            // OTHERS applies no filter and passes every document through, not only those whose
            // docType is OTHERS.
            if (docType != DocumentTypes.OTHERS)
                it.filter { item -> item.docType == docType }
            else
                it
        }.map { it.sortedByDescending { data -> data.date } }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Runs on the calling thread, since no coroutine is launched here.
     */
    fun delete(type: FileType, paths: List<String>) {
        fileRepository.delete(type to paths)
    }

    /**
     * The Triple holds the new path before the old one, the reverse of this method's parameter
     * order.
     */
    fun rename(type: FileType, oldPath: String, path: String) {
        fileRepository.rename(Triple(type, path, oldPath))
    }

    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(Dispatchers.IO) {
        addRemoveFavUseCase(paths)
    }

    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(Dispatchers.IO) {
        insertRecentUseCase(recent)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase(safeFolders)
    }

    /**
     * Rewrites the stored favourite from the old path to the new one, for example after a rename.
     */
    fun updateFav(old: String, newPath: String) = viewModelScope.launch(Dispatchers.IO) {
        updateFavUseCase(old, newPath)
    }

    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase(paths)
    }

    /**
     * Re-reads the preference rather than taking a value, so the new setting must be saved first
     * or the flow keeps the old mode.
     */
    fun updateViewType() {
        _viewTypeFlow.value = ListViewType.fromPreference(PrefUtils.docView)
    }
}
