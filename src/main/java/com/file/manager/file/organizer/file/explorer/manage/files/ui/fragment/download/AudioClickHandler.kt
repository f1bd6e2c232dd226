/*
 * Opens the music player for one tapped audio item: it sets the CatAds back-show flag, publishes a
 * one-item queue to the shared ManagerStateViewModel, then starts SimplePlayerActivity after the
 * queue is set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.content.Intent

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity

class AudioClickHandler(
    private val fragment: DownloadFragment,
    private val audio: Audio
) : (Boolean) -> Unit {

    override fun invoke(isBackShow: Boolean) {
        CatAds.setBackShow(isBackShow)
        // The pair is a start index of 0 and a one-element list, so playback begins at this audio.
        fragment.managerStateViewModel.updateAudio(0 to listOf(audio))
        val intent = Intent(fragment.requireContext(), SimplePlayerActivity::class.java)
        fragment.startActivity(intent)
    }
}
