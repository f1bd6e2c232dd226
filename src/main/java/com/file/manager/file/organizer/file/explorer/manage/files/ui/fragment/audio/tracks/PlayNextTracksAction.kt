/*
 * Queues the selected tracks to play right after the current one. If the music service is running,
 * they become songs passed to MusicPlayerRemote.playNext. Otherwise the list goes to the shared
 * state view model and the player activity is opened, starting from the first selected track.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.app.Activity
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toSong
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity

internal class PlayNextTracksAction(private val selectedFiles: List<BaseDocumentFile>, private val fragment: TracksFragment) :
    (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        // With no selection the call returns without effect.
        if (selectedFiles.isNotEmpty()) {
            // A missing activity is treated like a stopped service.
            if (fragment.activity?.isMyServiceRunning(MusicService::class.java) == true) {
                // The selected tracks are Audio items
                MusicPlayerRemote.playNext((selectedFiles as List<Audio>).map { it.toSong() })
            } else {
                // As in the enqueue action, starting the player with index 0 plays the selection
                // from its first track.
                fragment.managerStateViewModel.updateAudio(0 to (selectedFiles as List<Audio>))
                fragment.activity?.let {
                    it.startActivity(it.createIntent(SimplePlayerActivity::class.java))
                }
            }
        }
    }
}
