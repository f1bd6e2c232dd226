/*
 * Shows the files of one category in two tabs, all files and by folder, with a native ad at the
 * bottom and a back flow that runs through CatAds. The category comes from the intent's "type"
 * extra in bindViews. It sets the toolbar title, the first tab's label, both fragments and the
 * analytics event sent on back. onResume requests a new native ad on every resume when the
 * conditions allow it. The ad currently shown is held in nativeAd and destroyed when it is
 * replaced or when the activity is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityCategoryBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all.AllFileFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.folder.FolderFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class CategoryActivity :
    NewBaseStorageActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate) {

    /**
     * The ad currently attached to the bottom view; the previous one is destroyed before a new one
     * is stored.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Lazy, so the adapter is built once, with the activity's fragment manager, when bindViews
     * first uses it.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }
    /**
     * Defaults to IMAGE until bindViews reads the intent.
     */
    private var type: FileType = FileType.IMAGE

    override fun ActivityCategoryBinding.bindViews() {


        // A missing extra falls back to "IMAGE"; a string that is not a FileType name makes
        // valueOf throw IllegalArgumentException.
        type = FileType.valueOf(intent.getStringExtra("type") ?: "IMAGE")
        categoryToolbar.title = geToolbarTitle()
        setSupportActionBar(categoryToolbar)

        // The first tab is labelled images only for IMAGE; every other type, for example AUDIO,
        // gets the videos label.
        viewPagerAdapter.addFragment(
            AllFileFragment.newInstance(type),
            getString(if (type == FileType.IMAGE) R.string.images else R.string.videos)
        )
        viewPagerAdapter.addFragment(
            FolderFragment.newInstance(type),
            getString(R.string.folder)
        )

        catViewPager.adapter = viewPagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        catViewPager.offscreenPageLimit = 2
        categoryTab.setupWithViewPager(catViewPager)
    }

    override fun ActivityCategoryBinding.bindListeners() {
        categoryToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Any type other than IMAGE or VIDEO also gets the videos title, matching the tab label above.
     */
    private fun geToolbarTitle(): String = when (type) {
        FileType.IMAGE -> {
            getString(R.string.images)
        }

        FileType.VIDEO -> {
            getString(R.string.videos)
        }

        else -> {
            getString(R.string.videos)
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested only when the device is online, remote config allows this placement
        // and the user is not premium; otherwise the loading placeholder is hidden.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE), { ad ->
                var shown = false
                // shown becomes true only if isActivityAlive runs the block; the old ad is
                // destroyed before the new one is stored and inflated.
                isActivityAlive { shown = true; nativeAd?.destroy(); nativeAd = ad; inflateNativeAd(ad) }
                // If the activity could not show the ad, it is destroyed at once rather than kept.
                if (!shown) ad.destroy()
            })
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }

    /**
     * Hides the placeholder, shows the ad container and registers the asset views before the ad is
     * attached.
     */
    private fun inflateNativeAd(nativeAd: NativeAd) {
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        binding.bottomNative.apply {
            nativeAdView.headlineView = binding.bottomNative.txtAdTitle
            nativeAdView.bodyView = binding.bottomNative.txtAdDescription
            nativeAdView.iconView = binding.bottomNative.adAppIcon
            nativeAdView.callToActionView = binding.bottomNative.btnCallAction

            // Each optional asset is hidden when the ad has none, so no empty view remains
            // visible.
            if (nativeAd.headline == null) {
                txtAdTitle.beGone()
            } else {
                txtAdTitle.beVisible()
                txtAdTitle.text = nativeAd.headline
            }
            if (nativeAd.body == null) {
                txtAdDescription.beGone()
            } else {
                txtAdDescription.beVisible()
                txtAdDescription.text = nativeAd.body
            }
            if (nativeAd.icon == null) {
                cardAppIcon.beGone()
            } else {
                cardAppIcon.beVisible()
                adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }
            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.beGone()
            } else {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = nativeAd.callToAction
            }
            // Called last, after the asset views are registered and filled.
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // The analytics event depends on the type; any type other than IMAGE logs video_backpress.
        if (type == FileType.IMAGE) {
            "picture_backpress".postFirebaseEvent()
        } else {
            "video_backpress".postFirebaseEvent()
        }
        // The real back navigation happens only inside the CatAds callback, after
        // setBackShow(false).
        CatAds.show(this) {
            CatAds.setBackShow(false)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The ad is released before the activity's own teardown.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
