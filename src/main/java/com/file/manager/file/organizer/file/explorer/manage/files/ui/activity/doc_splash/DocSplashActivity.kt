/*
 * Handles a document opened from another app: it keeps the incoming intent, runs the consent
 * screen if consent was not yet recorded, makes sure storage access is granted, then resolves the
 * file's real path and starts loading splash ads. A coroutine timer and the interstitial callbacks
 * both lead to navigateToNextScreen, which either shows the stored interstitial or opens
 * DocumentViewerActivity with the path and finishes. Pausing cancels the timer and resuming
 * restarts it with the full wait, while isPause stops an interstitial that arrives in the
 * background from being stored or shown.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.doc_splash

import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.melvalio.musicplayer.extensions.showToast
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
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
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDocSplashBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocSplashActivity : BaseActivity<ActivityDocSplashBinding>(ActivityDocSplashBinding::inflate) {

    /**
     * Pending timer that calls navigateToNextScreen. It is set to null after navigating but left
     * cancelled by onPause, and onResume tells the two cases apart by this.
     */
    private var delayJob: Job? = null
    /**
     * Resolved file path passed to the viewer. It stays empty until the findRealPath callback in
     * handleIntent assigns it.
     */
    private var path = ""
    /**
     * Set only when the launching intent has data, so handleIntent can rely on data being
     * non-null.
     */
    private var newIntent: Intent? = null
    private var isPause = false
    private var interstitialAd: InterstitialAd? = null
    /**
     * Longest wait in milliseconds for an interstitial before moving on without one. When no
     * interstitial is requested, 2000 ms is used instead.
     */
    private var timeToWait: Long = 8000
    private var splashNativeAd: NativeAd? = null
    /**
     * Set just before opening system settings, so the next onResume rechecks permission instead of
     * waiting for a launcher result.
     */
    private var isWaitingForSettings = false

    /**
     * Result of the Android 11+ settings-style request: when access is granted, checkPermission
     * runs again and takes its granted branch; otherwise the user sees a toast and the screen
     * closes.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(AppResources.string.storage_permission_denied))
                finish()
            }
        }

    /**
     * Result of the runtime WRITE_EXTERNAL_STORAGE request used below API 30. It is handled the
     * same way as the launcher above.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(AppResources.string.storage_permission_denied))
                finish()
            }
        }

    override fun ActivityDocSplashBinding.bindViews() {
        // An intent without data starts nothing here. The consent result is saved only when the
        // consent screen succeeds, but permission is checked in either case.
        if (intent?.data != null) {
            newIntent = intent
            if (PreferenceUtil.isConsentDone) {
                checkPermission()
            } else {
                showGDPRScreen { isSuccess, canRequestAds ->
                    if (isSuccess) {
                        PreferenceUtil.isConsentDone = canRequestAds
                    }
                    checkPermission()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling without setting the job to null is what lets onResume restart the wait.
        delayJob?.cancel()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (isWaitingForSettings) {
            isWaitingForSettings = false
            // Coming back from settings gets the same grant-or-finish handling as the launcher
            // results.
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(AppResources.string.storage_permission_denied))
                finish()
            }
        }
        // A stored interstitial is shown again on resume. Otherwise, a timer that was cancelled by
        // onPause restarts with the full 8000 ms, not the time that was left.
        if (interstitialAd != null) {
            navigateToNextScreen()
        } else if (delayJob?.isCancelled == true) {
            waitForAWhile(timeToWait)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the screen as paused, so a late interstitial callback does not store an ad or
        // navigate.
        isPause = true
        splashNativeAd?.destroy()
        splashNativeAd = null
    }

    private fun initAds() {
        // The native banner also requires a non-premium user, and the interstitial check below
        // does not. Both need a connection, recorded consent and the remote-config flag for their
        // placement.
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE), { nativeAd ->
                isActivityAlive {
                    splashNativeAd?.destroy()
                    splashNativeAd = nativeAd
                    inflateNativeAd(nativeAd)
                }
            })
        }

        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.INTENT_SPLASH_INT)) {
            getInterstitialAd(
                AdIdManager.getFullscreenAdId(AdPlacement.INTENT_SPLASH_INT),
                {
                    adToast("Splash int request received")
                    // An ad loaded while paused is dropped, and the timer keeps running. When the
                    // screen is active, the timer is cancelled so only this path navigates, and
                    // navigateToNextScreen then shows the ad.
                    if (!isPause) {
                        interstitialAd = it
                        delayJob?.cancel()
                        delayJob = null
                        navigateToNextScreen()
                    }
                },
                {
                    // This callback clears the ad before navigating, so navigateToNextScreen opens
                    // the viewer instead of showing an ad.
                    interstitialAd = null
                    navigateToNextScreen()
                },
                {
                    interstitialAd = null
                }
            )
            adToast("Splash int request sent")
            PreviewAds.loadAd(this)
            // Whichever comes first wins: the ad callback or the 8000 ms timer.
            waitForAWhile(timeToWait)
        } else {
            waitForAWhile(2000)
        }
    }

    private fun checkPermission() {
        if (!checkStoragePermissionGranted()) {
            // Each branch of the sheet's callback hands the result back through a launcher or
            // through onResume. Below API 30, a shown rationale sends the user to settings instead
            // of asking again.
            PermissionSheet.getInstance {
                if (isVersionGreaterThanEqualTo(30)) {
                    requestPermissionAndroidR(permissionLauncher)
                } else {
                    if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isWaitingForSettings = true
                        openSettings()
                    } else
                        requestPermission(requestPermissionLauncher)
                }
            }.show(supportFragmentManager, "")
        } else {
            // Ads start loading before the path is resolved, so path may still be empty if
            // navigation happens before findRealPath calls back.
            initAds()
            newIntent?.let {
                handleIntent(it)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // Only the second value from the callback is used.
        findRealPath(intent.data!!) { _, realPath, _, _ ->
            path = realPath
        }
    }

    private fun navigateToNextScreen() {
        delayJob?.cancel()
        delayJob = null
        // Showing the ad does not start the viewer or finish. The viewer opens only on a later
        // call made while interstitialAd is null.
        interstitialAd?.let {
            it.show(this)
        } ?: run {
            startActivity(
                Intent(
                    this,
                    DocumentViewerActivity::class.java
                ).apply {
                    putExtra("path", path)
                    putExtra("isFromSplash", true)
                }
            )
            finish()
        }
    }

    /**
     * The parameter shadows the field, so callers choose the delay. Any earlier job in delayJob is
     * replaced without being cancelled here.
     */
    private fun waitForAWhile(timeToWait: Long) {
        // lifecycleScope cancels the job when the activity is destroyed, so the delayed navigation
        // does not run after that.
        delayJob = lifecycleScope.launch {
            delay(timeToWait)
            navigateToNextScreen()
        }
    }

    private fun inflateNativeAd(nativeAd: NativeAd) {
        binding.layoutNativeBanner.root.beVisible()
        with(binding.layoutNativeBanner) {
            // Views are registered with the NativeAdView before setNativeAd, so the ad is bound to
            // these views.
            nativeAdView.headlineView = txtAdTitle
            nativeAdView.bodyView = txtAdDescription
            nativeAdView.callToActionView = btnCallAction
            nativeAdView.mediaView = mediaView

            // Missing headline, body or call-to-action text hides its view instead of leaving
            // stale or empty text.
            nativeAd.headline?.let {
                txtAdTitle.beVisible()
                txtAdTitle.text = nativeAd.headline
            } ?: run {
                txtAdTitle.beGone()
            }

            nativeAd.body?.let {
                txtAdDescription.beVisible()
                txtAdDescription.text = nativeAd.body
            } ?: run {
                txtAdDescription.beGone()
            }

            nativeAd.callToAction?.let {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = nativeAd.callToAction
            } ?: run {
                nativeAdView.callToActionView?.beGone()
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
