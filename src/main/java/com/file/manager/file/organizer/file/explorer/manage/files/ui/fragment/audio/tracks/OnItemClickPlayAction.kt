/*
 * Plays a tapped track. It records the track as recent, hands the whole adapter list with the
 * tapped index to the shared state view model, and opens the player activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity

internal class OnItemClickPlayAction(private val fragment: TracksFragment, private val item: MultiBaseItem, private val position: Int) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The flag passed in is stored in CatAds.backShow before the player opens.
        CatAds.backShow = p1
        val files = fragment.downloadAdapter.dataList.map { it.baseModel }
        fragment.audioViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
        // The tapped position is paired with the full list, so with rows A, B, C and a tap on B
        // the player receives (1, [A, B, C]).
        fragment.managerStateViewModel.updateAudio(position to (files as List<Audio>))
        fragment.activity?.let {
            it.startActivity(it.createIntent(SimplePlayerActivity::class.java))
        }
    }
}
