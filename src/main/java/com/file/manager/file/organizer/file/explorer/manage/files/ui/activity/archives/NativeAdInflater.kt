/*
 * Stores a loaded native ad on the archive activity and inflates it. A null ad is ignored, and the
 * Activity argument is not used.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdInflater(
    private val ad: NativeAd?,
    private val activity: ArchiveActivity,
) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        if (ad != null) {
            activity.nativeAd = ad
            activity.inflateNativeAd(activity.nativeAd!!)
        }
    }


}
