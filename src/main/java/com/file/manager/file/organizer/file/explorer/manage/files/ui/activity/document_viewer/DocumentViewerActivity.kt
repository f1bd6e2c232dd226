/*
 * Displays Word, PowerPoint and text documents by hosting an office engine's MainControl and
 * answering its IMainFrame callbacks. A file arrives either as a "path" extra, which is loaded at
 * once, or as an intent data URI, which first passes a storage permission check and is then
 * resolved to a real path. Each loadFile call builds a fresh MainControl, and the engine's
 * openFileFinish callback places the document view in docContainer and moves to the first page.
 * Toolbar actions open a sheet for night mode, page jumps, details, sharing and rotation, while
 * back navigation passes through interstitial ads and an occasional rating prompt.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.PreviewAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.loadBannerAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PDFActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkStoragePermissionGranted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dateDifferenceInDays
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.findRealPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isVersionGreaterThanEqualTo
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isLastActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isPortrait
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermissionAndroidR
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shouldShowRationale
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.openAppSettings
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.hideSystemUI
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showSystemUI
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDocumentViewerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ListItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.PDFConfiguration
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.go_to_page.GoToPageSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.pdf_menu.SheetPDFMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.rating.RatingDialog
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.extensions.sharePathIntent
import com.simplemobiletools.commons.extensions.toast
import com.wxiwei.office.officereader.beans.AToolsbar
import com.wxiwei.office.pg.control.PGControl
import com.wxiwei.office.system.IMainFrame
import com.wxiwei.office.system.MainControl
import com.wxiwei.office.wp.control.WPControl
import com.wxiwei.office.wp.scroll.WordScrollHandle
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch

class DocumentViewerActivity : BaseActivity<ActivityDocumentViewerBinding>(ActivityDocumentViewerBinding::inflate), IMainFrame {

    /**
     * Banner delivered by loadBannerAd, kept so that inflateAdView can move it into the bottom
     * banner container.
     */
    private var adView: AdView? = null
    /**
     * When true, back press goes through PreviewAds and may reopen MainActivity, and CatAds is not
     * preloaded in bindViews.
     */
    private var isFromSplash: Boolean = false
    /**
     * Read from the launching intent and only forwarded to the menu sheet.
     */
    private var isTrash: Boolean = false
    /**
     * Created in loadFile, but attached to the layout only for txt files in openFileFinish and
     * destroyed only for txt files in dispose.
     */
    private var defaultScrollHandle: WordScrollHandle? = null
    /**
     * Engine controller, replaced on every loadFile after the previous one is disposed; it is null
     * before the first load and after dispose.
     */
    var control: MainControl? = null
    /**
     * File currently shown; menu actions and the night-mode reload reuse its path.
     */
    var listitem: ListItem? = null
    /**
     * Holds the VIEW intent across the permission round trip so that checkPermission can open it
     * once access is granted.
     */
    private var newIntent: Intent? = null
    private var isLoad: Boolean = false
    private var alertDialog: AlertDialog? = null
    /**
     * Shared by the one-pixel gap view and getViewBackground, so the engine and the container use
     * the same gray.
     */
    private val bg = Color.GRAY

    override fun ActivityDocumentViewerBinding.bindViews() {
        isFromSplash = intent?.getBooleanExtra("isFromSplash", false) ?: false

        // A "path" extra takes priority over intent data; only when it is absent is the URI route
        // used.
        if (intent.hasExtra("path")) {
            val path = intent.getStringExtra("path") ?: ""
            val filePath = File(path)
            isTrash = intent.getBooleanExtra("isTrash", false)

            // File.length and lastModified return 0 for a file that does not exist, so a bad path
            // still produces a ListItem.
            listitem = ListItem(
                mPath = filePath.absolutePath,
                mSize = filePath.length(),
                mModified = filePath.lastModified()
            )
            binding.docViewerToolbar.title = filePath.name
            loadFile(listitem!!)

        } else if (intent?.data != null) {
            // Opening from an outside URI is treated like a splash launch, so back press uses the
            // PreviewAds route; loading waits for checkPermission.
            isFromSplash = true
            newIntent = intent
            checkPermission()
        }

        // Interstitial preloading is skipped when the is_doc_splash preference is set or when the
        // launch came from splash.
        if (!PrefUtils.getBoolean("is_doc_splash") && !isFromSplash) {
            CatAds.loadAd(this@DocumentViewerActivity)
        }

        // Load banner ads
        if (!checkInternetConnection() || !RemoteConfigManager.shouldLoadAd(AdPlacement.PREVIEW_BANNER) || PrefUtils.isPremium) {
            // The shimmer placeholder is hidden when there is no connection, remote config
            // disables this placement, or the user is premium.
            binding.shimmerLayout.root.beGone()
        } else {
            loadBannerAd(
                id = AdIdManager.getDisplayAdId(AdPlacement.PREVIEW_BANNER),
                onAdLoaded = { ad ->
                    adView = ad
                    inflateAdView()
                },
                onAdLoadFailed = {
                    binding.shimmerLayout.root.beGone()
                }
            )
        }

        // The toolbar starts visible, so this first call switches to full screen and hides both
        // the toolbar and the system bars.
        toggleFullScreenMode()
    }

    /**
     * Menu handlers return true for the two known items; any other id returns false so it falls
     * through to default handling.
     */
    override fun ActivityDocumentViewerBinding.bindListeners() = with(docViewerToolbar) {
        setNavigationOnClickListener { onBackPressed() }

        setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.btnViewerFullScreen -> {
                    toggleFullScreenMode()
                    true
                }

                R.id.btnViewerMore -> {
                    showSheetMenu()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Without storage access, the user is asked through a dialog and the result comes back through
     * onRequestPermissionsResult or onActivityResult with code 1000, which call this method again;
     * once access is granted, the saved newIntent is opened.
     */
    private fun checkPermission() {
        if (!checkStoragePermissionGranted()) {
            showPermissionDialog {
                when {
                    isVersionGreaterThanEqualTo(Build.VERSION_CODES.R) -> {
                        requestPermissionAndroidR()
                    }

                    // When a rationale is due, the app settings page opens instead of a system
                    // prompt.
                    shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        openAppSettings(this@DocumentViewerActivity.packageName)
                    }

                    else -> {
                        requestPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            1000
                        )
                    }
                }
            }
        } else {
            newIntent?.let {
                if (it.data != null) {
                    handleIntent(it)
                }
            }
        }
    }

    /**
     * A grant re-enters checkPermission, which now reaches its else branch and opens the saved
     * intent; a denial shows a toast and closes the viewer.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                toast(getString(R.string.storage_permission_denied))
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == 1000) {
            if (checkStoragePermissionGranted()) {
                checkPermission()
            } else {
                toast(getString(R.string.storage_permission_denied))
                finish()
            }
        }
    }

    private fun showPermissionDialog(onAllow: () -> Unit) {
        // The dialog cannot be cancelled, so the user must choose: Cancel finishes the activity
        // and Allow runs onAllow. The alertDialog field lets both button handlers dismiss it.
        alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.permission_required))
            .setMessage(getString(R.string.access_storage_prompt))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                alertDialog?.dismiss()
                finish()
            }.setPositiveButton(getString(R.string.allow)) { _, _ ->
                alertDialog?.dismiss()
                onAllow()
            }.create()

        alertDialog?.show()
    }

    private fun handleIntent(intent: Intent) {
        // findRealPath hands back name, path, size and modification time through a callback, so
        // the title and loadFile run only inside that callback.
        findRealPath(intent.data) { name, path, size, dateModified ->
            listitem = ListItem(
                mPath = path,
                mName = name,
                mSize = size,
                mModified = dateModified
            )
            listitem?.let { listItem ->
                binding.docViewerToolbar.title = listItem.name
                loadFile(listItem)
            }
        }
    }

    private fun loadFile(listItem: ListItem) {
        // Creating the scroll handle is wrapped in runCatching; on failure, the MainControl
        // constructor without a scroll handle is used instead.
        val result = runCatching {
            defaultScrollHandle = WordScrollHandle(this).apply {
                setHandler { }
            }
        }
        try {
            // The previous engine is disposed before a new one is built, so reloads such as the
            // night-mode toggle do not leave two controls alive.
            control?.dispose()
            control = null
            result.onSuccess {
                control = MainControl(this, defaultScrollHandle, 0, PrefUtils.docNightMode)
            }.onFailure {
                control = MainControl(this, 0, PrefUtils.docNightMode)
            }
            // Exceptions from opening are printed and swallowed. The document view is added later
            // by openFileFinish, not here.
            control?.openFile(listItem.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Visibility of the toolbar decides the direction: if it is visible, the view enters full
     * screen; otherwise the flag is cleared and the toolbar and system bars return.
     */
    private fun toggleFullScreenMode() {
        if (binding.docViewerToolbar.visibility == View.VISIBLE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            hideSystemUI(binding.docContainer)
            binding.docViewerToolbar.beGone()
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            showSystemUI(binding.docContainer)
            binding.docViewerToolbar.beVisible()
        }
    }

    private fun showSheetMenu() {
        // isHorizontal is true whenever the device is not in portrait. The callback receives the
        // action chosen in the sheet.
        SheetPDFMenu.getInstance(
            pdfConfiguration = PDFConfiguration(
                isDark = PrefUtils.docNightMode,
                isHorizontal = !isPortrait()
            ),
            path = listitem?.path.orEmpty(),
            isTrash = isTrash
        ) { actionType ->
            when (actionType) {
                PDFActionType.NIGHT -> {
                    // Night mode is passed to MainControl only at construction, so the stored flag
                    // is flipped and the file is reloaded.
                    PrefUtils.docNightMode = !PrefUtils.docNightMode
                    listitem?.let { loadFile(it) }
                }

                PDFActionType.GO_TO_PAGE -> {
                    // The sheet supplies a one-based page number. For example, entering 3 shows
                    // index 2, while entering 12 on a 10-slide deck fails the count check and
                    // shows the invalid-page toast.
                    GoToPageSheet.getInstance { pageNumber ->
                        when (listitem?.path?.getFilenameExtension()) {
                            "ppt", ".ppt", "pptx", ".pptx" -> {
                                val ppt = control!!.appControl as PGControl
                                if (ppt.pgView.pgModel.slideCount >= pageNumber) {
                                    ppt.pgView.showSlide(pageNumber - 1, false)
                                } else {
                                    toast(getString(R.string.invalid_page_number))
                                }
                            }
                            else -> {
                                val word = control!!.appControl as WPControl
                                if (word.wpView.pageCount >= pageNumber) {
                                    // The engine action receives the zero-based index derived from
                                    // the one-based entry.
                                    word.actionEvent(805306370, pageNumber - 1)
                                } else {
                                    toast(getString(R.string.invalid_page_number))
                                }
                            }
                        }
                    }.show(supportFragmentManager, "")
                }

                PDFActionType.DETAILS -> {
                    listitem?.path?.let {
                        // DetailSheet takes a list, here holding only the current path.
                        DetailSheet.getInstance(listOf(it))
                            .show(supportFragmentManager, "")
                    }
                }

                PDFActionType.SHARE -> {
                    if (listitem?.path != null) {
                        sharePathIntent(listitem?.path ?: "", "com.file.manager.file.organizer.file.explorer.manage.files")
                    }
                }

                PDFActionType.VIEW_MODE -> {
                    // This rotates the screen to the orientation opposite the current one.
                    requestedOrientation =
                        if (isPortrait()) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                else -> Unit
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * The engine asks the host to handle an action. IDs in the first group are reported as handled
     * without doing anything, 0 triggers back navigation, unknown IDs return false, and any
     * exception is logged through the engine's error kit and still reported as handled.
     */
    override fun doActionEvent(actionID: Int, obj: Any?): Boolean {
        try {
            // Action IDs sent by the office engine
            when (actionID) {
                25, 268435464, 805306369, 1073741828, 536870912, 536870913,
                536870937, 536870938, 536870939, 536870940, 536870941,
                788529152, 788529153, 788529154 -> return true

                0 -> onBackPressed()
                // Starts an ACTION_VIEW intent for a fixed web address.
                15 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://office-viewer.example/")))
                // Routes to updateToolsbarStatus, which does nothing here.
                20 -> updateToolsbarStatus()
                else -> return false
            }
            return true
        } catch (e: Exception) {
            control!!.sysKit.getErrorKit().writerLog(e)
            return true
        }
    }

    /**
     * One-pixel strip above the document, colored with bg.
     */
    private var gapView: View? = null

    /**
     * The engine calls this once the file is open. The container is rebuilt with the gap view on
     * top and the engine's view below it.
     */
    override fun openFileFinish() = with(binding) {
        gapView = View(this@DocumentViewerActivity).apply {
            setBackgroundColor(bg)
        }

        docContainer.apply {
            removeAllViews()

            // In LinearLayout.LayoutParams, -1 means MATCH_PARENT, so the gap spans the full width
            // at a height of one pixel.
            addView(gapView, LinearLayout.LayoutParams(-1, 1))

            val view = control?.view

            // The document view fills the container in both directions.
            addView(view, LinearLayout.LayoutParams(-1, -1))
            var x = 0
            var y = 0
            view?.setOnScrollChangeListener { v, scrollX, scrollY, _, _ ->
                x = scrollX
                y = scrollY
            }
            lifecycleScope.launch {
                view?.scrollTo(x, y)
            }
        }
        // The extension of the current path selects the per-type setup.
        when (listitem?.path?.getFilenameExtension()) {
            "txt" -> {
                // post defers the scroll-handle setup until docContainer has been laid out; the
                // handle's offset is forwarded to the word view.
                docContainer.post {
                    defaultScrollHandle?.setupLayout(docContainer) { offset ->
                        (control!!.appControl as WPControl).wpView.setPositionOffset(offset)
                    }
                }
                val appControl = control!!.appControl as WPControl
                // The pageCount check keeps the first-page jump from running on a document with no
                // pages.
                if (appControl.wpView.pageCount > 0) {
                    appControl.actionEvent(805306370, 0)
                }
            }

            "doc", "docx" -> {
                // Word documents get the same first-page jump as text files, but no scroll handle.
                val appControl = control!!.appControl as WPControl
                if (appControl.wpView.pageCount > 0) {
                    appControl.actionEvent(805306370, 0)
                }
            }

            else -> Unit
        }

    }

    override fun changeZoom() {}

    override fun isZoomAfterLayoutForWord(): Boolean = false

    override fun completeLayout() {}

    override fun changePage(i: Int) {}

    override fun error(i: Int) {}

    override fun getWordDefaultView(): Byte = 0

    override fun getPageListViewMovingPosition(): Byte = 0

    override fun getAppName(): String = getString(R.string.app_name)

    override fun getTemporaryDirectory(): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal
        // filesDir is used as the fallback.
        return getExternalFilesDir(null) ?: filesDir
    }

    /**
     * Encoding reported to the engine as the default for text files.
     */
    override fun getTXTDefaultEncode(): String = "GBK"

    override fun isPopUpErrorDlg(): Boolean = true

    override fun getActivity(): DocumentViewerActivity = this

    override fun getLocalString(resName: String): String =
        ApplicationUtils.getStringResourceByName(this, resName)!!

    override fun getTopBarHeight(): Int = 0

    override fun getBottomBarHeight(): Int = 0

    override fun onEventMethod(
        v: View?,
        e1: MotionEvent?,
        e2: MotionEvent?,
        xValue: Float,
        yValue: Float,
        eventMethodType: Byte
    ): Boolean = false

    override fun fullScreen(isFullscreen: Boolean) {
        // The isFullscreen argument is not read; each call flips the current mode based on toolbar
        // visibility.
        toggleFullScreenMode()
    }

    override fun isDrawPageNumber(): Boolean = true

    override fun isTouchZoom(): Boolean = true

    override fun updateViewImages(viewList: MutableList<Int?>?) {}

    override fun updateToolsbarStatus() {}

    override fun isShowFindDlg(): Boolean = true

    override fun setFindBackForwardState(enable: Boolean) {}

    /**
     * Logging starts on; the engine changes and reads it through setWriteLog and isWriteLog.
     */
    private var writeLog = true

    override fun setWriteLog(isWriteLog: Boolean) {
        writeLog = isWriteLog
    }

    override fun isWriteLog(): Boolean = writeLog

    override fun isShowTXTEncodeDlg(): Boolean = true

    /**
     * Stored only so that the engine can read back the value it set through setThumbnail.
     */
    private var isThumbnail: Boolean = false

    override fun setThumbnail(isThumbnail: Boolean) {
        this.isThumbnail = isThumbnail
    }

    override fun isThumbnail(): Boolean = isThumbnail

    override fun isShowZoomingMsg(): Boolean = false

    /**
     * Same gray as the gap view, so the engine's page background matches the strip above it.
     */
    override fun getViewBackground(): Any = bg

    override fun setIgnoreOriginalSize(ignoreOriginalSize: Boolean) {}

    override fun isIgnoreOriginalSize(): Boolean = false

    override fun isShowPasswordDlg(): Boolean = true

    override fun isShowProgressBar(): Boolean = true

    override fun showProgressBar(visible: Boolean) {}

    override fun isChangePage(): Boolean = true

    /**
     * Host-side cleanup requested by the engine. The control is released first, the scroll handle
     * is torn down only for txt files, matching where it was set up, and any AToolsbar child of
     * the container is disposed.
     */
    override fun dispose() {
        control?.dispose()
        control = null

        if (listitem?.path?.getFilenameExtension() in listOf("txt")) {
            defaultScrollHandle?.destroyLayout()
        }

        val childCount = binding.docContainer.childCount
        for (i in 0 until childCount) {
            binding.docContainer.getChildAt(i).let {
                if (it is AToolsbar) {
                    it.dispose()
                }
            }
        }
    }

    /**
     * A view can have only one parent, so the banner is detached from any earlier parent before
     * being added. The container is emptied first so that only one banner is shown.
     */
    private fun inflateAdView() {
        adView?.let {
            binding.shimmerLayout.root.beGone()
            binding.bottomBanner.apply {
                root.beVisible()
                if (bannerContainer.childCount > 0) {
                    bannerContainer.removeAllViews()
                }
                if (it.parent != null) (it.parent as? ViewGroup)?.removeView(it)
                bannerContainer.addView(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the stored flag means the next document opens in day mode.
        PrefUtils.docNightMode = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isFromSplash) {
            PreviewAds.show(this) {
                if (isLastActivity()) {
                    startActivity(createIntent(MainActivity::class.java))
                    finish()
                    return@show
                }
                super.onBackPressed()
            }
        } else {
            "documents_view_backpress".postFirebaseEvent()
            CatAds.show(this@DocumentViewerActivity) { showAd ->
                CatAds.backShow = showAd
                // A rating prompt appears only when rating is not done and no ad was shown, at
                // most once per elapsed day as measured by dateDifferenceInDays. The timestamp is
                // stamped before the dialog is shown, and closing the dialog marks rating as done.
                if (!PrefUtils.isRatingDone && !showAd) {
                    if (dateDifferenceInDays(PrefUtils.rating) >= 1) {
                        PrefUtils.rating = Calendar.getInstance().timeInMillis
                        RatingDialog.create {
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
}
