/*
 * Receives the loaded native ad and defers its display to isAlive through a NativeAdInflater.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoadHandler(
    private val homeFragment: HomeFragment
) : (NativeAd) -> Unit {

    override fun invoke(nativeAd: NativeAd) {
        // Each load builds a new NativeAdInflater bound to this ad and fragment.
        homeFragment.isAlive(NativeAdInflater(homeFragment, nativeAd))
    }

}
