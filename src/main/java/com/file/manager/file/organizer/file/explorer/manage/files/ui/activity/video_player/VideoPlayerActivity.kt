/*
 * Plays a local video file with ExoPlayer and lets the viewer steer it by touch.
 * onViewBindingCreated builds the player and starts the first path, and playVideo marks each path
 * current in playlistManager so the next and previous buttons step through that list. Vertical
 * drags change window brightness on the left half and music volume on the right, and each shows a
 * percentage overlay that a coroutine hides later. The pop-up button hands the path and position
 * to PictureInPictureServices and closes this screen, which also accepts them as video_extra and
 * currentPosition when started.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dateDifferenceInDays
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isLastActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toggleSystemBars
import com.file.manager.file.organizer.file.explorer.manage.files.core.services.PictureInPictureServices
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.video_player.PlaylistManager
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityVideoPlayerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ExoPlayerControlViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.video_speed.VideoSpeedSheet
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Plays "path" (or "video_extra" back from the pop-up, at "currentPosition") and the videos beside it. */
class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>(ActivityVideoPlayerBinding::inflate) {

    internal var player: ExoPlayer? = null
    internal var txtVideoTitle: TextView? = null
    /**
     * Carries the player's play-or-pause choice across onStop and onStart, so a paused video stays
     * paused on return.
     */
    internal var playWhenReady = true
    /**
     * Read by openPopUp; while it is null the pop-up button does nothing.
     */
    internal var video: String? = null
    internal val playlistManager = PlaylistManager()

    private val controls by lazy { ExoPlayerControlViewBinding.bind(binding.playerView) }
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    /**
     * Float copy of the stream volume, taken on each touch down, so small drag steps add up
     * instead of being lost to integer volume levels.
     */
    private var volumeLevel = 0f
    private var infoJob: Job? = null
    private var brightnessJob: Job? = null
    private var volumeJob: Job? = null

    /**
     * The result code is ignored; the permission is checked again after the settings screen
     * returns.
     */
    private val overlayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Settings.canDrawOverlays(this)) openPopUp() else toast(R.string.overlay_permission_denied)
    }

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            controls.btnPlayPause.setImageResource(if (Util.shouldShowPlayButton(player)) R.drawable.ic_play else R.drawable.ic_pause)
        }

        override fun onPlayerError(error: PlaybackException) = isActivityAlive(playerErrorAction(error))
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        // A direct open passes path, and video_extra is accepted in its place; with neither, the
        // screen just closes.
        val path = intent.getStringExtra("path") ?: intent.getStringExtra("video_extra")
        if (path == null) return finish()
        toggleSystemBars(false)
        txtVideoTitle = controls.txtVideoTitle
        player = ExoPlayer.Builder(this).setSeekBackIncrementMs(10_000).setSeekForwardIncrementMs(10_000).build()
        player!!.addListener(listener)
        binding.playerView.player = player
        playVideo(path)
        // Seeks after preparing, so a hand-over from the pop-up resumes where it stopped; without
        // currentPosition it starts at 0.
        player!!.seekTo(intent.getLongExtra("currentPosition", 0L))
    }

    internal fun playVideo(uri: String) {
        playlistManager.updateCurrent(uri)
        preparePlayback(uri, MediaItem.fromUri(Uri.fromFile(File(uri))))
    }

    override fun ActivityVideoPlayerBinding.bindListeners() {
        val gestures = GestureDetector(this@VideoPlayerActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // The left half seeks back and the right half seeks forward, by the 10-second
                // increments set on the builder.
                if (e.x < playerView.width / 2) player?.seekBack() else player?.seekForward()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
                // Drags that are more horizontal than vertical, or that lack a start event, are
                // left unhandled. dy is the previous y minus the current y, so dragging up is
                // positive and raises the level.
                if (e1 == null || abs(dy) < abs(dx)) return false
                // dy is scaled by view height: a 60 px upward step on a 600 px tall view is +0.1,
                // one tenth of the full range.
                if (e1.x < playerView.width / 2) changeBrightness(dy / playerView.height) else changeVolume(dy / playerView.height)
                return true
            }
        })
        // Returning false lets playerView still handle the touch itself after the detector has
        // seen it.
        playerView.setOnTouchListener { _, event -> gestures.onTouchEvent(event); false }
        with(controls) {
            btnPlayPause.setOnClickListener { Util.handlePlayPauseButtonAction(player) }
            // The hasNext and hasPrev checks are what make the !! on getNext and getPrev hold.
            btnNextVideo.setOnClickListener { if (playlistManager.hasNext()) playVideo(playlistManager.getNext()!!) }
            btnPreviousVideo.setOnClickListener { if (playlistManager.hasPrev()) playVideo(playlistManager.getPrev()!!) }
            btnAudio.setOnClickListener {
                VideoSpeedSheet.newInstance(player?.playbackParameters?.speed ?: 1f) { speed ->
                    player?.setPlaybackSpeed(speed)
                    showInfo(getString(R.string.speed_changed_to), "${speed}x")
                }.show(supportFragmentManager, "")
            }
            btnPIP.setOnClickListener { openPopUp() }
            imgBack.setOnClickListener { onBackPressed() }
        }
    }

    private fun changeBrightness(delta: Float) {
        val attrs = window.attributes
        // A negative screenBrightness means the window follows the system setting, so the start
        // value is that setting (0 to 255) scaled to 0 to 1. With 128 that is about 0.50, and +0.1
        // gives 0.60, shown as 60%.
        val current = if (attrs.screenBrightness >= 0) attrs.screenBrightness
        else Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
        // The floor of 0.01 keeps the override above zero; the override affects only this window.
        attrs.screenBrightness = (current + delta).coerceIn(0.01f, 1f)
        window.attributes = attrs
        val percent = (attrs.screenBrightness * 100).toInt()
        binding.brightnessProgressBar.progress = percent
        binding.brightnessProgressText.text = "$percent%"
        binding.brightnessGestureLayout.beVisible()
        brightnessJob?.cancel()
        // Cancelling the earlier job first leaves one pending hide, so a continued drag restarts
        // the wait instead of stacking hides.
        brightnessJob = launch { hideBrightnessGestureLayoutAfter(1000) }
    }

    private fun changeVolume(delta: Float) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With max 15, volume 7 and delta 0.1, the level becomes 8.5; the stream is set to 8 and
        // the overlay shows 56%.
        volumeLevel = (volumeLevel + delta * max).coerceIn(0f, max.toFloat())
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel.toInt(), 0)
        val percent = (volumeLevel * 100 / max).toInt()
        binding.volumeProgressBar.progress = percent
        binding.volumeProgressText.text = "$percent%"
        binding.volumeGestureLayout.beVisible()
        volumeJob?.cancel()
        volumeJob = launch { hideVolumeGestureLayoutAfter(1000) }
    }

    private fun showInfo(text: String, subtext: String) {
        binding.infoText.text = text
        binding.infoSubtext.text = subtext
        binding.infoLayout.beVisible()
        infoJob?.cancel()
        infoJob = launch { hidePlayerInfoAfter(1000) }
    }

    /** Hands the video and position to the floating player and closes this screen. */
    private fun openPopUp() {
        val path = video ?: return
        if (!Settings.canDrawOverlays(this)) {
            // Without overlay permission this opens the system overlay setting for this package
            // and returns; overlayLauncher runs openPopUp again if permission was granted.
            overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            return
        }
        ContextCompat.startForegroundService(
            this,
            Intent(this, PictureInPictureServices::class.java)
                .putExtra("video_extra", path).putExtra("currentPosition", player?.currentPosition ?: 0L)
        )
        finish()
    }

    override fun onStart() {
        super.onStart()
        player?.playWhenReady = playWhenReady
    }

    override fun onStop() {
        // Saves the play flag before pausing, since pause clears it and onStart would otherwise
        // not resume.
        player?.let { playWhenReady = it.playWhenReady; it.pause() }
        super.onStop()
    }

    override fun onDestroy() {
        player?.release()
        // Nulling it turns later player?. calls, such as from buttons or gestures, into no-ops.
        player = null
        super.onDestroy()
    }

    /** From the splash as the last screen, back opens the app; otherwise the rating dialog once a day. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only when the screen was started with isFromSplash and isLastActivity() holds does back
        // open MainActivity instead of leaving.
        if (intent.getBooleanExtra("isFromSplash", false) && isLastActivity()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (PrefUtils.isRatingDone || dateDifferenceInDays(PrefUtils.rating) < 1) {
            superOnBackPressed()
        } else {
            // The time is stored before the dialog shows, so a second back press within a day
            // skips it.
            PrefUtils.rating = System.currentTimeMillis()
            isActivityAlive(ratingDialogCallback())
        }
    }

    /**
     * Lets other code run the default back handling without passing the rating check in
     * onBackPressed.
     */
    internal fun superOnBackPressed() = super.onBackPressed()
}
