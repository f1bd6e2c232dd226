/*
 * Stores a non-null native ad on the storage activity and inflates it from that field. A null ad
 * is ignored, as is the Activity argument.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdInflater(
    private val nativeAd: NativeAd?,
    private val activity: StorageActivity
) : (Activity) -> Unit {

    override fun invoke(p1: Activity) {
        nativeAd?.let {
            activity.nativeAd = it
            activity.inflateNativeAd(activity.nativeAd!!)
        }
    }

}
