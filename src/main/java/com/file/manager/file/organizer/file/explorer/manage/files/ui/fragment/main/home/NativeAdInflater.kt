/*
 * Deferred action, run via isAlive, that stores the loaded native ad on HomeFragment and then
 * renders it; the Activity argument is unused.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdInflater(
    private val homeFragment: HomeFragment,
    private val nativeAd: NativeAd
) : (Activity) -> Unit {

    override fun invoke(p1: Activity) {
        homeFragment.nativeAd = nativeAd
        homeFragment.inflateNativeAd(nativeAd)
    }

}
