// Stand-in for play-services-ads: the banner view; it inflates and lays out, and every load answers "no fill".
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) = answerNoFill { adListener?.onAdFailedToLoad(it) }
}
