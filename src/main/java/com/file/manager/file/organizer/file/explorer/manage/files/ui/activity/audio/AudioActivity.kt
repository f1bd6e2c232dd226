/*
 * Runs the audio library screen: a ViewPager of four pages (tracks, albums, artists, folders), a
 * mini player bar, and a native ad slot at the bottom. The mini bar is shown only while
 * MusicService is running, and onStart binds to that service through MusicPlayerRemote. onResume
 * registers a MusicStateReceiver whose broadcasts reach this activity's MusicStateListener
 * callbacks, which refresh the bar's song details and play/pause icon; onPause unregisters it. The
 * service token is kept in ApplicationUtils.serviceToken and released when the queue empties, the
 * service stops, or the activity is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio

import android.content.ComponentName
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.extensions.showBounceAnimation
import com.melvalio.musicplayer.listeners.MusicStateListener
import com.melvalio.musicplayer.receiver.MusicStateReceiver
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asDrawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.hasPermissions
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onTabSelectionChanged
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityAudioBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_queue.AudioQueueSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.albums.AlbumFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.artists.ArtistFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.folders.FolderFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks.TracksFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.helpers.isTiramisuPlus

class AudioActivity :
    NewBaseStorageActivity<ActivityAudioBinding>(ActivityAudioBinding::inflate),
    MusicStateListener {

    /**
     * Pairs registerStateReceiver with unRegisterStateReceiver so each runs once per resume/pause
     * cycle. Calling unregisterReceiver for a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private var receiverRegistered = false
    private var musicStateReceiver: MusicStateReceiver? = null

    override fun onStart() {
        super.onStart()
        // The bar and the service binding depend on the same check, so a stopped service leaves
        // the bar hidden and nothing is bound.
        if (isMyServiceRunning(MusicService::class.java)) {
            binding.miniRoot.beVisible()
            bindService()
        } else {
            binding.miniRoot.beGone()
        }
    }

    /**
     * Lazy, so bindViews and settingViewPager both use this one adapter and its four pages.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager) }

    override fun ActivityAudioBinding.bindViews() {
        // setup the toolbar
        setSupportActionBar(audioToolbar)
        viewPagerAdapter.addFragment(TracksFragment(), getString(R.string.all))
        viewPagerAdapter.addFragment(AlbumFragment(), getString(R.string.albums))
        viewPagerAdapter.addFragment(ArtistFragment(), getString(R.string.artists))
        viewPagerAdapter.addFragment(FolderFragment(), getString(R.string.folder))
        audioViewPager.adapter = viewPagerAdapter
        // Four pages with a limit of 4 keeps every page's fragment alive, so switching tabs never
        // rebuilds a list.
        audioViewPager.offscreenPageLimit = 4
        // Creates the tabs from the adapter's page titles and keeps tab and page selection in
        // step.
        audioTabs.setupWithViewPager(audioViewPager)
        CatAds.loadAd(this@AudioActivity)
        // Starts with back-press ads off; the mini bar's callback and onBackPressed change it
        // later.
        CatAds.setBackShow(false)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request; 1000 is the request code.
        if(isTiramisuPlus()){
            if(!hasPermissions("android.permission.POST_NOTIFICATIONS")){
                requestPermission("android.permission.POST_NOTIFICATIONS",1000)
            }
        }
    }

    override fun ActivityAudioBinding.bindListeners() {
        miniRoot.apply {
            setOnClickListener {
                // Opens the full player only in CatAds.show's callback, after passing the
                // callback's value to setBackShow.
                CatAds.show(this@AudioActivity) {
                    CatAds.setBackShow(it)
                    startActivity(createIntent(SimplePlayerActivity::class.java))
                }

            }
        }

        btnPlay.setOnClickListener {
            // Only sends the command; the button icon changes when the play-state broadcast
            // reaches onPlayStateChanged.
            if (MusicPlayerRemote.isPlaying()) {
                MusicPlayerRemote.pauseSong()
            } else {
                MusicPlayerRemote.resumePlaying()
            }
            it.showBounceAnimation()
        }

        btnPlaylist.setOnClickListener {
            AudioQueueSheet.newInstance().show(supportFragmentManager, "")
        }

        audioToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }

    private fun settingViewPager() {
        // Create tabs dynamically
        for (i in 0 until viewPagerAdapter.count) {
            // Each tab gets the item_tab layout, whose txtTab view holds the page title and is
            // recoloured by updateBottomTabItemColors.
            val tab =
                binding.audioTabs.newTab().setCustomView(R.layout.item_tab)
            val tabView = tab.customView?.findViewById<TextView>(R.id.txtTab)
            tabView?.text = viewPagerAdapter.getPageTitle(i)
            binding.audioTabs.addTab(tab)
        }
        // Listen to tab selection changes
        binding.audioTabs.onTabSelectionChanged({
            // The first callback paints a tab inactive; the second paints it active and moves the
            // pager to its page.
            updateBottomTabItemColors(it.customView, false)
        }, {
            updateBottomTabItemColors(it.customView, true)
            binding.audioViewPager.currentItem = it.position
        })
        binding.audioViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping the pager selects the matching tab. That tab's callback then sets
                // currentItem to the page already shown.
                binding.audioTabs.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
        // Reads the TabLayout's first child as the strip that holds the tab views; the cast fails
        // if that child is not a ViewGroup.
        val tabStrip = (binding.audioTabs.getChildAt(0) as ViewGroup)
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)

            // Remove padding and margins to make the tab view smaller
            tabView.setPadding(0, 0, 0, 0)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            params.marginEnd = 0
            tabView.layoutParams = params

            tabView.invalidate() // Force redraw to reflect changes
        }
        // Set the initial tab selection
        binding.audioTabs.getTabAt(0)?.select()
        // Jumps to the first page without a scroll animation.
        binding.audioViewPager.setCurrentItem(0, false)
    }

    // Function to update the colors of bottom tab items
    private fun updateBottomTabItemColors(tabView: View?, isActive: Boolean) {
        try {
            // Active tabs get the selected background with white text; inactive ones get the
            // unselected background with tagline_color text.
            val backgroundColorResId = if (isActive) {
                R.drawable.background_selected_tab
            } else {
                R.drawable.background_un_selected_tab
            }
            val selectedColorResId =
                if (isActive) R.color.white.asColor(this) else R.color.tagline_color.asColor(this)

            tabView?.findViewById<TextView?>(R.id.txtTab)?.background =
                backgroundColorResId.asDrawable(this)

            tabView?.findViewById<TextView?>(R.id.txtTab)?.setTextColor(selectedColorResId)
        } catch (_: Exception) {
        }

    }

    private fun bindService() {
        Log.d("TAG", "bindService: ${MusicPlayerRemote.isServiceConnected()}")
        // Binds only when the service runs and no connection exists, so a repeated onStart does
        // not bind twice.
        if (isMyServiceRunning(MusicService::class.java) && !MusicPlayerRemote.isServiceConnected()) {
            ApplicationUtils.serviceToken = MusicPlayerRemote.bindToService(this, object : ServiceConnection {
                override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                    // On connect, fills the bar with the current song and its play state straight
                    // away, without waiting for a broadcast.
                    onPlayingMetaChanged()
                    onPlayStateChanged()
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {}
            })
        } else if (!isMyServiceRunning(MusicService::class.java)) {
            binding.miniRoot.beGone()
        }
    }

    private fun registerStateReceiver() {
        if (!receiverRegistered) {
            // A new receiver is made for each registration, and it calls back into this activity.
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

            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
            // cannot send broadcasts to it.
            if (isTiramisuPlus()) {
                registerReceiver(musicStateReceiver, filter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(musicStateReceiver, filter)
            }

            // Broadcasts sent while the screen was paused were missed, so the bar is refreshed as
            // soon as the receiver is registered.
            onPlayingMetaChanged()
            onPlayStateChanged()

            receiverRegistered = true
        }
    }

    private fun unRegisterStateReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(musicStateReceiver)
            receiverRegistered = false
        }
    }

    private fun updateSong() {
        val song = MusicPlayerRemote.getCurrentSong()
        // A negative id leaves the previous thumbnail, title and album name in place. Otherwise
        // the album cover is loaded as a circle, with ic_audio_placeholder shown if loading fails.
        if (song.id >= 0L) {
            Glide.with(binding.imgThumbnail)
                .load(ApplicationUtils.getMediaStoreAlbumCoverUri(song.albumId))
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_audio_placeholder)
                .into(binding.imgThumbnail)

            binding.txtTitle.text = song.title
            binding.txtDescription.text = song.albumName
        }
    }

    private fun updatePlayPauseDrawableState() {
        binding.btnPlay.setIconResource(
            if (MusicPlayerRemote.isPlaying()) {
                com.melvalio.musicplayer.R.drawable.ic_music_pause_new
            } else {
                com.melvalio.musicplayer.R.drawable.ic_music_play_new
            }
        )
    }

    override fun onPlayingMetaChanged() {
        updateSong()
    }

    override fun onFavoriteStateChanged() {
    }

    override fun onQueueChanged() {
        // An empty queue stops playback, releases the binding and hides the bar; a queue that
        // still has tracks changes nothing here.
        if (MusicPlayerRemote.playingQueue.isEmpty()) {
            MusicPlayerRemote.quit()
            MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
            binding.miniRoot.beGone()
        }
    }

    override fun onPlayStateChanged() {
        updatePlayPauseDrawableState()
    }

    override fun onRepeatModeChanged() {
    }

    override fun onShuffleModeChanged() {
    }

    override fun onMediaStoreChanged() {
    }

    override fun onMusicServiceStop() {
        // The token is released first. The bar stays visible only if MusicService still counts as
        // running.
        MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
        if (isMyServiceRunning(MusicService::class.java)) {
            binding.miniRoot.beVisible()
        } else {
            binding.miniRoot.beGone()
        }
    }

    override fun onResume() {
        super.onResume()
        registerStateReceiver()
        // Loads an ad only with a connection, a remote-config flag for CATEGORY_NATIVE and a
        // non-premium user. Each resume that passes these checks requests a new ad.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(
                AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE),
                { native ->
                    var shown = false
                    // The block runs only if the activity is still alive. It destroys the previous
                    // ad before storing and showing the new one, and if it does not run, the new
                    // ad is destroyed.
                    isActivityAlive {
                        shown = true
                        nativeAd?.destroy()
                        nativeAd = native
                        inflateNativeAd(ad = nativeAd!!)
                    }
                    if (!shown) native.destroy()
                }
            )
        } else {
            // Without an ad, the shimmer placeholder is hidden so the slot does not stay loading.
            binding.shimmerLayout.root.beGone()
        }
    }

    override fun onPause() {
        super.onPause()
        unRegisterStateReceiver()
    }

    /**
     * Holds the ad currently on screen, so it can be destroyed when a newer ad replaces it or the
     * activity ends.
     */
    private var nativeAd: NativeAd? = null

    /**
     * The ad is released before the activity tears down. The binding is always dropped; if nothing
     * is playing, the service is also stopped. If music is playing, it keeps running after this
     * screen closes.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
        if (!MusicPlayerRemote.isPlaying()) {
            MusicPlayerRemote.quit()
        }
        MusicPlayerRemote.unbindFromService(ApplicationUtils.serviceToken)
    }

    private fun inflateNativeAd(ad: NativeAd) {
        binding.apply {
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()
            bottomNative.apply {
                // Register the ad asset views.
                nativeAdView.headlineView = txtAdTitle
                nativeAdView.bodyView = txtAdDescription
                nativeAdView.iconView = adAppIcon
                nativeAdView.callToActionView = btnCallAction
                if (ad.headline != null) (nativeAdView.headlineView as TextView).apply {
                    beVisible()
                    text = ad.headline
                } else (nativeAdView.headlineView as TextView).beGone()
                // A missing headline, body, icon or call-to-action hides its view, so the layout
                // keeps no empty space for it.
                if (ad.body == null) (nativeAdView.bodyView as TextView).beGone()
                else (nativeAdView.bodyView as TextView).apply {
                    beVisible()
                    text = ad.body
                }
                if (ad.icon == null) cardAppIcon.beGone()
                else {
                    cardAppIcon.beVisible()
                    adAppIcon.setImageDrawable(ad.icon?.drawable)
                }
                if (ad.callToAction == null) nativeAdView.callToActionView?.beGone()
                else {
                    nativeAdView.callToActionView?.beVisible()
                    btnCallAction.text = ad.callToAction
                }

                // The ad is attached last, after every asset view holds its content.
                nativeAdView.setNativeAd(ad)
            }

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        "audios_backpress".postFirebaseEvent()
        // Back navigation happens only in CatAds.show's callback, and back-press ads are switched
        // off before leaving.
        CatAds.show(this){
            CatAds.setBackShow(false)
            super.onBackPressed()
        }
    }
}
