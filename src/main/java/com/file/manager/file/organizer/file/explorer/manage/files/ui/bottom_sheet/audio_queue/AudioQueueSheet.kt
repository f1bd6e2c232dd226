/*
 * Bottom sheet that lists MusicPlayerRemote.playingQueue through a QueueAdapter. The queue is read
 * once in bindViews; nothing here watches it afterward, so later queue changes appear only when
 * the sheet binds again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_queue

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetAudioQueueBinding
import com.melvalio.musicplayer.utils.MusicPlayerRemote

/** The player's current queue; tapping a song plays it. */
class AudioQueueSheet : BaseBottomSheetFragment<SheetAudioQueueBinding>(SheetAudioQueueBinding::bind, AppResources.layout.sheet_audio_queue) {

    companion object {
        fun newInstance() = AudioQueueSheet()
    }

    private val queueAdapter = QueueAdapter()

    override fun SheetAudioQueueBinding.bindViews() {
        txtAudioQueue.text = getString(AppResources.string.playing_queue)
        audioQueueRecycler.adapter = queueAdapter
        queueAdapter.setData(MusicPlayerRemote.playingQueue)
    }
}
