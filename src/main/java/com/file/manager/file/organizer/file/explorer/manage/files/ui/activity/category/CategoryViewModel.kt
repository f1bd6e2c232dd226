/*
 * Turns the repository's photo and video streams into StateFlows for category screens, and
 * forwards user actions to the repository and use cases. Photos and videos are grouped per folder,
 * ordered by the folder sort preferences, and within one folder grouped again by day label. Folder
 * listings are recomputed only when their source flow emits, so preference changes show up after
 * the repository emits again. Per-folder flows are built once per folder name, cached and reused.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.UpdateFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.InsertTrashUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CategoryViewModel(
    private val fileRepository: FileRepository,
    private val updateFavUseCase: UpdateFavUseCase,
    private val insertSafeUseCase: InsertSafeUseCase,
    private val insertTrashUseCase: InsertTrashUseCase,
    private val insertRecentUseCase: InsertRecentUseCase,
    private val addRemoveFavUseCase: AddRemoveFavUseCase,
    private val deleteFavByPathUseCase: DeleteFavByPathUseCase,
    private val deleteRecentByPathUseCase: DeleteRecentByPathUseCase
) : ViewModel() {

    /**
     * Has no writer in this class, so it keeps its initial empty map.
     */
    private val _photosFolder = MutableStateFlow<Map<String, List<Photo>>>(mapOf())
    val photosFolder: StateFlow<Map<String, List<Photo>>> = _photosFolder

    /**
     * Eager sharing starts collecting when the ViewModel is created, whether or not a screen
     * observes it.
     */
    val getImages: StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = fileRepository.groupedPhoto.stateIn(viewModelScope, SharingStarted.Eagerly,
        emptyMap()
    )
    val getVideos: StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = fileRepository.groupedVideo.stateIn(viewModelScope,
        SharingStarted.Eagerly, emptyMap())

    /**
     * Combining with sortTrigger makes the grouping run again when a sort is requested, even if
     * the photo list is unchanged.
     */
    val getImagesFolder: StateFlow<Map<String, List<Photo>>> = combine(fileRepository.photo, fileRepository.sortTrigger) { images, _ ->
        Log.e("TAG", "emited value: ${images.size}")
        if (images.isEmpty()) { mapOf() } else {
            val map = LinkedHashMap<String, MutableList<Photo>>()
            for (image in images) {
                // Photos with a null folderName share the "" group; insertion order follows first
                // appearance in the photo list.
                map.getOrPut(image.folderName ?: "") { mutableListOf() }.add(image)
            }
            // Folders sort by name, or by item count for any other sort type
            val comparator = compareBy<Pair<String, List<Photo>>> {
                // The preference is read inside the selector, so it is read again on every
                // comparison.
                when (SortType.fromPreference(PrefUtils.folderImageSortBy)) {
                    SortType.SORT_TYPE_BY_NAME -> it.first
                    else -> it.second.size
                }
            }.let {
                // Any order other than descending counts as ascending. For example, with folders A
                // (3 photos) and B (5) sorted by count, descending gives B then A.
                if (SortOrder.fromPreference(PrefUtils.folderImageSortOrder) == SortOrder.SORT_ORDER_DESCENDING) it.reversed() else it
            }
            // sortedWith is stable, so folders with equal keys keep their insertion order; toMap
            // keeps the sorted order.
            val result = map.toList().sortedWith(comparator).toMap()
            Log.e("TAG", "emited value: ${result.size}")
            result
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    /**
     * Unlike images, this is recomputed only when the video list emits, not on sortTrigger.
     */
    val getVideosFolder: StateFlow<Map<String, List<Video>>> = fileRepository.video.map { videos ->
        val map = LinkedHashMap<String, MutableList<Video>>()
        // Sorting newest first before grouping orders each folder's videos by date and lets the
        // most recently dated folders come first among ties.
        videos.sortedByDescending { it.date }.forEach { video ->
            map.getOrPut(video.folderName!!) { mutableListOf() }.add(video)
        }
        // Folders sort by name, or by item count for any other sort type
        val comparator = compareBy<Pair<String, List<Video>>> {
            when (SortType.fromPreference(PrefUtils.folderVideoSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> it.first
                else -> it.second.size
            }
        }
        // Here only an explicit ascending setting keeps the comparator, and every other value
        // reverses it.
        val sortOrder = SortOrder.fromPreference(PrefUtils.folderVideoSortOrder)
        map.toList().sortedWith(
            comparator.let { if (sortOrder == SortOrder.SORT_ORDER_ASCENDING) it else it.reversed() }
        ).toMap()
    }.flowOn(IO).stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    /**
     * Cache for getFolderImages; entries are never removed, so each folder's flow lives until
     * viewModelScope ends.
     */
    private val folderImagesFlows = HashMap<String, StateFlow<Map<String, ArrayList<BaseDocumentFile>>>>()

    /**
     * The first call for a folder builds a StateFlow that is collected eagerly in viewModelScope
     * until the ViewModel is cleared; later calls for the same folder return that StateFlow.
     */
    val getFolderImages: (String) -> StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = { folderName ->
        folderImagesFlows.getOrPut(folderName) { fileRepository.photo.map { images ->
            val map = LinkedHashMap<String, ArrayList<BaseDocumentFile>>()
            // Only exact folderName matches are kept. Items are ordered by their date field, but
            // the day label comes from the file's last-modified time.
            images.filter {it.folderName == folderName}.sortedByDescending { it.date }.forEach { image ->
                val date = ApplicationUtils.getDayFromDate(File(image.path ?: "").lastModified(), 1)
                // Within each day label, photos keep the newest-first order from the sort above.
                map.getOrPut(date) { ArrayList() }.add(image)
            }
            map
        }.flowOn(IO).stateIn(viewModelScope, SharingStarted.Eagerly, mapOf()) }
    }

    /**
     * Cache for getFolderVideos, with the same lifetime as folderImagesFlows.
     */
    private val folderVideosFlows = HashMap<String, StateFlow<Map<String, ArrayList<BaseDocumentFile>>>>()

    /**
     * Same day grouping as getFolderImages, applied to videos: built once per folder, then
     * returned from the cache.
     */
    val getFolderVideos: (String) -> StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = { folderName ->
        folderVideosFlows.getOrPut(folderName) { fileRepository.video.map { videos ->
            val map = LinkedHashMap<String, ArrayList<BaseDocumentFile>>()
            videos.filter {it.folderName == folderName}.sortedByDescending { it.date }.forEach { video ->
                val date = ApplicationUtils.getDayFromDate(File(video.path ?: "").lastModified(), 1)
                map.getOrPut(date) { ArrayList() }.add(video)
            }
            map
        }.flowOn(IO).stateIn(viewModelScope, SharingStarted.Eagerly, mapOf()) }
    }

    /**
     * Runs on IO; results reach the screens through the repository flows above, not through the
     * returned Job.
     */
    fun loadData(fileType: FileType) = viewModelScope.launch(IO) { fileRepository.loadData(fileType) }
    /**
     * Unlike the methods that launch on IO, this and rename, sort and sortFolder call the
     * repository on the caller's thread.
     */
    fun delete(type: FileType, paths: List<String>) = fileRepository.delete(Pair(type, paths))
    fun rename(type: FileType, oldPath: String, path: String) = fileRepository.rename(Triple(type, path, oldPath))
    /**
     * Each launching method returns its Job. Separate calls run concurrently on IO, so, for
     * example, deleteFav followed by updateFav has no guaranteed order.
     */
    fun addTrashFolder(result: List<Trash>) = viewModelScope.launch(IO) { insertTrashUseCase(result) }
    fun addOrRemoveFavorites(paths: List<Favourite>) = viewModelScope.launch(IO) { addRemoveFavUseCase(paths) }
    fun insertRecent(recent: List<Recent>) = viewModelScope.launch(IO) { insertRecentUseCase(recent) }
    fun insertSafeFolder(safeFolders: List<SafeFolder>) = viewModelScope.launch(IO) { insertSafeUseCase(safeFolders) }
    fun updateFav(old: String, newPath: String) = viewModelScope.launch(IO) { updateFavUseCase(old, newPath) }
    fun deleteFav(paths: List<String>) = viewModelScope.launch(IO) { deleteFavByPathUseCase(paths) }
    fun deleteRecent(paths: List<String>) = viewModelScope.launch(IO) { deleteRecentByPathUseCase(paths) }
    /**
     * Whether this affects getImagesFolder depends on the repository emitting through sortTrigger.
     */
    fun sort(type: FileType) = fileRepository.sort(type)
    fun sortFolder(type: FileType) = fileRepository.sortFolder(type)
}
