/*
 * Requests AdMob interstitial, native and banner ads, then places loaded ads into a layout. Every
 * loader first checks that consent is done and the user is not premium. Most loaders report
 * failure at once when that check fails, so callers can carry on without an ad. loadNativeBanner,
 * when online, tries a native ad first and falls back to a banner. showNativeBanner then shows
 * whichever result it gets inside a root that contains both a nativeAdView and a bannerContainer.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.isVisible

/**
 * Loads an interstitial through AdUtility and passes three callbacks in order: success, load
 * failure and close. onAdClosed only fires for an ad that was loaded and shown, while
 * onAdLoadFailed covers both a failed request and a failed gate.
 */
fun Context.getInterstitialAd(
    admobId: String,
    onResult: (InterstitialAd) -> Unit,
    onAdClosed: () -> Unit,
    onAdLoadFailed: () -> Unit
){
    if (PreferenceUtil.isConsentDone && !PrefUtils.isPremium){

        AdUtility.newAdMobInterstitialAd(this,admobId, {
            // Inside this lambda, this is the loaded InterstitialAd, not the Context, because
            // onResult only accepts an InterstitialAd.
            onResult(this)
        }, {
            Log.d("TAG", "getInterstitialVsStartAppAdObject: ")
            onAdLoadFailed()
        }, {
            onAdClosed()
        })

    }else{
        // Failure is reported synchronously here, before any network request, so callers waiting
        // on a callback still continue.
        Log.d("TAG", "getInterstitialAd: no consent")
        onAdLoadFailed()
    }
}

/**
 * Success comes through the trailing lambda and failure through the AdListener. Unlike the banner
 * loaders, this function calls neither callback when consent is missing or the user is premium.
 */
fun Context.getNativeAdObject(
    admobId: String,
    onResult: (NativeAd) -> Unit = {},
    onAdLoadFailed: () -> Unit = {}
){
    if (PreferenceUtil.isConsentDone && !PrefUtils.isPremium){
        AdUtility.loadNativeAd(this,1, admobId, 0, object : AdListener(){
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("TAG", "onAdFailedToLoad: " + loadAdError.message)
                onAdLoadFailed()
            }
        }

        ) { nativeAd ->
            onResult(nativeAd)
        }
    }
}


/**
 * Builds an anchored adaptive banner size from the display width in density-independent pixels.
 */
fun Activity.getAdSize(): AdSize {
    // Determine the screen width (less decorations) to use for the ad width.
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val widthPixels = outMetrics.widthPixels.toFloat()
    val density = outMetrics.density

    // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7, which
    // becomes 392.
    val adWidth = (widthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

/**
 * Creates a new AdView on each call and hands it over only after it has loaded. The caller must
 * attach it, for example through showNativeBanner or showAdMobBanner.
 */
fun Context.loadBannerAd(
    id: String,
    adSize: AdSize = AdSize.BANNER,
    onAdLoaded: (AdView) -> Unit = {},
    onAdLoadFailed: () -> Unit = {}
){

    // If the gate fails, onAdLoadFailed runs immediately and no AdView is created.
    if (PreferenceUtil.isConsentDone && !PrefUtils.isPremium){

        val adView = AdView(this).apply {
            adUnitId = id
            setAdSize(adSize)
        }

        val adRequest = AdRequest.Builder().build()
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdLoadFailed()
            }
            override fun onAdImpression() {}
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                onAdLoaded(adView)

            }
            override fun onAdOpened() {}
        }
        adView.loadAd(adRequest)
    }else{
        onAdLoadFailed()
    }
}


/**
 * onAdLoaded receives either a NativeAd or an AdView, so callers must check the type, as
 * showNativeBanner does. Without internet, failure is reported without any request.
 */
fun Context.loadNativeBanner(
    nativeId: String,
    bannerId: String,
    adSize: AdSize = AdSize.BANNER,
    onAdLoaded: (Any) -> Unit = {},
    onAdLoadFailed: () -> Unit = {},
){
    Log.e("TAG", "loadNativeBanner: request sent", )
    if (this.checkInternetConnection()){
        // A banner is requested only after the native request fails, and onAdLoadFailed fires only
        // if the banner also fails. Because of this chain, at most one success callback runs per
        // call.
        this.getNativeAdObject(nativeId, onResult = {
            Log.e("TAG", "loadNativeBanner: native loaded" )
            onAdLoaded(it)
        }, onAdLoadFailed = {
            Log.e("TAG", "loadNativeBanner: native failed" )
            loadBannerAd(bannerId, adSize = adSize, onAdLoaded = {
                onAdLoaded(it)
                Log.e("TAG", "loadNativeBanner: banner loaded" )
            }, onAdLoadFailed = {
                onAdLoadFailed()
                Log.e("TAG", "loadNativeBanner: banner failed" )
            })
        })
    }
    else{
        Log.e("TAG", "loadNativeBanner: internet issue", )
        onAdLoadFailed()
    }
}


/**
 * Same flow as loadBannerAd, except that AdaptiveAds supplies the size and the request carries
 * network extras.
 */
fun Context.loadCollapsibleBanner(
    id: String,
    onAdLoaded: (AdView) -> Unit = {},
    onAdLoadFailed: () -> Unit = {}
){

    if (PreferenceUtil.isConsentDone && !PrefUtils.isPremium){

        val adView = AdView(this).apply {
            adUnitId = id
            setAdSize(AdaptiveAds(this@loadCollapsibleBanner).getAdSize())
        }

        val extras = Bundle()
        // This key/value pair goes to the AdMob adapter through the network extras bundle, so the
        // request asks for a banner that collapses from the bottom.
        extras.putString("collapsible", "bottom")

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdLoadFailed()
            }
            override fun onAdImpression() {}
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                onAdLoaded(adView)

            }
            override fun onAdOpened() {}
        }
        adView.loadAd(adRequest)
    }else{
        onAdLoadFailed()
    }
}


/**
 * Same as loadCollapsibleBanner but without the extras, so it requests an ordinary banner at the
 * AdaptiveAds size.
 */
fun Context.loadAdaptedBannerAd(
    id: String,
    onAdLoaded: (AdView) -> Unit = {},
    onAdLoadFailed: () -> Unit = {}
){

    if (PreferenceUtil.isConsentDone && !PrefUtils.isPremium){

        val adView = AdView(this).apply {
            adUnitId = id
            setAdSize(AdaptiveAds(this@loadAdaptedBannerAd).getAdSize())
        }

        val adRequest = AdRequest.Builder()
            .build()

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdLoadFailed()
            }
            override fun onAdImpression() {}
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                onAdLoaded(adView)

            }
            override fun onAdOpened() {}
        }
        adView.loadAd(adRequest)
    }else{
        onAdLoadFailed()
    }
}

/**
 * The native ad takes precedence when both ads are present. If both are null, nothing is changed
 * and root keeps its current visibility.
 */
@SuppressLint("VisibleForTests")
fun Context.showNativeBanner(
    nativeAd: NativeAd?,
    adView: AdView?,
    root: ViewGroup? = null
){

    if (nativeAd != null){
        showNativeAd(nativeAd, root)
    }else{
        if (adView != null){
            showBannerAd(adView, root)
        }
    }

}

/**
 * Hides the native view so only the banner shows. When root is null, both lookups give null and
 * nothing is displayed.
 */
private fun showBannerAd(adView: Any,root: ViewGroup?){

    val bannerContainer = root?.findViewById<FrameLayout>(R.id.bannerContainer)
    val nativeContainer = root?.findViewById<NativeAdView>(R.id.nativeAdView)

    nativeContainer?.beGone()

    if (adView is AdView) {
        root?.beVisible()
        showAdMobBanner(adView, bannerContainer)
    } else {
        // A value that is not an AdView hides the whole root rather than leaving an empty slot.
        root?.beGone()
    }
}

/**
 * Shows the native ad only when root contains a NativeAdView. The banner container is not touched
 * here, so it keeps whatever state it had.
 */
private fun showNativeAd(nativeAd: Any,root: ViewGroup? = null){
    val nativeAdView = root?.findViewById<NativeAdView>(R.id.nativeAdView)
    val adAppView = root?.findViewById<LinearLayout>(R.id.nativeRootLayout)

    if (nativeAd is NativeAd && nativeAdView != null) {
        root?.beVisible()
        adAppView?.beVisible()
        Log.e("TAG", "showNativeAd: ${root?.isVisible()}  ${adAppView?.isVisible()}", )
        showAdmobNativeAd(nativeAd, nativeAdView)
    } else {
        root?.beGone()
    }
}

/**
 * Binds the ad's assets to child views found by id and hides any view whose asset is null. Any
 * exception during binding hides the whole ad view.
 */
fun showAdmobNativeAd(
    nativeAd: NativeAd,
    adView: NativeAdView
) {
    try {
        Log.e("TAG", "showAdmobNativeAd: native display", )
        // Find and assign views
        adView.headlineView = adView.findViewById(R.id.txtAdTitle)
        adView.bodyView = adView.findViewById(R.id.txtAdDescription)
        adView.iconView = adView.findViewById(R.id.adAppIcon)
        adView.callToActionView = adView.findViewById(R.id.btnCallAction)

        // Set headline
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // Handle body
        if (nativeAd.body == null) {
            adView.bodyView?.beGone()
        } else {
            adView.bodyView?.beVisible()
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        // Handle call to action
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.beGone()
        } else {
            adView.callToActionView?.beVisible()
            (adView.callToActionView as? MaterialButton)?.text = nativeAd.callToAction
        }

        // Handle icon
        if (nativeAd.icon == null) {
            adView.iconView?.beGone()
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.beVisible()
        }

        // Set the NativeAd to the view
        adView.setNativeAd(nativeAd)
        // The view becomes visible only after every asset is bound, so a partly filled ad is never
        // shown.
        adView.beVisible() // Show the ad view now

    } catch (e: Exception) {
        e.printStackTrace()
        adView.beGone() // Hide the ad view on failure
    }
}

/**
 * Moves the AdView into the container as its only child. Exceptions hide the container.
 */
fun showAdMobBanner(
    adView: AdView,
    container: ViewGroup?
) {
    try {

        Log.e("TAG", "showAdmobNativeAd: banner display", )
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Clearing the container first prevents banners from stacking when this runs more than
        // once.
        container?.removeAllViews()
        container?.addView(adView)
        container?.beVisible()
    } catch (e: Exception) {
        e.printStackTrace()
        container?.beGone()
    }
}
