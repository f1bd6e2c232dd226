/*
 * Holds mutable selection state: an album, artist or audio folder with an audio list and position,
 * a pending copy or move with its source lists, and preview images with an index. Every field
 * except copyMoveType starts as null, zero or false.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data

import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder

class ManagerStatesHolder {
    var album: Album? = null
    var artist: Artist? = null
    var audioList: List<Audio>? = null
    /**
     * The class does not check this position against the size of audioList.
     */
    var audioPosition = 0
    var previewMove = false
    var isCopy = false
    /**
     * Nullable, yet defaults to INTERNAL_STORAGE rather than null.
     */
    var copyMoveType: CopyMoveType? = CopyMoveType.INTERNAL_STORAGE
    var copyMovePaths: List<String>? = null
    var copyMoveDropBoxFiles: List<Metadata>? = null
    var copyMoveGoogleFiles: List<BaseModel>? = null
    var audioFolder: AudioFolder? = null
    var previewImages: List<String>? = null
    var previewIndex = 0

}
