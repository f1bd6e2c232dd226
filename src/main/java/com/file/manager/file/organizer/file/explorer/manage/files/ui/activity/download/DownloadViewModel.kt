/*
 * Gives a downloads screen a sorted, filtered view of the repository's download list and forwards
 * file actions to the repository or to use cases. The list arrives through getDownloads, which
 * turns fileRepository.downloads into a StateFlow per file type, while loadData triggers a
 * repository load on the IO dispatcher. The list/grid layout is kept in a private
 * MutableStateFlow, seeded from PrefUtils.downloadView and refreshed only when updateViewType is
 * called. Most write actions start a coroutine in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DownloadViewModel(private val fileRepository: FileRepository,
                        private val updateFavUseCase: UpdateFavUseCase,
                        private val insertSafeUseCase: InsertSafeUseCase,
                        private val insertTrashUseCase: InsertTrashUseCase,
                        private val addRemoveFavUseCase: AddRemoveFavUseCase,
                        private val insertRecentUseCase: InsertRecentUseCase,
                        private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
                        private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase
) : ViewModel() {

    /**
     * Read once at construction; later changes to the preference are not seen until updateViewType
     * runs.
     */
    private val _viewTypeFlow: MutableStateFlow<ListViewType> = MutableStateFlow(ListViewType.fromPreference(PrefUtils.downloadView))
    val viewTypeFlow: StateFlow<ListViewType> = _viewTypeFlow

    // FileType.OTHER keeps every download; any other type filters by it. Newest first.
    val getDownloads : (FileType) -> StateFlow<List<BaseDocumentFile>> = { fileType ->
        fileRepository.downloads.map{
            // Each call to getDownloads builds a new StateFlow that starts collecting eagerly in
            // viewModelScope and keeps running until the ViewModel is cleared. Its value is an
            // empty list until the first mapped emission. The filtering and sorting run on IO
            // because of flowOn.
            if (fileType == FileType.OTHER) it.sortedByDescending { item -> item.date }
            else it.filter { item -> item.fileType == fileType }
                .sortedByDescending { item -> item.date }
        }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
    }

    /**
     * Returns the launched Job, so a caller can join or cancel the load.
     */
    fun loadData(fileType: FileType = FileType.DOWNLOADS) = viewModelScope.launch(Dispatchers.IO){
        fileRepository.loadData(fileType)
    }

    /**
     * Not wrapped in a coroutine, so it runs on the caller's thread; the type and paths go to the
     * repository as one Pair.
     */
    fun delete(type: FileType, paths: List<String>) = fileRepository.delete(Pair(type,paths))

    /**
     * The Triple holds the new path before the old one, which is the reverse of this method's
     * parameter order.
     */
    fun rename(type: FileType,oldPath:String,path: String) = fileRepository.rename(Triple(type, path, oldPath))

    /**
     * This and the use-case methods below each return a Job and report no result, so callers must
     * not assume the write has finished when the call returns.
     */
    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase.invoke(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(Dispatchers.IO){
        addRemoveFavUseCase.invoke(paths)
    }

    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(Dispatchers.IO){
        insertRecentUseCase.invoke(recent)
    }

    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(Dispatchers.IO){
        insertSafeUseCase.invoke(safeFolders)
    }

    /**
     * Passes the old path first and the new path second.
     */
    fun updateFav(old:String,newPath:String) = viewModelScope.launch(Dispatchers.IO) {
        updateFavUseCase.invoke(old,newPath)
    }

    fun deleteFav(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase.invoke(paths)
    }

    /**
     * Call after changing PrefUtils.downloadView. StateFlow emits to collectors only when the new
     * value differs from the current one.
     */
    fun updateViewType() {
        _viewTypeFlow.value = ListViewType.fromPreference(PrefUtils.downloadView)
    }
}
