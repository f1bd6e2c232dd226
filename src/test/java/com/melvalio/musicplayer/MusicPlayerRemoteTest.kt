/*
 * Drives MusicPlayerRemote's static API against a MusicService built by Robolectric. bind()
 * creates the service, registers its binder for bindService, binds the remote and idles so the
 * connection callback runs. unbind() reverses this. Each song path is registered with
 * ShadowMediaPlayer as 180,000 ms media, so the shadow player can play it. The tests advance the
 * main looper's clock to play songs to their end or to reach the sleep timer.
 */
package com.melvalio.musicplayer

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import com.melvalio.musicplayer.model.Song
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicPlayerRemoteTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<MusicService>
    /**
     * The token from bindToService, handed back to unbindFromService.
     */
    private var token: MusicPlayerRemote.ServiceToken? = null
    private val songs = (1..4).map { i ->
        val path = "/storage/emulated/0/Music/song$i.mp3"
        // Registers media info (duration 180,000 ms, preparation delay 0) for this path, so the
        // shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(180_000, 0))
        // The id equals the song's number, 1 to 4, which current() compares; the duration matches
        // the shadow media.
        Song(i.toLong(), "Song $i", i, 2020, 180_000, path, 0, 7, "Album", 3, "Artist", "Artist", 1_000)
    }

    @Before
    fun bind() {
        controller = Robolectric.buildService(MusicService::class.java).create()
        // Makes bindService for MusicService deliver the binder returned by the created service's
        // onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), controller.get().onBind(Intent())
        )
        token = MusicPlayerRemote.bindToService(app, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        })
        // Runs the posted connection callback, so the remote has the service before a test starts.
        idle()
    }

    @After
    fun unbind() {
        MusicPlayerRemote.unbindFromService(token)
        controller.destroy()
    }

    /**
     * Advances the main looper's fake clock by millis and runs the tasks that come due; 0 runs
     * only those due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * Id of the current song, 1 to 4.
     */
    private fun current() = MusicPlayerRemote.getCurrentSong().id

    @Test
    fun nextAndPreviousStopAtTheQueueEndsUntilRepeatAllWrapsThem() {
        // Starts playing at position 2, which is song 3.
        MusicPlayerRemote.openQueue(songs, 2, true)
        assertTrue(MusicPlayerRemote.isPlaying())
        assertEquals(3L, current())
        MusicPlayerRemote.playNextSong()
        // With repeat off, the second next stays on the last song, 4.
        MusicPlayerRemote.playNextSong()
        assertEquals(4L, current())
        MusicPlayerRemote.playSongAt(0)
        // Previous on the first song stays on song 1.
        MusicPlayerRemote.playPreviousSong()
        assertEquals(1L, current())

        // Repeat mode 1 wraps the queue: previous from 1 goes to 4, and next from 4 goes to 1.
        MusicPlayerRemote.cycleRepeatMode()
        assertEquals(1, MusicPlayerRemote.repeatMode)
        MusicPlayerRemote.playPreviousSong()
        assertEquals(4L, current())
        MusicPlayerRemote.playNextSong()
        assertEquals(1L, current())
        // The modes cycle 0 → 1 → 2 → 0.
        MusicPlayerRemote.cycleRepeatMode()
        assertEquals(2, MusicPlayerRemote.repeatMode)
        MusicPlayerRemote.cycleRepeatMode()
        assertEquals(0, MusicPlayerRemote.repeatMode)
    }

    @Test
    fun songEndFollowsTheRepeatMode() {
        MusicPlayerRemote.openQueue(songs, 2, true)
        MusicPlayerRemote.cycleRepeatMode()
        // Two cycles set repeat mode 2.
        MusicPlayerRemote.cycleRepeatMode()
        // 181 s passes the 180 s end of song 3; mode 2 starts song 3 again, so progress is under 5
        // s.
        idle(181_000)
        assertEquals(3L, current())
        assertTrue(MusicPlayerRemote.isPlaying() && MusicPlayerRemote.songProgressMillis < 5_000)
        // A manual next still moves on in mode 2.
        MusicPlayerRemote.playNextSong()
        assertEquals(4L, current())

        MusicPlayerRemote.cycleRepeatMode()
        // Repeat off: song 4, the last one, ends and playback stops on it.
        idle(181_000)
        assertEquals(4L, current())
        assertFalse(MusicPlayerRemote.isPlaying())
    }

    @Test
    fun shuffleKeepsTheCurrentSongFirstAndUnshuffleRestoresTheOrder() {
        // Starts at position 1, songs[1].
        MusicPlayerRemote.openQueue(songs, 1, true)
        MusicPlayerRemote.toggleShuffleMode()
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        // Shuffling puts the current song first and keeps the same songs.
        assertEquals(songs[1], MusicPlayerRemote.playingQueue[0])
        assertEquals(songs.toSet(), MusicPlayerRemote.playingQueue.toSet())
        MusicPlayerRemote.playNextSong()
        val playing = MusicPlayerRemote.getCurrentSong()
        MusicPlayerRemote.toggleShuffleMode()
        assertEquals(0, MusicPlayerRemote.shuffleMode)
        // Unshuffling restores the original order and keeps playing the same song.
        assertEquals(songs, MusicPlayerRemote.playingQueue)
        assertEquals(playing, MusicPlayerRemote.getCurrentSong())

        // openAndShuffleQueue shuffles and plays the song now at the head of the queue.
        MusicPlayerRemote.openAndShuffleQueue(songs, true)
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        assertEquals(MusicPlayerRemote.playingQueue[0], MusicPlayerRemote.getCurrentSong())
        assertTrue(MusicPlayerRemote.isPlaying())
    }

    @Test
    fun sleepTimerStopsPlayback() {
        MusicPlayerRemote.openQueue(songs, 0, true)
        // With the first argument 1, the timer fires after 60 s: it is still playing at 59 s and
        // stopped by 61 s.
        MusicPlayerRemote.setSleepTImer(1, false)
        idle(59_000)
        assertTrue(MusicPlayerRemote.isPlaying())
        idle(2_000)
        assertFalse(MusicPlayerRemote.isPlaying())
        // The timer stops playback without moving to another song.
        assertEquals(1L, current())
    }
}
