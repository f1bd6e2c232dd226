/*
 * Runs the home screen of a file manager. It loads ads early, checks premium status through the
 * billing library, gets the storage permission, and fills the home list from MainViewModel.
 * onCreate may request an exit native ad, and under a remote-config experiment a collapsible
 * banner; both are kept in fields until a view exists to show them. bindViews starts billing, then
 * either shows onboarding or goes straight to checkPermission, which loops through permission
 * prompts until access is granted and then calls mainViewModel.loadData. As the adapter's
 * HomeListener, the fragment routes category, recent-file and search taps to activities or
 * navigation destinations. PrefUtils.isPremium is the shared flag that gates every ad request and
 * ad view here.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigHomeNativeExp
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.loadAdaptedBannerAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkStoragePermissionGranted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dateDifferenceInDays
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.email
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.hasPermissions
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shareApp
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentHomeBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutDrawerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives.ArchiveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server.FtpServerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.HomeAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.other_storage.OtherStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium.PremiumActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot.ScreenShootActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_lock.VerifyLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.boarding.BoardingSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.exit_native.ExitNativeSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rating.RatingSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.isTiramisuPlus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Implements HomeListener so HomeAdapter can report taps back to it, and IBillingHandler so the
 * billing client can report subscription state. bindViews and bindListeners are the BaseFragment
 * hooks that receive the FragmentHomeBinding receiver.
 */
class HomeFragment :
    BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::bind, R.layout.fragment_home),
    HomeListener, BillingProcessor.IBillingHandler {

    /**
     * Created and initialized in bindViews and released in onDestroy. It stays null before
     * bindViews runs, so every use goes through a null-safe call.
     */
    private var bp: BillingProcessor? = null

    /**
     * Set only by the banner load callback in onCreate. inflateAdView moves it into
     * layoutNativeOrBanner, so the same AdView instance is reused whenever the view is rebuilt.
     */
    var collapsableBanner: AdView? = null

    /**
     * Not assigned anywhere in this class. bindViews, hideNativeAd and showNativeAd all do nothing
     * with it while it is null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Filled by the load callback in onCreate. While it is non-null and the user is not premium,
     * onBackPress shows it in ExitNativeSheet instead of going on to the rating or double-tap
     * logic.
     */
    var exitNative: NativeAd? = null

    private var isSent = false

    /**
     * Before a viewer or player starts, it receives the list that viewer should open, together
     * with a start index.
     */
    private val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * Resolved with Koin's inject() rather than viewModel(). checkPermission calls its loadData,
     * and the adapter is fed from its homeViews flow.
     */
    internal val mainViewModel: MainViewModel by inject()

    /**
     * Created lazily, on first access in bindViews, with this fragment passed in as the tap
     * listener.
     */
    internal val homeAdapter: HomeAdapter by lazy { HomeAdapter(this) }

    /**
     * Checks the entitlements in a fixed order: monthly subscription, then yearly, then the
     * one-time purchase. The first one found sets isPremium to true and hides the ad areas. If
     * none is found, the flag is set to false, but ad views that were already hidden are not shown
     * again.
     */
    override fun onBillingInitialized() {
        if (bp?.isSubscribed("monthly_sub") == true) {
            Log.e("TAG", "onBillingInitialized: monthly_sub ")
            PrefUtils.isPremium = true
            hideUIPremium()
        } else if (bp?.isSubscribed("yearly_sub") == true) {
            Log.e("TAG", "onBillingInitialized:  yearly_sub ")
            PrefUtils.isPremium = true
            hideUIPremium()
        } else if (bp?.isPurchased("onetime_payment") == true) {
            Log.e("TAG", "onBillingInitialized: onetime_payment ")
            PrefUtils.isPremium = true
            hideUIPremium()
        } else {
            Log.e("TAG", "onBillingInitialized: nothing ")
            PrefUtils.isPremium = false
        }
    }

    /**
     * A purchase does not change the premium flag here; it is recomputed only in
     * onBillingInitialized.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {}

    override fun onPurchaseHistoryRestored() {

    }

    /**
     * Billing errors are only printed, so isPremium keeps whatever value it had before.
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        error?.printStackTrace()
    }

    /**
     * Launched on devices below Android R to request READ_EXTERNAL_STORAGE. The isGranted argument
     * is not read; the callback re-checks with checkStoragePermissionGranted. If access is
     * granted, checkPermission runs again and loads data. If not, the host activity is finished.
     * It is registered as a property initializer because the activity-result API requires
     * registration before the fragment is started.
     */
    internal val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (activity?.checkStoragePermissionGranted() == true) {
                checkPermission()
            } else {
                activity?.showToast(getString(R.string.storage_permission_denied))
                activity?.finish()
            }
        }

    /**
     * Launched on Android R and above to open the all-files-access settings screen. The result
     * code is ignored, so the outcome depends only on the permission check made after the user
     * returns.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (activity?.checkStoragePermissionGranted() == true) {
                checkPermission()
            } else {
                activity?.showToast(getString(R.string.storage_permission_denied))
                activity?.finish()
            }
        }


    /**
     * Ad requests start here, before any view exists, so the ads can be ready by the time the
     * layout is bound or the user presses back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity != null) {

            // The exit ad is requested only when the device is online, remote config allows the
            // EXIT_NATIVE placement, and the user is not premium.
            if (activity?.checkInternetConnection() == true && RemoteConfigManager.shouldLoadAd(
                    AdPlacement.EXIT_NATIVE
                ) && PrefUtils.isPremium.not()
            ) {

                activity?.let {
                    it.getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.EXIT_NATIVE),
                        onResult = { ad ->
                            isAlive {
                                // The ad is only stored at this point; onBackPress is what
                                // displays it.
                                exitNative = ad
                            }
                        }, onAdLoadFailed = {})
                }

            }

        }

        "home_screen".postFirebaseEvent()

        // Home collapsible banner experiment
        if (RemoteConfigHomeNativeExp.expResponse.homeCollaps.show) {
            // When the banner experiment is on, the native card is hidden in favour of the banner.
            // In onCreate the binding may not exist yet, and hideNativeAd also does nothing while
            // nativeAd is null.
            hideNativeAd()
            if (activity != null) {
                if (activity?.checkInternetConnection() == true && RemoteConfigManager.shouldLoadAd(
                        AdPlacement.HOME_COLLAPS_BANNER
                    ) && PrefUtils.isPremium.not()
                ) {
                    // Uses the same three conditions as the exit ad, this time for the
                    // HOME_COLLAPS_BANNER placement.
                    activity?.adToast("Home banner req sent")
                    activity?.let { ctx ->
                        ctx.loadAdaptedBannerAd(
                            AdIdManager.getDisplayAdId(AdPlacement.HOME_COLLAPS_BANNER),
                            onAdLoaded = { adBanner ->
                                isAlive {
                                    // The banner can arrive before or after the view is bound.
                                    // Because inflateAdView is called both here and in bindViews,
                                    // whichever of the two happens last attaches the banner.
                                    collapsableBanner = adBanner
                                    inflateAdView()
                                }
                            }, onAdLoadFailed = {})
                    }
                    "home_ad_exp".postFirebaseEvent()
                }
            }
        }
    }

    override fun FragmentHomeBinding.bindViews() {
        // The second argument, the license key, is null, and this fragment is the handler. After
        // initialize, the library reports back through onBillingInitialized.
        bp = BillingProcessor(requireContext(), null, this@HomeFragment)
        bp?.initialize()

        homeRecyclerView.adapter = homeAdapter

        // Onboarding runs once. The flag is set before the sheet is shown, and the sheet's
        // callback continues into checkPermission. On every later view creation, the permission
        // check runs at once.
        if (!PrefUtils.isFirst) {
            isAlive {
                PrefUtils.isFirst = true
                BoardingSheet.getInstance { checkPermission() }
                    .show(childFragmentManager, "")
            }
        } else {
            checkPermission()
        }

        // Collection runs only while the view is RESUMED. It stops when the view leaves that state
        // and starts again on return, so the adapter gets the latest list after the user comes
        // back from another screen.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.homeViews.collectLatest {
                    homeAdapter.setData(it)
                }
            }
        }

        // The view is recreated after navigating back, so for non-premium users any existing
        // native ad and banner have to be attached again to the new layout.
        if (!PrefUtils.isPremium) {
            nativeAd?.let { inflateNativeAd(it) }
            inflateAdView()
        }

        btnSearch.setOnClickListener { onSearchClick() }
    }

    override fun FragmentHomeBinding.bindListeners() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.homeViews.collectLatest {
                    homeAdapter.setData(it)
                }
            }
        }

        // The toolbar's navigation icon opens and closes the drawer.
        homeToolbar.setNavigationOnClickListener { toggleDrawer() }
        // Premium users get a toast instead of the purchase screen.
        btnPremium.setOnClickListener {
            if (PrefUtils.isPremium) context?.toast("Already subscribed!")
            else
                activity?.let {
                    it.startActivity(
                        it.createIntent(
                            PremiumActivity::class.java
                        )
                    )
                }
        }

        // The drawer items live in header view 0 and are bound separately through
        // LayoutDrawerBinding. Each handler calls toggleDrawer first; the drawer is open when an
        // item is tapped, so this closes it before the action runs.
        navigationView.getHeaderView(0).let { view ->
            val drawer = LayoutDrawerBinding.bind(view)
            with(drawer) {
                btnInternalStorage.setOnClickListener {
                    toggleDrawer()
                    // Reuses onCatClick so the drawer and the home grid open the same
                    // destinations.
                    onCatClick(HomeCatTypes.INTERNAL_STORAGE)
                }
                layoutPremium.setOnClickListener {
                    toggleDrawer()
                    if (PrefUtils.isPremium) context?.toast("Already subscribed!")
                    else
                        activity?.let {
                            it.startActivity(
                                it.createIntent(
                                    PremiumActivity::class.java
                                )
                            )
                        }
                }
                btnSafeFolder.setOnClickListener {
                    toggleDrawer()
                    onCatClick(HomeCatTypes.PRIVATE)
                }
                btnRecycleBin.setOnClickListener {
                    toggleDrawer()
                    onCatClick(HomeCatTypes.RECYCLE_BIN)
                }
                btnFavorite.setOnClickListener {
                    toggleDrawer()
                    onCatClick(HomeCatTypes.FAVORITE)
                }
                btnSetting.setOnClickListener {
                    toggleDrawer()
                    // Settings is reached through the navigation graph rather than an activity
                    // intent.
                    isAlive { navigate(HomeFragmentDirections.actionHomeFragmentToSettingFragment()) }
                }
                btnRateUs.setOnClickListener {
                    toggleDrawer()
                    isAlive {
                        // The rating sheet is created with false, and its callback does nothing,
                        // so dismissing it leaves the app open.
                        RatingSheet.getInstance(false) { }.show(childFragmentManager, "")
                    }
                }
                btnFeedback.setOnClickListener {
                    toggleDrawer()
                    activity?.let { it.email(getString(R.string.app_email), "Feedback for File manager") }
                }
                btnShareApp.setOnClickListener {
                    toggleDrawer()
                    activity?.let {
                        it.shareApp(
                            activity?.packageName ?: ""
                        )
                    }
                }
            }
        }

        // Back presses are routed to this fragment's onBackPress chain.
        onBackPress { onBackPress() }

    }

    /**
     * Acts as the gate in front of all home data. Without storage access, it shows
     * PermissionSheet. The sheet's callback picks the request by API level: the all-files settings
     * screen on Android R and above, the runtime READ_EXTERNAL_STORAGE request below that. Both
     * launchers call back into this method, so it repeats until access is granted or the activity
     * is finished.
     */
    internal fun checkPermission() {
        if (activity?.checkStoragePermissionGranted() == false) {
            isAlive {
                PermissionSheet.getInstance {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        permissionLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }.show(childFragmentManager, "")
            }
        } else {

            // Home data loads only after storage access is confirmed.
            mainViewModel.loadData()

            // On Android 13 and above, if the isNotify flag is set, notification permission is
            // requested with code 1000, but only when it has not already been granted.
            if (PrefUtils.isNotify && isTiramisuPlus()) {
                if (activity?.hasPermissions(Manifest.permission.POST_NOTIFICATIONS) == false) {
                    isAlive { activity?.requestPermission(Manifest.permission.POST_NOTIFICATIONS, 1000) }
                }
            }
        }
    }

    /**
     * Opens the search screen. The same method serves btnSearch and the HomeListener callback.
     */
    override fun onSearchClick() {
        activity?.let {
            it.startActivity(
                it.createIntent(
                    SearchActivity::class.java
                )
            )
        }
    }

    /**
     * Maps each home category to a destination. IMAGES and VIDEOS share CategoryActivity and are
     * told apart by the "type" extra. MORE navigates within the graph. Any category not listed
     * here falls through to else and does nothing.
     */
    override fun onCatClick(homeCatTypes: HomeCatTypes) {
        when (homeCatTypes) {
            HomeCatTypes.IMAGES -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        CategoryActivity::class.java,
                        "type" to "IMAGE"
                    )
                )
            }

            HomeCatTypes.VIDEOS -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        CategoryActivity::class.java,
                        "type" to "VIDEO"
                    )
                )
            }

            HomeCatTypes.AUDIOS -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        AudioActivity::class.java
                    )
                )
            }

            HomeCatTypes.APPLICATION -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        ApplicationActivity::class.java
                    )
                )
            }

            HomeCatTypes.DOWNLOAD -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        DownloadActivity::class.java
                    )
                )
            }

            HomeCatTypes.SCREEN_SHOT -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        ScreenShootActivity::class.java
                    )
                )
            }

            HomeCatTypes.ZIP -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        ArchiveActivity::class.java
                    )
                )
            }

            HomeCatTypes.DOCUMENTS -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        DocumentActivity::class.java
                    )
                )
            }

            HomeCatTypes.MORE -> navigate(HomeFragmentDirections.actionHomeFragmentToMoreFragment())
            HomeCatTypes.INTERNAL_STORAGE -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        StorageActivity::class.java,
                        "type" to "INTERNAL"
                    )
                )
            }

            HomeCatTypes.FTP -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        FtpServerActivity::class.java
                    )
                )
            }

            HomeCatTypes.OTHER_STORAGE -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        OtherStorageActivity::class.java
                    )
                )
            }

            HomeCatTypes.PRIVATE -> {
                // A negative lockType sends the user to create a lock; any other value sends them
                // to verify the existing lock first.
                if (PrefUtils.lockType < 0) {
                    activity?.let {
                        it.startActivity(
                            it.createIntent(
                                CreateLockActivity::class.java
                            )
                        )
                    }
                } else {
                    activity?.let {
                        it.startActivity(
                            it.createIntent(
                                VerifyLockActivity::class.java
                            )
                        )
                    }
                }
            }

            HomeCatTypes.FAVORITE -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        FavoriteActivity::class.java
                    )
                )
            }

            HomeCatTypes.RECYCLE_BIN -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        RecycleBinActivity::class.java
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Opens a recent item according to its FileType. Images and audio pass their data through
     * managerStateViewModel; video and documents pass the path as an intent extra. Any other type
     * is handed to openPathIntent.
     */
    override fun onRecentClick(recent: Recent) {
        when (recent.type) {
            FileType.IMAGE -> {
                // The image viewer receives a one-item list with start index 0. The intent carries
                // no path extra.
                managerStateViewModel.updatePreview(Pair(0, listOf(recent.path)))
                activity?.let {
                    it.startActivity(
                        it.createIntent(
                            PhotoViewerActivity::class.java
                        )
                    )
                }
            }

            FileType.VIDEO -> activity?.let {
                it.startActivity(
                    it.createIntent(
                        VideoPlayerActivity::class.java,
                        "path" to recent.path
                    )
                )
            }

            FileType.AUDIO -> {
                // If the path cannot be resolved to an audio item, the file is passed to
                // openPathIntent with the app's id rather than to the built-in player.
                val audio = context?.getAudioFromPath(recent.path)
                if (audio != null) {
                    managerStateViewModel.updateAudio(Pair(0, listOf(audio)))
                    startActivity(Intent(requireContext(), SimplePlayerActivity::class.java))
                } else activity?.openPathIntent(
                    recent.path,
                    true,
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            // Within documents, PDF files get their own viewer and every other document type goes
            // to DocumentViewerActivity.
            FileType.DOCUMENT -> when (recent.path.getDocType()) {
                DocumentTypes.PDF -> activity?.let {
                    it.startActivity(
                        it.createIntent(
                            PDFViewerActivity::class.java,
                            "path" to recent.path
                        )
                    )
                }

                else -> activity?.let {
                    it.startActivity(
                        it.createIntent(
                            DocumentViewerActivity::class.java,
                            "path" to recent.path
                        )
                    )
                }
            }

            else -> activity?.openPathIntent(
                recent.path,
                true,
                "com.file.manager.file.organizer.file.explorer.manage.files"
            )
        }
    }

    /**
     * Opens the full recent-files list.
     */
    override fun onRecentAll() {
        activity?.let {
            it.startActivity(
                it.createIntent(
                    RecentActivity::class.java
                )
            )
        }
    }

    /**
     * The root of the binding is the drawer layout, so the START drawer is opened or closed on it.
     * When the binding is null, nothing happens.
     */
    private fun toggleDrawer() {
        binding?.let {
            if (it.root.isDrawerOpen(GravityCompat.START)) {
                it.root.closeDrawer(GravityCompat.START)
            } else {
                it.root.openDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Becomes true on the first press and is reset after two seconds. A second press is treated as
     * an exit only while it is true.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Handles back in order. An open drawer just closes. If not, a loaded exit ad is shown to
     * non-premium users, and the app finishes when that sheet calls back. If not, and rating is
     * not done, the rating sheet appears at most once a day. Otherwise the double-tap rule
     * applies.
     */
    override fun onBackPress() {
        if (binding?.root?.isDrawerOpen(GravityCompat.START) == true) {
            binding?.root?.closeDrawer(GravityCompat.START)
        } else {
            if (exitNative != null && !PrefUtils.isPremium) {
                isAlive {
                    ExitNativeSheet.getInstance(exitNative!!) {
                        activity?.finish()
                    }.show(childFragmentManager, "")
                }
            } else if (!PrefUtils.isRatingDone) {
                // If the recorded rating time was, say, two days ago and the difference comes back
                // as 2, the sheet is shown. A result of 0, or a null context (which defaults to
                // 0), finishes the activity immediately.
                if ((context?.dateDifferenceInDays(PrefUtils.rating) ?: 0L) >= 1L) {
                    isAlive {
                        // The time is recorded before the sheet appears, which pushes the next
                        // prompt back by at least a day.
                        PrefUtils.rating = Calendar.getInstance().timeInMillis
                        RatingSheet.getInstance {
                            activity?.finish()
                        }.show(childFragmentManager, "")
                    }
                } else {
                    activity?.finish()
                }
            } else {

                // A second back press within two seconds exits
                if (doubleBackToExitPressedOnce) activity?.finish()
                else {
                    // For example, a first press at 0 s shows the toast and a press at 1.5 s
                    // finishes the activity. A press at 2.5 s comes after the reset, so it only
                    // shows the toast again.
                    doubleBackToExitPressedOnce = true
                    activity?.toast(getString(R.string.tap_again_to_exit))
                    Handler(Looper.getMainLooper()).postDelayed(
                        { doubleBackToExitPressedOnce = false },
                        2000
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Billing is released before super.onDestroy, while the fragment still holds the client.
        bp?.release()
        super.onDestroy()
        // Setting isNotify here means a later checkPermission on Android 13 and above may ask for
        // notification permission.
        PrefUtils.isNotify = true
    }

    /**
     * Runs again every time another screen closes. If the premium flag changed in the meantime,
     * the ad areas are hidden here.
     */
    override fun onResume() {
        super.onResume()
        CatAds.backShow = false
        if (PrefUtils.isPremium) hideUIPremium()
    }

    /**
     * Request code 1000 is the one used for the notification request in checkPermission. This
     * handler judges the outcome by storage permission, not by grantResults.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                if (activity?.checkStoragePermissionGranted() == true) {
                    checkPermission()
                } else {
                    activity?.showToast(getString(R.string.storage_permission_denied))
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Results with request code 1000 go through the same storage check as the permission
     * launchers.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (activity?.checkStoragePermissionGranted() == true) {
                    checkPermission()
                } else {
                    activity?.showToast(getString(R.string.storage_permission_denied))
                    activity?.finish()
                }
            }
        }
    }

    /**
     * The flag is re-checked inside, so calling this while not premium changes nothing. When
     * premium, it hides the native card, if one exists, and the whole ad container.
     */
    private fun hideUIPremium() {
        if (PrefUtils.isPremium) {
            hideNativeAd()
            binding?.layoutNativeOrBanner?.beGone()
        }
    }

    /**
     * Replaces the shimmer placeholder with the native card. Each view is registered with
     * NativeAdView, and each optional asset is hidden when the ad lacks it. setNativeAd is called
     * last, after every registered view is filled.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        binding?.let { mBinding ->
            mBinding.shimmerLayout.root.beGone()
            mBinding.bottomNative.root.beVisible()

            mBinding.bottomNative.nativeAdView.apply {
                headlineView = mBinding.bottomNative.txtAdTitle
                bodyView = mBinding.bottomNative.txtAdDescription
                iconView = mBinding.bottomNative.adAppIcon
                callToActionView = mBinding.bottomNative.btnCallAction
            }

            if (nativeAd.headline != null) {
                mBinding.bottomNative.txtAdTitle.beVisible()
                mBinding.bottomNative.txtAdTitle.text = nativeAd.headline
            } else
                mBinding.bottomNative.txtAdTitle.beGone()

            if (nativeAd.body == null) mBinding.bottomNative.txtAdDescription.beGone()
            else {
                mBinding.bottomNative.txtAdDescription.beVisible()
                mBinding.bottomNative.txtAdDescription.text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                mBinding.bottomNative.cardAppIcon.beGone()
            } else {
                mBinding.bottomNative.cardAppIcon.beVisible()
                mBinding.bottomNative.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }

            if (nativeAd.callToAction == null) {
                // callToActionView is btnCallAction, registered a few lines above, so this hides
                // or shows the button itself.
                mBinding.bottomNative.nativeAdView.callToActionView?.beGone()
            } else {
                mBinding.bottomNative.nativeAdView.callToActionView?.beVisible()
                mBinding.bottomNative.btnCallAction.text = nativeAd.callToAction
            }

            mBinding.bottomNative.nativeAdView.setNativeAd(nativeAd)
        }
    }

    /**
     * Acts only when a native ad exists, so the card stays in whatever state it is in when there
     * is none.
     */
    fun hideNativeAd() {
        if (nativeAd != null) {
            isAlive { binding?.bottomNative?.root?.beGone() }
        }
    }

    /**
     * The counterpart of hideNativeAd, with the same rule that nothing happens while nativeAd is
     * null.
     */
    fun showNativeAd() {
        if (nativeAd != null) {
            isAlive { binding?.bottomNative?.root?.beVisible() }
        }
    }
    /**
     * Does nothing until a banner has loaded. The container is emptied first so only one ad is
     * ever shown in it.
     */
    fun inflateAdView() {
        collapsableBanner?.let { adView ->
            binding?.shimmerLayout?.root?.beGone()
            binding?.layoutNativeOrBanner?.let {
                if (it.childCount > 0)
                    it.removeAllViews()
                // A View may have only one parent, and addView throws if the banner is still
                // attached to the container from an earlier view. Detaching it first makes
                // reattachment work after the view is recreated.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup?)?.removeView(adView)
                }
                it.addView(adView)
            }
        }
    }


}
