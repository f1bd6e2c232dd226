/*
 * Splash step for an app launched with a data Intent: it settles ad consent and storage
 * permission, then resolves the Intent's data to a file path and opens VideoPlayerActivity with
 * it. Control runs bindViews, then checkPermission, which either shows PermissionSheet and returns
 * through a launcher or onResume, or starts initAds and handleIntent. initAds races a delay timer
 * against an interstitial load, and both end in navigateToNextScreen. delayJob, interstitialAd and
 * isPause are shared by the lifecycle callbacks, the timer and the ad callbacks, so each path
 * cancels or checks them before navigating.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_splash

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.melvalio.musicplayer.extensions.showToast
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.PreviewAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getInterstitialAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkStoragePermissionGranted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.findRealPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isVersionGreaterThanEqualTo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.openSettings
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermissionAndroidR
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shouldShowRationale
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showGDPRScreen
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityVideoSplashBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoSplashActivity : BaseActivity<ActivityVideoSplashBinding>(ActivityVideoSplashBinding::inflate) {

    /**
     * Longest wait for the interstitial before moving on; onResume also restarts the timer with
     * this full value, not the time left.
     */
    private var timeToWait = 8000L
    /**
     * Pending navigation timer; onPause cancels it, and onResume relaunches it only if it was
     * cancelled rather than cleared to null.
     */
    private var delayJob: Job? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * While true, a late interstitial result is dropped instead of stored and shown.
     */
    private var isPause = false
    /**
     * Kept so handleIntent can run later, after permission is granted.
     */
    private var newIntent: Intent? = null
    /**
     * Filled by the findRealPath callback; whatever it holds when navigation happens is what
     * VideoPlayerActivity receives.
     */
    private var path = ""
    /**
     * Set before opening app settings so the next onResume checks permission again.
     */
    private var isSettingsOpened = false
    private var splashNativeAd: NativeAd? = null

    /**
     * Result of the Android R and later permission screen: checkPermission runs again to continue
     * the flow if access is granted, otherwise the splash ends.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (checkStoragePermissionGranted(this)) {
            checkPermission()
        } else {
            showToast(this, getString(R.string.storage_permission_denied))
            finish()
        }
    }
    /**
     * Result of the runtime WRITE_EXTERNAL_STORAGE dialog, handled the same way as the launcher
     * above.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (checkStoragePermissionGranted(this)) {
            checkPermission()
        } else {
            showToast(this, getString(R.string.storage_permission_denied))
            finish()
        }
    }


    override fun ActivityVideoSplashBinding.bindViews() {
        // Without Intent data nothing starts, so the splash waits with no timer.
        if (intent != null && intent.data != null) {
            newIntent = intent
            if (PreferenceUtil.isConsentDone) {
                checkPermission()
            } else {
                // Consent is saved only when obtained, and then as the personalization choice; the
                // flow continues to checkPermission either way.
                showGDPRScreen { isConsentObtained, isAdPersonalizationOn ->
                    if (isConsentObtained) {
                        PreferenceUtil.isConsentDone = isAdPersonalizationOn
                    }
                    checkPermission()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer so navigation does not fire while the activity is in the background.
        delayJob?.cancel()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (isSettingsOpened) {
            isSettingsOpened = false
            checkPermission()
        }
        // A held interstitial means navigation was already due, so it goes on through
        // navigateToNextScreen. Otherwise a paused timer restarts: pausing at 5 s of 8 s leads to
        // a fresh 8 s wait.
        if (interstitialAd != null) {
            navigateToNextScreen()
        } else if (delayJob != null && delayJob!!.isCancelled) {
            waitForAWhile(timeToWait)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set here too, so an interstitial that finishes loading after destroy is never stored or
        // shown.
        isPause = true
        // Releases the native ad's resources; initAds also destroys any earlier ad before
        // replacing it.
        splashNativeAd?.destroy()
        splashNativeAd = null
    }

    private fun initAds() {
        // The native ad needs internet, consent, remote-config approval and a non-premium user.
        if (checkInternetConnection(this) && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_NATIVE) && !PrefUtils.isPremium) {
            val intentNativeAdId = AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE)
            getNativeAdObject(this, intentNativeAdId, { nativeAd ->
                isActivityAlive(this) {
                    splashNativeAd?.destroy()
                    splashNativeAd = nativeAd
                    inflateNativeAd(nativeAd)
                }
            })
        }
        if (checkInternetConnection(this) && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.INTENT_SPLASH_INT)) {
            val intStartId = AdIdManager.getFullscreenAdId(AdPlacement.INTENT_SPLASH_INT)
            // Load success cancels the timer so it cannot navigate a second time, then shows the
            // ad. A failed load moves on at once unless the activity is finishing. Closing the ad
            // clears interstitialAd, so the next navigateToNextScreen call starts the player.
            getInterstitialAd(intStartId, onResult = {
                adToast("Splash int request received")
                if (!isPause) {
                    interstitialAd = it
                    delayJob?.cancel()
                    delayJob = null
                    navigateToNextScreen()
                }
            }, onAdLoadFailed = {
                interstitialAd = null
                if (!isFinishing) navigateToNextScreen()
            }, onAdClosed = {
                interstitialAd = null
                navigateToNextScreen()
            })
            PreviewAds.loadAd(this)
            adToast("Splash int request sent")
            // The timer caps the wait: if no ad arrives within 8 s, the player opens without one.
            waitForAWhile(timeToWait)
        } else {
            // No interstitial is requested, so a short 2 s splash is enough.
            waitForAWhile(2000L)
        }
    }

    /**
     * Entered from bindViews, both launchers and onResume after settings. On Android R and later
     * it uses the settings-style launcher; below R it opens app settings when a rationale is due,
     * or else shows the system dialog.
     */
    private fun checkPermission() {
        if (!checkStoragePermissionGranted(this)) {
            PermissionSheet.getInstance {
                if (isVersionGreaterThanEqualTo(Build.VERSION_CODES.R)) {
                    requestPermissionAndroidR(this, permissionLauncher)
                } else {
                    if (shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isSettingsOpened = true
                        openSettings(this)
                    } else {
                        requestPermission(this, requestPermissionLauncher)
                    }
                }
            }.show(supportFragmentManager, "")
        } else {
            // Ads and path resolution start only once storage access is granted.
            initAds()
            newIntent?.let { handleIntent(it) }
        }
    }

    private fun handleIntent(intent: Intent) {
        // The non-null assertion holds because newIntent is set only when intent.data is non-null.
        findRealPath(this, intent.data!!) { _, filePath, _, _ ->
            path = filePath
        }
    }

    /**
     * Can be reached from the timer, onResume and all three ad callbacks. It cancels the timer
     * first so only one path moves on. An interstitial that is still held is shown, and its close
     * callback calls back here to launch the player.
     */
    fun navigateToNextScreen() {
        delayJob?.cancel()
        delayJob = null
        if (interstitialAd != null) {
            interstitialAd!!.show(this@VideoSplashActivity)
        } else {
            val nextScreen = Intent(this@VideoSplashActivity, VideoPlayerActivity::class.java)
            nextScreen.putExtra("path", path)
            nextScreen.putExtra("isFromSplash", true)
            startActivity(nextScreen)
            finish()
        }

    }

    /**
     * Replaces delayJob each time; lifecycleScope cancels the coroutine when the activity is
     * destroyed.
     */
    private fun waitForAWhile(timeToWait: Long) {
        delayJob = lifecycleScope.launch {
            delay(timeToWait)
            navigateToNextScreen()
        }
    }

    /**
     * Links each asset view to the NativeAdView, fills or hides it depending on whether that asset
     * is null, and attaches the ad last, after all views are set.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        binding.layoutNativeBanner.root.beVisible()

        binding.layoutNativeBanner.nativeAdView.setHeadlineView(binding.layoutNativeBanner.txtAdTitle)
        binding.layoutNativeBanner.nativeAdView.setBodyView(binding.layoutNativeBanner.txtAdDescription)
        binding.layoutNativeBanner.nativeAdView.setCallToActionView(binding.layoutNativeBanner.btnCallAction)

        binding.layoutNativeBanner.nativeAdView.setMediaView(binding.layoutNativeBanner.mediaView)

        if (nativeAd.headline != null) {
            binding.layoutNativeBanner.txtAdTitle.beVisible()
            binding.layoutNativeBanner.txtAdTitle.text = nativeAd.headline
        } else {
            binding.layoutNativeBanner.txtAdTitle.beGone()
        }

        if (nativeAd.body == null) {
            binding.layoutNativeBanner.txtAdDescription.beGone()
        } else {
            binding.layoutNativeBanner.txtAdDescription.beVisible()
            binding.layoutNativeBanner.txtAdDescription.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            // callToActionView is btnCallAction, registered above, so hiding it hides the button.
            binding.layoutNativeBanner.nativeAdView.callToActionView?.beGone()
        } else {
            binding.layoutNativeBanner.nativeAdView.callToActionView?.beVisible()
            binding.layoutNativeBanner.btnCallAction.text = nativeAd.callToAction
        }
        binding.layoutNativeBanner.nativeAdView.setNativeAd(nativeAd)
    }
}
