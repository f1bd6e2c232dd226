/*
 * Shows the device's documents in six tabs, one per document type, each a DocumentFragment paged
 * by a ViewPager that is linked to a TabLayout. bindViews builds the pages and starts an ad load
 * through CatAds. Each onResume may fetch a native ad, which replaces the shimmer placeholder in
 * the bottom slot. The displayed ad is held in nativeAd, which is destroyed when replaced and in
 * onDestroy. Back navigation, from the toolbar or the system, runs through CatAds.show before the
 * activity closes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asDrawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onTabSelectionChanged
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document.DocumentFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentActivity :
    NewBaseStorageActivity<ActivityDocumentBinding>(ActivityDocumentBinding::inflate) {

    private val documentViewModel by viewModel<DocumentViewModel>()
    /**
     * The native ad now bound to the bottom slot. The activity owns it: each newer ad replaces it,
     * and it is destroyed in onDestroy.
     */
    var nativeAd: NativeAd? = null
    /**
     * Created lazily, on first use in bindViews, because supportFragmentManager is needed to build
     * it.
     */
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun ActivityDocumentBinding.bindViews() {
        // Reading the delegate forces the Koin ViewModel to be created when the views are bound,
        // not on first later access.
        documentViewModel
        setSupportActionBar(docToolbar)
        viewPagerAdapter.apply {

            // The order of these calls sets the tab order. OTHERS comes first, under the "all"
            // title.
            addFragment(DocumentFragment.newInstance(DocumentTypes.OTHERS), getString(AppResources.string.all))
            addFragment(DocumentFragment.newInstance(DocumentTypes.PDF), getString(AppResources.string.pdf))
            addFragment(DocumentFragment.newInstance(DocumentTypes.DOCX), getString(AppResources.string.documents))
            addFragment(DocumentFragment.newInstance(DocumentTypes.PPTX), getString(AppResources.string.slides))
            addFragment(DocumentFragment.newInstance(DocumentTypes.XLSX), getString(AppResources.string.sheets))
            addFragment(DocumentFragment.newInstance(DocumentTypes.TXT), getString(AppResources.string.txt))
        }
        docViewPager.adapter = viewPagerAdapter
        // The adapter holds six pages, so a limit of 6 keeps every other page's fragment alive and
        // avoids reloading them on swipe.
        docViewPager.offscreenPageLimit = 6
        // Tab titles come from the adapter's page titles. Selecting a tab moves the pager, and
        // swiping the pager selects the tab.
        docTabs.setupWithViewPager(docViewPager)
        CatAds.loadAd(this@DocumentActivity)
    }

    /**
     * The navigation icon calls onBackPressed, so it goes through the same ad-and-event path as
     * the system back key.
     */
    override fun ActivityDocumentBinding.bindListeners() {
        docToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun settingViewPager(){
        for (i in 0 until viewPagerAdapter.count) {
            val tab = binding.docTabs.newTab().setCustomView(AppResources.layout.item_tab)
            tab.customView?.apply {
                findViewById<TextView>(AppResources.id.txtTab)?.text = viewPagerAdapter.getPageTitle(i)
            }
            binding.docTabs.addTab(tab)
        }

        binding.docTabs.onTabSelectionChanged(
            tabUnselectedAction = {
                lifecycleScope.launch(Dispatchers.Main) {
                    updateBottomTabItemColors(it.customView, false)
                }
            },
            tabSelectedAction = {
                lifecycleScope.launch(Dispatchers.Main) {
                    updateBottomTabItemColors(it.customView, true)
                }
                binding.docViewPager.currentItem = it.position
            })

        binding.docViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.docTabs.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Remove the padding of each tab view and space the tabs apart
        (binding.docTabs.getChildAt(0) as ViewGroup).apply {
            for (i in 0 until childCount){
                getChildAt(i).apply {
                    setPadding(0,0,0,0)
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = 10
                        marginEnd = 10
                    }.also {
                        layoutParams = it
                    }
                    invalidate()
                }
            }
        }

        binding.docTabs.getTabAt(0)?.select()
        binding.docViewPager.setCurrentItem(0, false)
    }

    /**
     * Styles a tab's txtTab view as selected or unselected by swapping its background drawable and
     * text color. A null view or a missing txtTab makes the calls no-ops, and any exception is
     * swallowed.
     */
    fun updateBottomTabItemColors(view: View?, isActive: Boolean) {
        try {
            // Example: isActive = true picks background_selected_tab with white text; false picks
            // background_un_selected_tab with tagline_color text.
            val drawableId = (if (isActive) AppResources.drawable.background_selected_tab else AppResources.drawable.background_un_selected_tab)
            val colorId = if (isActive) AppResources.color.white.asColor(this)
            else AppResources.color.tagline_color.asColor(this)

            view?.findViewById<TextView>(AppResources.id.txtTab)?.background = drawableId.asDrawable(this)
            view?.findViewById<TextView>(AppResources.id.txtTab)?.setTextColor(colorId)

        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A native ad is requested only when all three checks pass: a connection is present, the
        // CATEGORY_NATIVE placement is enabled in remote config, and the user is not premium.
        // Otherwise the shimmer placeholder is hidden so it does not stay on screen.
        if(checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium){
            getNativeAdObject(
                admobId = AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE),
                { ad: NativeAd ->
                    var shown = false
                    // shown is set only inside the isActivityAlive block. If that block does not
                    // run, shown stays false and the ad is destroyed below, so no ad is kept for a
                    // dead activity.
                    isActivityAlive {
                        shown = true
                        ad?.let {
                            // onResume can fetch a new ad on every resume, so the previous ad is
                            // destroyed before the field points to the new one.
                            nativeAd?.destroy()
                            nativeAd = it
                            inflateNativeAd(nativeAd!!)
                        }
                    }
                    if (!shown) ad.destroy()
                }
            )
        }else{
            binding.shimmerLayout.root.beGone()
        }
    }

    /**
     * Hides the shimmer, shows the ad card, and registers the asset views with nativeAdView. Each
     * optional asset is shown only when the ad supplies it; a null headline, body, icon or call to
     * action hides its view. setNativeAd runs last, after the views are registered and filled.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        binding.bottomNative.apply {
            nativeAdView.headlineView = txtAdTitle
            nativeAdView.bodyView = txtAdDescription
            nativeAdView.iconView = adAppIcon
            nativeAdView.callToActionView = btnCallAction
            if (nativeAd.headline != null) {
                txtAdTitle.beVisible()
                txtAdTitle.text = nativeAd.headline
            } else {
                txtAdTitle.beGone()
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
                // The icon is hidden through its card, cardAppIcon, so the card's frame disappears
                // along with the image.
                adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }
            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.beGone()
            } else {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = nativeAd.callToAction
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        "documents_backpress".postFirebaseEvent()
        // The activity closes only inside the callback given to CatAds.show, so it stays open
        // until that callback runs. The back-show flag is reset to false before
        // super.onBackPressed finishes the screen.
        CatAds.show(this) {
            CatAds.setBackShow(false)
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // Releases the currently shown native ad with the activity. Ads not yet delivered are
        // handled by the shown flag in onResume.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
