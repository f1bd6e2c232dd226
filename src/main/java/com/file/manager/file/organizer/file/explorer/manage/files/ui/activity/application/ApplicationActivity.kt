/*
 * Hosts a screen with two tabs, installed apps and APK files, under a toolbar, plus a native ad
 * pinned at the bottom. The tabs are set up once from `bindViews`. On each resume a native ad is
 * requested when the device is online, the placement is enabled by remote config and the user is
 * not premium; otherwise the loading shimmer is hidden. A loaded ad replaces and destroys the
 * previous one, and the current ad is destroyed with the activity. Back navigation, including the
 * toolbar arrow, first goes through `CatAds.show`.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityApplicationBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk.APKFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.installed.InstalledFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ApplicationActivity :
    NewBaseStorageActivity<ActivityApplicationBinding>(ActivityApplicationBinding::inflate) {
    /**
     * Holds the ad currently shown, so it can be destroyed when replaced or when the activity
     * ends.
     */
    var nativeAd: NativeAd? = null

    /**
     * Created lazily on first use in `bindViews`, where it is built on the activity's fragment
     * manager.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager) }

    override fun ActivityApplicationBinding.bindViews() {
        setSupportActionBar(appToolbar)
        // The order of these calls sets the tab order: installed apps first, APK files second.
        viewPagerAdapter.addFragment(InstalledFragment(), getString(AppResources.string.installed))
        viewPagerAdapter.addFragment(APKFragment(), getString(AppResources.string.apk_s))
        appViewPager.adapter = viewPagerAdapter
        // With only two pages, this limit keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        appViewPager.offscreenPageLimit = 2
        appTab.setupWithViewPager(appViewPager)
    }

    override fun ActivityApplicationBinding.bindListeners() {
        appToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Swaps the shimmer placeholder for the ad layout. It registers each text and image view with
     * the `NativeAdView`, then shows and fills each asset or hides it when the ad lacks it.
     * `setNativeAd` runs last, after all the asset views are assigned.
     */
    fun inflateNativeAd(nativeAd: NativeAd) = with(binding) {
        shimmerLayout.root.beGone()
        bottomNative.root.beVisible()

        bottomNative.nativeAdView.headlineView = bottomNative.txtAdTitle
        bottomNative.nativeAdView.bodyView = bottomNative.txtAdDescription
       bottomNative. nativeAdView.iconView = bottomNative.adAppIcon
        bottomNative.nativeAdView.callToActionView = bottomNative.btnCallAction

        if (nativeAd.headline == null) {
            bottomNative.txtAdTitle.beGone()
        } else {
            bottomNative.txtAdTitle.beVisible()
            bottomNative.txtAdTitle.text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            bottomNative.txtAdDescription.beGone()
        } else {
            bottomNative.txtAdDescription.beVisible()
            bottomNative.txtAdDescription.text = nativeAd.body
        }

        if (nativeAd.icon == null) {
           // A missing icon hides the whole card around the image, not only the image view.
           bottomNative.cardAppIcon. beGone()
        } else {
            bottomNative.cardAppIcon.beVisible()
            bottomNative.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        }

        if (nativeAd.callToAction == null) {
            bottomNative.nativeAdView.callToActionView?.beGone()
        } else {
            bottomNative.nativeAdView.callToActionView?.beVisible()
            bottomNative.btnCallAction.text = nativeAd.callToAction
        }

        bottomNative.nativeAdView.setNativeAd(nativeAd)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen requests a new ad.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(
                admobId = AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE),
                onResult = { native ->
                    var shown = false
                    isActivityAlive {
                        // If the activity is no longer alive, `shown` stays false and the new ad
                        // is destroyed rather than kept.
                        shown = true
                        // The old ad is released before the field points at the new one.
                        nativeAd?.destroy()
                        nativeAd = native
                        inflateNativeAd(nativeAd!!)
                    }
                    if (!shown) native.destroy()
                })
        } else {
            // No ad is requested in this case, so only the placeholder is hidden and the ad layout
            // stays as it was.
            binding.shimmerLayout.root.beGone()
        }
    }

    override fun onDestroy() {
        // Releases the ad before the activity is torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back behaviour runs only inside this block, after `setBackShow(false)`, so
        // leaving the screen depends on `CatAds.show` invoking it.
        CatAds.show(this@ApplicationActivity) {
            CatAds.setBackShow(false)
            super.onBackPressed()
        }
    }
}
