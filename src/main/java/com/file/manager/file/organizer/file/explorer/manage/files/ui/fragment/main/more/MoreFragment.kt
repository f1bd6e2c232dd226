/*
 * Shows the "More" screen: a three-column grid of category tiles fed by MoreViewModel's moreViews
 * flow, with an optional native ad at the bottom. bindViews sets up the grid and starts
 * collecting. MoreAdapter reports taps back through MoreListener, and onClick turns each
 * HomeCatTypes value into an activity launch, a premium upsell or a navigation action. PrefUtils
 * holds the shared state: isPremium decides whether the ad appears, checked at bind time and on
 * every resume, and isFTPDone gates the two FTP tiles. The toolbar arrow and system back both end
 * in onBackPress, which leaves only after CatAds.show calls back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.launchAndRepeatWithViewLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.MoreListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentMoreBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives.ArchiveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server.FtpServerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium.PremiumActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot.ScreenShootActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.HomeFragmentDirections
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment<FragmentMoreBinding>(FragmentMoreBinding::bind , R.layout.fragment_more) , MoreListener {

    /**
     * Resolved by Koin's viewModel delegate on first access, so it is tied to this fragment's
     * ViewModel scope and outlives configuration changes.
     */
    private val moreViewModel : MoreViewModel by viewModel()

    /**
     * Created lazily and then reused, so the span lookup, the flow collector and the RecyclerView
     * all work on this one instance.
     */
    private val moreAdapter : MoreAdapter by lazy {
        MoreAdapter(this)
    }

    /**
     * Read only in bindViews, so a value assigned after the views are bound is not displayed until
     * they are bound again. Left null, no ad is inflated.
     */
    var nativeAd : NativeAd? = null


    override fun FragmentMoreBinding.bindViews() {
        val gridLayoutManager = GridLayoutManager(requireContext() , 3)
        // The lookup asks the adapter for each position's view type. Type 1 takes one of the 3
        // columns; any other type spans all 3. Three type-1 items therefore share a row, while any
        // other item fills a row alone.
        gridLayoutManager.spanSizeLookup =  object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if(moreAdapter.getItemViewType(position) == 1) 1 else 3
            }
        }
        essentialsRecyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = moreAdapter
        }


        // repeatOnLifecycle starts collecting each time the view lifecycle reaches RESUMED and
        // cancels when it drops below. Each emission replaces the whole adapter list, so a resumed
        // screen always shows the latest list.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                moreViewModel.moreViews.collect { moreAdapter.setData(it) }
            }
        }

        // Inflated only when an ad object exists and the user is not premium. Becoming premium
        // later is handled in onResume.
        nativeAd?.let {
            if (!PrefUtils.isPremium) {
                inflateNativeAd(it)
            }
        }

    }

    override fun FragmentMoreBinding.bindListeners() {
        launchAndRepeatWithViewLifecycle(Lifecycle.State.RESUMED) {

        }

        // The toolbar arrow and the system back callback both call the overridden onBackPress, so
        // the ad-then-exit order runs for either.
        moreToolbar.setNavigationOnClickListener {
            onBackPress()
        }

        this@MoreFragment.onBackPress {
            onBackPress()
        }

    }

    /**
     * Each tile type maps to a fixed destination. Most start an activity from the host activity,
     * and the activity?.let guard skips the launch when the fragment is detached.
     */
    override fun onClick(homeCatTypes: HomeCatTypes) {
        when(homeCatTypes) {

            HomeCatTypes.DOWNLOAD -> {
                activity?.let { it.startActivity(it.createIntent(DownloadActivity::class.java)) }
            }

            // CategoryActivity serves both images and videos; the "type" extra, IMAGE here and
            // VIDEO below, picks which.
            HomeCatTypes.IMAGES -> {
                activity?.let {
                    it.startActivity(
                        it.createIntent(
                            CategoryActivity::class.java,
                            Pair("type", "IMAGE")
                        )
                    )
                }
            }

            HomeCatTypes.VIDEOS -> {
                activity?.let {
                    it.startActivity(
                        it.createIntent(
                            CategoryActivity::class.java,
                            Pair("type", "VIDEO")
                        )
                    )
                }
            }

            HomeCatTypes.SCREEN_SHOT -> {
                activity?.let { it.startActivity(it.createIntent(ScreenShootActivity::class.java)) }
            }

            HomeCatTypes.AUDIOS -> {
                activity?.let { it.startActivity(it.createIntent(AudioActivity::class.java)) }
            }

            HomeCatTypes.ZIP -> {
                activity?.let { it.startActivity(it.createIntent(ArchiveActivity::class.java)) }
            }

            HomeCatTypes.DOCUMENTS -> {
                activity?.let { it.startActivity(it.createIntent(DocumentActivity::class.java)) }
            }

            HomeCatTypes.MORE -> {
                navigate(HomeFragmentDirections.actionHomeFragmentToMoreFragment())
            }

            // StorageActivity is told which storage to open through the same "type" extra key,
            // here INTERNAL.
            HomeCatTypes.INTERNAL_STORAGE -> {
                activity?.let {
                    it.startActivity(
                        it.createIntent(
                            StorageActivity::class.java,
                            Pair("type", "INTERNAL")
                        )
                    )
                }
            }

            HomeCatTypes.APPLICATION -> {
                activity?.let { it.startActivity(it.createIntent(ApplicationActivity::class.java)) }
            }

            HomeCatTypes.OTHER_STORAGE -> {

            }

            // Gate shared with FTP below. Example: with isFTPDone false and isPremium false, the
            // first tap sets isFTPDone to true and opens PremiumActivity with is_manage; the next
            // tap opens FtpServerActivity. Premium users always go straight in.
            HomeCatTypes.MANAGE_ON_PC -> {
                if (PrefUtils.isFTPDone || PrefUtils.isPremium){
                    activity?.let { it.startActivity(it.createIntent(FtpServerActivity::class.java)) }
                }else{
                    PrefUtils.isFTPDone = true
                    activity?.let { it.startActivity(it.createIntent(PremiumActivity::class.java, Pair("is_manage", true))) }
                }
            }

            // Uses the same isFTPDone flag as MANAGE_ON_PC. Once the upsell has been shown from
            // either tile, both tiles open their screens directly.
            HomeCatTypes.FTP -> {
                if (PrefUtils.isFTPDone || PrefUtils.isPremium){
                    activity?.let { it.startActivity(it.createIntent(FTPConnectionActivity::class.java)) }
                }else{
                    PrefUtils.isFTPDone = true
                    activity?.let { it.startActivity(it.createIntent(PremiumActivity::class.java, Pair("is_ftp", true))) }
                }
            }

            HomeCatTypes.PRIVATE -> {

            }

            HomeCatTypes.FAVORITE -> {
                activity?.let { it.startActivity(it.createIntent(FavoriteActivity::class.java)) }
            }

            HomeCatTypes.MANAGE_STORAGE -> {

            }

            HomeCatTypes.RECYCLE_BIN -> {
                activity?.let { it.startActivity(it.createIntent(RecycleBinActivity::class.java)) }
            }
            else -> {

            }
        }
    }
    override fun onAddRemove(homeCatTypes: HomeCatTypes, isAdded: Boolean) {

    }

    override fun onBackPress() {
        isAlive {
            // show the interstitial first, then leave the screen
            CatAds.show(requireActivity()) {
                super.onBackPress()
            }
        }
    }


    /**
     * Checked on every resume. If isPremium became true while another screen was open, such as
     * after the premium screen, the ad container is hidden on return.
     */
    override fun onResume() {
        super.onResume()
        if (PrefUtils.isPremium){
            binding?.apply {
                layoutNative?.beGone()
            }
        }
    }

    /**
     * Fills the bottom native ad layout. It does nothing when the binding is null. Asset views are
     * registered first, text fields are filled or hidden, and the ad object is attached last.
     */
    private fun inflateNativeAd(nativeAd: NativeAd) {
        binding?.apply {

            // The shimmer placeholder and the ad layout swap visibility, so only the loaded ad is
            // visible from here on.
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()

            with(bottomNative) {
                // Registering headline, body, icon, call-to-action and media views with the
                // NativeAdView tells the Google Mobile Ads SDK which views belong to the ad before
                // setNativeAd binds it.
                nativeAdView.apply {
                    headlineView = txtAdTitle
                    bodyView = txtAdDescription
                    iconView = adAppIcon
                    callToActionView = btnCallAction
                    mediaView = bottomNative.mediaView
                    mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View?, child: View?) {
                            // keep the ad image's aspect ratio inside the media view
                            if (child is ImageView) {
                                child.adjustViewBounds = true
                            }
                        }

                        override fun onChildViewRemoved(parent: View?, child: View?) {
                        }
                    })
                }

                // Each optional asset can be null. A missing one hides its view instead of showing
                // empty or stale text. Example: an ad with a body but no headline shows only the
                // description.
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

                if (nativeAd.callToAction == null) {
                    nativeAdView.callToActionView?.beGone()
                } else {
                    nativeAdView.callToActionView?.beVisible()
                    btnCallAction.text = nativeAd.callToAction
                }

                (nativeAdView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)

                // Called after every asset view is registered and filled, so the SDK binds the ad
                // to the finished layout.
                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }

}
