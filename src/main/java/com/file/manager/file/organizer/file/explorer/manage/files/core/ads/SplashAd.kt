/*
 * Holds one splash interstitial between a load and a show. load stores the ad and calls onAnswered
 * on success; on failure it only calls onAnswered, so the caller is answered once either way. show
 * takes the stored ad and calls onClosed after the ad is dismissed or fails to show.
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** The splash interstitial: load answers once the request is answered; show answers when the ad is gone, or at once without one. */
object SplashAd {
    var interstitialAd: InterstitialAd? = null

    fun load(context: Context, onAnswered: () -> Unit) {
        InterstitialAd.load(context, AdIdManager.getFullscreenAdId(AdPlacement.SPLASH_INT), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    onAnswered()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) = onAnswered()
            })
    }

    fun show(activity: Activity, onClosed: () -> Unit) {
        // With no ad stored, onClosed runs at once and synchronously, and nothing is shown.
        val ad = interstitialAd ?: return onClosed()
        // Cleared first, so a second show call cannot show the same ad again.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onClosed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onClosed()
        }
        ad.show(activity)
    }
}
