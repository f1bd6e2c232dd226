/*
 * Opens an audio file handed to the app through an intent's data URI, after consent, storage
 * permission and a splash ad wait. bindViews stores the intent and runs the consent form if
 * needed, then checkPermission either shows the permission sheet or starts ad loading and resolves
 * the file path. A coroutine timer and the interstitial load callback both lead to
 * navigateToNextScreen. That method shows a loaded interstitial, or else hands the audio to the
 * shared view model and opens the player. Pause cancels the timer and resume restarts it.
 * Permission results loop back into checkPermission or finish the activity on denial.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio_splash

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.melvalio.musicplayer.extensions.showToast
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getInterstitialAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.PreviewAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkStoragePermissionGranted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.findRealPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isVersionGreaterThanEqualTo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.openSettings
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermissionAndroidR
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shouldShowRationale
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showGDPRScreen
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityAudioSplashBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioSplashActivity :
    BaseActivity<ActivityAudioSplashBinding>(ActivityAudioSplashBinding::inflate) {


    /**
     * Wait in milliseconds used while an interstitial is requested; onResume also restarts a
     * cancelled timer with this full value.
     */
    private var timeToWait = 8_000L
    private var isPause = false
    /**
     * Assigned only when the intent's data is non-null, so the non-null assertion on data in
     * handleIntent holds.
     */
    private var newIntent: Intent? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Pending timer from waitForAWhile; navigateToNextScreen sets it back to null, which keeps
     * onResume from restarting it.
     */
    private var delayJob: Job? = null
    private var splashNativeAd: NativeAd? = null
    /**
     * Set before opening settings on the pre-R rationale path, so onResume rechecks the permission
     * when the user returns.
     */
    private var isWaitingForSettings = false
    private val managerStateViewModel by viewModel<ManagerStateViewModel>()

    /**
     * Filled by the findRealPath callback in handleIntent; navigateToNextScreen looks the audio up
     * from it.
     */
    private var path: String = ""

    override fun ActivityAudioSplashBinding.bindViews() {

        // An intent without data starts no timer and no navigation, so the activity stays on the
        // splash layout.
        intent?.takeIf { it.data != null }?.let {
            newIntent = it

            if (PreferenceUtil.isConsentDone) {
                checkPermission()
            } else {
                // The permission flow continues whatever the user chooses; consent is stored only
                // when the form reports that a preference was collected.
                showGDPRScreen { isCollectPreferenceConsent, isConsentDone ->
                    if (isCollectPreferenceConsent) PreferenceUtil.isConsentDone = isConsentDone
                    checkPermission()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // Cancelling the timer here keeps it from opening the player while the activity is in the
        // background.
        delayJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // On return from settings, a granted permission restarts the normal flow and a denial
        // closes the splash.
        if (isWaitingForSettings) {
            isWaitingForSettings = false
            if (checkStoragePermissionGranted()) checkPermission()
            else {
                showToast(getString(R.string.storage_permission_denied))
                finish()
            }
        }
        // An ad that loaded while the activity was paused is shown now. Otherwise a cancelled
        // timer restarts with the full timeToWait: if the user pauses 3 s into an 8 s wait, they
        // wait another 8 s, not 5 s. On the first resume delayJob is still null, so nothing starts
        // here.
        if (interstitialAd != null) navigateToNextScreen()
        else if (delayJob?.isCancelled == true) waitForAWhile(timeToWait)
    }

    override fun onDestroy() {
        super.onDestroy()
        isPause = true
        // Releases the native ad held by the banner.
        splashNativeAd?.destroy()
        splashNativeAd = null
    }

    private fun initAds() {
        // The native banner needs internet, consent, the remote-config switch for SPLASH_NATIVE
        // and a non-premium user.
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(
                AdPlacement.SPLASH_NATIVE
            ) && !PrefUtils.isPremium
        )
            getNativeAdObject(
                AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE),
                { native ->
                    isActivityAlive {
                        // Any earlier ad is destroyed before the new one replaces it.
                        splashNativeAd?.destroy()
                        splashNativeAd = native
                        inflateNativeAd(native)
                    }
                }
            )
        // When the interstitial is requested, the splash waits timeToWait; otherwise it waits only
        // 2 s before moving on.
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(
                AdPlacement.INTENT_SPLASH_INT
            )
        ) {
            getInterstitialAd(
                AdIdManager.getFullscreenAdId(AdPlacement.INTENT_SPLASH_INT),
                {
                    adToast("Splash int request received")
                    // isPause is set in onPause and onDestroy; an ad that arrives then is kept
                    // but not shown here, so onResume can show it on return.
                    interstitialAd = it
                    if (isPause) return@getInterstitialAd
                    delayJob?.cancel()
                    delayJob = null
                    navigateToNextScreen()
                },
                {
                    // Second callback: the ad is cleared first, so navigateToNextScreen opens the
                    // player instead of showing the ad again.
                    interstitialAd = null
                    navigateToNextScreen()
                },
            ) {
                // Third callback only clears the ad; the running timer still navigates when it
                // fires.
                interstitialAd = null
            }
            PreviewAds.loadAd(this)
            adToast("Splash int request sent")
            // Fallback timer: if no interstitial arrives within 8 s, the player opens without one.
            waitForAWhile(timeToWait)
        } else {
            waitForAWhile(2_000L)
        }
    }


    /**
     * Re-entered after every permission result, so once the permission is granted the flow reaches
     * initAds and handleIntent.
     */
    private fun checkPermission() {
        if (!checkStoragePermissionGranted()) {
            PermissionSheet.getInstance {
                // On R and later the request goes through permissionLauncher. Below R, a rationale
                // case sends the user to settings; otherwise the runtime permission dialog is
                // used.
                if (isVersionGreaterThanEqualTo(Build.VERSION_CODES.R)) requestPermissionAndroidR(
                    permissionLauncher
                )
                else if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    isWaitingForSettings = true
                    openSettings()
                }
                else requestPermission(requestPermissionLauncher)
            }.show(supportFragmentManager, "")
        } else {
            // Ads start before the path is resolved; navigation waits for the ad callback or for a
            // timer of at least 2 s.
            initAds()
            newIntent?.let { handleIntent(it) }
        }
    }

    /**
     * Result of the R+ request: the permission is checked again directly instead of relying on the
     * activity result.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(R.string.storage_permission_denied))
                finish()
            }
        }

    /**
     * isGranted is ignored; the same storage check decides, so both launchers behave alike.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(R.string.storage_permission_denied))
                finish()
            }
        }


    private fun handleIntent(it: Intent) {
        // Of the callback's values, only the path is kept.
        findRealPath(it.data!!) { _, path, _, _ ->

            this.path = path

        }
    }


    private fun navigateToNextScreen() {
        // Cancelled first, so a pending timer cannot call this method a second time.
        delayJob?.cancel()
        delayJob = null
        if (interstitialAd != null) {
            // With a loaded ad, this call only shows the ad; the activity stays open until a later
            // call finds the ad cleared.
            interstitialAd?.show(this@AudioSplashActivity)
        } else {
            Intent(this, SimplePlayerActivity::class.java).apply {
                // CLEAR_TOP removes activities above an existing player instance in its task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isFromSplash", true)
            }.also {
                val audio = getAudioFromPath(path)
                if (audio != null) {

                    // The view model receives a pair of 0 and a one-item list holding this audio.
                    managerStateViewModel.updateAudio(0 to listOf(audio))

                    startActivity(it)
                } else {
                    toast("Audio not found")
                }
                // The splash finishes whether or not the audio was found.
                finish()
            }
        }

    }

    private fun waitForAWhile(timeToWait: Long) {
        // In lifecycleScope the job is also cancelled when the activity is destroyed. Storing it
        // lets onPause and navigateToNextScreen cancel it earlier.
        val delayTask = lifecycleScope.launch {
            delay(timeMillis = timeToWait)
            navigateToNextScreen()
        }
        delayJob = delayTask
    }

    private fun inflateNativeAd(adObject: NativeAd) {
        binding.layoutNativeBanner.apply {
            root.beVisible()
            // Asset views are registered before nativeAd is assigned at the end, as the Mobile Ads
            // SDK expects.
            nativeAdView.setHeadlineView(txtAdTitle)
            nativeAdView.setBodyView(txtAdDescription)
            nativeAdView.callToActionView = btnCallAction
            nativeAdView.mediaView = mediaView
            // Each text asset that is null hides its view, so the view never shows empty or stale
            // text.
            adObject.headline?.let {
                txtAdTitle.beVisible()
                txtAdTitle.text = adObject.headline
            } ?: txtAdTitle.beGone()
            if (adObject.body == null) txtAdDescription.beGone()
            else {
                txtAdDescription.beVisible()
                txtAdDescription.text = adObject.body
            }
            if (adObject.callToAction == null) nativeAdView.callToActionView?.beGone()
            else {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = adObject.callToAction
            }
            nativeAdView.nativeAd = adObject
        }
    }
}
