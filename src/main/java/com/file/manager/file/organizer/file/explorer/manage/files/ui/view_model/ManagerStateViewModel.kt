/*
 * Exposes the shared ManagerStatesHolder to screens as a ViewModel, so one screen can store
 * preview, audio playback, copy/move and audio folder state and another can read it back. Getters
 * read the holder's current fields on each call, while update methods write them; list arguments
 * are copied into new ArrayLists before storing, so later changes to the caller's list do not
 * reach the holder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model

import androidx.lifecycle.ViewModel
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder

class ManagerStateViewModel(
    private val managerStatesHolder: ManagerStatesHolder,
) : ViewModel(){

    /**
     * Unlike the getters, this pair is read once on first access and cached, so updatePreview
     * calls made after that are not seen here.
     */
    val previewDetail: Pair<Int, List<String>?> by lazy { managerStatesHolder.previewIndex to managerStatesHolder.previewImages }
    fun isCopy() = managerStatesHolder.isCopy
    fun isPreviewMove() = managerStatesHolder.previewMove

    fun copyMoveType() = managerStatesHolder.copyMoveType
    fun copyMovePaths() = managerStatesHolder.copyMovePaths
    fun copyMoveGoogleFiles() = managerStatesHolder.copyMoveGoogleFiles
    fun copyMoveDropBoxFiles() = managerStatesHolder.copyMoveDropBoxFiles
    /**
     * Returned in album, artist, folder order, matching the order updateAudioDetail takes.
     */
    fun audioFolderDetails() = Triple(managerStatesHolder.album, managerStatesHolder.artist, managerStatesHolder.audioFolder)
    fun audioDetails() = Pair(managerStatesHolder.audioPosition, managerStatesHolder.audioList)
    fun updatePreview(previewDetails: Pair<Int, List<String>?>) {
        managerStatesHolder.previewIndex = previewDetails.first
        // A null list is stored as null rather than as an empty list.
        managerStatesHolder.previewImages = previewDetails.second?.let { ArrayList(it) }
    }


    fun updatePreviewMove(previewMove: Boolean) {
        managerStatesHolder.previewMove = previewMove
    }

    fun updateAudio(audioDetails: Pair<Int, List<Audio>?>) {
        managerStatesHolder.audioPosition = audioDetails.first
        managerStatesHolder.audioList = audioDetails.second?.let { ArrayList(it) }
    }

    /**
     * The three copy/move updaters share isCopy and copyMoveType, so the latest call wins; each
     * replaces only its own list and leaves the other two lists as they were.
     */
    fun updateCopyMoveDetails(copyMoveDetails: Triple<Boolean, CopyMoveType?, List<String>?>) {
        managerStatesHolder.isCopy = copyMoveDetails.first
        managerStatesHolder.copyMoveType = copyMoveDetails.second
        managerStatesHolder.copyMovePaths = copyMoveDetails.third?.let { ArrayList(it) }
    }


    fun updateCopyMoveGoogleDetails(copyMoveDetails: Triple<Boolean, CopyMoveType?, List<BaseModel>?>) {
        managerStatesHolder.isCopy = copyMoveDetails.first
        managerStatesHolder.copyMoveType = copyMoveDetails.second
        managerStatesHolder.copyMoveGoogleFiles = copyMoveDetails.third?.let { ArrayList(it) }
    }

    fun updateCopyMoveDropBoxDetails(copyMoveDetails: Triple<Boolean, CopyMoveType?, List<Metadata>?>) {
        managerStatesHolder.isCopy = copyMoveDetails.first
        managerStatesHolder.copyMoveType = copyMoveDetails.second
        managerStatesHolder.copyMoveDropBoxFiles = copyMoveDetails.third?.let { ArrayList(it) }
    }


    /**
     * All three fields are overwritten together, so passing null for one clears it.
     */
    fun updateAudioDetail(triple: Triple<Album?, Artist?, AudioFolder?>) {
        managerStatesHolder.album = triple.first
        managerStatesHolder.artist = triple.second
        managerStatesHolder.audioFolder = triple.third
    }

}
