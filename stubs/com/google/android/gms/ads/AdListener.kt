// Stand-in for play-services-ads: the callbacks of banner and native loads, and the "no fill" answer.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

/** Every load ends so: later, on the main thread, as "no fill" (AdRequest.ERROR_CODE_NO_FILL). */
internal fun answerNoFill(deliver: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { deliver(LoadAdError(3, "No fill.", "com.google.android.gms.ads")) }
}
