/*
 * Wraps Google Mobile Ads SDK calls that load interstitial, banner and native ads, building a
 * fresh AdRequest for every load. Results come back only through caller-supplied lambdas or
 * AdListener objects, and nothing is kept between calls. An interstitial gets its full-screen
 * callback before the caller receives it, so later dismissal or show failure both reach one
 * onAdDismiss hook. The native loaders differ in listener, AdChoices placement and ad count, and
 * only the last returns its AdLoader and hands ads back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.JvmStatic

object AdUtility {

    /**
     * Returns before loading finishes; onAdLoaded or onAdLoadFailed runs later on the SDK
     * callback, with the ad or error as its receiver.
     */
    fun newAdMobInterstitialAd(
        context: Context,
        interstitialId: String,
        onAdLoaded: InterstitialAd.() -> Unit,
        onAdLoadFailed: AdError.() -> Unit,
        onAdDismiss: () -> Unit
    ) {
        // Used only inside the callbacks; it is reset to null after the ad is shown, dismissed,
        // fails to show or fails to load.
        var interstitialAd: InterstitialAd? = null
        try {
            InterstitialAd.load(context, interstitialId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitial: InterstitialAd) {
                        super.onAdLoaded(interstitial)
                        interstitialAd = interstitial
                        // The callback is attached before onAdLoaded runs, so it is already in
                        // place when the caller shows the ad.
                        interstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "Ad was dismissed.")
                                    // Show failure below also calls onAdDismiss, so the caller
                                    // resumes the same way whether the ad closed or never
                                    // appeared.
                                    onAdDismiss()
                                    interstitialAd = null

                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "Ad failed to show. $adError")
                                    onAdDismiss()
                                    interstitialAd = null
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "Ad showed fullscreen content.")
                                    // Showing only drops the reference; onAdDismiss waits for the
                                    // dismissal callback.
                                    interstitialAd = null
                                }
                            }
                        onAdLoaded(interstitial)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d("TAG", "onAdFailedToLoad: ${adError.message}")
                        onAdLoadFailed(adError)
                        interstitialAd = null
                    }
                }
            )
        } catch (e: Exception) {
            // An exception while starting the load is printed and swallowed, and then neither
            // callback runs.
            e.printStackTrace()
        }
    }


    /**
     * A null banner turns every step into a no-op. With no listener, a default one makes the
     * banner visible once an ad loads and leaves it unchanged on failure; a supplied listener
     * replaces that default, including the visibility change.
     */
    fun loadAdMobBanner(adMobBanner: AdView?, listener: AdListener?) {
        adMobBanner?.loadAd(AdRequest.Builder().build())
        if (listener == null) {
            adMobBanner?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adMobBanner?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                }
            }
        } else {
            adMobBanner?.adListener = listener
        }
    }

    /**
     * Requests one landscape native ad and reports only failures, through onAdLoadFailed with the
     * error as receiver.
     */
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        adId: String,
        onAdLoadFailed: LoadAdError.() -> Unit
    ) {
        val adLoader = AdLoader.Builder(context, adId)
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        onAdLoadFailed(adError)
                    }
                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .build()
        adLoader.loadAds(
            AdRequest.Builder().build(),
            1
        )
    }

    /**
     * Requests one landscape ad; the caller's AdListener gets the load events, and the native ad
     * handler is empty.
     */
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        adId: String,
        adListener: AdListener,
    ) {
        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd { }
            .withAdListener(adListener)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .build()
        adLoader.loadAds(
            AdRequest.Builder().build(),
            1
        )
    }

    /**
     * adChoicePlacement is passed to setAdChoicesPlacement, so it should be one of the
     * NativeAdOptions placement constants; failures are logged under the "error" tag.
     */
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        adId: String,
        adChoicePlacement: Int,
    ) {
        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd { }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("error", adError.toString())
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(adChoicePlacement)
                    .build()
            )
            .build()
        adLoader.loadAds(
            AdRequest.Builder().build(),
            1
        )
    }

    /**
     * Returns the AdLoader so callers can check isLoading; numberOfAds sets how many ads the
     * request asks for.
     */
    fun loadNativeAd(
        context: Context,
        numberOfAds: Int,
        nativeAdId: String,
        adChoicePlacement: Int,
        adListener: AdListener,
        onAdLoaded: (NativeAd) -> Unit
    ): AdLoader {
        // lateinit lets the handler refer to the loader being built; the handler only runs after
        // loadAds, when the variable is assigned.
        lateinit var adLoader: AdLoader
        adLoader = AdLoader.Builder(context, nativeAdId)
            .forNativeAd {
                // An ad reaches onAdLoaded only once the loader reports loading has finished; with
                // numberOfAds at 3, ads arriving while others are still pending are not passed on.
                if (!adLoader.isLoading) {
                    onAdLoaded(it)
                }
            }
            .withAdListener(adListener)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(adChoicePlacement)
                    .build()
            )
            .build()
        adLoader.loadAds(
            AdRequest.Builder().build(),
            numberOfAds
        )
        return adLoader
    }

}
