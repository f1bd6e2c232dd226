/*
 * Takes a possibly null native ad, stores it on the category detail screen and has that screen lay
 * it out.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import android.app.Activity

import com.google.android.gms.ads.nativead.NativeAd

internal class BindViewsNativeAdAction(private val ad: NativeAd?, private val activity: CategoryDetailActivity): (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        // A null ad does nothing. The Activity argument is never used.
        ad?.let {
            activity.nativeAd = it
            activity.inflateNativeAd(activity.nativeAd!!)
        }

    }

}
