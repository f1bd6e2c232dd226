/*
 * Drives VideoPlayerActivity and PhotoViewerActivity under Robolectric against real files written
 * into a Movies folder on the shadow external storage. Each test opens an activity with an intent
 * or shared state naming those files, acts through the player view's buttons, synthesised touch
 * events or the activity's fields, then checks the player's item, position and parameters or the
 * visible views and started components. Every action is followed by idle(), which runs main-looper
 * tasks due within the next 100 ms, and waitFor polls a condition for work that completes later.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.media3.common.Player
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.services.PictureInPictureServices
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.video_speed.VideoSpeedSheet
import com.google.android.material.slider.Slider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The video player over videos in the host's storage. The host decodes no video: no frame shows, the player holds the items. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * mkdirs runs at construction, so the folder exists before any clip is written into it.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
    /**
     * Both clips are written when the test instance is built, so every test sees a folder holding
     * a.mp4 and b.mp4.
     */
    private val a = clip("a.mp4")
    private val b = clip("b.mp4")

    /** A minute of silent 8 kHz 8-bit PCM in a WAV container: a stream the host's extractors and audio track take. */
    private fun clip(name: String) = File(folder, name).apply {
        // 60 s at 8000 one-byte samples per second gives 480 000 data bytes.
        val data = 480_000
        // The RIFF size field counts everything after its own 8 bytes: 44 - 8 = 36 header bytes
        // plus the data, so 480 036.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        // The samples are all zero bytes appended after the 44-byte header.
        writeBytes(header.array() + ByteArray(data))
    }

    /**
     * Up to 200 rounds, each sleeping 10 ms of real time and then letting the looper run 100 ms of
     * its clock, so about 20 s of looper time before the timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(10); idle() }
        throw AssertionError("timed out")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup() carries the activity through create, start and resume; the trailing idle lets posted
     * work, such as preparing the player, run before the caller looks.
     */
    private fun open(path: File) = Robolectric.buildActivity(VideoPlayerActivity::class.java,
        Intent(app, VideoPlayerActivity::class.java).putExtra("path", path.path)).setup().get().also { idle() }

    private fun VideoPlayerActivity.click(id: Int) = binding.playerView.findViewById<View>(id).performClick().also { idle() }

    /**
     * Reads the URI the player actually loaded, so a test can tell which file is current
     * regardless of the title shown.
     */
    private fun VideoPlayerActivity.uri() = player!!.currentMediaItem!!.localConfiguration!!.uri

    /** Two taps at ([x], 300) on the player, as a finger double-taps. */
    private fun VideoPlayerActivity.doubleTap(x: Float) {
        // All four events share downTime t; taps land 50 ms apart, close enough to count as one
        // double tap.
        val t = SystemClock.uptimeMillis()
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)
            .forEach { (dt, action) -> binding.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 300f, 0)) }
    }

    /** A finger drawn up the player at [x]. */
    private fun VideoPlayerActivity.swipeUp(x: Float) {
        val t = SystemClock.uptimeMillis()
        // The finger goes down at y 300 and moves up through 250 to 150 over 40 ms, lifting at 60
        // ms, a 150 px upward drag.
        binding.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300f, 0))
        listOf(250f, 150f).forEachIndexed { i, y -> binding.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * (i + 1), MotionEvent.ACTION_MOVE, x, y, 0)) }
        binding.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 150f, 0))
        idle()
    }

    /** The host's audio track takes the whole stream at once: the clip plays through to its end as soon as it opens. */
    @Test
    fun opensTheVideoWithItsTitleAndPlaysPausesSeeks() {
        val screen = open(a)
        val player = screen.player!!
        assertEquals(Uri.fromFile(a), screen.uri())
        assertEquals("a.mp4", screen.txtVideoTitle!!.text.toString())
        // A 60 s clip ends at position 60 000 ms.
        waitFor { player.playbackState == Player.STATE_ENDED }
        assertEquals(60_000, player.currentPosition)

        val playPause = screen.binding.playerView.findViewById<View>(R.id.btnPlayPause)
        // Pressing play on an ended clip restarts it: playWhenReady turns true and position
        // returns to 0.
        playPause.performClick()
        assertEquals(true to 0L, player.playWhenReady to player.currentPosition)
        playPause.performClick()
        assertFalse(player.playWhenReady)
        // With playback paused at 0, a double tap on the right edge seeks forward to 10 000 ms.
        screen.doubleTap(screen.binding.playerView.width - 1f)
        assertEquals(10_000, player.currentPosition)
        // A double tap on the left edge seeks back 10 s from 10 000, landing exactly at 0.
        screen.doubleTap(1f)
        assertEquals(0, player.currentPosition)
    }

    @Test
    fun leftSwipeSetsTheBrightnessRightSwipeTheVolume() {
        val screen = open(a)
        val audio = screen.getSystemService(AudioManager::class.java)
        // The volume starts at 0 so that any rise from the right-side swipe shows as a value above
        // 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // A swipe on the left edge must change window brightness, not volume.
        screen.swipeUp(1f)
        assertTrue(screen.window.attributes.screenBrightness > 0.5f)
        assertTrue(screen.binding.brightnessGestureLayout.isVisible)
        screen.swipeUp(screen.binding.playerView.width - 1f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0)
        assertTrue(screen.binding.volumeGestureLayout.isVisible)
        // Two seconds of looper time pass so the delayed hide of the gesture overlay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(screen.binding.volumeGestureLayout.isVisible)
    }

    @Test
    fun nextAndPreviousWalkTheFolder() {
        val screen = open(a)
        screen.click(R.id.btnNextVideo)
        assertEquals(Uri.fromFile(b), screen.uri())
        assertEquals("b.mp4", screen.txtVideoTitle!!.text.toString())
        // At the last clip a second next press leaves b playing.
        screen.click(R.id.btnNextVideo)
        assertEquals(Uri.fromFile(b), screen.uri())
        screen.click(R.id.btnPreviousVideo)
        assertEquals(Uri.fromFile(a), screen.uri())
    }

    @Test
    fun speedSheetSetsThePlaybackSpeed() {
        val screen = open(a)
        screen.click(R.id.btnAudio)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<VideoSpeedSheet>().single()
        // Setting the slider value fires its change listener, which applies the speed to the
        // player and the subtitle text.
        sheet.requireView().findViewById<Slider>(R.id.sliderSpeed).value = 1.5f
        idle()
        assertEquals(1.5f, screen.player!!.playbackParameters.speed)
        assertEquals("1.5x", screen.binding.infoSubtext.text.toString())
    }

    @Test
    fun popUpStartsTheFloatingPlayerWithThePath() {
        // Overlay permission is granted in the shadow settings before the button is pressed.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = open(a)
        screen.click(R.id.btnPIP)
        // The click must start the floating-player service with the file path under "video_extra"
        // and finish the full-screen activity.
        val service = shadowOf(app).nextStartedService
        assertEquals(PictureInPictureServices::class.java.name, service.component!!.className)
        assertEquals(a.path, service.getStringExtra("video_extra"))
        assertTrue(screen.isFinishing)

        // The service is built from the very intent the activity sent, then started with flags 0
        // and start id 1.
        Robolectric.buildService(PictureInPictureServices::class.java, service).create().startCommand(0, 1)
        idle()
        // Among the views the service added to the window manager, exactly one holds the
        // full-screen button.
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.mapNotNull { it.findViewById<View>(R.id.pipFullScreeen) }.single()
        window.performClick()
        val back = shadowOf(app).nextStartedActivity
        // The full-screen button must reopen VideoPlayerActivity for the same path, passed under
        // "video_extra" rather than "path".
        assertEquals(VideoPlayerActivity::class.java.name to a.path, back.component!!.className to back.getStringExtra("video_extra"))
        val again = Robolectric.buildActivity(VideoPlayerActivity::class.java, back).setup().get()
        assertEquals(Uri.fromFile(a), again.uri())
    }

    /** Photo viewer: a swipe moves to the folder's next photo (its name in the toolbar), the toolbar's favourite lists it. */
    @Test
    fun photoViewerSwipesAndFavouritesThePhoto() {
        val photos = listOf("p1.jpg", "p2.jpg").map { File(folder, it).apply { writeBytes(ByteArray(10)) }.path }
        // The shared holder from Koin is filled before the activity is built, so the viewer starts
        // on the first of the two photos.
        GlobalContext.get().get<ManagerStatesHolder>().apply { previewIndex = 0; previewImages = ArrayList(photos) }
        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java).setup().get()
        viewer.binding.viewPager.currentItem = 1
        idle()
        assertEquals("p2.jpg", viewer.binding.previewToolbar.title.toString())
        viewer.binding.previewToolbar.menu.performIdentifierAction(R.id.btnFav, 0)
        // The favourite is saved asynchronously; the view model's suspending query is polled until
        // it lists only the second photo.
        waitFor { runBlocking { viewer.photoViewerViewModel.getAllFavoritePath() } == listOf(photos[1]) }
    }
}
