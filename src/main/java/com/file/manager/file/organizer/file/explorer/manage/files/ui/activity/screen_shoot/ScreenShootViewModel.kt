/*
 * Turns the repository's screenshot stream into per-day groups and forwards file actions on
 * selected items to their use cases. Each emitted list is sorted newest first, bucketed under a
 * day label, and held in a StateFlow that starts eagerly with an empty map. Each action method
 * launches its own coroutine on the IO dispatcher in viewModelScope and returns the Job, so a
 * caller can wait for it or cancel it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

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
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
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

class ScreenShootViewModel(
    private val fileRepository: FileRepository,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase,
) : ViewModel() {

    /**
     * The LinkedHashMap keeps insertion order, so the newest day comes first, and each day's list
     * also stays newest first. Sorting uses the item's date field, but grouping uses the file's
     * modification time read from disk.
     */
    val getScreeShoots: StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = fileRepository.getScreenShot().map { list ->
        val screenShootList = linkedMapOf<String, ArrayList<BaseDocumentFile>>()
        // Sort the images by date, newest first
        val sortedImages = list.sortedByDescending { it.date }

        // Group the images by the day they were last modified
        for (image in sortedImages) {
            // lastModified reads the file system, which is one reason the mapping runs under
            // flowOn(Dispatchers.IO).
            val dayLabel = ApplicationUtils.getDayFromDate(File(image.path.orEmpty()).lastModified(), 1)
            // A bucket is created only for a day's first image, so three images on one day give
            // one key holding a list of three.
            if (screenShootList[dayLabel] == null) screenShootList[dayLabel] = arrayListOf()
            screenShootList[dayLabel]?.add(image)
        }
        // Returns from the map lambda only, not from the enclosing property initializer.
        return@map screenShootList
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())


    /**
     * Only asks the repository to load; any result reaches the UI through the repository's own
     * flows.
     */
    fun loadData(fileType: FileType): Job = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    /**
     * Trash entries are inserted as given; this call moves or deletes no files itself.
     */
    fun addTrashFolder(result: List<Trash>): Job = viewModelScope.launch(Dispatchers.IO) {
        insertTrashUseCase.invoke(result)
    }

    fun addOrRemoveFavorites(paths: List<Favourite>): Job = viewModelScope.launch(Dispatchers.IO) {
        addRemoveFavUseCase.invoke(paths)
    }

    /**
     * Favourites and recents are keyed by path strings here, unlike addOrRemoveFavorites, which
     * takes Favourite objects.
     */
    fun deleteFav(paths: List<String>): Job = viewModelScope.launch(Dispatchers.IO) {
        deleteFavByPathUseCase.invoke(paths)
    }

    fun deleteRecent(paths: List<String>): Job = viewModelScope.launch(Dispatchers.IO) {
        deleteRecentByPathUseCase.invoke(paths)
    }

    fun insertSafeFolder(safeFolder: List<SafeFolder>): Job = viewModelScope.launch(Dispatchers.IO) {
        insertSafeUseCase.invoke(safeFolder)
    }

}
