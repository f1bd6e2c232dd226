/*
 * Runs the music player, the equalizer and the two VIEW-intent splash screens under Robolectric.
 * MusicService's binder is handed to bindService, and DeviceEqualizer replaces the Equalizer
 * shadow. Player cases fill ManagerStatesHolder with a queue and a position before
 * SimplePlayerActivity is created, and the player plays from them. Splash cases open a file URI,
 * advance the clock past the splash, and check which screen is started next and with what data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.media.audiofx.Equalizer
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ListView
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio_splash.AudioSplashActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.equalizer.EqualizerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_splash.VideoSplashActivity
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.EqualizerSettings
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.melvalio.musicplayer.utils.PreferenceUtil
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import java.time.Duration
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

import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Allocates size bytes in native byte order, lets fill write into them and returns the array; the
 * equalizer shadow reads and writes every parameter in native order.
 */
private fun bytes(size: Int, fill: ByteBuffer.() -> Unit) = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder()).apply(fill).array()

/** The device's equalizer as the host plays it: five bands of -1500..1500 mB and three presets that set them. */
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> {
        // Duplicating the buffer lets it be read at absolute offsets without moving or reordering
        // the caller's buffer; the first int picks the parameter, and for 8 the second int is the
        // preset index.
        val p = param.duplicate().order(ByteOrder.nativeOrder())
        return when (p.getInt(0)) {
            // The reply to 1 is two shorts, -1500 and 1500, the band level bounds given in the
            // class comment.
            1 -> Optional.of(ByteBuffer.wrap(bytes(4) { putShort(-1500); putShort(1500) }))
            2 -> Optional.of(ByteBuffer.wrap(bytes(2) { putShort(0) }))
            // The reply to 7 is 3, the preset count given in the class comment; 8 answers with
            // "Preset n" zero-padded to 32 bytes.
            7 -> Optional.of(ByteBuffer.wrap(bytes(2) { putShort(3) }))
            8 -> Optional.of(ByteBuffer.wrap("Preset ${p.getInt(4)}".toByteArray().copyOf(32)))
            else -> super.getDefaultParameter(param)
        }
    }

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        // When the parameter's first int is 6, the short value is the chosen preset, and each of
        // the five bands is first written with level (preset + 1) * 100 * (band - 2); for preset 1
        // that gives -400, -200, 0, 200, 400.
        if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == 6) {
            val preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0)
            for (band in 0 until 5) super.native_setParameter(8, bytes(8) { putInt(2); putInt(band) }, 2, bytes(2) { putShort(((preset + 1) * 100 * (band - 2)).toShort()) })
        }
        // The original call is still passed on, so the selected preset itself is stored as well.
        return super.native_setParameter(psize, param, vsize, value)
    }
}

/** The music screens as the app opens them: the player over MusicService, the equalizer and the VIEW-intent splashes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceEqualizer::class])
class MusicScreensTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>

    /**
     * Writes a ten-byte file under Music and registers a 180_000 ms (three-minute) duration for
     * its path with the media player shadow.
     */
    private fun song(name: String) = File(Environment.getExternalStorageDirectory(), "Music/$name.mp3").apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(10))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(absolutePath), ShadowMediaPlayer.MediaInfo(180_000, 0))
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Before
    fun host() {
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(Intent()))
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("emulated")
    }

    @After
    fun stop() {
        MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
        service.destroy()
    }

    private fun player(position: Int, vararg names: String) = Robolectric.buildActivity(SimplePlayerActivity::class.java).also {
        // The queue and position must be in the holder before setup, because the player reads them
        // when it is created; the idle afterwards lets playback start.
        get<ManagerStatesHolder>().apply { audioList = names.map { n -> app.getAudioFromPath(song(n).path)!! }; audioPosition = position }
        it.setup(); idle()
    }.get()

    @Test
    fun playerPlaysTheQueueItIsGivenAndItsButtonsDriveIt() {
        val screen = player(1, "one", "two", "three")
        assertTrue(MusicPlayerRemote.isPlaying())
        assertEquals("two", screen.binding.txtTitle.text.toString())
        idle(1_000)
        // After one second the total time label shows the 180_000 ms duration, written with a
        // leading slash.
        assertEquals("/" + ApplicationUtils.getReadableDurationString(180_000), screen.binding.txtTotalTime.text.toString())

        screen.binding.btnPlayPause.performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        screen.binding.btnPlayPause.performClick()
        assertTrue(MusicPlayerRemote.isPlaying())
        screen.binding.btnNext.performClick(); idle()
        assertEquals("three", screen.binding.txtTitle.text.toString())
        // From three, each previous click steps back once: three, then two, then one.
        screen.binding.btnPrevious.performClick(); screen.binding.btnPrevious.performClick(); idle()
        assertEquals("one", screen.binding.txtTitle.text.toString())
    }

    @Test
    fun equalizerAppliesPresetsAndBandsToThePlayersSessionAndKeepsThem() {
        player(0, "one")
        val eq = Robolectric.buildActivity(EqualizerActivity::class.java).setup().get()
        eq.binding.switchEqualizer.isChecked = true
        eq.binding.btnFilters.performClick()
        // The popup's content is either the ListView itself or a group whose first child is that
        // ListView.
        val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        // Picking row 2 is expected to save preset 2 and to set band 0 to -400, which the shadow's
        // formula gives for device preset 1: (1 + 1) * 100 * (0 - 2).
        list.performItemClick(null, 2, 0)
        val effect = EqualizerSettings.equalizer!!
        assertTrue(effect.enabled)
        assertEquals(2, PreferenceUtil.getPreset())
        assertEquals(-400, effect.getBandLevel(0).toInt())
        // The slider progress is the band level offset by 1500, so -400 shows as 1100.
        assertEquals(1100, eq.binding.seekBarFirst.progress)

        // A touch on the slider laid out 3000 pixels tall is expected to set band 0 to 500
        // (progress 2000 under the same offset) and to switch the type to 0.
        eq.binding.seekBarFirst.apply { layout(0, 0, 100, 3000) }.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 1000f, 0))
        assertEquals(500, effect.getBandLevel(0).toInt())
        assertEquals(0, EqualizerSettings.currentType)

        // A screen created afresh must restore the switch and the manual band level from what was
        // stored, and leave the effect at 500.
        val again = Robolectric.buildActivity(EqualizerActivity::class.java).setup().get()
        assertTrue(again.binding.switchEqualizer.isChecked)
        assertEquals(2000, again.binding.seekBarFirst.progress)
        assertEquals(500, EqualizerSettings.equalizer!!.getBandLevel(0).toInt())
    }

    @Test
    fun audioSplashOpensTheViewedFileInThePlayer() {
        val file = song("shared")
        Robolectric.buildActivity(AudioSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup()
        // Ten seconds on the clock let the splash's delayed start of the next screen run.
        idle(10_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SimplePlayerActivity::class.java.name, next.component!!.className)
        // The shared holder carries only the viewed file's path to the player.
        assertEquals(listOf(file.path), get<ManagerStatesHolder>().audioList!!.map { it.path })

        val screen = Robolectric.buildActivity(SimplePlayerActivity::class.java, next).setup().get()
        idle()
        assertTrue(MusicPlayerRemote.isPlaying())
        assertEquals("shared", screen.binding.txtTitle.text.toString())
    }

    @Test
    fun videoSplashOpensTheViewedFileInTheVideoPlayer() {
        val file = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        Robolectric.buildActivity(VideoSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup()
        idle(10_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, next.component!!.className)
        // The video player receives the file path in the "path" extra.
        assertEquals(file.path, next.getStringExtra("path"))
    }
}
