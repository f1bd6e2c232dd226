/*
 * Runs the launch screen: it checks the user's purchases, gets consent, preloads native ads,
 * requests one full-screen splash ad, and then moves to the language, premium or main screen.
 * Navigation starts in one of two ways: the ad-load callback fires, or the timeout coroutine held
 * in delayJob ends, whichever comes first. Each path goes through navigateToNextScreen, which
 * shows the chosen ad type and then calls navigate. The isFirstAd field picks that ad type.
 * isPause and delayJob are kept in step with the lifecycle so that navigation does not happen
 * while the screen is in the background.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.splash

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.AdsStateHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.SplashAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.SplashAppOpenAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.has24HoursPassed
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showGDPRScreen
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySplashBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.app_language.AppLanguageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium.PremiumActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    BillingProcessor.IBillingHandler {
    /**
     * The pending timeout. It is cancelled on pause and when an ad loads, and it is set to null
     * when an ad loads, so onResume restarts it only if pause cancelled it.
     */
    private var delayJob: Job? = null
    /**
     * False means the app-open ad is shown on navigation, and true means the interstitial is
     * shown. It stays false if neither ad was requested.
     */
    private var isFirstAd = false
    private var isLanguageFailed = false
    private var bp: BillingProcessor? = null
    override fun ActivitySplashBinding.bindViews() {
        "splash_screen".postFirebaseEvent()
        // This activity is the billing handler, so onBillingInitialized sets PrefUtils.isPremium.
        bp = BillingProcessor(this@SplashActivity, null, this@SplashActivity).apply { initialize() }
        if (PreferenceUtil.isConsentDone) {
            initAds()
        } else {
            // initAds runs in both branches. The consent result is saved only when ads may load,
            // so a refusal brings the consent screen back on the next launch.
            showGDPRScreen { canLoadAds, consentGiven ->
                if (canLoadAds) {
                    PreferenceUtil.isConsentDone = consentGiven
                    initAds()
                } else {
                    initAds()
                }
            }
        }

    }


    private var isPause = false
    private var timeToWait = 10000L


    /**
     * Once timeToWait milliseconds pass, it navigates. With the default 10000 this is 10 seconds.
     * Because it runs in lifecycleScope, it ends when the activity is destroyed.
     */
    private fun waitForAWhile(timeToWait: Long) {
        delayJob = lifecycleScope.launch {
            delay(timeToWait)
            navigateToNextScreen()
        }
    }

    private fun initAds() {

        // PrefUtils.isFirstAd is saved and set after the first app-open request, so the app-open
        // ad is tried once. Later launches fall through to the interstitial when its placement is
        // enabled.
        fun nextAdRequest() {
            if (RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_APP_OPEN_AD) && !PrefUtils.isFirstAd) {
                // Resets the timestamp that navigate checks for the 24-hour premium screen, so the
                // premium screen is not shown right after this first ad.
                PrefUtils.splashPremium = System.currentTimeMillis()
                adToast("Splash app open request sent")
                PrefUtils.isFirstAd = true
                isFirstAd = false
                SplashAppOpenAd.load(this) {
                    adToast("Splash app open request received")
                    // When the ad loads while paused, navigation waits for onResume, which sees
                    // the loaded ad.
                    if (!isPause) {
                        delayJob?.cancel()
                        delayJob = null
                        navigateToNextScreen()
                    }
                }
            } else if (RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_INT)) {
                adToast("Splash int request sent")
                isFirstAd = true
                SplashAd.load(this) {
                    adToast("Splash int request received")
                    if (!isPause) {
                        delayJob?.cancel()
                        delayJob = null
                        navigateToNextScreen()
                    }
                }
            }
            // The 10-second fallback starts even when no ad was requested. In that case navigation
            // waits the full timeout.
            waitForAWhile(timeToWait)
        }
        // The callback runs only while the activity is still alive, so the binding is never filled
        // after finish.
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE), { nativeAd ->
                isActivityAlive { inflateNativeAd(nativeAd) }
            })
        }

        // Preloads the language-screen ad into AdsStateHolder. There is no internet or consent
        // check here, and navigate uses whether this ad exists to decide if the language screen
        // opens.
        if (!PrefUtils.isLanguageDone && RemoteConfigManager.shouldLoadAd(AdPlacement.LANGUAGE_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.LANGUAGE_NATIVE), {
                AdsStateHolder.languageNative = it
            })
        }
        if (checkInternetConnection() && PreferenceUtil.isConsentDone && !PrefUtils.isPremium) {
            nextAdRequest()
        } else {
            // Offline, without consent, or as a premium user, no splash ad is requested and the
            // screen waits 3 seconds.
            waitForAWhile(3000L)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the timeout from starting another screen while this one is in the
        // background.
        isPause = true
        delayJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // An ad that loaded during the pause is shown as soon as the screen comes back.
        if (SplashAppOpenAd.appOpenAd != null) {
            navigateToNextScreen()
        } else if (SplashAd.interstitialAd != null) {
            navigateToNextScreen()
        } else if (delayJob != null && delayJob!!.isCancelled) {
            waitForAWhile(timeToWait)
        }
    }

    override fun onDestroy() {
        bp?.release()
        super.onDestroy()
        // Keeps ad-load callbacks that arrive late from navigating after destroy.
        isPause = true
    }

    private fun navigate() {
        Log.e("TAG", "navigate: ${has24HoursPassed(PrefUtils.splashPremium)}")
        // Before a language is chosen, the language screen opens only if its native ad was
        // preloaded, and otherwise the main screen opens.
        if (!PrefUtils.isLanguageDone) {
            if (AdsStateHolder.languageNative != null) {
                startActivity(createIntent(AppLanguageActivity::class.java))
            } else {
                startActivity(createIntent(MainActivity::class.java))
            }
            finish()
        } else {
            // For non-premium users, the premium screen opens at most once each time
            // has24HoursPassed reports true, because the stamp is reset here.
            if (has24HoursPassed(PrefUtils.splashPremium) && !(PrefUtils.isPremium)) {
                PrefUtils.splashPremium = Calendar.getInstance().timeInMillis
                startActivity(
                    createIntent(
                        PremiumActivity::class.java,
                        Pair("is_splash", true)
                    )
                )
                finish()
            } else {
                startActivity(createIntent(MainActivity::class.java))
                finish()
            }
        }

    }

    private fun navigateToNextScreen() {
        delayJob?.cancel()
        if (!isFirstAd) {
            // When isFirstAd is false, this path is taken even if no app-open ad was requested.
            // navigate runs from SplashAppOpenAd.show's callback.
            SplashAppOpenAd.show(this) {
                navigate()
            }
        } else {
            SplashAd.show(this) {
                navigate()
            }
        }
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        error?.printStackTrace()
    }

    override fun onBillingInitialized() {
        // Checks the monthly plan, then the yearly plan, then the one-time product. The first
        // match marks the user premium, and no match clears the flag.
        if (bp?.isSubscribed("monthly_sub") == true) {
            Log.e("TAG", "onBillingInitialized: monthly_sub ")
            PrefUtils.isPremium = true
        } else if (bp?.isSubscribed("yearly_sub") == true) {
            Log.e("TAG", "onBillingInitialized:  yearly_sub ")
            PrefUtils.isPremium = true

        } else if (bp?.isPurchased("onetime_payment") == true) {
            Log.e("TAG", "onBillingInitialized: onetime_payment ")
            PrefUtils.isPremium = true
        } else {
            Log.e("TAG", "onBillingInitialized: nothing ")
            PrefUtils.isPremium = false
        }
    }

    private fun inflateNativeAd(nativeAd: NativeAd) {

        // The asset views are assigned before setNativeAd so the native ad view can bind them.
        val adView = binding.layoutNativeBanner
        adView.root.beVisible()
        adView.nativeAdView.headlineView = adView.txtAdTitle
        adView.nativeAdView.bodyView = adView.txtAdDescription
        adView.nativeAdView.callToActionView = adView.btnCallAction
        adView.nativeAdView.mediaView = adView.mediaView
        // Missing assets are hidden so empty views don't show.
        if (nativeAd.headline == null) {
            adView.txtAdTitle.beGone()
        } else {
            adView.txtAdTitle.beVisible()
            adView.txtAdTitle.text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            adView.txtAdDescription.beGone()
        } else {
            adView.txtAdDescription.beVisible()
            adView.txtAdDescription.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.nativeAdView.callToActionView?.beGone()
        } else {
            adView.nativeAdView.callToActionView?.beVisible()
            adView.btnCallAction.text = nativeAd.callToAction
        }

        adView.nativeAdView.setNativeAd(nativeAd)
    }


}
