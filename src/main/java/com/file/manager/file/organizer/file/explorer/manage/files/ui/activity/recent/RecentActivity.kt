/*
 * Shows recently used files in five swipeable pages, one per file type, with a tab bar linked to
 * the pager and a native ad at the bottom of the screen. bindViews fills the lazily built adapter
 * with RecentFragment pages and attaches it to the pager, and bindListeners routes the toolbar's
 * navigation icon to the back handler. Each onResume may request a fresh native ad, which replaces
 * and destroys the one held in nativeAd; onDestroy also releases it. Back navigation calls the
 * superclass handling from inside the callback given to CatAds.show.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asDrawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onTabSelectionChanged
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityRecentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent.RecentFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class RecentActivity :
    NewBaseStorageActivity<ActivityRecentBinding>(ActivityRecentBinding::inflate) {

    override fun ActivityRecentBinding.bindViews() {

        setSupportActionBar(recentToolbar)

        // One recent-files page per file type
        viewPagerAdapter.addFragment(
            RecentFragment.newInstance(FileType.OTHER),
            getString(R.string.all)
        )
        // Pages are indexed in the order they are added, so all is 0, images 1, videos 2, audios 3
        // and documents 4; the all page is built with FileType.OTHER.
        viewPagerAdapter.addFragment(
            RecentFragment.newInstance(FileType.IMAGE),
            getString(R.string.images)
        )
        viewPagerAdapter.addFragment(
            RecentFragment.newInstance(FileType.VIDEO),
            getString(R.string.videos)
        )
        viewPagerAdapter.addFragment(
            RecentFragment.newInstance(FileType.AUDIO),
            getString(R.string.audios)
        )
        viewPagerAdapter.addFragment(
            RecentFragment.newInstance(FileType.DOCUMENT),
            getString(R.string.documents)
        )
        recentViewPager.adapter = viewPagerAdapter
        // With five pages, the farthest pages are 4 apart, which is within the limit of 5, so once
        // created every page stays alive and switching tabs does not recreate fragments.
        recentViewPager.offscreenPageLimit = 5

        // Link TabLayout with ViewPager

        recentTabs.setupWithViewPager(recentViewPager)
    }

    override fun ActivityRecentBinding.bindListeners() {

        recentToolbar.setNavigationOnClickListener {
            // Goes through the overridden onBackPressed below, so the toolbar arrow takes the same
            // ad path as the system back key.
            onBackPressed()
        }
    }

    private fun settingViewPager() {
        // Adding tabs with custom layouts
        for (i in 0 until viewPagerAdapter.count) {
            val tab = binding.recentTabs.newTab().setCustomView(R.layout.item_tab)
            val tabTitle = tab.customView?.findViewById<TextView>(R.id.txtTab)
            tabTitle?.text = viewPagerAdapter.getPageTitle(i)
            binding.recentTabs.addTab(tab)
        }
        binding.recentTabs.onTabSelectionChanged(
            { tab ->
                updateBottomTabItemColors(tab.customView, false)
            },
            { tab ->
                updateBottomTabItemColors(tab.customView, true)
                binding.recentViewPager.currentItem = tab.position
            }
        )
        binding.recentViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tab = binding.recentTabs.getTabAt(position)
                tab?.select() // Select the corresponding tab
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // Adjusting tab padding and margins
        val tabStrip = binding.recentTabs.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            tabView.setPadding(0, 0, 0, 0)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 10
            layoutParams.marginEnd = 10
            tabView.layoutParams = layoutParams
            tabView.invalidate()
        }

        // Ensure the first tab is selected by default
        binding.recentTabs.getTabAt(0)?.select()
        binding.recentViewPager.setCurrentItem(0, false)
    }


    private fun updateBottomTabItemColors(view: View?, isSelected: Boolean) {
        try {
            val bg = if (isSelected) R.drawable.background_selected_tab else R.drawable.background_un_selected_tab
            val tabColor = if (isSelected) R.color.white.asColor(this) else R.color.tagline_color.asColor(this)
            view?.findViewById<TextView>(R.id.txtTab)?.background = bg.asDrawable(this)
            view?.findViewById<TextView>(R.id.txtTab)?.setTextColor(tabColor)
        } catch (ex: Exception) {
            // Styling failures are ignored
        }
    }

    /**
     * Created on first access with the activity's supportFragmentManager; bindViews adds the five
     * pages to it before handing it to the pager.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager) }


    override fun onResume() {
        super.onResume()
        // The checks short-circuit from left to right, so remote config and premium state are only
        // read when online; an ad is requested only when all three pass, otherwise the shimmer
        // placeholder is hidden. Because this runs on every resume, returning to the screen can
        // load another ad.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.HOME_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.HOME_NATIVE), {
                // Destroys the previously shown ad before replacing it, so only one ad object is
                // held even after several resumes.
                nativeAd?.destroy()
                nativeAd = it
                inflateNativeAd(it)
            })
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }


    /**
     * Keeps the ad currently bound to bottomNative so it can be destroyed when replaced or when
     * the activity is destroyed.
     */
    private var nativeAd: NativeAd? = null

    private fun inflateNativeAd(nativeAd: NativeAd) {
        // Swaps the loading placeholder for the real ad container.
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        val adView = binding.bottomNative
        // Registering the asset views lets the NativeAdView attribute clicks and impressions to
        // these children; this must happen before setNativeAd.
        adView.nativeAdView.headlineView = adView.txtAdTitle
        adView.nativeAdView.bodyView = adView.txtAdDescription
        adView.nativeAdView.iconView = adView.adAppIcon
        adView.nativeAdView.callToActionView = adView.btnCallAction
        // Each optional asset follows the same rule: null hides its view, otherwise the view is
        // shown and filled. The explicit beVisible matters because a previous ad may have hidden
        // the view, e.g. an ad without a body followed by one with a body.
        if (nativeAd.headline == null) {
            adView.txtAdTitle.beGone()
        } else {
            adView.txtAdTitle.beVisible()
            adView.txtAdTitle.text = nativeAd.headline
        }
        if (nativeAd.body == null) {
            adView.txtAdDescription.beGone()
        } else {
            adView.txtAdDescription.beVisible()
            adView.txtAdDescription.text = nativeAd.body
        }
        if (nativeAd.icon == null) {
            adView.cardAppIcon.beGone()
        } else {
            adView.cardAppIcon.beVisible()
            adView.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        }
        // Toggled through callToActionView, which is btnCallAction as registered above.
        if (nativeAd.callToAction == null) {
            adView.nativeAdView.callToActionView?.beGone()
        } else {
            adView.nativeAdView.callToActionView?.beVisible()
            adView.btnCallAction.text = nativeAd.callToAction
        }
        // Binds the ad last, after every asset view is registered and filled.
        adView.nativeAdView.setNativeAd(nativeAd)
    }


    override fun onDestroy() {
        // Releases the held ad before the superclass teardown.
        nativeAd?.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back behaviour runs only inside the callback passed to CatAds.show, after
        // CatAds.setBackShow(false), so the screen is closed only if CatAds.show invokes that
        // callback.
        CatAds.show(this@RecentActivity) {
            CatAds.setBackShow(false)
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
