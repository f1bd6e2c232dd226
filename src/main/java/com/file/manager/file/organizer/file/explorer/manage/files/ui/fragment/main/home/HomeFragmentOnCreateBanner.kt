/*
 * Stores a loaded banner AdView as the fragment's collapsableBanner, then calls inflateAdView, so
 * inflation runs after the field holds the new banner.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity

import com.google.android.gms.ads.AdView

class HomeFragmentOnCreateBanner(private val fragment: HomeFragment, private val banner: AdView) :
    (Activity) -> Unit {
    override fun invoke(it: Activity) {
        fragment.collapsableBanner = banner
        fragment.inflateAdView()
    }
}
