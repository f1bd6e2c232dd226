/*
 * Bottom sheet offering play, add-to-queue and play-next actions for one album, artist or audio
 * folder. getInstance writes the item and the result callback into companion fields, then returns
 * a fresh sheet. bindViews later reads those same fields, so getInstance must run before the sheet
 * is shown. Because the fields are shared by every instance, a later getInstance call replaces the
 * item and callback for any sheet still open. Each button dismisses the sheet and then reports its
 * ActionType through callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.album_menu

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetAlbumMenuBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Album
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Artist
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.AudioFolder

class AlbumMenu : BaseBottomSheetFragment<SheetAlbumMenuBinding>(SheetAlbumMenuBinding::bind, R.layout.sheet_album_menu) {

    override fun SheetAlbumMenuBinding.bindViews() {
        // Only the first non-null of album, artist and folder is shown, checked in that order;
        // with all three null the views keep their layout defaults.
        if (album != null) {
            txtTitle.text = album?.albumName
            txtDetail.text = "${album?.audios?.size} audios"
            Glide.with(imgThumbnail)
                .load(album?.uri)
                .placeholder(R.drawable.ic_audio_placeholder)
                .transform(RoundedCorners(16.dpToPx(requireContext())))  // 16dp bo góc
                .into(imgThumbnail)
        } else if (artist != null) {
            txtTitle.text = artist?.artistName
            txtDetail.text = "${artist?.audios?.size} audios"
            // Artists get a circular thumbnail, unlike the rounded-corner album art.
            Glide.with(imgThumbnail)
            .load(artist?.uri)
            .placeholder(R.drawable.ic_audio_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imgThumbnail)
        } else if (folder != null) {
            txtTitle.text = folder?.name
            txtDetail.text = "${folder?.audio?.size} audios"
            // Folders have no artwork uri here, so the fixed folder icon is loaded.
            Glide.with(imgThumbnail)
                .load(R.drawable.ic_folder_detail)
                .placeholder(R.drawable.ic_folder_detail)
                .into(imgThumbnail)
        }
    }

    override fun SheetAlbumMenuBinding.bindListeners() {
        btnPlay.setOnClickListener {
            isAlive {
                // The sheet is dismissed before the callback runs, and state loss is allowed so
                // the dismissal still goes through after the host has saved its state.
                dismissAllowingStateLoss()
                callback(ActionType.PLAY)
            }
        }

        btnAddQueue.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.ADD_QUEUE)
            }
        }

        btnPlayNext.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
                callback(ActionType.PLAY_NEXT)
            }
        }
    }

    companion object {
        /**
         * Default no-op, so a click that happens before getInstance sets a callback does nothing.
         */
        var callback: ((ActionType) -> Unit) = {}

        private var album: Album? = null
        private var artist: Artist? = null
        private var folder: AudioFolder? = null

        fun getInstance(album: Album? = null,
                        artist: Artist? = null,
                        folder: AudioFolder? = null,
                        callback: (ActionType) -> Unit
        ): AlbumMenu {
            this.callback = callback
            Companion.album = album
            Companion.artist = artist
            Companion.folder = folder

            return AlbumMenu()
        }
    }
}
