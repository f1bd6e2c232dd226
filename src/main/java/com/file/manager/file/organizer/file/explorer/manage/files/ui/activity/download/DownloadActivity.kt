/*
 * Shows downloaded files in five tabs, one per file type, each a DownloadFragment page, with a
 * native ad at the bottom. bindViews fills the shared pager adapter and links the tabs to the
 * pager. settingViewPager can instead build custom-styled tabs that stay in sync with the pager in
 * both directions. onResume requests a fresh ad each time and keeps only the newest one alive, and
 * onDestroy releases it. Back presses log an event and go through CatAds.show before the real
 * navigation runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download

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
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onTabSelectionChanged
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDownloadBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download.DownloadFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadActivity : NewBaseStorageActivity<ActivityDownloadBinding>(ActivityDownloadBinding::inflate) {


    /**
     * Reading this property in bindViews forces the lazy Koin view model to be created when views
     * bind rather than on first use.
     */
    private val downloadViewModel: DownloadViewModel by viewModel()
    /**
     * Lazy because the fragment manager is only usable once the activity exists; bindViews and
     * settingViewPager both read this one adapter.
     */
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    /**
     * Holds the ad on screen so it can be destroyed when a newer ad replaces it or when the
     * activity ends.
     */
    var nativeAd: NativeAd?=null
    override fun ActivityDownloadBinding.bindViews() {
        setSupportActionBar(downloadToolbar)
        downloadViewModel

        with(viewPagerAdapter) {
            // FileType.OTHER backs the "All" tab; the order of these calls sets tab positions 0 to
            // 4.
            addFragment(DownloadFragment.newInstance(FileType.OTHER), getString(R.string.all))
            addFragment(DownloadFragment.newInstance(FileType.IMAGE), getString(R.string.images))
            addFragment(DownloadFragment.newInstance(FileType.VIDEO), getString(R.string.videos))
            addFragment(DownloadFragment.newInstance(FileType.AUDIO), getString(R.string.audios))
            addFragment(
                DownloadFragment.newInstance(FileType.DOCUMENT),
                getString(R.string.documents)
            )
        }

        downloadViewPager.adapter = viewPagerAdapter
        // With five pages, a limit of 5 keeps every fragment alive, so switching tabs does not
        // rebuild any of them.
        downloadViewPager.offscreenPageLimit = 5
        downloadTabs.setupWithViewPager(downloadViewPager)

    }

    override fun ActivityDownloadBinding.bindListeners() {
        downloadToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Adds one custom item_tab tab per adapter page, titled from getPageTitle, then wires tab
     * selection and page swipes to drive each other.
     */
    private fun settingViewPager() {
        for (i in 0 until viewPagerAdapter.count) {
            val tab = binding.downloadTabs.newTab().setCustomView(R.layout.item_tab)
            val item = tab.customView?.findViewById<TextView>(R.id.txtTab)
            item?.text = viewPagerAdapter.getPageTitle(i)
            binding.downloadTabs.addTab(tab)
        }

        binding.downloadTabs.onTabSelectionChanged(
            {
                updateBottomTabItemColors(it.customView, false)
            },
            {
                // A selected tab is restyled and moves the pager to its position; the other lambda
                // only restyles the tab it leaves.
                updateBottomTabItemColors(it.customView, true)
                binding.downloadViewPager.currentItem = it.position
            }
        )

        binding.downloadViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // A swipe selects the matching tab, which in turn restyles it through the listener
            // above.
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.downloadTabs.getTabAt(position)
                tabLayout?.select()
            }

            override fun onPageScrollStateChanged(position: Int) {
            }
        })


        // Clears each tab's padding and spaces the tabs 10px apart
        val tabStrip = binding.downloadTabs.getChildAt(0) as ViewGroup
        with(tabStrip) {
            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i)
                tabView.setPadding(0, 0, 0, 0)

                // The cast assumes margin layout params; the margins are raw pixels, not dp, so
                // the gap changes with screen density.
                val params: ViewGroup.MarginLayoutParams =
                    tabView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 10
                params.marginEnd = 10
                tabView.layoutParams = params
                tabView.invalidate()

            }
        }

        // Starts on the first tab and jumps the pager there without animation.
        binding.downloadTabs.getTabAt(0)?.select()
        binding.downloadViewPager.setCurrentItem(0, false);
    }

    /**
     * For a selected tab this sets background_selected_tab and white text, otherwise the
     * unselected drawable and tagline_color; any exception is swallowed, leaving the tab unstyled.
     */
    private fun updateBottomTabItemColors(view: View?, isSelectedItem: Boolean) {
        try {
            val activeBg =
                if (isSelectedItem) R.drawable.background_selected_tab else R.drawable.background_un_selected_tab
            val activeBgColor =
                if (isSelectedItem) R.color.white.asColor(this) else R.color.tagline_color.asColor(
                    this
                )

            with(view?.findViewById<TextView>(R.id.txtTab)) {
                this?.background = activeBg.asDrawable(this@DownloadActivity)
                view?.findViewById<TextView>(R.id.txtTab)
                    ?.setTextColor(activeBgColor)
            }

        } catch (_: Exception) {
        }
    }
    override fun onResume() {
        super.onResume()
        // An ad is requested only when online, the category native placement is enabled remotely
        // and the user is not premium; otherwise the shimmer placeholder is hidden.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(
                AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE),
                { ad ->
                    var shown = false
                    isActivityAlive {
                        shown = true
                        // Each resume can load a new ad, so the previous one is destroyed before
                        // the reference is replaced.
                        nativeAd?.destroy()
                        nativeAd = ad
                        inflateNativeAd(ad)
                    }
                    if (!shown) ad.destroy()
                }
            )
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }

    /**
     * Registers the asset views on nativeAdView, then fills each one or hides it when the ad lacks
     * that asset.
     */
    fun inflateNativeAd(nativeAd: NativeAd) = with(binding.bottomNative) {

        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        nativeAdView.apply {
            headlineView = txtAdTitle
            bodyView = txtAdDescription
            iconView = adAppIcon
            callToActionView = btnCallAction
        }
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
        // Called last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        "downloads_backpress".postFirebaseEvent()
        // The real back navigation runs only inside the CatAds.show callback, after backShow is
        // set to false.
        with(CatAds) { show(this@DownloadActivity) {
            backShow = false
            super.onBackPressed() } }

    }

    override fun onDestroy() {
        // Releases the last kept ad before the activity is torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

}
