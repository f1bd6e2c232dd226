// Stand-in for play-services-ads: the native ad loader; every load answers "no fill".
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The native ad listener is dropped here; the SDK calls it with each native ad it loads.
 */
class AdLoader private constructor(private val listener: AdListener?) {
    var isLoading = false
        private set

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        isLoading = true
        answerNoFill { isLoading = false; listener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        fun forNativeAd(onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(listener)
    }
}
