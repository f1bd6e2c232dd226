/*
 * Splash screen for an incoming PDF intent. It gets GDPR consent, then storage permission, then
 * loads ads and resolves the file's real path before opening PDFViewerActivity. Control re-enters
 * checkPermission from the consent callback, both result launchers and onResume after a settings
 * visit. When permission is granted, it starts initAds and handleIntent. Navigation is raced
 * between a fallback timer (delayJob) and interstitial callbacks, with isPause, interstitialAd and
 * delayJob deciding which one fires navigateToNextScreen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_splash

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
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
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPdfSplashBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PDFSplashActivity : BaseActivity<ActivityPdfSplashBinding>(ActivityPdfSplashBinding::inflate) {

    /**
     * Fallback wait used when an interstitial is requested; initAds uses 2000 ms instead when none
     * is requested, and onResume restarts a cancelled timer with this full value.
     */
    private var timeToWait: Long = 8000L
    private var interstitialAd: InterstitialAd? = null
    /**
     * Pending fallback timer; navigateToNextScreen cancels and clears it so the timer and an ad
     * callback cannot both navigate.
     */
    private var delayJob: Job? = null

    private var newIntent:Intent? = null
    /**
     * Blocks interstitial load and failure callbacks from storing the ad or navigating while the
     * activity is not in the foreground.
     */
    private var isPause:Boolean = false
    /**
     * Set before sending the user to app settings, so onResume knows to recheck the permission on
     * return.
     */
    private var openedSettings: Boolean = false
    private var splashNativeAd: NativeAd? = null
    /**
     * Filled asynchronously by the findRealPath callback in handleIntent and passed to the viewer
     * as the "path" extra.
     */
    private var path:String = ""

    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Launchers are registered during construction because the Activity Result API requires
     * registration before the activity starts. Each launcher reruns checkPermission on grant, or
     * shows a toast and closes the splash on denial.
     */
    init {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (checkStoragePermissionGranted()) {
                    checkPermission()
                } else {
                    showToast(getString(R.string.storage_permission_denied))
                    finish()
                }
            }

        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(R.string.storage_permission_denied))
                finish()
            }
        }
    }

    override fun ActivityPdfSplashBinding.bindViews() {

        // Without a data URI nothing else starts, so no consent flow, permission request or timer
        // runs. This check is also what makes the later intent.data!! non-null.
        if (intent == null || intent.data == null) return
        newIntent = intent
        if (PreferenceUtil.isConsentDone) {
            checkPermission()
        } else {
            // The consent flag is stored only when some consent was given, and it records whether
            // consent was full. The permission check runs in every case.
            showGDPRScreen { hasConsent, isFullConsent ->
                if (hasConsent) {
                    PreferenceUtil.isConsentDone = isFullConsent
                }
                checkPermission()
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Stops the timer so navigation does not happen while the activity is in the background.
        delayJob?.cancel()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (openedSettings) {
            openedSettings = false
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                showToast(getString(R.string.storage_permission_denied))
                finish()
            }
        }
        // If an interstitial is held, it navigates, which shows the ad. Otherwise, a timer
        // cancelled by onPause restarts from the full timeToWait rather than the time that was
        // left. A null delayJob, already cleared by navigation, restarts nothing.
        if (interstitialAd != null) navigateToNextScreen() else delayJob?.let {
            if (it.isCancelled) {
                waitForAWhile(timeToWait)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isPause = true
        // Releases the native ad's resources when the screen is destroyed.
        splashNativeAd?.destroy()
        splashNativeAd = null
    }

    private fun initAds() {
        var showInt = false
        // The native banner loads only when online, with consent recorded, enabled by remote
        // config and the user not premium.
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE), { nativeAdObject ->
                isActivityAlive {
                    // Runs only while the activity is alive. Any earlier native ad is destroyed
                    // before being replaced so it is not leaked.
                    splashNativeAd?.destroy()
                    splashNativeAd = nativeAdObject
                    inflateNativeAd(nativeAdObject)
                }
            })
        }


        if (checkInternetConnection() && PreferenceUtil.isConsentDone) {
            if (RemoteConfigManager.shouldLoadAd(AdPlacement.INTENT_SPLASH_INT)) {
                // Marks that an interstitial was requested, which selects the longer 8000 ms
                // fallback wait below.
                showInt = true
                getInterstitialAd(
                    admobId = AdIdManager.getFullscreenAdId(AdPlacement.INTENT_SPLASH_INT),
                    onResult = { adObject ->
                        adToast("Splash int request received")
                        if (!isPause) {
                            interstitialAd = adObject
                            // The ad arrived in time, so the fallback timer is dropped before
                            // navigateToNextScreen shows the ad.
                            delayJob?.cancel()
                            delayJob = null
                            navigateToNextScreen()
                        }
                    },
                    onAdLoadFailed = { interstitialAd = null; if (!isPause) navigateToNextScreen() },
                    onAdClosed = { interstitialAd = null; navigateToNextScreen() })
                PreviewAds.loadAd(this)
                adToast("Splash int request sent")
            }

        }

        // The timer is a fallback. For example, if no ad result arrives within 8 s,
        // navigateToNextScreen runs with interstitialAd still null and opens the viewer directly.
        if (showInt) {
            waitForAWhile(timeToWait)
        } else {
            waitForAWhile(2000L)
        }
    }

    /**
     * If permission is missing, a sheet is shown. On API 30+, the sheet's action goes through the
     * intent-based launcher. Below 30, it opens settings when a rationale is due, and otherwise
     * makes a runtime request.
     */
    private fun checkPermission() {
        if (!checkStoragePermissionGranted()) {
            PermissionSheet.getInstance {
                if (isVersionGreaterThanEqualTo(30)) {
                    requestPermissionAndroidR(permissionLauncher)
                } else if (shouldShowRationale(WRITE_EXTERNAL_STORAGE)) {
                    openedSettings = true
                    openSettings()
                } else {
                    requestPermission(requestPermissionLauncher)
                }
            }.show(supportFragmentManager, "")
        } else {
            initAds()
            // newIntent is set in bindViews only when the intent carries data.
            newIntent?.let { handleIntent(it) }
        }
    }

    private fun handleIntent(intent: Intent) {

        // The callback may complete after navigation has started; until it does, path keeps its
        // initial value.
        findRealPath(intent.data!!) { _, realPath, _, _ ->
            path = realPath
        }

    }

    /**
     * This method is called twice when an interstitial is used. The first call shows the ad and
     * stays on the splash. After the ad closes, onAdClosed clears interstitialAd and calls it
     * again, which starts PDFViewerActivity with path and isFromSplash=true and finishes the
     * splash.
     */
    fun navigateToNextScreen() {
        delayJob?.cancel()
        delayJob = null
        interstitialAd?.let {
            it.show(this)
        } ?: kotlin.run {
            startActivity(Intent(this, PDFViewerActivity::class.java).apply {
                putExtra("path",path)
                putExtra("isFromSplash",true)
            })
            finish()
        }
    }

    private fun waitForAWhile(timeToWait: Long) {
        // Launched in lifecycleScope, so the job is also cancelled when the activity is destroyed.
        delayJob = lifecycleScope.launch {
            delay(timeToWait)
            navigateToNextScreen()
        }
    }

    fun inflateNativeAd(nativeAd: NativeAd) {
        // Fills the native banner. Headline, body and call-to-action views are hidden when the ad
        // lacks that asset.
        binding.layoutNativeBanner.apply {
            root.beVisible()
            // Register the asset views with the native ad view.
            nativeAdView.headlineView = txtAdTitle
            nativeAdView.bodyView = txtAdDescription
            nativeAdView.callToActionView = btnCallAction
            nativeAdView.mediaView = mediaView

            if (nativeAd.headline != null) {
                txtAdTitle.beVisible()
                txtAdTitle.text = nativeAd.headline
            } else {
                txtAdTitle.beGone()
            }

            if (nativeAd.body == null) {
                txtAdDescription.beGone()
            } else {
                txtAdDescription.beVisible()
                txtAdDescription.text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.beGone()
            } else {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = nativeAd.callToAction
            }
            // Called last, after the asset views are registered and populated, so the native ad
            // view is bound to filled views.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
