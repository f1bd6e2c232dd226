/*
 * Decides whether to request the home native ad, and routes a loaded ad through
 * NativeAdLoadHandler and then NativeAdInflater back into HomeFragment, where it is stored and
 * rendered.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigHomeNativeExp
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.simplemobiletools.commons.extensions.beGone

// Requests the home native ad when online and enabled by remote config; otherwise hides the shimmer placeholder
internal suspend fun HomeFragment.loadHomeNativeAd() {
    // All three checks must pass; a null activity makes the first comparison false, so a detached
    // fragment falls to the else branch and only the shimmer is hidden.
    if (activity?.checkInternetConnection() == true
        && RemoteConfigManager.shouldLoadAd(AdPlacement.HOME_NATIVE)
        && RemoteConfigHomeNativeExp.expResponse.homeNative.show
    ) {
        "home_ad_exp".postFirebaseEvent()
        activity?.adToast("Home native req sent")
        // The ad id comes from AdIdManager for HOME_NATIVE; the result reaches the fragment only
        // through NativeAdLoadHandler, which passes it on via isAlive.
        activity?.getNativeAdObject(
            AdIdManager.getDisplayAdId(AdPlacement.HOME_NATIVE),
            NativeAdLoadHandler(this)
        )
    } else {
        // binding may be null when the view is gone; the null-checked chain then skips hiding.
        binding?.shimmerLayout?.root?.beGone()
    }
}
