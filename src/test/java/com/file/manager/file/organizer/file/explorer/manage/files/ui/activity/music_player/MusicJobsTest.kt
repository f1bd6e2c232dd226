/*
 * Checks the audio jobs end to end against a real MusicService, created in host and handed to
 * bindService so that MusicPlayerRemote talks to it as it does in the app. Each case starts
 * playback from a list row through the app's own click path, captures the started activity intent
 * and builds it. It then drives buttons and menus and reads the shared MusicPlayerRemote state.
 * The main looper is advanced by hand with idle or settle. Steps that load lists or change the
 * queue use settle, which also sleeps in real time so that work finished on other threads can post
 * back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioQueueBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail.AudioDetailsActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.album_menu.AlbumMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_queue.AudioQueueSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_sleep_timer.SleepTimerSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.albums.AlbumFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.artists.ArtistFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.folders.FolderFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks.TracksFragment
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/** The audio jobs beyond plain playing: queue changes from the lists' menus, the sleep timer, seek / shuffle / repeat, group details. */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>

    @Before
    fun host() {
        service = Robolectric.buildService(MusicService::class.java).create()
        // Registering the service's binder makes any bindService call for MusicService connect to
        // this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(Intent()))
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("emulated")
        // Every data source reports 3_600_000 ms, one hour, so no track ends on its own unless a
        // case advances the clock past that on purpose.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // These three songs give album Blue two tracks, album artist Ann two tracks and folder
        // Music two tracks, which the details case counts.
        song("Music/one.mp3", "Blue", "Ann")
        song("Music/two.mp3", "Blue", "Bob")
        song("Podcasts/three.mp3", "Talk", "Ann")
        // The repository is loaded only after the MediaStore rows exist, so the list tabs show
        // these three songs.
        runBlocking { get<FileRepository>().loadData(FileType.AUDIO) }
    }

    @After
    fun stop() {
        // Unbinds the remote and then destroys the service built in host, so each case starts from
        // a fresh service.
        MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
        service.destroy()
    }

    private fun song(path: String, album: String, artist: String) {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // RELATIVE_PATH holds the folder with a trailing slash: "Music/one.mp3" gives "Music/"
            // here and display name "one.mp3".
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaColumns.SIZE, 10)
            put("is_music", 1); put("album", album); put("album_artist", artist)
        })
        // A real ten-byte file is written at the same path, matching the SIZE column, so code that
        // looks for the file on disk finds it.
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    }

    /**
     * Advances the main looper's clock by millis and runs every task that is due by then; with 0
     * it only drains what is ready.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * Sixty rounds of a looper drain plus a 20 ms real sleep, about 1.2 s, give background work
     * time to post its results and have them run.
     */
    private fun settle() = repeat(60) { idle(); Thread.sleep(20) }
    /**
     * Idles first so that a just-committed sheet transaction is applied, then takes the newest
     * fragment of that type.
     */
    private inline fun <reified T : Fragment> FragmentManager.sheet(): T = idle().let { fragments.filterIsInstance<T>().last() }
    /**
     * Drains every queued start intent and keeps the last one for T's class; it throws if no such
     * activity was started.
     */
    private inline fun <reified T> started() = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == T::class.java.name }
    private fun titles() = MusicPlayerRemote.playingQueue.map { it.title }

    /** The audio screen on [tab]; its fragment once its list is filled. */
    private inline fun <reified T : Fragment> audioTab(tab: Int): T {
        val screen = Robolectric.buildActivity(AudioActivity::class.java).setup().get()
        // Setting the pager's item selects the tab, and settle then lets its list load before the
        // fragment is looked up.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(com.file.manager.file.organizer.file.explorer.manage.files.R.id.audioViewPager).currentItem = tab
        settle()
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Tracks tab → a row → the player plays the whole list from it (as the app opens it); the service then counts as running. */
    private fun playFromTracks(position: Int): SimplePlayerActivity {
        val tracks = audioTab<TracksFragment>(0)
        // The row click starts SimplePlayerActivity, and the player is built from that captured
        // intent.
        tracks.onItemClick(position)
        settle()
        val player = Robolectric.buildActivity(SimplePlayerActivity::class.java, started<SimplePlayerActivity>()).setup().get()
        idle()
        // Listing MusicService among the running services makes any check for a running service
        // see it, since this service was never started through startService.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, MusicService::class.java) })
        )
        return player
    }

    private fun queueSheetTitles(player: SimplePlayerActivity): List<String> {
        player.binding.btnQueue.performClick()
        val list = player.supportFragmentManager.sheet<AudioQueueSheet>().binding!!.audioQueueRecycler
        val rows = list.adapter!!
        return (0 until rows.itemCount).map { i ->
            val holder = rows.createViewHolder(list, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }
            ItemAudioQueueBinding.bind(holder.itemView).txtAudioName.text.toString()
        }
    }

    @Test
    fun playNextAndAddToQueueFromATracksMenusShowInTheQueueSheet() {
        val player = playFromTracks(0)
        val queue = titles()
        assertEquals(3, queue.size)
        val tracks = audioTab<TracksFragment>(0)
        val rows = tracks.downloadAdapter
        // Finds the tracks row that holds the queue's third title, so the menu acts on a known
        // song whatever order the list is sorted in.
        val last = (0 until rows.itemCount).first { rows.getItem(it)?.baseModel.let { m -> (m as com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio).title == queue[2] } }

        tracks.onMenuClick(last, tracks.requireView())
        tracks.childFragmentManager.sheet<MoreMenuSheet>().binding!!.btnPlayNext.performClick()
        settle()
        // Play next inserts after the current song at index 0 and keeps the existing copy, so [q0,
        // q2, q1] becomes [q0, q2, q1, q2].
        assertEquals(listOf(queue[0], queue[2], queue[1], queue[2]), titles())

        tracks.view!!.findViewById<RecyclerView>(com.file.manager.file.organizer.file.explorer.manage.files.R.id.trackRecyclerView).let { list ->
            rows.createViewHolder(list, rows.getItemViewType(last)).also { rows.bindViewHolder(it, last) }.itemView.performLongClick()
        }
        tracks.getBtnMore()!!.performClick()
        tracks.childFragmentManager.sheet<MoreMenuSheet>().binding!!.btnAddQueue.performClick()
        settle()
        // Add to queue appends at the end, giving five entries; the queue sheet must then list the
        // same titles in the same order.
        assertEquals(listOf(queue[0], queue[2], queue[1], queue[2], queue[2]), titles())
        assertEquals(titles(), queueSheetTitles(player))
    }

    @Test
    fun sleepTimerSheetStopsPlaybackWhenItRunsOut() {
        val player = playFromTracks(0)
        player.binding.btnTimer.performClick()
        // Tracks last an hour, so only the timer can stop playback: it is still playing after 9
        // minutes and stopped by 11.
        player.supportFragmentManager.sheet<SleepTimerSheet>().binding!!.txt5.performClick()
        idle(9 * 60_000L)
        assertTrue(MusicPlayerRemote.isPlaying())
        idle(2 * 60_000L)
        assertFalse(MusicPlayerRemote.isPlaying())
    }

    @Test
    fun seekBarAndTenSecondButtonsMoveThePlayback() {
        val player = playFromTracks(0)
        player.binding.progressSlider.apply {
            // Calls the slider's listener the way a drag would (start, new progress, stop), so the
            // seek reaches the service as it would from a user.
            shadowOf(this).onSeekBarChangeListener.run { onStartTrackingTouch(this@apply); progress = 60_000; onStopTrackingTouch(this@apply) }
        }
        idle()
        // Rounding down to whole seconds absorbs the few milliseconds playback may advance after
        // the seek, so 60_000 to 60_999 all read as 60_000.
        assertEquals(60_000, MusicPlayerRemote.songProgressMillis / 1000 * 1000)
        player.binding.imgForward10.performClick(); idle()
        assertEquals(70_000, MusicPlayerRemote.songProgressMillis / 1000 * 1000)
        player.binding.imgBack10.performClick(); idle(); player.binding.imgBack10.performClick(); idle()
        // From 70_000, two steps back of 10 s each give 50_000.
        assertEquals(50_000, MusicPlayerRemote.songProgressMillis / 1000 * 1000)
    }

    @Test
    fun shuffleAndRepeatButtonsChangeWhatPlaysNext() {
        val player = playFromTracks(1)
        val playing = MusicPlayerRemote.getCurrentSong()
        player.binding.btnShuffle.performClick()
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        assertEquals(playing, MusicPlayerRemote.playingQueue[0])
        player.binding.btnRepeat.performClick(); player.binding.btnRepeat.performClick()
        // Two clicks on repeat are expected to land on mode 2.
        assertEquals(2, MusicPlayerRemote.repeatMode)
        // 3_601_000 ms is one second past the end of the one-hour track, so the song ends; under
        // repeat mode 2 the same song must be current and playing again, with its title still
        // shown.
        idle(3_601_000)
        assertEquals(playing, MusicPlayerRemote.getCurrentSong())
        assertTrue(MusicPlayerRemote.isPlaying())
        assertEquals(playing.title, player.binding.txtTitle.text.toString())
    }

    /**
     * Runs the click that opens a details screen, then builds that screen from its captured start
     * intent.
     */
    private fun details(open: () -> Unit): AudioDetailsActivity {
        open()
        return Robolectric.buildActivity(AudioDetailsActivity::class.java, started<AudioDetailsActivity>()).setup().get()
    }

    private fun AudioDetailsActivity.rows() = binding.songDetailRecyclerView.adapter!!.itemCount

    @Test
    fun albumArtistAndFolderRowsOpenTheirTracksInDetails() {
        val album = details { audioTab<AlbumFragment>(1).onItemClick(0) }
        val artist = details { audioTab<ArtistFragment>(2).onItemClick(0) }
        val folder = details { audioTab<FolderFragment>(3).onItemClick(0) }
        // The first row of each tab is expected to be Blue, Ann and Music, each with the two
        // tracks added in host.
        assertEquals(listOf("Blue" to 2, "Ann" to 2, "Music" to 2), listOf(album, artist, folder).map { it.binding.txtTitle.text.toString() to it.rows() })

        album.binding.btnPlay.performClick()
        val player = Robolectric.buildActivity(SimplePlayerActivity::class.java, started<SimplePlayerActivity>()).setup().get()
        idle()
        assertEquals(2, MusicPlayerRemote.playingQueue.size)
        assertTrue(MusicPlayerRemote.isPlaying())
        assertEquals(MusicPlayerRemote.playingQueue[0].title, player.binding.txtTitle.text.toString())
    }

    @Test
    fun albumMenuPlaysQueuesOrPutsTheAlbumNext() {
        // Starts with all three songs queued from row 0, so the album menu's changes can be
        // compared against a known queue.
        playFromTracks(0)
        val before = titles()
        val albums = audioTab<AlbumFragment>(1)
        fun menu(pick: (com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetAlbumMenuBinding) -> android.view.View) {
            albums.onMenuClick(0, albums.requireView())
            pick(albums.childFragmentManager.sheet<AlbumMenu>().binding!!).performClick()
            settle()
        }
        // Album Blue's tracks are the titles starting with "one" and "two", taken from the current
        // queue so they match its title format.
        val blue = listOf("one", "two").map { t -> before.first { it.startsWith(t) } }
        menu { it.btnAddQueue }
        assertEquals(before + blue, titles())
        menu { it.btnPlayNext }
        // Play next puts both album tracks right after the current song and ahead of the rest:
        // [b0] + blue + [b1, b2] + blue.
        assertEquals(listOf(before[0]) + blue + before.drop(1) + blue, titles())
        menu { it.btnPlay }
        // Play replaces the whole queue with the album and starts at its first track.
        assertEquals(blue, titles())
        assertEquals(blue[0], MusicPlayerRemote.getCurrentSong().title)
        assertTrue(MusicPlayerRemote.isPlaying())
    }
}
