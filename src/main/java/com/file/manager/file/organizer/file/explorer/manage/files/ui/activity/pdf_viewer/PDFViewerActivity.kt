/*
 * Shows a PDF in a PDFView, taking the file either from a "path" extra or from an incoming data
 * URI. A path is loaded at once. A URI first needs storage permission and is then resolved by
 * findRealPath before loading. Toolbar and bottom-sheet actions change PrefUtils flags and call
 * loadFile again, because the viewer's settings are fixed each time a document is built. Tapping
 * the page switches full-screen mode on or off. Leaving the screen goes through an ad, and
 * sometimes a rating dialog, chosen by isFromSplash, and night mode is reset when the activity is
 * destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.file.manager.file.organizer.file.explorer.manage.files.R as AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.PreviewAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.loadBannerAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PDFActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkStoragePermissionGranted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.hideSystemUI
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isLastActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isPortrait
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isVersionGreaterThanEqualTo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.openAppSettings
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermissionAndroidR
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shouldShowRationale
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showSystemUI
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dateDifferenceInDays
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.findRealPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.printPDF
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPdfViewerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ListItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.PDFConfiguration
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.go_to_page.GoToPageSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.pdf_menu.SheetPDFMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.rating.RatingDialog
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.sharePathIntent
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import java.util.Calendar

/**
 * Acts as its own page-change and tap listener, and is passed to the PDFView builder as both.
 */
class PDFViewerActivity : BaseActivity<ActivityPdfViewerBinding>(ActivityPdfViewerBinding::inflate),
    OnPageChangeListener, OnTapListener {

    /**
     * Stays null until one of the two launch paths fills it, so every menu action guards it with
     * ?.let and does nothing before a file is known.
     */
    private var listitem: ListItem? = null
    /**
     * Holds the launching intent so checkPermission can still handle its URI after a permission or
     * settings round trip.
     */
    private var newIntent: Intent? = null
    /**
     * Chooses the back flow: PreviewAds when true, CatAds plus rating otherwise. It also stops the
     * CatAds preload.
     */
    private var isFromSplash = false
    private var isTrash = false
    /**
     * Read only by onBackPressed. When true, back returns RESULT_OK and finishes instead of
     * running the default back behaviour.
     */
    private var isLoad: Boolean = false
    /**
     * The same value goes to both the PDF loader and printPDF, so both open the document with one
     * password.
     */
    private var password = ""
    /**
     * Kept so the dialog's own button handlers can dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    private var adView: AdView? = null

    override fun ActivityPdfViewerBinding.bindViews() {
        isFromSplash = intent?.getBooleanExtra("isFromSplash", false) ?: false

        when {
            // The path extra is checked first, so when an intent carries both a path and data, the
            // data is ignored.
            intent.hasExtra("path") -> {
                val path = intent.getStringExtra("path").orEmpty()
                val file = File(path)
                isTrash = intent.getBooleanExtra("isTrash", false)
                // java.io.File gives 0 for length and lastModified when the file does not exist,
                // so a missing path still builds an item and fails later in loadFile's onError.
                listitem = ListItem(
                    mPath = file.absolutePath,
                    mSize = file.length(),
                    mModified = file.lastModified()
                )
                binding.pdfToolbar.title = listitem?.name
                listitem?.let { loadFile(it) }
                // This runs after the earlier title assignment, so the toolbar ends up showing the
                // file name.
                binding.pdfToolbar.title = file.name
            }

            intent?.data != null -> {
                // Forced to true for URI launches, so back navigation uses PreviewAds and can open
                // MainActivity when this is the only activity.
                isFromSplash = true
                newIntent = intent
                checkPermission()
            }
        }

        // CatAds is preloaded here only for the non-splash flow, which is the flow that calls
        // CatAds.show on back.
        if (!PrefUtils.getBoolean("is_pdf_splash") && !isFromSplash) {
            CatAds.loadAd(this@PDFViewerActivity)
        }

        // A banner needs a connection, remote config allowing the placement and a non-premium
        // user. In every other case, including a failed load, the shimmer placeholder is hidden.
        if (checkInternetConnection(this@PDFViewerActivity) && RemoteConfigManager.shouldLoadAd(AdPlacement.PREVIEW_BANNER) && !PrefUtils.isPremium) {
            this@PDFViewerActivity.loadBannerAd(
                id = AdIdManager.getDisplayAdId(AdPlacement.PREVIEW_BANNER),
                onAdLoaded = { ad ->
                    adView = ad
                    inflateAdView()
                },
                onAdLoadFailed = { binding.shimmerLayout.root.beGone() }
            )
        } else {
            binding.shimmerLayout.root.beGone()
        }

        // Toggles based on the toolbar's current visibility. If the layout starts with the toolbar
        // visible, the viewer opens in full-screen.
        toggleFullScreenMode()
    }

    override fun ActivityPdfViewerBinding.bindListeners() {
        // Goes through onBackPressed so the ad and rating flow also runs from the toolbar arrow.
        pdfToolbar.setNavigationOnClickListener { onBackPressed() }

        pdfToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                AppResources.id.btnViewerFullScreen -> {
                    toggleFullScreenMode()
                    true
                }

                AppResources.id.btnViewerMore -> {
                    showSheetMenu()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Called from bindViews for URI launches and again after each permission result. Once access
     * is granted, it falls through to handleIntent.
     */
    private fun checkPermission() {
        if (!checkStoragePermissionGranted(this)) {
            showPermissionDialog {
                when {
                    // On Android R and later, requestPermissionAndroidR is used. On older
                    // versions, a rationale-eligible denial sends the user to app settings.
                    // Otherwise a runtime request with code 1000 is made, and
                    // onRequestPermissionsResult catches its result.
                    isVersionGreaterThanEqualTo(Build.VERSION_CODES.R) -> requestPermissionAndroidR(
                        this
                    )

                    shouldShowRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) -> openAppSettings(this, packageName)

                    else -> requestPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        1000
                    )
                }
            }
        } else {
            // Path launches never set newIntent, so for them this does nothing.
            newIntent?.takeIf { it.data != null }?.also { handleIntent(it) }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: Cancel finishes the activity and
     * Allow runs the request callback.
     */
    private fun showPermissionDialog(onAllow: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(AppResources.string.permission_required))
            .setMessage(getString(AppResources.string.access_storage_prompt))
            .setCancelable(false)
            .setNegativeButton(getString(AppResources.string.cancel)) { _, _ ->
                alertDialog?.dismiss(); finish()
            }
            .setPositiveButton(getString(AppResources.string.allow)) { _, _ ->
                alertDialog?.dismiss(); onAllow()
            }
            .create()
            .also { alertDialog = it }
            .show()
    }

    private fun handleIntent(intent: Intent) {
        // The callback supplies the display name, a file path, the size and the modified time. The
        // item is replaced and loaded from that path.
        findRealPath(this, intent.data) { name, path, size, date ->
            listitem = ListItem(mPath = path, mName = name, mSize = size, mModified = date)
            binding.pdfToolbar.title = listitem?.name
            listitem?.let { loadFile(it) }
        }
    }

    /**
     * Rebuilds the whole configuration from PrefUtils on each call. With scrollHorizontal true,
     * swiping is horizontal with page snap and fling and no per-page fit. With it false, scrolling
     * is continuous and vertical with each page fitted.
     */
    private fun loadFile(listItem: ListItem) {
        // Uses a scroll handle with an empty handler.
        val scrollHandle = DefaultScrollHandle(this, false).apply { setHandler { } }

        binding.pdfView.fromFile(File(listItem.path))
            .swipeHorizontal(PrefUtils.scrollHorizontal)
            .pageSnap(PrefUtils.scrollHorizontal)
            .linkHandler(DefaultLinkHandler(binding.pdfView))
            .pageFling(PrefUtils.scrollHorizontal)
            .fitEachPage(!PrefUtils.scrollHorizontal)
            .enableDoubletap(true)
            .enableAntialiasing(true)
            .enableAnnotationRendering(true)
            .nightMode(PrefUtils.pdfNightMode)
            .spacing(15)
            .scrollHandle(scrollHandle)
            .pageFitPolicy(FitPolicy.BOTH)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .password(password)
            .onError {
                // Any load error shows a toast and then runs the full back flow, including its
                // ads.
                toast(getString(AppResources.string.failed_to_load_file)); onBackPressed()
            }
            .onTap(this)
            .load()
    }

    /**
     * The toolbar's visibility is the only record of the mode: visible means windowed, so this
     * call switches to full-screen.
     */
    private fun toggleFullScreenMode() {
        if (binding.pdfToolbar.isVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            hideSystemUI(this, binding.pdfView)
            binding.pdfToolbar.beGone()

        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            showSystemUI(this, binding.pdfView)
            binding.pdfToolbar.beVisible()
        }
    }

    private fun showSheetMenu() {
        // isHorizontal reports the device orientation, while isContinuous is the inverse of the
        // horizontal-scroll pref. These are two separate settings.
        SheetPDFMenu.getInstance(
            PDFConfiguration(
                isDark = PrefUtils.pdfNightMode,
                isHorizontal = !isPortrait(this),
                isContinuous = !PrefUtils.scrollHorizontal,
            ),
            path = listitem?.path.orEmpty(),
            isTrash = isTrash
        ) { item ->
            when (item) {
                PDFActionType.NIGHT -> {
                    // The new value only takes effect once the document is rebuilt, which is why
                    // loadFile is called next.
                    PrefUtils.pdfNightMode = !PrefUtils.pdfNightMode
                    listitem?.let { loadFile(it) }
                }

                PDFActionType.PRINT -> {
                    listitem?.path?.let {
                        // Any exception from printing shows the same failed-to-load toast instead
                        // of crashing the activity.
                        try {
                            printPDF(this, it, password)
                        } catch (e: Exception) {
                            // Printing failures are reported to the user
                            toast(getString(AppResources.string.failed_to_load_file))
                        }
                    }
                }

                PDFActionType.DETAILS -> {
                    listitem?.path?.let {
                        DetailSheet.getInstance(listOf(it)).show(supportFragmentManager, "")
                    }
                }

                PDFActionType.SHARE -> {
                    listitem?.path?.also {
                        sharePathIntent(
                            it,
                            "com.file.manager.file.organizer.file.explorer.manage.files"
                        )
                    }
                }

                PDFActionType.VIEW_HORIZOTAL -> {
                    // Flipping this pref switches swipe, snap, fling and fit together when
                    // loadFile rebuilds the view.
                    PrefUtils.scrollHorizontal = !PrefUtils.scrollHorizontal
                    listitem?.let { loadFile(it) }
                }

                PDFActionType.GO_TO_PAGE -> {
                    // The user enters a 1-based page number and jumpTo takes a 0-based index. For
                    // a 10-page file, entering 3 jumps to index 2, while entering 11 only shows a
                    // toast.
                    GoToPageSheet.getInstance { page ->
                        if (page > binding.pdfView.pageCount) {
                            toast(getString(AppResources.string.invalid_page_number))
                        } else {
                            binding.pdfView.jumpTo(page - 1)
                        }
                    }.show(supportFragmentManager, "")
                }

                PDFActionType.VIEW_MODE -> {
                    // This rotates the screen to the orientation opposite the current one.
                    requestedOrientation = when {
                        isPortrait(this) -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                else -> {}
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * Returning true consumes the tap, so each tap on the page toggles full-screen mode.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        toggleFullScreenMode()
        return true
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1000 matches the runtime request in checkPermission. When access is granted, the
        // call goes back to checkPermission, which now handles newIntent. When it is denied, the
        // activity closes.
        if (requestCode == 1000) {
            if (checkStoragePermissionGranted(this)) {
                checkPermission()
            } else {
                toast(getString(AppResources.string.storage_permission_denied)); finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Handles results for code 1000 coming back from a started screen, using the same grant or
        // finish rule as the runtime-permission callback.
        if (requestCode == 1000) {
            if (checkStoragePermissionGranted(this)) {
                checkPermission()
            } else {
                toast(getString(AppResources.string.storage_permission_denied)); finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isFromSplash) {
            PreviewAds.show(this) {
                // After the preview ad, an activity that is last in its task opens MainActivity
                // instead of leaving the app.
                if (isLastActivity(this)) {
                    startActivity(createIntent(this, MainActivity::class.java))
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            "documents_view_backpress".postFirebaseEvent()
            CatAds.show(this) {
                // The callback's flag is saved through setBackShow, and the rating path is
                // considered only when that flag is false.
                CatAds.setBackShow(it)

                if (!PrefUtils.isRatingDone && !it) {
                    // The rating dialog appears at most once per day. If the stored stamp is a day
                    // or more old, the difference is at least 1, so the stamp moves to now and the
                    // dialog shows. On the same day the difference is 0 and back proceeds
                    // normally.
                    val diffInDays = dateDifferenceInDays(this, PrefUtils.rating)
                    if (diffInDays >= 1L) {
                        PrefUtils.rating = Calendar.getInstance().timeInMillis
                        RatingDialog.create {
                            // Back proceeds only from inside the dialog's callback, which also
                            // marks rating as done so the dialog never returns.
                            PrefUtils.isRatingDone = true
                            super.onBackPressed()
                        }.show(supportFragmentManager, "")
                    } else {
                        super.onBackPressed()
                    }
                } else {
                    if (isLoad) {
                        setResult(RESULT_OK, Intent())
                        finish()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    private fun inflateAdView() {
        // A View can have only one parent, so the ad is detached from any previous container
        // before it is added here. Otherwise addView would throw.
        adView?.let { ad ->
            binding.shimmerLayout.root.beGone()
            binding.bottomBanner.root.beVisible()
            binding.bottomBanner.bannerContainer.apply {
                removeAllViews()
                ad.parent?.let { (it as? ViewGroup)?.removeView(ad) }
                addView(ad)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Night mode lasts only for this viewer session, so the next viewer opens in day mode.
        PrefUtils.pdfNightMode = false
    }

}
