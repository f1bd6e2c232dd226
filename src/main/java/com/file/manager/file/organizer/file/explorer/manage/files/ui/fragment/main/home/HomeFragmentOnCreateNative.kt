/*
 * Keeps a loaded native ad in the fragment's exitNative field. HomeFragmentOnBackPressAd later
 * destroys and clears it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity

import com.google.android.gms.ads.nativead.NativeAd

class HomeFragmentOnCreateNative(private val fragment: HomeFragment, private val ad: NativeAd) :
    (Activity) -> Unit {
    override fun invoke(it: Activity) {
        fragment.exitNative = ad
    }
}
