/*
 * Follows the SplashAd contract for an app-open ad under the SPLASH_APP_OPEN_AD placement.
 * onAnswered fires once, whether the load succeeds or fails. show clears the single stored ad
 * before showing it, then calls onClosed on dismissal or on a failed show. With nothing stored,
 * onClosed runs immediately.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.app.Activity
import android.content.Context
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** The splash app-open ad, in the same load/show form as SplashAd. */
object SplashAppOpenAd {
    var appOpenAd: AppOpenAd? = null

    fun load(context: Context, onAnswered: () -> Unit) {
        // Unlike AppOpenManager, this load checks neither premium state nor the remote placement
        // switch.
        AppOpenAd.load(context, AdIdManager.getFullscreenAdId(AdPlacement.SPLASH_APP_OPEN_AD), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    onAnswered()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) = onAnswered()
            })
    }

    fun show(activity: Activity, onClosed: () -> Unit) {
        val ad = appOpenAd ?: return onClosed()
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onClosed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onClosed()
        }
        ad.show(activity)
    }
}
