/*
 * Stores the given native ad in the fragment's nativeAd field, then passes the same ad to the
 * fragment's inflateNativeAd.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.app.Activity

import com.google.android.gms.ads.nativead.NativeAd

internal class InflateNativeAdAction(
    private val ad: NativeAd,
    private val fragment: ConnectionExploreFragment,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        fragment.nativeAd = ad
        fragment.inflateNativeAd(ad)
    }
}
