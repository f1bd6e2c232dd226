/*
 * Shows a browsable file list for one storage root (internal storage, SD card, USB OTG or a given
 * path) and lets the user open, select and act on its entries. Navigation goes through openPath:
 * it normalizes the path, asks StorageViewModel to load it (after any SAF permission dialog) and
 * writes it into the breadcrumb. The breadcrumb's last item is the current folder that reload,
 * refresh, paste and new-folder all read. A pending copy or move held in ManagerStateViewModel
 * (local paths, Drive files or Dropbox metadata) shows a paste bar, and its button routes to a
 * local, Drive or Dropbox transfer into the current folder. Long-press starts selection mode,
 * whose bar and more-menu feed handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.content.Intent
import android.graphics.Rect
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.R as AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.archiveExtensions
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFavorite
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DownloadFileTaskResult
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityStorageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.createAndroidSAFDirectory
import com.simplemobiletools.commons.extensions.deleteFiles
import com.simplemobiletools.commons.extensions.filenameExtension
import com.simplemobiletools.commons.extensions.filenameFromPath
import com.simplemobiletools.commons.extensions.getDocumentFile
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.internalStoragePath
import com.simplemobiletools.commons.extensions.isPathOnOTG
import com.simplemobiletools.commons.extensions.isPathOnRoot
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.extensions.isVisible
import com.simplemobiletools.commons.extensions.needsStupidWritePermissions
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.showErrorToast
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions
import com.simplemobiletools.commons.models.FileDirItem
import com.simplemobiletools.commons.views.Breadcrumbs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the breadcrumb listener, so a tap on a crumb navigates. It also acts as the adapter's
 * OnItemClickListeners, so clicks, long-presses and selection clicks arrive here as adapter
 * positions.
 */
class StorageActivity : NewBaseStorageActivity<ActivityStorageBinding>(
    ActivityStorageBinding::inflate
), Breadcrumbs.BreadcrumbsListener, OnItemClickListeners<Int> {

    /**
     * Koin resolves each view model lazily on first access. storageViewModel runs the folder loads
     * and the favourite, recent and safe-folder updates; managerStateViewModel holds the pending
     * copy/move lists and the preview and audio lists set before starting viewer activities.
     */
    internal val storageViewModel: StorageViewModel by viewModel()
    internal val managerStateViewModel: ManagerStateViewModel by viewModel()

    /**
     * Gets its Drive service only in getLastSignedInGoogleAccount; it is used for Drive-to-local
     * paste.
     */
    private val googleDriveViewModel: GoogleDriveViewModel by viewModel()

    /**
     * Its dropboxApiWrapper does the downloads, and on a move the deletes, in
     * dropboxToLocalCopyMoveOperation.
     */
    internal val dropBoxViewModel: DropBoxViewModel by viewModel()

    /**
     * Menu inflated for the selection action mode, which holds the select-all toggle handled in
     * onActionItemClicked.
     */
    override fun getActionMenu(): Int? {
        return AppResources.menu.menu_item_selection
    }


    /**
     * The view type is read from preferences once, at creation; later switches reach the adapter
     * through updateViewType. The activity is passed in as the click listener.
     */
    internal val storageAdapter: StorageAdapter by lazy {
        StorageAdapter(
            ListViewType.fromPreference(PrefUtils.internalStorageView),
            this@StorageActivity
        )
    }

    /**
     * Sets up the layout manager first, so the adapter is attached before any load result arrives.
     * The "type" extra picks the root; a missing or unknown type opens no folder at all.
     */
    override fun ActivityStorageBinding.bindViews() {
        setupLayoutManager()

        when (intent.getStringExtra("type")) {
            "INTERNAL" -> {
                storageToolbar.title = getString(AppResources.string.internal_storage)
                // Launched on the main dispatcher rather than called inline, so the first load
                // runs after bindViews has finished setting up the breadcrumb listener and paste
                // bar.
                lifecycleScope.launch(Dispatchers.Main) {
                    openPath(baseConfig.internalStoragePath)
                }
            }
            "EXTERNAL" -> {
                storageToolbar.title = getString(com.simplemobiletools.commons.R.string.sd_card)
                lifecycleScope.launch(Dispatchers.Main) {
                    openPath(baseConfig.sdCardPath)
                }
            }
            "USB" -> {
                storageToolbar.title = getString(AppResources.string.usb)
                // For USB the folder opens only after the OTG permission callback reports success;
                // a refusal leaves the screen through onBackPressed.
                handleOTGPermission {
                    if (it) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            openPath(baseConfig.OTGPath)
                        }
                    } else onBackPressed()
                }
            }
            "OTHER" -> {
                // Without a "path" extra this falls back to internal storage; the title is the
                // last segment, e.g. "/storage/emulated/0/Download" gives "Download".
                val path = intent?.getStringExtra("path") ?: baseConfig.internalStoragePath
                lifecycleScope.launch(Dispatchers.Main) {
                    openPath(path)
                }
                storageToolbar.title = path.filenameFromPath
            }
        }
        setSupportActionBar(storageToolbar)

        // Breadcrumb taps come back through breadcrumbClicked.
        breadCrumb.setListener(this@StorageActivity)

        // Shows the paste bar when a copy or move was started elsewhere and is still pending.
        copyMoveActionInit()
        updateSortViews()

        // Builds a Drive service only if an account is already signed in, so a Drive paste can run
        // without asking the user to sign in again.
        getLastSignedInGoogleAccount()
    }

    override fun ActivityStorageBinding.bindListeners() {

        storageToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        btnAddFolder.setOnClickListener {
            createNewFolder()
        }

        // Collection runs only while resumed and restarts on each resume.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatCollectStoragePaths(Lifecycle.State.RESUMED, this@StorageActivity, binding)
        }

        // Pull-to-refresh reloads the breadcrumb's current folder; if lastItem throws, the
        // exception is swallowed and no load starts.
        swipeRefresh.setOnRefreshListener {
            try {
                openPath(binding.breadCrumb.lastItem.path)
            } catch (e: Exception) {

            }
        }


        btnSort.setOnClickListener {
            // The sort popup highlights the active sort type in the primary colour; the other
            // options keep the layout's own colour.
            val layout = LayoutSortBinding.inflate(LayoutInflater.from(this@StorageActivity), null, false)

            when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> layout.btnName.setTextColor(AppResources.color.primary_color.asColor(this@StorageActivity))
                SortType.SORT_TYPE_BY_DATE -> layout.btnDate.setTextColor(
                    AppResources.color.primary_color.asColor(
                        this@StorageActivity
                    )
                )

                SortType.SORT_TYPE_BY_SIZE -> layout.btnSize.setTextColor(
                    AppResources.color.primary_color.asColor(
                        this@StorageActivity
                    )
                )

                else -> {}
            }

            // Focusable popup sized to its content. It is placed at the button's screen position
            // with NO_GRAVITY: a button at (40, 300) that is 48 px tall puts the popup's top-left
            // at (40, 348), just below it.
            val popupWindow = PopupWindow(layout.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Tính toán vị trí để hiển thị popup ngay dưới view hiện tại
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val anchorRect = Rect(location[0], location[1], location[0] + it.width, location[1] + it.height)
            popupWindow.showAtLocation(it, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom)

            // Each option dismisses the popup, stores the type's ordinal, reloads the current
            // folder so the new order applies, then updates the button label.
            layout.btnName.setOnClickListener {
                popupWindow.dismiss()

                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_NAME.ordinal
                reload()
                updateSortViews()
            }

            layout.btnDate.setOnClickListener {
                popupWindow.dismiss()

                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_DATE.ordinal
                reload()
                updateSortViews()
            }

            layout.btnSize.setOnClickListener {
                popupWindow.dismiss()

                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_SIZE.ordinal
                reload()
                updateSortViews()
            }
        }
        btnOrder.setOnClickListener {
            // Stores the opposite of the current order as an ordinal, so each tap flips between
            // ascending and descending; the icon and the listing are then refreshed from that
            // preference.
            PrefUtils.inStorageSortOrder = SortOrder.fromPreference(PrefUtils.inStorageSortOrder).oppositeSortOrder.ordinal
            updateSortViews()
            reload()
        }
    }

    /**
     * Posted to the UI thread because callers may be on a background thread; the spinner starts on
     * every openPath.
     */
    private fun setLoadingStart() {
        runOnUiThread {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    /**
     * Internal so code outside this class can end the spinner that openPath starts.
     */
    internal fun setLoadingFinish() {
        runOnUiThread {
            binding.swipeRefresh.isRefreshing = false
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The order icon and the sort label are both derived from the stored preferences, so this must
     * run after any change to them.
     */
    private fun updateSortViews() {
        binding.btnOrder.setImageResource(
            when (SortOrder.fromPreference(PrefUtils.inStorageSortOrder)) {
                SortOrder.SORT_ORDER_ASCENDING -> AppResources.drawable.ic_ascending
                SortOrder.SORT_ORDER_DESCENDING -> AppResources.drawable.ic_descending
            }
        )
        binding.btnSort.text = when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
            SortType.SORT_TYPE_BY_NAME -> getString(com.simplemobiletools.commons.R.string.name)
            SortType.SORT_TYPE_BY_DATE -> getString(AppResources.string.date)
            SortType.SORT_TYPE_BY_SIZE -> getString(AppResources.string.size)
        }
    }

    private fun setupLayoutManager() {
        // Both modes use GridLayoutManager, with 1 column for LIST and 3 for GRID; a new manager
        // is built on every call and the same adapter is attached again.
        val manager = when (ListViewType.fromPreference(PrefUtils.internalStorageView)) {
            ListViewType.LIST -> GridLayoutManager(this, 1)
            ListViewType.GRID -> GridLayoutManager(this, 3)
        }
        binding.recyclerView.apply {
            this.layoutManager = manager
            this.adapter = storageAdapter
        }
    }

    private fun copyMoveActionInit() = with(binding) {
        // Any of the three pending lists being non-empty shows the paste bar and sets the
        // adapter's isCopy flag.
        val sPaths: List<String>? = managerStateViewModel.copyMovePaths()
        val sGoogleDriveFiles: List<BaseModel>? = managerStateViewModel.copyMoveGoogleFiles()
        val sDropBoxFiles: List<Metadata>? = managerStateViewModel.copyMoveDropBoxFiles()
        if (!sPaths.isNullOrEmpty() || !sGoogleDriveFiles.isNullOrEmpty() || !sDropBoxFiles.isNullOrEmpty()) {
            storageAdapter.isCopy = true
            pasteLayout.root.beVisible()
        }

        pasteLayout.apply {
            // The paste button is relabelled only for a move; a copy keeps the layout's default
            // text.
            if (!managerStateViewModel.isCopy()) {
                btnPaste.text = getString(AppResources.string.move)
            }
            btnCancel.setOnClickListener { clearCopyMoveListOperation() }
            btnCreateFolder.setOnClickListener { createNewFolder() }

            btnPaste.setOnClickListener {

                // The four local storage types share copyMoveToLocalStorage. Drive and Dropbox
                // sources need connectivity and only show a toast when offline. Any other type
                // makes the button do nothing.
                when (managerStateViewModel.copyMoveType()) {
                    CopyMoveType.INTERNAL_STORAGE -> copyMoveToLocalStorage(managerStateViewModel.isCopy())
                    CopyMoveType.EXTERNAL_STORAGE -> copyMoveToLocalStorage(managerStateViewModel.isCopy())
                    CopyMoveType.USB -> copyMoveToLocalStorage(managerStateViewModel.isCopy())
                    CopyMoveType.FTP -> copyMoveToLocalStorage(managerStateViewModel.isCopy())
                    CopyMoveType.GOOGLE_DRIVE -> {
                        if (checkInternetConnection()) {
                            driveToLocalCopyMoveOperation(managerStateViewModel.isCopy())
                        } else toast(getString(AppResources.string.no_internet))
                    }

                    CopyMoveType.DROP_BOX -> {
                        if (checkInternetConnection()) {
                            dropboxToLocalCopyMoveOperation(managerStateViewModel.isCopy())
                        } else toast(getString(AppResources.string.no_internet))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Re-opens the breadcrumb's current folder; if the breadcrumb has no last item, the exception
     * is swallowed and nothing loads.
     */
    internal fun reload() {
        try {
            openPath(binding.breadCrumb.lastItem.path)
        } catch (e: Exception) {

        }
    }

    /**
     * Unlike reload, this only asks the view model to load again; it neither starts the spinner
     * nor touches the breadcrumb.
     */
    internal fun reloadData() {
        storageViewModel.loadData()
    }

    /**
     * Common end point of every paste path (success, failure, cancel, back press): it clears the
     * pending state and then closes the progress dialog.
     */
    internal fun clearCopyMoveListOperation() {
        clearCopyMoveOperation()
        dismissCopyMoveDialog()
    }

    private fun dismissCopyMoveDialog() {
        // myDialog is dismissed only while the activity is alive, allowing state loss so this can
        // run after state has been saved.
        isActivityAlive {
            myDialog?.dismissAllowingStateLoss()
        }
    }

    private fun clearCopyMoveOperation() {
        clearCopyMoveData()
        // Visibility is recomputed from the view model rather than forced off, so the bar stays up
        // if any list is still non-empty after clearing. The reload then shows the pasted items.
        binding.pasteLayout.root.beVisibleIf(!managerStateViewModel.copyMovePaths().isNullOrEmpty() || !managerStateViewModel.copyMoveGoogleFiles()
            .isNullOrEmpty() || !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty())
        storageAdapter.isCopy = false
        reload()
    }

    private fun clearCopyMoveData() {
        managerStateViewModel.apply {
            // Each of the three pending entries is reset to the same triple: flag false,
            // INTERNAL_STORAGE and a null list.
            updateCopyMoveDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, null))
            updateCopyMoveGoogleDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, null))
            updateCopyMoveDropBoxDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, null))
        }
    }

    private fun getLastSignedInGoogleAccount() {
        // Does nothing if no account is signed in, and Drive pastes then have no service to use.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            // Requests both the full Drive scope and the per-file scope for the stored account.
            val mCredential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(
                this, listOf(
                    DriveScopes.DRIVE, DriveScopes.DRIVE_FILE
                )
            )
            mCredential.selectedAccount = account.account

            // The root URL comes from the "drive.rootUrl" system property when it is set,
            // otherwise from Drive's default.
            val mDriveService = Drive.Builder(
                NetHttpTransport(), JacksonFactory.getDefaultInstance(), mCredential
            ).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName(getString(AppResources.string.app_name)).build()

            googleDriveViewModel.initDriveHelper(mDriveService)
        }
    }

    private fun driveToLocalCopyMoveOperation(isCopyOperation: Boolean) {
        // Turns the pending Drive models into Drive File objects carrying name, id and MIME type;
        // any other model type becomes an empty File.
        val driveFiles: List<BaseModel>? = managerStateViewModel.copyMoveGoogleFiles()
        val files: List<File> = driveFiles?.map {
            val file = File()
            when (it) {
                is GoogleDriveFile -> {
                    file.name = it.title
                    file.id = it.id
                    file.mimeType = it.mimeType
                }

                is GoogleDriveFolder -> {
                    file.name = it.title
                    file.id = it.id
                    file.mimeType = it.mimeType
                }
            }
            return@map file
        } ?: emptyList()

        if (files.isNotEmpty()) {

            var downloadedCount = 0
            var job: Job? = null

            // The progress dialog's cancel action cancels the download job. It reads the job
            // variable at cancel time, so it sees the job assigned on the next line.
            showCopyMoveDialog(isCopyOperation) {
                job?.cancel()
            }

            // Downloads into the current folder. The failure callback toasts and clears; each
            // success adds one to the count, and clearing happens only when the count equals the
            // list size (e.g. after the 3rd callback for 3 files). Both results are posted to the
            // UI thread.
            job = googleDriveViewModel.downloadFilesToLocalStorage(isCopyOperation, binding.breadCrumb.lastItem.path, files, {
                runOnUiThread {
                    toast(getString(AppResources.string.failed_to_perform_action))
                    clearCopyMoveListOperation()
                }
            }) {
                downloadedCount++
                if (downloadedCount == files.size) {
                    runOnUiThread {
                        clearCopyMoveListOperation()
                    }
                }
            }
        }
    }

    private fun dropboxToLocalCopyMoveOperation(isCopyOperation: Boolean) {

        // A null pending list becomes empty, so nothing runs and no dialog appears.
        val files: List<Metadata> = managerStateViewModel.copyMoveDropBoxFiles() ?: emptyList()

        if (files.isNotEmpty()) {

            var downloadedCount = 0
            var job: Job? = null

            showCopyMoveDialog(isCopyOperation) {
                job?.cancel()
            }

            // Files download one after another in list order. On a move, an item leaves Dropbox
            // once all of it downloaded. The pending lists are cleared only after the loop finishes.
            job = lifecycleScope.launch {
                files.forEach { metadata ->
                    // A folder's content goes into a local folder of the same name.
                    val target = java.io.File(binding.breadCrumb.lastItem.path, if (metadata is FolderMetadata) metadata.name else "").apply { mkdirs() }
                    // Progress reports are ignored; one result per downloaded file comes back in
                    // the returned list.
                    val results = dropBoxViewModel.dropboxApiWrapper.downloadContent(this@StorageActivity, metadata.pathLower, target) { _, _, _ -> }
                    // Kotlin's all is true on an empty list, so on a move an item whose download
                    // produced no results is also deleted.
                    if (!isCopyOperation && results.all { it is DownloadFileTaskResult.Success }) dropBoxViewModel.dropboxApiWrapper.deleteFile(metadata.pathLower)
                    downloadedCount++
                }
                // Reached only when the loop ran to the end; a cancelled job leaves the pending
                // lists as they are.
                if (downloadedCount == files.size) {
                    clearCopyMoveListOperation()
                }
            }
        }
    }

    override fun breadcrumbClicked(id: Int) {
        // The id is the crumb's index. openPath then resets the breadcrumb to that crumb's path.
        openPath(binding.breadCrumb.getItem(id).path)
    }

    private fun createNewFolder() {
        // The new folder goes under the current breadcrumb path, e.g. current
        // "/storage/emulated/0/Docs" with name "A" gives "/storage/emulated/0/Docs/A".
        CreateFolderSheet.create { name ->
            val file = java.io.File(binding.breadCrumb.lastItem.path + java.io.File.separator + name)
            // Cases are tried in order and the first match wins. mkdirs is a condition with a side
            // effect, so it runs only when none of the SAF or pre-R cases applied.
            when {
                needsStupidWritePermissions(file.absolutePath) -> {
                    handleSAFDialog(file.absolutePath) {
                        // A denied permission shows nothing. A granted one whose document-file
                        // creation returns null shows the error toast.
                        if (it && getDocumentFile(file.parent.orEmpty())?.createDirectory(file.name) != null) {
                            reload()
                        } else if (it) {
                            showErrorToast(String.format(getString(AppResources.string.could_not_create_folder), file.absolutePath))
                        }
                    }
                }
                // before Android R only folders on the internal storage are created
                !isRPlus() && !file.absolutePath.startsWith(internalStoragePath, true) -> {

                }
                isRestrictedSAFOnlyRoot(file.absolutePath) -> {
                    handleAndroidSAFDialog(file.absolutePath) {
                        // Same pattern for restricted Android SAF roots: reload on success, error
                        // toast only if permission was granted but creation failed.
                        if (it && createAndroidSAFDirectory(file.absolutePath)) {
                            reload()
                        } else if (it) {
                            showErrorToast(String.format(getString(AppResources.string.could_not_create_folder), file.absolutePath))
                        }
                    }
                }
                file.mkdirs() -> {
                    reload()
                }
                else -> {
                    showErrorToast(String.format(getString(AppResources.string.could_not_create_folder), file.absolutePath))
                }
            }
        }.show(supportFragmentManager, "")
    }

    private fun copyMoveToLocalStorage(isCopyOperation: Boolean) {
        // Turns the pending local paths into FileDirItems; an empty result stops with a toast.
        val files: List<FileDirItem> = managerStateViewModel.copyMovePaths()?.map {
            return@map it.toFileDirItem()
        } ?: emptyList()

        when {
            files.isEmpty() -> {
                toast("List is empty")
                return
            }
        }
        // The source folder is taken from the first item's parent only.
        val source: String = files[0].path.getParentPath()
        // Stays empty if the breadcrumb has no last item.
        var destination = ""
        try {
            destination = binding.breadCrumb.lastItem.path
        } catch (e: Exception) {

        }
        // If either the destination or the first item is on root, the root branch is taken;
        // otherwise the base class copies or moves, honouring the hidden-files preference, and
        // clears the pending state in its callback.
        if (isPathOnRoot(destination) || isPathOnRoot(files[0].path)) {
            copyMoveRootItems(files, destination, isCopyOperation)
        } else {
            copyMoveFilesTo(ArrayList(files), source, destination, isCopyOperation, false, PrefUtils.hiddenFiles) {
                clearCopyMoveListOperation()
            }
        }

    }

    private fun copyMoveRootItems(files: List<FileDirItem>, destination: String, isCopyOperation: Boolean) {
        toast(com.simplemobiletools.commons.R.string.copying)
        ensureBackgroundThread {
            files.forEach { println(it.path) }
        }
    }

    internal fun openPath(path: String) {
        setLoadingStart()
        // Trailing slashes are removed: "/storage/emulated/0/Docs/" gives
        // "/storage/emulated/0/Docs", while "/" trims to "" and is restored to "/".
        var realPath = path.trimEnd('/')
        if (realPath.isEmpty()) {
            realPath = "/"
        }
        // The breadcrumb is set right after the load is requested, not when it completes, so the
        // crumbs can run ahead of the listing.
        getItems(realPath)
        binding.breadCrumb.setBreadcrumb(realPath)
    }

    private fun getItems(path: String) {
        // Restricted SAF roots are checked first and load only after the Android SAF permission
        // dialog. OTG paths load directly only once a tree URI is stored. Any other non-root path
        // loads directly. Root paths are never loaded.
        when {
            isRestrictedSAFOnlyRoot(path) -> {
                handleAndroidSAFDialog(path) {
                    if (!it) {
                        toast(com.simplemobiletools.commons.R.string.no_storage_permissions)
                    } else {
                        storageViewModel.openPath(path, this@StorageActivity)
                    }
                }
            }
            isPathOnOTG(path) && baseConfig.OTGTreeUri.isNotEmpty() -> {
                storageViewModel.openPath(path, this@StorageActivity)
            }
            !isPathOnRoot(path) -> {
                storageViewModel.openPath(path, this@StorageActivity)
            }
            else -> println("Rooted device")
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The icon shows the opposite view type, that is, what a tap will switch to.
        menu?.findItem(AppResources.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(PrefUtils.internalStorageView).oppositeViewType.toDrawableRes()
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(AppResources.menu.menu_item_category, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            AppResources.id.btnSearch -> {
                startActivity(createIntent(SearchActivity::class.java))
            }

            AppResources.id.btnViewType -> {
                // Stores the opposite type, rebuilds the layout manager and tells the adapter. The
                // icon becomes the type just left, matching onPrepareOptionsMenu; e.g. LIST
                // switches to GRID and shows the LIST icon.
                when (ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                    ListViewType.LIST -> {
                        PrefUtils.internalStorageView = ListViewType.LIST.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(ListViewType.LIST.toDrawableRes())
                        storageAdapter.updateViewType(ListViewType.LIST.oppositeViewType)
                    }

                    else -> {
                        PrefUtils.internalStorageView = ListViewType.GRID.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(ListViewType.GRID.toDrawableRes())
                        storageAdapter.updateViewType(ListViewType.GRID.oppositeViewType)
                    }
                }
            }
            else -> return false
        }
        return true
    }

    override fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean {
        // While selecting, the selection bar replaces the add-folder button; onDestroyActionMode
        // swaps them back.
        binding.selectionLayout.root.beVisible()
        binding.btnAddFolder.beGone()


        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item?.itemId == AppResources.id.btnSelectAll) {
            // Toggles select-all. The base selection set gets every adapter index (size 5 gives
            // 0..4, headers included) and the adapter marks its items to match. Other action items
            // return false.
            if (isSelectAll()) {
                unSelectAll()
                storageAdapter.unSelectAll()
            } else {
                selectAll(storageAdapter.dataList.indices)
                storageAdapter.selectAll()
            }
            return true
        }

        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        binding.selectionLayout.root.beGone()
        binding.btnAddFolder.beVisible()
        // Clears the adapter's per-item selection after the base class has ended the mode.
        storageAdapter.disableSelection()
    }

    /**
     * Mirrors the item's isSelected flag into the base's selected set by position, then passes the
     * total row count to updateActionMode.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(storageAdapter.dataList.size)
    }

    override fun onItemClick(position: Int) {

        val item = storageAdapter.getItem(position)

        when {
            // In selection mode a tap toggles the item; rows without a model are ignored.
            isMultiSelect -> {
                item?.let {
                    selectUnselect(it.baseModel ?: return, position)
                }
            }

            else -> {
                // Outside selection mode the row's model is cast to Storage; directories navigate
                // in place.
                val model = item?.baseModel as Storage
                if (model.isDirectory) {
                    openPath(model.path)
                    return
                }
                when {
                    photoExtensions.any { model.path.endsWith(it, true) } -> {
                        // The photo viewer gets a one-item list with start index 0.
                        managerStateViewModel.updatePreview(Pair(0, listOf(model.path)))

                        startActivity(createIntent(PhotoViewerActivity::class.java))
                    }

                    videoExtensions.any { model.path.endsWith(it, true) } -> {
                        startActivity(createIntent(VideoPlayerActivity::class.java, Pair("path", model.path)))
                    }

                    audioExtensions.any { model.path.endsWith(it, true) } -> {

                        // Audio that getAudioFromPath can't read falls back to the external open
                        // intent; otherwise a one-song list starts at index 0 in the player.
                        val song = getAudioFromPath(model.path)

                        when (song) {
                            null -> {
                                openPathIntent(model.path, true, "com.file.manager.file.organizer.file.explorer.manage.files")
                            }

                            else -> {
                                managerStateViewModel.updateAudio(Pair(0, listOf(song)))
                                startActivity(Intent(this, SimplePlayerActivity::class.java))
                            }
                        }
                    }

                    archiveExtensions.any { model.path.endsWith(it, true) } -> {
                        // Extraction reloads the folder when done, so the extracted output
                        // appears.
                        ExtractFileSheet.getInstance(model.path) {
                            reload()
                        }.show(supportFragmentManager, "")
                    }

                    model.path.filenameExtension in listOf("pdf") -> {
                        startActivity(createIntent(PDFViewerActivity::class.java, Pair("path", model.path)))
                    }

                    model.path.filenameExtension in listOf("txt", "xls", "xml", "doc", "ppt", "pptx", "docx", "xlsx") -> {
                        startActivity(createIntent(DocumentViewerActivity::class.java, Pair("path", model.path)))
                    }

                    else -> {
                        openPathIntent(model.path, true, "com.file.manager.file.organizer.file.explorer.manage.files")
                    }
                }
            }
        }

    }

    override fun onLongClick(position: Int) {

        when {
            // Long-press is ignored while a paste is pending, while already multi-selecting, and
            // on header rows.
            binding.pasteLayout.root.isVisible() || isMultiSelect -> {

            }

            storageAdapter.getItem(position) is HeaderItem -> {

            }

            else -> {
                // Starts selection, marks the pressed item, then wires the selection bar's
                // buttons; the wiring runs again on every long-press.
                enableSelection()
                storageAdapter.getItem(position)?.baseModel?.let {
                    selectUnselect(it, position)
                }
                initSelectionLayout()
            }

        }

    }

    override fun onSelectionClick(position: Int) {
        val item = storageAdapter.getItem(position)

        when {
            isMultiSelect -> {
                // A header row applies its own isSelected to the count rows after it: a header at
                // position 4 with count 3 affects positions 5, 6 and 7. contains prevents
                // duplicate positions in the set.
                when (item) {
                    is HeaderItem -> {
                        (item.baseModel as Header?)?.also {
                            val end = position + it.count
                            for (i in position + 1..end) {
                                if (it.isSelected) {
                                    if (!selected.contains(i)) {
                                        selected.add(i)
                                    }
                                } else {
                                    selected.remove(i)
                                }
                                if (i == end) break
                            }
                            updateActionMode(storageAdapter.dataList.size)
                        }
                    }

                    else -> {
                        // Any other row toggles like a tap in selection mode; a row without a
                        // model is ignored.
                        selectUnselect(item?.baseModel ?: return, position)
                    }
                }
            }
        }

    }

    private fun initSelectionLayout() {
        binding.selectionLayout.btnMove.setOnClickListener {
            handleAction(ActionType.MOVE)
        }
        binding.selectionLayout.btnCopy.setOnClickListener {
            handleAction(ActionType.COPY)
        }
        binding.selectionLayout.btnDelete.setOnClickListener {
            // The delete button routes to the recycle-bin action.
            handleAction(ActionType.RECYCLE_BIN)
        }
        binding.selectionLayout.btnMore.setOnClickListener {
            // The more-menu is given the selection count; the action the user picks returns
            // through handleAction.
            val selectedItems = storageAdapter.getSelectedItems() as List<Storage>

            MoreMenuSheet.getInstance(
                size = selectedItems.size,
            ) {
                handleAction(it)
            }.show(supportFragmentManager, "")
        }
    }

    internal fun handleAction(actionType: ActionType) {

        // Every action works on the adapter's selected items, cast to Storage.
        val selectedItems: List<Storage> = storageAdapter.getSelectedItems() as List<Storage>

        when (actionType) {
            ActionType.RENAME -> {
                // Rename acts only on the first selected item. Afterwards the selection ends and
                // favourite and recent entries for the old paths are removed before the folder
                // reloads.
                RenameFileSheet.getInstance(selectedItems.first().path) {
                    destroySelection()

                    storageViewModel.loadData()

                    storageViewModel.deleteFav(selectedItems.map { it.path })
                    storageViewModel.deleteRecent(selectedItems.map { it.path })

                    reload()

                }.show(supportFragmentManager, "")
            }

            ActionType.COPY -> {
                // Copy and move open the target sheet with a handler object that holds the
                // selection and this activity.
                CopyMoveSheet.getInstance(true, SelectionCopyTargetHandler(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.MOVE -> {
                CopyMoveSheet.getInstance(false, SelectionMoveTargetHandler(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.SHARE -> {
                // Shares by path using the app's own provider authority string.
                sharePathsIntent(selectedItems.map { it.path }, "com.file.manager.file.organizer.file.explorer.manage.files")
            }

            ActionType.FAVORITE -> {
                storageViewModel.addOrRemoveFavorites(arrayListOf<Favourite>().apply {
                    selectedItems.forEach {
                        // Only files are added to favourites; selected folders are skipped.
                        if (!it.isDirectory) add(it.path.toFavorite())
                    }
                })
                destroySelection()
            }

            ActionType.DETAILS -> {
                DetailSheet.getInstance(selectedItems.map { it.path }).show(supportFragmentManager, "")
            }

            ActionType.LOCK -> {

                when {
                    // Locking refuses a selection that contains any folder.
                    selectedItems.any { it.isDirectory } -> {
                        toast("List contain folder")
                        return
                    }
                }

                // With lockType -1 the user is sent to CreateLockActivity with setup=true and
                // nothing is moved; any other value asks for confirmation first.
                when (PrefUtils.lockType) {
                    -1 -> {
                        startActivity(createIntent(CreateLockActivity::class.java, Pair("setup", true)))
                        return
                    }

                    else -> {
                        ConfirmationSheet.getInstance(
                            AppResources.string.move_to_safe_folder,
                            AppResources.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            AppResources.string.move,
                            AppResources.string.cancel
                        ) {
                            val task = InsertSafeTask(
                                this,
                                object : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
                                    // The returned safe-folder records are stored, then on the UI
                                    // thread the selection ends, favourite and recent entries for
                                    // the moved paths are dropped, and the folder reloads.
                                    override fun onPostExecute(result: List<SafeFolder>) {
                                        storageViewModel.insertSafeFolder(result)
                                        runOnUiThread {
                                            destroySelection()
                                            storageViewModel.deleteFav(selectedItems.map { it.path })
                                            storageViewModel.deleteRecent(selectedItems.map { it.path })
                                            reload()
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        runOnUiThread {
                                            toast(getString(AppResources.string.failed_to_perform_operation))
                                        }
                                    }
                                }
                            )
                            task.execute(selectedItems.map { it.path })
                        }.show(supportFragmentManager, "")
                    }
                }
            }


            ActionType.COMPRESS -> {
                // The sheet supplies a file and a string, which compress receives as a pair along
                // with the selected paths; on success the selection ends and the folder reloads.
                CompressSheet.getInstance {
                    compress(it, selectedItems.map { it.path }) {
                        destroySelection()
                        reload()
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> {
                // Deletion goes through DeleteFileSheet with a handler that holds the selection
                // and this activity.
                DeleteFileSheet.getInstance(DeleteSelectionHandler(selectedItems, this)).show(supportFragmentManager, "")
            }

            else -> {}
        }

    }

    private fun compress(
        it: Pair<java.io.File, String>,
        selectedItems: List<String>,
        onDone: (() -> Unit)? = null
    ) {

        // Passes the pair's file and string, the paths and this activity to compressFiles. Results
        // are posted to the UI thread: onDone runs only on success, while an error shows a toast
        // and leaves the selection in place.
        ApplicationUtils.compressFiles(
            it.first, it.second, selectedItems, this, object : AsyncCallback<String, List<String>> {
                override fun onPreExecute() {
                    super.onPreExecute()
                }

                override fun onProgress(progress: List<String>) {
                    super.onProgress(progress)
                }

                override fun onPostExecute(result: String) {
                    runOnUiThread {
                        onDone?.invoke()
                    }

                }

                override fun onError(error: Throwable) {
                    runOnUiThread {
                        toast(getString(AppResources.string.failed_to_perform_operation))
                    }

                }
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            // At the root crumb, a pending paste is cancelled and the screen stays. Otherwise two
            // analytics events are posted and an ad is shown; the screen closes only in the ad
            // callback, after backShow is stored.
            binding.breadCrumb.getItemCount() <= 1 -> {
                if (binding.pasteLayout.root.isVisible()) {
                    clearCopyMoveListOperation()
                } else {
                    "back_to_home".postFirebaseEvent()
                    "internal_storage_backpress".postFirebaseEvent()
                    CatAds.show(this) {
                        CatAds.backShow = it
                        super.onBackPressed()
                    }
                }

            }

            binding.breadCrumb.getItemCount() > 1 -> {
                // Deeper in the tree, back removes the last crumb and opens the new last one.
                binding.breadCrumb.removeBreadcrumb()
                openPath(binding.breadCrumb.lastItem.path)
            }
            else -> if (binding.pasteLayout.root.isVisible()) {
                clearCopyMoveListOperation()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // The native ad is requested on every resume, but only when online, allowed by remote
        // config and not premium; otherwise the shimmer placeholder is hidden.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            this.getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE), { native ->
                isActivityAlive {
                    nativeAd?.destroy()
                    nativeAd = native
                    inflateNativeAd(native)
                }
            })
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }


    /**
     * Kept so the current ad can be destroyed on replacement and in onDestroy.
     */
    var nativeAd: NativeAd? = null
    internal fun inflateNativeAd(nativeAd: NativeAd) {
        binding.apply {
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()


            bottomNative.apply {

                // The asset views are registered on the NativeAdView before setNativeAd, and each
                // asset's view is hidden when that asset is null.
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
                    adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                }
                if (nativeAd.callToAction == null) {
                    nativeAdView.callToActionView?.beGone()
                } else {
                    nativeAdView.callToActionView?.beVisible()
                    btnCallAction.text = nativeAd.callToAction
                }
                // Called last, after the views are registered and filled.
                nativeAdView.setNativeAd(nativeAd)
            }

        }
    }


    override fun onDestroy() {
        // The ad is released before the base class tears down the activity.
        nativeAd?.destroy()
        super.onDestroy()
    }


}
