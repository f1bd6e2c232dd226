/*
 * When the ad is present, stores it on the activity and inflates it. A null ad leaves the activity
 * untouched.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd

class ScreenShootNativeAdInflater(
   private val ad: NativeAd?, private val activity: ScreenShootActivity,
): (Activity) -> Unit {
    /**
     * The Activity argument is ignored in favour of the stored activity.
     */
    override fun invoke(it: Activity) {
        ad?.let {
            activity.nativeAd = ad
            activity.inflateNativeAd(activity.nativeAd!!)
        }
    }
}
