/*
 * Drives a music player screen on top of a background music service reached through
 * MusicPlayerRemote. Startup either works with an already connected service or binds first. In
 * both cases playMusic queues the songs held by ManagerStateViewModel, and registerStateReceiver
 * then subscribes to service broadcasts and refreshes the song, play, repeat and shuffle views.
 * From then on broadcasts arrive as MusicStateListener callbacks, and
 * MusicProgressViewUpdateHelper pushes progress into onUpdateProgressViews, with that flow paused
 * while the user drags the slider. Pressing back can stop playback, then routes through an ad and
 * possibly a rating prompt before leaving.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.util.Log
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.extensions.crossfadeListener
import com.melvalio.musicplayer.extensions.showBounceAnimation
import com.melvalio.musicplayer.extensions.simpleSongCoverOptions
import com.melvalio.musicplayer.helper.BlurTransformation
import com.melvalio.musicplayer.helper.MusicProgressViewUpdateHelper
import com.melvalio.musicplayer.listeners.MusicStateListener
import com.melvalio.musicplayer.receiver.MusicStateReceiver
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.PreviewAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.loadBannerAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dateDifferenceInDays
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.gettingStatusBarHeight
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isLastActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toggleSystemBars
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toSong
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.updateMargin
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySimplePlayerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.equalizer.EqualizerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_queue.AudioQueueSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_sleep_timer.SleepTimerSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.rating.RatingDialog
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.AdView
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.isTiramisuPlus
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * Implements the listener callbacks that MusicStateReceiver calls when the service broadcasts a
 * change. It also implements the progress callback that MusicProgressViewUpdateHelper calls
 * periodically.
 */
class SimplePlayerActivity : BaseActivity<ActivitySimplePlayerBinding>(ActivitySimplePlayerBinding::inflate),
    MusicStateListener, MusicProgressViewUpdateHelper.Callback {

    /**
     * Created in bindViews. It runs between onResume and onPause, and is stopped for the length of
     * a slider drag.
     */
    private lateinit var progressViewUpdateHelper: MusicProgressViewUpdateHelper
    private var musicStateReceiver: MusicStateReceiver? = null
    /**
     * Guards both registration and removal, so a second connect does not register twice. It also
     * keeps unregisterReceiver from running on a receiver that Android no longer holds, which
     * would throw.
     */
    private var receiverRegistered: Boolean = false
    private val managerStateViewModel: ManagerStateViewModel by inject()
    /**
     * While true, onUpdateProgressViews sets the slider position directly instead of animating it,
     * so the thumb stays under the finger.
     */
    private var isSeeking = false
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Holds the previous blurred background request, which updateBlur uses as the thumbnail of the
     * next one. The old background then stays visible while the new one loads. It is cleared in
     * onPause.
     */
    private var lastRequest: RequestBuilder<Drawable>? = null
    private var adView: AdView? = null
    /**
     * Chooses the back-press route: PreviewAds when true, CatAds with the rating flow when false.
     */
    private var isFromSplash: Boolean = false

    override fun ActivitySimplePlayerBinding.bindViews() {
        enableEdgeToEdge()
        setupRotateAnimation()
        progressViewUpdateHelper = MusicProgressViewUpdateHelper(this@SimplePlayerActivity)
        // A missing intent or a missing extra both yield false.
        isFromSplash = intent?.getBooleanExtra("isFromSplash", false) == true

        // An already connected service is used at once. In every other case the queueing and
        // receiver registration wait for onServiceConnected, which runs the same two steps.
        if (isMyServiceRunning(MusicService::class.java)) {
            if (MusicPlayerRemote.isServiceConnected()) {
                playMusic()
                registerStateReceiver()
            } else {
                bindService()
            }
        } else bindService()

        setUpProgressSlider()
        setUpRepeatButton()
        setUpShuffleButton()

        // The interstitial is preloaded only on the non-splash path, which is the one that later
        // calls CatAds.show.
        if (!PrefUtils.getBoolean("is_audio_splash") && !isFromSplash) CatAds.loadAd(this@SimplePlayerActivity)

        toggleSystemBars(false)
        // The banner needs a connection, remote config approval and a non-premium user. When any
        // of these fails, or the load fails, the shimmer placeholder is hidden so no empty slot
        // remains.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.PREVIEW_BANNER) && !PrefUtils.isPremium) {
            loadBannerAd(
                id = AdIdManager.getDisplayAdId(AdPlacement.PREVIEW_BANNER),
                onAdLoaded = { loaded ->
                    adView = loaded
                    inflateAdView()
                },
                onAdLoadFailed = {
                    binding.shimmerLayout.root.beGone()
                }
            )
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }

    override fun ActivitySimplePlayerBinding.bindListeners() {

        playerToolbar.apply {
            // Edge-to-edge drawing puts content under the status bar, so the toolbar is pushed
            // down by the status bar height.
            updateMargin(top = gettingStatusBarHeight())
            setNavigationOnClickListener {
                onBackPressed()
            }

            // No menu id is handled, and every click returns false, so nothing is consumed here.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    else -> {
                    }
                }
                false
            }
        }

        btnQueue.setOnClickListener {
            AudioQueueSheet.newInstance().show(supportFragmentManager, "")
        }

        btnTimer.setOnClickListener {
            // The sheet reports the chosen minutes, which are passed straight to the service timer
            // with false as the second argument.
            SleepTimerSheet.newInstance(
                callback = { minute -> MusicPlayerRemote.setSleepTImer(minute, false) }
            ).show(supportFragmentManager, "")
        }

        btnEqualizer.setOnClickListener {
            startActivity(createIntent(EqualizerActivity::class.java))
        }

        btnPlayPause.setOnClickListener {
            if (MusicPlayerRemote.isPlaying()) {
                MusicPlayerRemote.pauseSong()
            } else {
                MusicPlayerRemote.resumePlaying()
            }
            it.showBounceAnimation()
        }

        btnNext.setOnClickListener {
            MusicPlayerRemote.playNextSong()
        }

        btnPrevious.setOnClickListener {
            MusicPlayerRemote.playPreviousSong()
        }

        // setUpShuffleButton, called from bindViews, installs a listener with the same action.
        // Whichever runs later replaces the other, and the result is the same.
        btnShuffle.setOnClickListener {
            MusicPlayerRemote.toggleShuffleMode()
        }

        btnRepeat.setOnClickListener {
            MusicPlayerRemote.cycleRepeatMode()
        }

        // Seeks back 10 s and clamps at the start. For example, 7,000 ms gives -3,000, which
        // becomes 0.
        imgBack10.setOnClickListener {
            val newPosition = MusicPlayerRemote.songProgressMillis - 10000
            val updatedPosition = if (newPosition <= 0) 0 else newPosition
            MusicPlayerRemote.seekTo(updatedPosition)
        }

        // Forward seeking has no clamp, so a jump that would reach the end is dropped. With a
        // 180,000 ms track at 175,000 ms, 185,000 is not below the duration, so no seek happens.
        imgForward10.setOnClickListener {
            val newPosition = MusicPlayerRemote.songProgressMillis + 10000
            if (newPosition < MusicPlayerRemote.songDurationMillis) {
                MusicPlayerRemote.seekTo(newPosition)
            }
        }
    }

    private fun setupRotateAnimation() {
    }

    /**
     * The token is kept in ApplicationUtils.serviceToken because onMusicServiceStop and
     * onBackPressed unbind with it. A disconnect only removes the receiver and does not rebind.
     */
    private fun bindService() {
        ApplicationUtils.serviceToken = MusicPlayerRemote.bindToService(this, object : ServiceConnection {
            override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
                Log.d("TAG", "onServiceConnected: ${MusicPlayerRemote.musicService}")
                playMusic()
                registerStateReceiver()
            }

            override fun onServiceDisconnected(p0: ComponentName?) {
                unRegisterStateReceiver()
            }
        })
    }

    /**
     * A current song with a negative id leaves every view unchanged. Otherwise it reloads the
     * blurred background, then loads the album cover as a center-cropped circle with a crossfade,
     * falling back to the default icon when the cover fails to load.
     */
    private fun updateSong() {
        val currentSongItem = MusicPlayerRemote.getCurrentSong()
        Log.d("TAG", "updateSong: ${currentSongItem}")
        if (currentSongItem.id < 0) {
            return
        } else {
            updateBlur()
            crossfadeListener(
                Glide.with(binding.imgPlayer).load(ApplicationUtils.getMediaStoreAlbumCoverUri(currentSongItem.albumId))
                    .transform(CenterCrop(), CircleCrop())
                    .error(com.melvalio.musicplayer.R.drawable.ic_music_default)
            ).into(binding.imgPlayer)


            binding.playerToolbar.title = currentSongItem.title
            binding.playerToolbar.isSelected = true
            binding.txtTitle.text = currentSongItem.title
            binding.txtDescription.text = currentSongItem.artistName
        }
    }

    /**
     * The view model supplies a (position, songs) pair. A null or empty list queues nothing and
     * leaves current playback alone. Only the presence of the "shuffle" extra matters, not its
     * value; when present, the whole list is shuffled and the position is ignored.
     */
    private fun playMusic() {
        val items = managerStateViewModel.audioDetails().second
        if (!items.isNullOrEmpty()) {

            if (intent.hasExtra("shuffle")) {
                @Suppress("UNCHECKED_CAST")
                MusicPlayerRemote.openAndShuffleQueue((managerStateViewModel.audioDetails().second)?.map { it.toSong() } ?: emptyList(), true)
            } else {
                @Suppress("UNCHECKED_CAST")
                val songs = (managerStateViewModel.audioDetails().second)?.map { it.toSong() } ?: emptyList()
                // The cast throws if the pair's first value is not an Int.
                val position = managerStateViewModel.audioDetails().first as Int
                MusicPlayerRemote.openQueue(songs, position, true)
            }
            // Resetting to (0, null) makes any later call find an empty list. A reconnect or a
            // second registration path then cannot requeue and restart the same songs.
            managerStateViewModel.updateAudio(Pair(0, null))
        }
    }

    private fun updateTooltipPosition(
        seekBar: SeekBar?,
        progress: Int,
        tooltipView: TextView
    ) {
        seekBar?.let { sb ->
            try {
                val seekbarWidth = sb.width
                val paddingStart = sb.paddingLeft
                val paddingEnd = sb.paddingRight
                val availableWidth = seekbarWidth - paddingStart - paddingEnd
                val progressOffset = (availableWidth * progress) / sb.max

                val xPosition = sb.left + paddingStart + progressOffset - (tooltipView.width / 2)

                val location = IntArray(2)
                sb.getLocationOnScreen(location)

                val yPosition = location[1] - tooltipView.height

                tooltipView.x = xPosition.toFloat()
                tooltipView.y = yPosition.toFloat()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called on every shuffle broadcast and once during receiver registration. Opening the screen
     * therefore also shows the current shuffle toast.
     */
    private fun updateShuffleState() {
        binding.btnShuffle.backgroundTintList = if (MusicPlayerRemote.shuffleMode == MusicService.SHUFFLE_MODE_SHUFFLE) {
            toast(getString(R.string.shuffle_mode_on))
            ContextCompat.getColorStateList(this, R.color.primary_color)
        } else {
            toast(getString(R.string.shuffle_mode_off))
            ContextCompat.getColorStateList(this, R.color.transparent)
        }
    }

    private fun setUpProgressSlider() {
        // Forwards the three seek bar events to the activity's own handlers. The slider's units
        // are milliseconds, because onUpdateProgressViews sets max to the duration.
        binding.progressSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                onProgressChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                this@SimplePlayerActivity.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                this@SimplePlayerActivity.onStopTrackingTouch(p0?.progress ?: 0)
            }
        })
    }

    private fun setUpShuffleButton() {
        binding.btnShuffle.setOnClickListener {
            MusicPlayerRemote.toggleShuffleMode()
        }
    }

    private fun setUpRepeatButton() {
        binding.btnRepeat.setOnClickListener {
            MusicPlayerRemote.cycleRepeatMode()
        }
    }

    /**
     * Only drags update the time labels here. Changes made by onUpdateProgressViews arrive with
     * fromUser false and are ignored, which avoids calling that method back from itself.
     */
    private fun onProgressChange(value: Int, fromUser: Boolean) {
        if (fromUser) {

            onUpdateProgressViews(
                progress = value,
                total = MusicPlayerRemote.songDurationMillis,
            )
        }
    }

    /**
     * Stopping the helper keeps periodic service updates from moving the thumb while it is being
     * dragged.
     */
    private fun onStartTrackingTouch() {
        isSeeking = true
        progressViewUpdateHelper.stop()
    }

    /**
     * The seek happens once, on release, with the final slider value. Periodic updates then resume
     * from the new position.
     */
    private fun onStopTrackingTouch(value: Int) {
        isSeeking = false
        MusicPlayerRemote.seekTo(value)
        progressViewUpdateHelper.start()
    }

    private fun updateRepeatState() {
        // 1 (repeat all) and 2 (repeat one) toast and highlight the button. Any other value is
        // shown as off: the plain repeat icon without highlight and no toast.
        when (MusicPlayerRemote.repeatMode) {
            MusicService.REPEAT_MODE_ALL -> {
                toast(getString(R.string.repeat_all))
                binding.btnRepeat.icon = ContextCompat.getDrawable(this, com.melvalio.musicplayer.R.drawable.ic_music_repeat)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary_color)
            }

            MusicService.REPEAT_MODE_THIS -> {
                toast(getString(R.string.repeat_once))
                binding.btnRepeat.icon = ContextCompat.getDrawable(this, com.melvalio.musicplayer.R.drawable.ic_music_repeat_one)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary_color)
            }

            else -> {
                binding.btnRepeat.icon = ContextCompat.getDrawable(this, com.melvalio.musicplayer.R.drawable.ic_music_repeat)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.transparent)
            }
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    private fun updatePlayPauseDrawableState() {
        if (MusicPlayerRemote.isPlaying()) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_audio_pause)
        } else {
            binding.btnPlayPause.setImageResource(R.drawable.ic_audio_play)
        }
    }

    /**
     * Builds the background from the current song's album art: center-cropped, blurred by the
     * preference amount, with the previous request as thumbnail. When loading fails, the default
     * background is loaded with fitCenter instead.
     */
    private fun updateBlur() {
        val builder = Glide.with(this)
            .load(ApplicationUtils.getMediaStoreAlbumCoverUri(MusicPlayerRemote.getCurrentSong().albumId))
            .simpleSongCoverOptions(MusicPlayerRemote.getCurrentSong())
            .centerCrop() as RequestBuilder<Drawable>

        val blurredRequest = builder.transform(
            BlurTransformation.Builder(this).blurRadius(PreferenceUtil.getBlurAmount()).build()
        ).thumbnail(lastRequest)

        val finalRequest = blurredRequest.error(
            crossfadeListener(Glide.with(this).load(com.melvalio.musicplayer.R.drawable.background_music_default).fitCenter())
        )

        // A copy is stored rather than the request that is handed to into. The next call therefore
        // gets a separate builder to use as its thumbnail.
        lastRequest = finalRequest.clone()

        crossfadeListener(finalRequest).into(binding.colorBackground)
    }

    /**
     * The first call registers for the listed service actions, with RECEIVER_EXPORTED on Android
     * 13 and later, where a flag is required. It then runs the four change callbacks once, since
     * broadcasts only arrive on later changes. Any further call does nothing while registered.
     */
    private fun registerStateReceiver() {
        if (!receiverRegistered) {
            musicStateReceiver = MusicStateReceiver(this)
            val filter = IntentFilter()
            filter.addAction("com.melvalio.musicplayer.playstatechanged")
            filter.addAction("com.melvalio.musicplayer.shufflemodechanged")
            filter.addAction("com.melvalio.musicplayer.repeatmodechanged")
            filter.addAction("com.melvalio.musicplayer.metachanged")
            filter.addAction("com.melvalio.musicplayer.queuechanged")
            filter.addAction("com.melvalio.musicplayer.mediastorechanged")
            filter.addAction("com.melvalio.musicplayer.favoritestatechanged")
            filter.addAction("com.melvalio.musicplayer.quitservice")
            if (isTiramisuPlus()) {
                registerReceiver(musicStateReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(musicStateReceiver, filter)
            }
            onPlayingMetaChanged()
            onPlayStateChanged()
            onRepeatModeChanged()
            onShuffleModeChanged()
            receiverRegistered = true
        }
    }

    private fun unRegisterStateReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(musicStateReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Runs when the service announces it is quitting: the binding is released and the screen goes
     * back.
     */
    override fun onMusicServiceStop() {
        MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
        onBackPressed()
    }

    override fun onFavoriteStateChanged() {}

    override fun onMediaStoreChanged() {}

    override fun onQueueChanged() {}

    override fun onPlayingMetaChanged() {
        updateSong()
    }

    override fun onPlayStateChanged() {
        updatePlayPauseDrawableState()
    }

    override fun onRepeatModeChanged() {
        updateRepeatState()
    }

    override fun onShuffleModeChanged() {
        updateShuffleState()
    }

    /**
     * Max is set before progress so the new value fits the track's range. When not seeking, the
     * slider animates linearly over SLIDER_ANIMATION_TIME toward the value. runCatching swallows
     * any error from the view updates.
     */
    override fun onUpdateProgressViews(progress: Int, total: Int) {
        runCatching {
            binding.progressSlider.max = total

            if (isSeeking) {
                binding.progressSlider.progress = progress
            } else {
                val animator = ObjectAnimator.ofInt(
                    binding.progressSlider,
                    "progress",
                    progress
                )
                animator.duration = SLIDER_ANIMATION_TIME
                animator.interpolator = LinearInterpolator()
                animator.start()
                progressAnimator = animator
            }

            // The total is written with a leading slash so the two labels read as current/total.
            binding.txtTotalTime.text = "/" + ApplicationUtils.getReadableDurationString(total.toLong())
            binding.txtCurrentTime.text = ApplicationUtils.getReadableDurationString(progress.toLong())
        }
    }

    /**
     * Only the receiver is removed here; the service binding is left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterStateReceiver()
    }

    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.start()
    }

    override fun onPause() {
        super.onPause()
        progressViewUpdateHelper.stop()
        // Dropping the saved request means the first background loaded after resuming has no stale
        // thumbnail.
        lastRequest = null
    }

    /**
     * A view can have only one parent, so the ad is detached from any earlier container before it
     * is added. Old children are cleared first, so the container holds only this ad.
     */
    private fun inflateAdView() {
        adView?.let { ad ->
            binding.shimmerLayout.root.beGone()

            val bottomBannerBinding = binding.bottomBanner

            with(bottomBannerBinding) {
                root.beVisible()
                if (bannerContainer.childCount > 0) {
                    bannerContainer.removeAllViews()
                }

                (ad.parent as? ViewGroup)?.removeView(ad)
                bannerContainer.addView(ad)
            }
        }
    }

    companion object {
        /**
         * Duration in milliseconds of the slider animation in onUpdateProgressViews.
         */
        const val SLIDER_ANIMATION_TIME: Long = 400
    }

    /**
     * If nothing is playing, the service is quit and unbound before leaving. The splash route
     * shows PreviewAds and then opens MainActivity when this is the last activity, or does a
     * normal back otherwise. The other route shows CatAds and may offer the rating dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!MusicPlayerRemote.isPlaying()) {
            MusicPlayerRemote.quit()
            MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
        }

        if (isFromSplash) {
            PreviewAds.show(this@SimplePlayerActivity) {
                if (isLastActivity()) {
                    startActivity(createIntent(MainActivity::class.java))
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            CatAds.show(this@SimplePlayerActivity) {showAd ->
                "audio_play_backpress".postFirebaseEvent()
                CatAds.setBackShow(showAd)

                // Once a rating is done, or when the ad was actually shown, the screen simply
                // closes and the rating prompt is skipped.
                if (PrefUtils.isRatingDone || showAd) {
                    super.onBackPressed()
                    return@show
                }

                // The timestamp is renewed before the dialog is shown, so the prompt appears at
                // most once per day until a rating is done. The dialog's callback marks the rating
                // done and then goes back.
                if (dateDifferenceInDays(PrefUtils.rating) >= 1) {
                    PrefUtils.rating = Calendar.getInstance().timeInMillis
                    isActivityAlive {
                        RatingDialog.create {
                            PrefUtils.isRatingDone = true
                            super.onBackPressed()
                        }.show(supportFragmentManager, "")
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
}
