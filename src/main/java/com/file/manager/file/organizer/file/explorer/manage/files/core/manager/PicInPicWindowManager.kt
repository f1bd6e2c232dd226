/*
 * Shows a video in a floating overlay window that sits above other apps and can be dragged, with
 * close, full-screen, 10-second seek and play/pause controls. showPicInPic reads a video path and
 * start position from an Intent. It then builds an ExoPlayer, binds the inflated layout to it,
 * adds the layout to the WindowManager and starts playback through PlaylistManager. The player
 * listener later resizes the window to the video's orientation and rewinds at the end.
 * playNext/playPrevious and the play/pause toggles report back through NotificationListener, and
 * closePicInPic tears down the player, session, enhancer and window.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DecoderPriority
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioSessionId
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.seekBack
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.seekForward
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.stopRunningService
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.services.NotificationListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.services.PictureInPictureServices
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.video_player.PlaylistManager
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.simplemobiletools.commons.extensions.toast
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class PicInPicWindowManager(private val context: Context) : KoinComponent {

    private val sharedPreferences: SharedPreferenceUtils by inject()
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated once with no parent because it is attached straight to the WindowManager. The same
     * view object is added in showPicInPic and removed in releasePlayer.
     */
    private val rootView: View = layoutInflater.inflate(AppResources.layout.layout_pic_in_pic_main, null)

    private lateinit var playerView: PlayerView
    private lateinit var pipClose: ImageView
    private lateinit var pipFullScreen: ImageView
    private lateinit var pipNextBtn: ImageView
    private lateinit var pipPreviousBtn: ImageView
    private lateinit var pipPlayPauseBtn: ImageView

    /**
     * Starts false, so the initial parameters use the landscape 300x170 dp size.
     * settingVideoWindow sets it once the real video size is known.
     */
    private var isPortraitVideo: Boolean = false
    /**
     * The last drag position, saved so that settingVideoWindow can rebuild the layout parameters
     * without moving the window back.
     */
    private var xPos: Int = 0
    private var yPos: Int = 0
    /**
     * On API 26+ the window is an application overlay, and TYPE_PHONE is used below that.
     * Not-focusable and not-touch-modal let keys and touches outside the window reach the app
     * underneath. The size set here is overwritten by initWindowParams during init.
     */
    private var windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams(
        (if (isPortraitVideo) 165 else 300).dpToPx(context),
        (if (isPortraitVideo) 280 else 170).dpToPx(context),
        0, 0,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
        PixelFormat.TRANSLUCENT
    )

    private var pipParentLayout: ConstraintLayout? = null
    lateinit var player: Player
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var loudnessEnhancer: LoudnessEnhancer
    private var mediaSession: MediaSession? = null

    private var video: String? = null
    private var currentPosition = 0L
    private var playbackSpeed = 1.0f
    private var notificationListener: NotificationListener? = null
    /**
     * Kept as a single instance so the exact listener that was added can be removed again on
     * release or on failure.
     */
    private val playbackStateListener = playbackStateListener()
    /**
     * Never changed in this class, so every item loaded by playVideo(uri), including
     * next/previous, starts playing as soon as it is prepared.
     */
    private var playWhenReady = true
    private lateinit var playlistManager: PlaylistManager
    private var folderName: String = ""

    /**
     * Runs after the property initializers, so windowManager and windowParams already exist when
     * initWindowParams reads the display metrics.
     */
    init {
        playlistManager = PlaylistManager()
        initWindowParams()
    }

    /**
     * Returns false instead of throwing when called before showPicInPic has built the player. Both
     * branches give a non-null value.
     */
    fun isPlaying(): Boolean? {
        return if (this::player.isInitialized) {
            player.isPlaying
        } else {
            false
        }
    }

    /**
     * Toggles from the player's current state and does not read its argument. Needs player and
     * pipPlayPauseBtn, so it must only be called after showPicInPic has succeeded.
     */
    fun setPlaying(playing: Boolean?) {
        if (player.isPlaying) {
            pauseVideo()
        } else {
            playVideo()
        }
        notificationListener?.updatePlayPause()
    }

    fun setNotificationListener(notificationListener: NotificationListener) {
        this.notificationListener = notificationListener
    }

    /**
     * Turns true once createPlayer assigns the player and stays true after release, because a
     * lateinit property cannot be reset.
     */
    fun isInitialize(): Boolean {
        return this::player.isInitialized
    }

    /**
     * Must run after createPlayer, because assigning playerView.player reads the lateinit player.
     * The controller hides after 2000 ms without interaction.
     */
    private fun initializations() {
        playerView = rootView.findViewById(AppResources.id.pipPlayer)
        pipClose = rootView.findViewById(AppResources.id.pipClose)
        pipNextBtn = rootView.findViewById(AppResources.id.pipNextBtn)
        pipPreviousBtn = rootView.findViewById(AppResources.id.pipPreviousBtn)
        pipPlayPauseBtn = rootView.findViewById(AppResources.id.pipPlayPauseBtn)
        pipFullScreen = rootView.findViewById(AppResources.id.pipFullScreeen)

        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        playerView.player = player
        playerView.controllerShowTimeoutMs = 2000
        clickListeners()
        Log.d("TAG", "initializations: ")
    }

    private fun clickListeners() {
        // Closing is left to stopping PictureInPictureServices; nothing is released in this
        // handler itself.
        pipClose.setOnClickListener {
            context.stopRunningService(PictureInPictureServices::class.java)
        }
        // These buttons seek within the current item instead of changing playlist entries. The
        // target is clamped, so at 55000 of 60000 ms the next button passes 60000, and at 4000 ms
        // the previous button passes 0.
        pipNextBtn.setOnClickListener {
            playerView.player?.apply {
                seekForward((currentPosition + 10000).coerceAtMost(duration), true)
            }
        }
        pipPreviousBtn.setOnClickListener {
            playerView.player?.apply { seekBack((currentPosition - 10000).coerceAtLeast(0), true) }
        }
        pipPlayPauseBtn.setOnClickListener {
            if (player.isPlaying) {
                pauseVideo()
            } else {
                playVideo()
            }
            notificationListener?.updatePlayPause()
        }
        // openingActivity reads player.currentPosition before the service is stopped, so the
        // position is captured while the player is still alive.
        pipFullScreen.setOnClickListener {
            openingActivity()
            context.stopRunningService(PictureInPictureServices::class.java)
        }
        Log.d("TAG", "clickListeners: ")
    }

    private fun openingActivity() {
        // Uses the same extra keys that settingData reads, so VideoPlayerActivity receives the
        // path and position. FLAG_ACTIVITY_NEW_TASK is required because the context may not be an
        // Activity.
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("video_extra", video ?: "")
        intent.putExtra("currentPosition", player.currentPosition)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun initWindowParams() {
        // Gives a centred starting window. With 250x200 at density 2.0 on a 1080x2340 screen, the
        // window is 500x400 px at x = 290, y = 970.
        calculateSizeAndPosition(windowParams, 250, 200)
    }

    private fun calculateSizeAndPosition(
        params: WindowManager.LayoutParams,
        videoWidth: Int,
        videoHeight: Int
    ) {
        val displayMetrics = getCurrentDisplayMetrics()
        val density = displayMetrics.density
        // x and y are measured from the top-left corner only because gravity is TOP or START here.
        // The drag handler relies on that when it adds finger offsets.
        params.gravity = Gravity.TOP or Gravity.START
        // The arguments are scaled by density, so they act as dp values.
        params.width = (videoWidth * density).toInt()
        params.height = (videoHeight * density).toInt()
        params.x = (displayMetrics.widthPixels - params.width) / 2
        params.y = (displayMetrics.heightPixels - params.height) / 2
    }

    private fun getCurrentDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Order matters. createPlayer must run before initializations binds playerView to the player,
     * and addView must run before the drag listener can call updateViewLayout. Any exception
     * releases the player and shows an error toast.
     */
    fun showPicInPic(intent: Intent) {
        try {
            settingData(intent)
            createPlayer()
            initializations()
            windowManager.addView(rootView, windowParams)
            Log.d("TAG", "showPicInPic: added")
            picInPicWindowSwipe()
            player.playWhenReady = true
            // playVideo(uri) sets the item and prepares it. The seek below therefore applies to
            // the item that was just loaded.
            video?.let { videoUri ->
                playVideo(videoUri)
            }
            // A position of 0 means none was passed in, so the video starts from the player's
            // default position.
            if (currentPosition != 0L) {
                player.seekForward(currentPosition, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure can happen before createPlayer or before the enhancer exists, so each
            // lateinit is checked before it is released. The window is not removed here.
            if (this::player.isInitialized) {
                player.removeListener(playbackStateListener)
                player.release()
            }
            mediaSession?.release()
            mediaSession = null
            if (this::loudnessEnhancer.isInitialized) loudnessEnhancer.release()
            context.toast(context.getString(AppResources.string.error_playing_video))
        }
    }

    fun closePicInPic() {
        releasePlayer()
    }

    /**
     * The URI goes through PlaylistManager and is then read back with !!. If getCurrent returns
     * null this throws, and inside showPicInPic that lands in the error toast path.
     */
    private fun playVideo(uri: String) {
        this.video = uri
        playlistManager.updateCurrent(uri)
        val mediaItem = createMediaStream(playlistManager.getCurrent()!!)
        val newMediaItem = mediaItem.buildUpon().build()

        // C.TIME_UNSET asks the player to start from the item's default position; any saved
        // position is applied separately by the caller.
        player.setMediaItem(newMediaItem, C.TIME_UNSET)
        player.playWhenReady = playWhenReady
        player.prepare()

    }

    private fun createMediaStream(uri: String): MediaItem {
        val uri = Uri.parse(uri)
        // The media id is the same string as the URI, so the item is identified by its path.
        val mediaItem = MediaItem.Builder().setMediaId(uri.toString()).setUri(uri).build()

        return mediaItem
    }

    /**
     * These helpers also swap the button icon: the pause icon is shown while playing and the play
     * icon while paused.
     */
    private fun playVideo() {
        player.play()
        pipPlayPauseBtn.setImageResource(AppResources.drawable.ic_pause)
    }

    private fun pauseVideo() {
        player.pause()
        pipPlayPauseBtn.setImageResource(AppResources.drawable.ic_play)
    }

    /**
     * Does nothing when there is no next entry or it is null. Otherwise it loads the entry, which
     * starts playing because playWhenReady is true, and tells the notification listener the new
     * URI.
     */
    fun playNext() {
        if (playlistManager.hasNext()) {
            val uri = playlistManager.getNext()
            uri?.let {
                playVideo(it)
                notificationListener?.onUpdate(it)
            }
        }
    }

    /**
     * Mirrors playNext, moving backwards through PlaylistManager.
     */
    fun playPrevious() {
        if (playlistManager.hasPrev()) {
            val uri = playlistManager.getPrev()
            uri?.let {
                playVideo(it)
                notificationListener?.onUpdate(it)
            }
        }
    }

    private fun settingData(intent: Intent) {
        // When the extra is missing, uri is null and File(null) throws a NullPointerException.
        // showPicInPic then ends in its catch block with the error toast.
        val uri = intent.getStringExtra("video_extra")
        File(uri)

        video = uri
        // Defaults to 0 when absent, which makes showPicInPic skip its seek.
        currentPosition = intent.getLongExtra("currentPosition", 0L)
        Log.d("TAG", "settingData: " + video + " " + currentPosition)
    }

    private fun picInPicWindowSwipe() {
        // Drags the floating window with the finger
        playerView.setOnTouchListener(object : View.OnTouchListener {
            // Window origin and raw finger position recorded at ACTION_DOWN. Raw coordinates are
            // screen-based, so they are not shifted by the window moving under the finger.
            var px: Double = 0.0
            var py: Double = 0.0
            var x: Double = 0.0
            var y: Double = 0.0

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = windowParams.x.toDouble()
                        y = windowParams.y.toDouble()
                        px = event.rawX.toDouble()
                        py = event.rawY.toDouble()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The new origin is the down-time origin plus the finger's movement. A
                        // window at (290, 970), pressed at raw (400, 1000) and dragged to (450,
                        // 900), moves to (340, 870).
                        xPos = (x + event.rawX - px).toInt()
                        yPos = (y + event.rawY - py).toInt()
                        windowParams.x = (x + event.rawX - px).toInt()
                        windowParams.y = (y + event.rawY - py).toInt()
                        windowManager.updateViewLayout(rootView, windowParams)
                    }
                }
                // Returning false leaves the event to PlayerView's own touch handling, such as
                // showing the controller.
                return false
            }
        })

    }

    /**
     * Called from onVideoSizeChanged after the view has been added, which updateViewLayout
     * requires. A 0x0 size counts as landscape because 0 < 0 is false.
     */
    private fun settingVideoWindow(videoWidth: Int, videoHeight: Int) {
        isPortraitVideo = checkOrientation(videoWidth, videoHeight)
        if (isPortraitVideo)
            // Portrait videos fill a 165x280 dp window. Landscape ones get 300x170 dp and keep a
            // fixed height.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        else
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
        windowParams = WindowManager.LayoutParams(
            (if (isPortraitVideo) 165 else 300).dpToPx(context),
            (if (isPortraitVideo) 280 else 170).dpToPx(context),
            0, 0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
        )
        // Restores the last drag position onto the rebuilt parameters.
        windowParams.x = xPos
        windowParams.y = yPos
        windowManager.updateViewLayout(rootView, windowParams)

    }

    private fun createPlayer() {
        // Decoder fallback lets playback try another decoder if the first one fails to initialise.
        // The preference picks whether the extension renderers are off, on, or preferred.
        val renderersFactory: RenderersFactory =
            DefaultRenderersFactory(context).setEnableDecoderFallback(true)
                .setExtensionRendererMode(
                    when (PrefUtils.decoderPriority) {
                        DecoderPriority.DEVICE_ONLY -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
                        DecoderPriority.PREFER_DEVICE -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                        DecoderPriority.PREFER_APP -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                    }
                )

        trackSelector = DefaultTrackSelector(context)
        // Empty strings are passed as the preferred audio and text languages.
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setPreferredAudioLanguage("")
                .setPreferredTextLanguage("")
        )

        // Passing true with the audio attributes lets the player manage audio focus. Noisy-audio
        // handling pauses playback when output becomes noisy, for example when headphones are
        // unplugged.
        player = ExoPlayer.Builder(context).setRenderersFactory(renderersFactory)
            .setTrackSelector(trackSelector).setAudioAttributes(getAudioAttributes(), true)
            .setHandleAudioBecomingNoisy(true).build()
        // This has its own try so that a failure creating the session or the enhancer does not
        // abort player creation. loudnessEnhancer may stay uninitialised, which is why later code
        // checks it first.
        try {
            if (player.canAdvertiseSession())
                mediaSession = MediaSession.Builder(context, player).build()
            loudnessEnhancer = LoudnessEnhancer(player.getAudioSessionId())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        player.addListener(playbackStateListener)
        Log.d("TAG", "createPlayer: ;listenerset")
    }

    private fun getAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    }

    private fun playbackStateListener(): Player.Listener {
        return object : Player.Listener {

            /**
             * The enhancer is tied to an audio session, so the old one is released and a new one
             * is built for the new id.
             */
            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                super.onAudioSessionIdChanged(audioSessionId)
                if (this@PicInPicWindowManager::loudnessEnhancer.isInitialized) loudnessEnhancer.release()
                try {
                    loudnessEnhancer = LoudnessEnhancer(audioSessionId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
                // Re-applies playbackSpeed whenever the tracks change. This class never changes it
                // from 1.0.
                player.setPlaybackSpeed(playbackSpeed)
            }


            override fun onPlaybackStateChanged(playbackState: Int) {
                // At the end of a video the button is reset to play and the position to 0, so
                // pressing play restarts it. The player does not move on to the next playlist
                // entry.
                if (playbackState == Player.STATE_ENDED) {
                    pauseVideo()
                    player.seekTo(0)
                }
                super.onPlaybackStateChanged(playbackState)
            }

            /**
             * Only shows a toast; the player and the window stay in place.
             */
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                val errorMessage = context.getString(AppResources.string.error_playing_video)
                context.toast(errorMessage)
            }

            /**
             * The window is reshaped only once the real video dimensions are reported.
             */
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                settingVideoWindow(videoSize.width, videoSize.height)
                Log.d("TAG", "onVideoSizeChanged: ")
            }
        }
    }

    /**
     * Must follow a successful showPicInPic. player is lateinit, and WindowManager.removeView
     * throws if rootView was never added.
     */
    private fun releasePlayer() {
        player.removeListener(playbackStateListener)
        player.release()
        mediaSession?.release()
        mediaSession = null
        if (this::loudnessEnhancer.isInitialized) loudnessEnhancer.release()
        windowManager.removeView(rootView)
    }

    /**
     * Equal width and height count as landscape.
     */
    fun checkOrientation(videoWidth: Int, videoHeight: Int): Boolean {
        return videoWidth < videoHeight
    }

}
