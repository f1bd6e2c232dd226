/*
 * Exposes the device's audio library to the UI as state flows and forwards user actions on audio
 * files to the repository and use cases. Each of the album, artist and folder views runs its own
 * eagerly started collection of the repository's audio flow and groups it on the IO dispatcher.
 * The flat list in `_audio` stays empty until `getAudios` is called, and is then kept sorted by
 * the stored audio sort preferences. `loadData` asks the repository to load files, while the
 * remaining methods pass favourite, recent, trash and safe-folder changes to use cases on IO.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort_base
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class AudioViewModel(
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
     * Backing state for `audio`, written only by `getAudios` and `sortAndUpdate`, so it holds the
     * last sorted snapshot.
     */
    private val _audio = MutableStateFlow<List<Audio>>(emptyList())
    val audio: StateFlow<List<Audio>> = _audio

    val album: StateFlow<List<Album>> = fileRepository
        .getAudio()
        .map {
            // `groupBy` keeps keys in first-seen order and never yields an empty group, so
            // `first()` cannot throw. For tracks with album names A, B, A this gives two albums,
            // and A holds tracks one and three. Album id and artist name are taken from the first
            // track only.
            it.groupBy { audio -> audio.albumName }
                .map { (albumName, audioList) ->
                    Album(
                        albumName = albumName,
                        audios = audioList,
                        albumId = audioList.first().albumId,
                        artistName = audioList.first().artistName
                    )
                }
        }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    val artist: StateFlow<List<Artist>> = fileRepository
        .getAudio()
        .map {
            // Keyed by artist name alone, so an artist with tracks on several albums gets the
            // album id of its first-seen track.
            it.groupBy { audio -> audio.artistName }
                .map { (artistName, audioList) ->
                    Artist(
                        artistName = artistName,
                        audios = audioList,
                        albumId = audioList.first().albumId,
                        artistId = audioList.first().artistId
                    )
                }
        }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    val folder: StateFlow<List<AudioFolder>> = fileRepository
        .getAudio()
        .map {
            // `folderName` can be null; all such tracks form a single group whose name becomes an
            // empty string.
            it.groupBy { audio -> audio.folderName }
                .map { (folderPath, audioList) ->
                    AudioFolder(
                        name = folderPath ?: "",
                        audio = audioList
                    )
                }
        }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Sorting runs on IO through `flowOn`, while `onEach` runs in `viewModelScope`'s main context,
     * so each repository emission replaces `_audio` with a freshly sorted list.
     */
    fun getAudios() {
        fileRepository
            .getAudio()
            .map {
                sortAudios(it)
            }
            .flowOn(Dispatchers.IO)
            .onEach {
                _audio.value = it
            }
            .launchIn(viewModelScope)
    }

    fun sortAudios(list: List<Audio>): List<Audio> {
        // Reads the sort preferences on every call, so a changed preference takes effect on the
        // next emission or on `sortAndUpdate`.
        return list.sort_base(PrefUtils.audioSortBy, PrefUtils.audioSortOrder) as List<Audio>
    }

    /**
     * Re-sorts the current snapshot in place without querying the repository again, which suits a
     * change in sort settings.
     */
    fun sortAndUpdate() {
        viewModelScope.launch {
            _audio.value = sortAudios(_audio.value)
        }
    }


    /**
     * Runs the repository load off the main thread and returns the `Job`, so a caller can wait for
     * it or cancel it.
     */
    fun loadData(fileType: FileType = FileType.AUDIO): Job = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(fileType)
    }

    /**
     * Unlike the other actions, this runs on the caller's thread instead of being launched in a
     * coroutine.
     */
    fun delete(type: FileType, paths: List<String>) {
        fileRepository.delete(Pair(type, paths))
    }

    fun rename(type: FileType, oldPath: String, path: String) {

        // The triple holds the new path before the old one, the reverse of this method's parameter
        // order.
        fileRepository.rename(Triple(type, path, oldPath))
    }

    /**
     * Like the calls below, this launches the use case on IO and returns the `Job` without waiting
     * for it.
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
     * Moves a favourite from the old path to the new one, as needed after a rename.
     */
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
