/*
 * Shows the contents of one Google Drive folder at a time and lets the user sort them, switch
 * between list and grid, select items and paste items queued from local storage, Drive or Dropbox
 * into the folder shown. Where the user is in Drive lives in two fields: currentSelectedFolder
 * holds the Drive id that openFolder loads, and oldPath holds the ordered title-to-id trail that
 * the breadcrumb shows. openFolder is the single reload point: with no cached signed-in account it
 * launches Google sign-in, otherwise it starts the refresh spinner and asks the view model for the
 * folder. Pending copy and move lists live in ManagerStateViewModel, so they outlive this screen;
 * the paste bar appears whenever any of the three lists is non-empty. Long transfers and file
 * downloads run in coroutines stored in the shared job field, so the progress dialog's cancel
 * action and each new download can stop the task already running.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melvalio.musicplayer.extensions.showToast
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.launchAndRepeatWithViewLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityGoogleDriveBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.cloud_rename.CloudRename
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.isVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.removeExtension
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.Breadcrumbs
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the adapter's click listener (positions are Int) and as the breadcrumb listener, so
 * taps on rows and on path crumbs both come back to this activity.
 */
class GoogleDriveActivity :
    NewBaseStorageActivity<ActivityGoogleDriveBinding>(ActivityGoogleDriveBinding::inflate),
    Breadcrumbs.BreadcrumbsListener, OnItemClickListeners<Int> {

    /**
     * Holds one background task at a time, shared by local uploads, the Dropbox transfer and file
     * downloads; viewOrShareFile and uploadDropBoxFiles cancel whatever is stored here before
     * replacing it, and the Drive and Dropbox paste dialogs cancel it directly.
     */
    internal var job: Job? = null
    /**
     * Menu resource inflated for the action mode that the base class opens during multi-select.
     */
    override fun getActionMenu() = R.menu.menu_item_selection

    /**
     * Insertion-ordered map from folder title to Drive id for the path from root to the current
     * folder; its keys joined with "/" form the breadcrumb text. Reinserting a title that is
     * already present keeps its earlier position and only replaces the id.
     */
    private var oldPath = LinkedHashMap<String, String>()
    /**
     * Drive id of the folder shown; the literal "root" stands for the top of Drive and is the
     * fallback wherever a lookup misses.
     */
    internal var currentSelectedFolder = "root"
    internal val googleDriveViewModel: GoogleDriveViewModel by viewModel()
    private val dropBoxViewModel: DropBoxViewModel by viewModel()
    private val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * Ten permits; one is acquired before each single-file upload and released either in that
     * upload's completion listener or in the catch block.
     */
    private val semaphore = Semaphore(10)

    /**
     * Created on first use with the view type stored in the preference; this activity receives the
     * adapter's item clicks.
     */
    internal val googleDriveAdapter by lazy {
        GoogleDriveAdapter(
            ListViewType.fromPreference(PrefUtils.googleDriveView),
            this
        )
    }

    /**
     * setupLayoutManager runs before the adapter is attached, and the breadcrumb starts at "/" to
     * match an empty oldPath.
     */
    override fun ActivityGoogleDriveBinding.bindViews() {
        setupLayoutManager()

        breadCrumb.setListener(this@GoogleDriveActivity)
        breadCrumb.setBreadcrumb("/")
        googleDriveRecyclerView.adapter = googleDriveAdapter

        // Does anything only when an account is already cached; otherwise no folder loads until
        // something calls openFolder, which then launches sign-in.
        getLastSignedInGoogleAccount()
        // Runs on every bind, so arriving here with items queued elsewhere shows the paste bar at
        // once.
        pasteItemOperationsAction()
    }

    override fun ActivityGoogleDriveBinding.bindListeners() {
        // The collector is started with the RESUMED state, and the activity is passed in as both
        // the context and the lifecycle owner.
        lifecycleScope.launch { observeGoogleDriveData(this@GoogleDriveActivity, Lifecycle.State.RESUMED, this@GoogleDriveActivity) }
        val googleDriveToolbar = this.googleDriveToolbar
        // Search is hidden here, and the btnSearch branch below only consumes the click.
        googleDriveToolbar.menu?.findItem(R.id.btnSearch)?.isVisible = false
        // The icon shows the type a tap would switch to, not the type in use.
        googleDriveToolbar.menu?.findItem(R.id.btnViewType)
            ?.setIcon(ListViewType.fromPreference(PrefUtils.googleDriveView).oppositeViewType.toDrawableRes())

        /**
         * toolbar navigation icon click listener
         */
        googleDriveToolbar.setNavigationOnClickListener { onBackPressed() }

        /**
         * toolbar options item listener
         */
        googleDriveToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Both branches do the same thing: save the opposite type, rebuild the layout
                // manager, set the icon to the type that was in use (which is now the opposite
                // one) and tell the adapter. For example, in LIST the preference becomes GRID, the
                // grid gets 3 columns and the icon turns to the list icon.
                R.id.btnViewType -> {
                    val view = ListViewType.fromPreference(PrefUtils.googleDriveView)
                    when (view) {
                        ListViewType.LIST -> {
                            // The preference must be written first, because setupLayoutManager
                            // reads it to pick the column count.
                            PrefUtils.googleDriveView = view.oppositeViewType.name
                            setupLayoutManager()
                            item.setIcon(
                                view.toDrawableRes()
                            )
                            googleDriveAdapter.updateViewType(view.oppositeViewType)
                        }

                        else -> {
                            // Same sequence as the LIST branch, only starting from GRID, so the
                            // grid collapses to one column.
                            PrefUtils.googleDriveView = view.oppositeViewType.name
                            setupLayoutManager()
                            item.setIcon(
                                view.toDrawableRes()
                            )
                            googleDriveAdapter.updateViewType(view.oppositeViewType)
                        }
                    }
                    true
                }

                R.id.btnSearch -> {
                    true
                }

                else -> false
            }
        }

        /**
         * sorting option click listener
         */
        btnSort.setOnClickListener { view ->
            val context = this@GoogleDriveActivity
            // A fresh popup layout is inflated on each tap, so only the sort type saved now gets
            // the primary colour; the other buttons keep the colours from the layout.
            val binding = LayoutSortBinding.inflate(LayoutInflater.from(context), null, false)

            /**
             * change color of showing text
             */
            when (SortType.fromPreference(PrefUtils.googleSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> binding.btnName.setTextColor(
                    R.color.primary_color.asColor(context)
                )

                SortType.SORT_TYPE_BY_DATE -> binding.btnDate.setTextColor(
                    R.color.primary_color.asColor(context)
                )

                SortType.SORT_TYPE_BY_SIZE -> binding.btnSize.setTextColor(
                    R.color.primary_color.asColor(context)
                )

                else -> {}
            }
            // The popup is wrap-content in both directions and is created as focusable (fourth
            // argument).
            val popupWindow = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Get the location of the view on the screen
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // Calculate the rectangle where the popup will be anchored
            val anchorRect = Rect(
                location[0],
                location[1],
                location[0] + view.width,
                location[1] + view.height
            )
            // Show the PopupWindow at the anchor view
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom)
            // Each option closes the popup, saves the enum ordinal as the sort preference,
            // refreshes the sort label and icon, and reloads the current folder.
            binding.btnName.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.googleSortBy = SortType.SORT_TYPE_BY_NAME.ordinal
                updateSortViews()
                openFolder()
            }
            binding.btnDate.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.googleSortBy = SortType.SORT_TYPE_BY_DATE.ordinal
                updateSortViews()
                openFolder()
            }
            binding.btnSize.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.googleSortBy = SortType.SORT_TYPE_BY_SIZE.ordinal
                updateSortViews()
                openFolder()
            }
        }

        /**
         * sorting order change click listener
         */
        btnOrder.setOnClickListener {
            // Flips between ascending and descending by saving the opposite order's ordinal, then
            // refreshes the icon and reloads the folder.
            PrefUtils.googleSortOrder =
                SortOrder.fromPreference(PrefUtils.googleSortOrder).oppositeSortOrder.ordinal
            updateSortViews()
            openFolder()
        }

        googleSwipeRefresh.apply {
            // Pull-to-refresh goes through openFolder, so with no cached account it launches
            // sign-in instead of reloading.
            setOnRefreshListener { openFolder() }
        }
    }

    /**
     * update sorting views method
     */
    private fun updateSortViews() {
        binding.btnOrder.setImageResource(
            when (SortOrder.fromPreference(PrefUtils.googleSortOrder)) {
                // The ascending icon comes from the commons library resources, the descending one
                // from this app's resources.
                SortOrder.SORT_ORDER_ASCENDING -> CommonsR.drawable.ic_ascending
                else -> R.drawable.ic_descending
            }
        )
        // The when covers all three sort types with no else branch.
        binding.btnSort.text = when (SortType.fromPreference(PrefUtils.googleSortBy)) {
            SortType.SORT_TYPE_BY_NAME -> getString(CommonsR.string.name)
            SortType.SORT_TYPE_BY_DATE -> getString(R.string.date)
            SortType.SORT_TYPE_BY_SIZE -> getString(R.string.size)
        }
    }

    /**
     * change layout manager call this method
     */
    private fun setupLayoutManager() {
        // Both modes use GridLayoutManager: 3 columns for GRID and 1 for LIST, so a switch only
        // changes the span count.
        val layoutManager = when (ListViewType.fromPreference(PrefUtils.googleDriveView)) {
            ListViewType.GRID -> GridLayoutManager(this, 3)
            ListViewType.LIST -> GridLayoutManager(this, 1)
        }
        binding.googleDriveRecyclerView.apply {
            this.layoutManager = layoutManager
            // Reattaching the adapter makes the list lay itself out again under the new manager.
            this.adapter = googleDriveAdapter
        }
    }

    /**
     * loading start method
     */
    private fun setLoadingStart() {
        // Posted to the UI thread so that code running on background threads can start the
        // spinner.
        runOnUiThread { binding.googleSwipeRefresh.isRefreshing = true }
    }

    /**
     * loading finish method
     */
    internal fun setLoadingFinish() {
        // Also posted to the UI thread, so any caller on any thread can stop the spinner.
        runOnUiThread {
            binding.googleSwipeRefresh.isRefreshing = false
        }
    }

    /**
     * breadcrumb click listener
     */
    override fun breadcrumbClicked(id: Int) {
        // The clicked crumb's path has its trailing slash cut off, and its last segment is taken
        // as a title key into oldPath. For example, "/Docs/Work/" gives "/Docs/Work" and the key
        // "Work"; the entries after Work are dropped and the folder becomes oldPath["Work"]. The
        // root crumb "/" trims to an empty string, which empties oldPath and falls back to "root".
        val breadcrumbs: Breadcrumbs = binding.breadCrumb
        val selectedIdPath = breadcrumbs.getItem(id).path.trimEnd('/')
        val clickedKey = selectedIdPath.substringAfterLast('/')

        // Update old path to further key value
        oldPath = if (selectedIdPath.isEmpty()) LinkedHashMap() else oldPath.removeAfterKey(
            clickedKey
        )

        breadcrumbs.setBreadcrumb(selectedIdPath)
        currentSelectedFolder = selectedIdPath

        // The id is found by title; a title that is not in the map resolves to "root".
        val updatedId = oldPath.getOrDefault(clickedKey, "root")
        currentSelectedFolder = updatedId
        openFolder()
    }

    /**
     * remove old path after key method
     */
    private fun LinkedHashMap<String, String>.removeAfterKey(
        key: String
    ): LinkedHashMap<String, String> {
        // Removes every entry after the first entry whose key matches, and keeps that entry
        // itself. If the key is absent nothing is removed. The receiver is changed in place and
        // returned, not a new map.
        var foundKey = false
        val iterator = this.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()

            if (foundKey) {
                // Removing through the iterator is what allows changes to the map while it is
                // being walked.
                iterator.remove()
            } else if (entry.key == key) {
                foundKey = true
            }
        }
        return this
    }

    /**
     * create new folder in google drive call this method
     */
    private fun createNewFolder() {
        // The sheet's callback supplies the typed name, and the folder is created under the folder
        // currently shown.
        CreateFolderSheet.create {
            googleDriveViewModel.createGoogleFolder(it, currentSelectedFolder)
        }.show(supportFragmentManager, "")
    }

    /**
     * paste folders and files in specific folder
     */
    private fun pasteItemOperationsAction() {
        // The paste bar is shown and the adapter switched into copy mode when any of the three
        // pending lists (local paths, Drive items, Dropbox items) has entries.
        if (!managerStateViewModel.copyMovePaths().isNullOrEmpty() ||
            !managerStateViewModel.copyMoveGoogleFiles().isNullOrEmpty() ||
            !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty()
        ) {
            googleDriveAdapter.isCopy = true
            binding.pasteLayout.root.beVisible()
        }


        binding.pasteLayout.apply {
            this.btnCancel.setOnClickListener {
                clearCopyMoveListOperation()
            }

            this.btnCreateFolder.setOnClickListener {
                createNewFolder()
            }

            // Chooses the transfer by the source type stored with the pending items. Every branch
            // except FTP opens the progress dialog before starting work, so progress updates have
            // a dialog to reach; FTP only opens the FTP screen; a null type does nothing.
            this.btnPaste.setOnClickListener {
                when (managerStateViewModel.copyMoveType()) {
                    CopyMoveType.INTERNAL_STORAGE -> {
                        // Internal storage, external storage and USB all take the same local-path
                        // upload, and their dialog cancel goes through CancelDriveUploadAction.
                        showCopyMoveDialog(managerStateViewModel.isCopy(), CancelDriveUploadAction(this@GoogleDriveActivity))
                        uploadFilesAndFolders(managerStateViewModel.isCopy())
                    }

                    CopyMoveType.EXTERNAL_STORAGE -> {
                        showCopyMoveDialog(managerStateViewModel.isCopy(), CancelDriveUploadAction(this@GoogleDriveActivity))
                        uploadFilesAndFolders(managerStateViewModel.isCopy())
                    }

                    CopyMoveType.USB -> {
                        showCopyMoveDialog(managerStateViewModel.isCopy(), CancelDriveUploadAction(this@GoogleDriveActivity))
                        uploadFilesAndFolders(managerStateViewModel.isCopy())
                    }

                    CopyMoveType.FTP -> {
                        startActivity(createIntent(FTPConnectionActivity::class.java))
                    }

                    CopyMoveType.GOOGLE_DRIVE -> {
                        // For Drive-to-Drive and Dropbox sources, the dialog's cancel only cancels
                        // the shared job.
                        showCopyMoveDialog(managerStateViewModel.isCopy()) {
                            job?.cancel()
                        }
                        copyMoveGoogleDriveFilesAndFolders(managerStateViewModel.isCopy())
                    }

                    CopyMoveType.DROP_BOX -> {
                        showCopyMoveDialog(managerStateViewModel.isCopy()) {
                            job?.cancel()
                        }
                        uploadDropBoxFiles(
                            managerStateViewModel.copyMoveDropBoxFiles() ?: emptyList()
                        )
                    }

                    null -> {}
                }
            }
        }
    }

    /**
     * Asks the view model to load its data, for callers outside this class.
     */
    internal fun reloadData() {
        googleDriveViewModel.loadData()
    }

    /**
     * clear copy move operations call this method
     */
    internal fun clearCopyMoveListOperation() {
        // The final step of every transfer path and of the paste bar's cancel button: reset the
        // pending state, reload, then close the progress dialog.
        clearCopyMoveOperation()
        dismissCopyMoveDialog()
    }

    /**
     * dismiss copy move dialog call this method
     */
    private fun dismissCopyMoveDialog() {
        // The dismiss runs only when isActivityAlive lets it; dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the activity has saved its state.
        isActivityAlive {
            myDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * clear copy move operation call this method
     */
    private fun clearCopyMoveOperation() {
        clearCopyMoveData()
        // Visibility is computed again from the same three lists that pasteItemOperationsAction
        // checks, now that they have been reset.
        binding.pasteLayout.root.beVisibleIf(
            !managerStateViewModel.copyMovePaths().isNullOrEmpty() ||
                    !managerStateViewModel.copyMoveGoogleFiles().isNullOrEmpty() ||
                    !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty()
        )
        // Copy mode is turned off before the reload so the adapter draws normal rows.
        googleDriveAdapter.isCopy = false
        openFolder()
    }

    /**
     * clear copy move data call this method
     */
    private fun clearCopyMoveData() {
        // All three sources are reset to the same triple: not a copy, internal storage type, no
        // items.
        managerStateViewModel.updateCopyMoveDetails(
            Triple(
                first = false,
                second = CopyMoveType.INTERNAL_STORAGE,
                third = null
            )
        )
        managerStateViewModel.updateCopyMoveGoogleDetails(
            Triple(
                first = false,
                second = CopyMoveType.INTERNAL_STORAGE,
                third = null
            )
        )
        managerStateViewModel.updateCopyMoveDropBoxDetails(
            Triple(
                first = false,
                second = CopyMoveType.INTERNAL_STORAGE,
                third = null
            )
        )
    }

    /**
     * get last sign in account which login in drive call this method
     */
    private fun getLastSignedInGoogleAccount() {
        // Nothing happens without a cached account. With one, a credential with the DRIVE and
        // DRIVE_FILE scopes is built for it, and the Drive client is handed to the view model
        // before the first folder loads.
        lastSignedInAccount?.let { account ->
            val credential = GoogleAccountCredential.usingOAuth2(
                this, listOf(
                    DriveScopes.DRIVE, DriveScopes.DRIVE_FILE
                )
            )
            // The non-null assertion throws if the signed-in account carries no Android Account.
            credential.selectedAccount = account.account!!
            // The root URL can be overridden with the drive.rootUrl system property; otherwise the
            // library default is used.
            val googleDriveService = Drive.Builder(
                NetHttpTransport(),
                JacksonFactory.getDefaultInstance(),
                credential
            ).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName(getString(R.string.app_name)).build()

            googleDriveViewModel.initDriveHelper(googleDriveService)
            openFolder()
        }
    }

    /**
     * Read once, on first access, and cached for the life of this activity instance.
     */
    private val lastSignedInAccount by lazy { GoogleSignIn.getLastSignedInAccount(this) }

    /**
     * google sign in client method
     */
    private fun googleSignInClient(): GoogleSignInClient {
        // Asks for the email and for both Drive scopes on top of the default sign-in.
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(
                    Scope("https://www.googleapis.com/auth/drive.file"),
                    Scope("https://www.googleapis.com/auth/drive")
                )
                .build()
        return GoogleSignIn.getClient(this, signInOptions)
    }

    /**
     * request sign in call this method
     */
    private fun requestSignIn() {
        startForResult.launch(googleSignInClient().signInIntent)
    }

    /**
     * open drive folder or sign in call this method
     */
    internal fun openFolder() {
        if (lastSignedInAccount == null) {
            requestSignIn()
        } else {
            setLoadingStart()
            googleDriveViewModel.openFolder(currentSelectedFolder)
        }
    }

    /**
     * google sign in request launcher
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val intent = result.data
            // Both a non-OK result and missing data count as a failed login.
            if (result.resultCode == Activity.RESULT_OK && intent != null) {
                handleSignInResult(intent)
            } else {
                showToast(getString(R.string.failed_to_login))
            }
        }

    /**
     * handle sign in result call this method
     */
    private fun handleSignInResult(result: Intent) {
        // Builds a credential with only the DRIVE scope for the returned account. The Drive client
        // is handed to the view model only when checkForGooglePermissions returns true; on failure
        // the stack trace is printed and a toast is shown.
        GoogleSignIn.getSignedInAccountFromIntent(result).addOnSuccessListener { googleAccount ->
            val credential = GoogleAccountCredential.usingOAuth2(
                this, setOf(DriveScopes.DRIVE)
            )
            credential.selectedAccount = googleAccount.account
            if (checkForGooglePermissions()) {
                val googleDriveService = Drive.Builder(
                    NetHttpTransport(),
                    JacksonFactory.getDefaultInstance(),
                    credential
                ).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName(getString(R.string.app_name)).build()

                googleDriveViewModel.initDriveHelper(googleDriveService)
            }
        }.addOnFailureListener { exception ->
            exception.printStackTrace()
            showToast(getString(R.string.failed_to_login))
        }
    }

    /**
     * check for google permissions call this method
     */
    private fun checkForGooglePermissions(): Boolean {
        // Returns true only when the cached account already holds the DRIVE and PROFILE scopes.
        // Otherwise it starts a permission request under RC_GOOGLE_SIGN_IN and returns false; any
        // exception also yields false.
        return try {
            if (!GoogleSignIn.hasPermissions(
                    lastSignedInAccount,
                    Scope(DriveScopes.DRIVE), Scope(Scopes.PROFILE)
                )
            ) {
                GoogleSignIn.requestPermissions(
                    this, RC_GOOGLE_SIGN_IN, lastSignedInAccount, Scope(DriveScopes.DRIVE),
                    Scope(Scopes.PROFILE)
                )
                false
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * prepare options menu and menu callbacks call this method
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The icon here comes from the internalStorageView preference, not from googleDriveView.
        menu?.findItem(R.id.btnViewType)
            ?.setIcon(ListViewType.fromPreference(PrefUtils.internalStorageView).oppositeViewType.toDrawableRes())

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_item_category, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * on options menu item click listeners method
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view-type branch saves the opposite value into internalStorageView and swaps the
        // icon; it does not touch this screen's layout manager.
        return when (item.itemId) {
            R.id.btnSearch -> true
            R.id.btnViewType -> {
                when (val view = ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                    ListViewType.LIST -> {
                        PrefUtils.internalStorageView = view.oppositeViewType.name
                        item.setIcon(
                            view.toDrawableRes()
                        )
                    }

                    else -> {
                        PrefUtils.internalStorageView = view.oppositeViewType.name
                        item.setIcon(
                            view.toDrawableRes()
                        )
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * The selection bar is visible exactly while the action mode exists; onDestroyActionMode hides
     * it again.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Select-all toggles. Both the base class's selection set and the adapter are
                // updated, and every index of dataList is passed, header rows included.
                if (isSelectAll()) {
                    unSelectAll()
                    googleDriveAdapter.unSelectAll()
                } else {
                    selectAll(googleDriveAdapter.dataList.indices)
                    googleDriveAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // The adapter's selection mode is switched off when the action mode ends, and the bar is
        // hidden.
        googleDriveAdapter.disableSelection()
        binding.selectionLayout.root.beGone()
    }

    private fun selectUnselect(item: BaseModel, position: Int) {
        // The position set follows the item's isSelected flag, and the action mode is updated with
        // the total row count.
        if (item.isSelected) selected.add(position) else selected.remove(position)
        updateActionMode(googleDriveAdapter.dataList.size)
    }

    override fun onItemClick(position: Int) {
        val clickedItem = googleDriveAdapter.getItem(position)

        // In multi-select a tap only toggles the row. Otherwise a folder tap moves into that
        // folder and a file tap downloads or opens the file.
        if (isMultiSelect) {
            clickedItem?.baseModel?.let { baseModel ->
                selectUnselect(baseModel, position)
            }
        } else when (val itemTypeData = clickedItem?.baseModel) {
            is GoogleDriveFolder -> {
                currentSelectedFolder = itemTypeData.id
                // The folder is recorded by title so that the breadcrumb and back navigation can
                // find its id again. For example, {Docs, Work} produces the breadcrumb
                // "/Docs/Work".
                oldPath[itemTypeData.title] = itemTypeData.id
                val keyList = oldPath.keys
                binding.breadCrumb.setBreadcrumb("/${keyList.joinToString("/")}")
                openFolder()
            }

            is GoogleDriveFile -> {
                // The local path that viewOrShareFile produces is handed to
                // OpenDownloadedDriveFileAction.
                viewOrShareFile(itemTypeData) {
                    OpenDownloadedDriveFileAction(itemTypeData, this@GoogleDriveActivity)(it)
                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // Long presses are ignored while a paste is pending, while already selecting, and on
        // header rows.
        if (binding.pasteLayout.root.isVisible() || isMultiSelect) return
        val item = googleDriveAdapter.getItem(position)
        if (item is HeaderItem) return
        enableSelection()
        item?.baseModel?.let {
            selectUnselect(it, position)
        }
        // The selection buttons' listeners are set on each new selection start.
        initSelectionLayout()
    }

    override fun onSelectionClick(position: Int) {
        val clickedItem = googleDriveAdapter.getItem(position)

        if (isMultiSelect) {
            when (clickedItem) {
                is HeaderItem -> {
                    // Tapping a header's selector applies the header's isSelected flag to the
                    // count rows that follow it, not to the header's own position. For example, a
                    // header at 4 with count 3 affects positions 5, 6 and 7, and duplicates are
                    // not added.
                    val baseModel = clickedItem.baseModel as Header? ?: return
                    val headerIndex = position
                    val headerCount = baseModel.count
                    val endIndex = headerIndex + headerCount

                    for (i in headerIndex + 1..endIndex) {
                        if (baseModel.isSelected) {
                            if (!selected.contains(i)) selected.add(i)
                        } else {
                            selected.remove(i)
                        }

                        if (i == endIndex) {
                            break
                        }
                    }
                    updateActionMode(googleDriveAdapter.dataList.size)
                }

                else -> clickedItem?.baseModel?.let { baseModel ->
                    selectUnselect(baseModel, position)
                }
            }
        }
    }

    private fun initSelectionLayout() {
        binding.selectionLayout.apply {
            this.btnMove.setOnClickListener { handleAction(ActionType.MOVE) }
            this.btnCopy.setOnClickListener { handleAction(ActionType.COPY) }
            // The delete button maps to RECYCLE_BIN, which handleAction answers with the
            // permanent-delete sheet.
            this.btnDelete.setOnClickListener { handleAction(ActionType.RECYCLE_BIN) }
            this.btnRename.setOnClickListener { handleAction(ActionType.RENAME) }
        }
    }

    private fun handleAction(actionType: ActionType) {
        // The selection is read once, before any sheet opens; the callbacks below work on this
        // list even after destroySelection.
        val selectedItems = googleDriveAdapter.getSelectedItems()
        when (actionType) {
            ActionType.RECYCLE_BIN -> {
                DeletePermanentSheet.getInstance {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The deletion runs on the IO dispatcher, inside lifecycleScope.
                        deleteSelectedGoogleDriveFiles(this@GoogleDriveActivity, selectedItems)
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.COPY -> {
                // Queues the selected Drive items as a copy (first = true), ends the selection,
                // then opens the destination chosen in the sheet, where the paste happens.
                // Choosing Drive starts a fresh instance of this screen and finishes the current
                // one, so the new instance shows the paste bar on bind.
                CopyMoveSheet.getInstance(true) {
                    managerStateViewModel.updateCopyMoveGoogleDetails(
                        Triple(first = true, second = CopyMoveType.GOOGLE_DRIVE, third = selectedItems)
                    )
                    destroySelection()
                    when (it) {
                        CopyMoveType.INTERNAL_STORAGE -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "INTERNAL"))
                        }

                        CopyMoveType.EXTERNAL_STORAGE -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "EXTERNAL"))
                        }

                        CopyMoveType.USB -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "USB"))
                        }

                        CopyMoveType.FTP -> {
                            startActivity(createIntent(FTPConnectionActivity::class.java))
                        }

                        CopyMoveType.GOOGLE_DRIVE -> {
                            startActivity(createIntent(GoogleDriveActivity::class.java))
                            finish()
                        }

                        CopyMoveType.DROP_BOX -> {
                            startActivity(createIntent(DropBoxActivity::class.java))
                        }
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.MOVE -> {
                // Same as copy, except that first = false marks the queued Drive items as a move.
                CopyMoveSheet.getInstance(true) {
                    managerStateViewModel.updateCopyMoveGoogleDetails(
                        Triple(
                            first = false,
                            second = CopyMoveType.GOOGLE_DRIVE,
                            third = selectedItems
                        )
                    )
                    destroySelection()
                    when (it) {
                        CopyMoveType.INTERNAL_STORAGE -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "INTERNAL"))
                        }

                        CopyMoveType.EXTERNAL_STORAGE -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "EXTERNAL"))
                        }

                        CopyMoveType.USB -> {
                            startActivity(createIntent(StorageActivity::class.java, "type" to "USB"))
                        }

                        CopyMoveType.FTP -> {
                            startActivity(createIntent(FTPConnectionActivity::class.java))
                        }

                        CopyMoveType.GOOGLE_DRIVE -> {
                            startActivity(createIntent(GoogleDriveActivity::class.java))
                            finish()
                        }

                        CopyMoveType.DROP_BOX -> {
                            startActivity(createIntent(DropBoxActivity::class.java))
                        }
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.RENAME -> {
                // Only the first selected item is renamed. A folder gets the typed name as is. A
                // file keeps its extension: "report.pdf" opens the sheet with "report", and typing
                // "final" renames it to "final.pdf". The rename call can return null, in which
                // case no listener is attached.
                val item = selectedItems.first()
                if (item is GoogleDriveFolder) {
                    CloudRename.getInstance(item.title) {
                        googleDriveViewModel.rename(item, it)
                            ?.addOnSuccessListener { FirstRenameCompleteHandler(this)(it) }
                            ?.addOnFailureListener { showToast(it.message.toString()) }

                        destroySelection()
                    }.show(supportFragmentManager, "")
                } else if (item is GoogleDriveFile) {
                    CloudRename.getInstance(item.title.removeExtension()) {
                        googleDriveViewModel.rename(item, "$it.${item.title.getFilenameExtension()}")?.addOnSuccessListener {
                            SecondRenameCompleteHandler(this)(it)
                        }
                            ?.addOnFailureListener { showToast(it.message.toString()) }

                        destroySelection()
                    }.show(supportFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                val item = selectedItems.first()
                // Only a file is shared; it is downloaded or reused locally first, and its path is
                // opened with the share flag set.
                if (item is GoogleDriveFile) {
                    viewOrShareFile(item) {
                        openPathIntent(it, true, "com.file.manager.file.organizer.file.explorer.manage.files")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Uploads the queued local paths breadth-first. Each queue entry pairs a File with the Drive
     * id of the folder it goes into; a directory becomes a Drive folder and its children are
     * queued under the new id, and a file is uploaded and awaited before the next entry is taken.
     * totalFileCount counts directories and files and grows as folders are expanded: one folder
     * holding two files ends at 3.
     */
    private fun uploadFilesAndFolders(isCopyOperation: Boolean) {
        job = lifecycleScope.launch(Dispatchers.IO) {
            val selectedFiles = managerStateViewModel.copyMovePaths() ?: emptyList()
            Log.i(TAG, "uploadFilesAndFolders: $selectedFiles")
            val internalStoragePath =
                selectedFiles.first().getParentPath()
            val tasks = mutableListOf<Task<*>>()

            val totalFileCount = AtomicInteger(0)
            val totalUploadedFileCount = AtomicInteger(0)
            val failedUploads = AtomicInteger(0)
            val foldersQueue = ArrayDeque<Pair<File, String?>>()

            withContext(Dispatchers.Main) {
                startUploadProgress(selectedFiles)
            }

            // Populate initial queue with top-level paths
            selectedFiles.forEach { path ->
                val file = File(path)
                foldersQueue.add(Pair(file, currentSelectedFolder))
                totalFileCount.incrementAndGet()
            }

            while (foldersQueue.isNotEmpty()) {
                // The cancellation check runs once per queue entry, before that entry's work.
                val (item, parentFolderId) = foldersQueue.removeFirst()

                // Check for job cancellation
                if (job?.isCancelled == true || job?.isActive == false) {
                    withContext(Dispatchers.Main) {
                        CancelDriveUploadAction(this@GoogleDriveActivity)()
                    }
                    foldersQueue.clear()
                    break
                }

                if (item.isDirectory) {
                    // Handle directory upload
                    val createdFolderId = createFolderInDrive(item.name, parentFolderId)?.id
                    item.listFiles()?.forEach { subItem ->
                        foldersQueue.add(Pair(subItem, createdFolderId))
                        totalFileCount.incrementAndGet()
                    }
                } else {
                    // Handle file upload
                    semaphore.acquire() // Limit concurrent uploads
                    try {
                        val uploadTask = googleDriveViewModel.uploadFile(item, parentFolderId)
                        uploadTask?.let { tasks.add(it) }
                        // On success the upload is counted and, on a move, the local file is
                        // deleted. On failure the failure count goes up and the dialog is
                        // refreshed. The permit is released after either outcome, and await keeps
                        // the loop waiting until this task has finished.
                        uploadTask?.addOnCompleteListener { task ->
                            task.addOnSuccessListener {
                                onUploadComplete(
                                    totalUploadedFileCount,
                                    totalFileCount,
                                    isCopyOperation,
                                    item
                                )
                            }.addOnFailureListener {
                                failedUploads.incrementAndGet()
                                myDialog?.updateProgress(
                                    Pair(
                                        totalUploadedFileCount.get(),
                                        totalFileCount.get()
                                    )
                                )
                            }
                            semaphore.release()
                        }?.await() // Wait for task completion
                    } catch (e: Exception) {
                        Log.e(TAG, "uploadFolderContents: exception: $e")
                        failedUploads.incrementAndGet() // Increment failed uploads count
                        semaphore.release() // Release semaphore on failure
                        // This cancels the coroutine itself, so the next suspension point or
                        // cancellation check stops the loop.
                        cancel(e.message.toString())
                    }
                }
            }

            // Finalize the upload process after all tasks are complete
            val allTasks = Tasks.whenAllComplete(tasks)
            allTasks.addOnCompleteListener { task ->
                if (failedUploads.get() == 0) {
                    if (!isCopyOperation) {
                        lifecycleScope.launch {
                            // On a fully successful move, the original paths and their parent
                            // folder are passed on for deletion.
                            deleteUploadSourceItems(
                                selectedFiles,
                                internalStoragePath
                            )
                        }
                    }
                    val successMessage = getString(
                        R.string.all_files_uploaded_successfully_total,
                        totalUploadedFileCount.get()
                    )
                    showToast(successMessage)
                } else {
                    val message = getString(
                        R.string.upload_complete_success_failed,
                        totalUploadedFileCount.get(),
                        failedUploads.get()
                    )
                    showToast(message)
                }
                clearCopyMoveListOperation()
            }
        }
        job?.invokeOnCompletion { throwable ->
            throwable?.printStackTrace()
        }
    }

    private fun onUploadComplete(
        totalUploadedFileCount: AtomicInteger,
        totalFileCount: AtomicInteger,
        isCopyOperation: Boolean,
        item: File
    ) {
        // Progress is reported as (uploaded, total). On a move the local file is deleted right
        // after its own upload succeeds.
        totalUploadedFileCount.incrementAndGet()
        myDialog?.updateProgress(
            Pair(
                totalUploadedFileCount.get(),
                totalFileCount.get()
            )
        )

        if (!isCopyOperation) {
            if (item.delete()) {
                Log.i(TAG, "uploadFolderContents: file deleted successfully")
            }
        }
    }

    private suspend fun createFolderInDrive(
        folderName: String,
        parentFolderId: String?
    ): com.google.api.services.drive.model.File? {
        // A null parent is passed on as an empty string.
        return withContext(Dispatchers.IO) {
            googleDriveViewModel.createFolder(folderName, parentFolderId ?: "")
        }
    }

    private fun copyMoveGoogleDriveFilesAndFolders(isCopyOperation: Boolean) {
        val fileList = managerStateViewModel.copyMoveGoogleFiles() ?: emptyList()
        // The dialog starts at zero of the number of queued Drive items.
        myDialog?.updateProgress(Pair(0, fileList.size))
        // Passes the whole list to the overload with three fresh Ref.IntRef counters, which start
        // at zero.
        copyMoveGoogleDriveFilesAndFolders(fileList, this, isCopyOperation, Ref.IntRef(), Ref.IntRef(), Ref.IntRef())
    }

    internal fun updateCopyStatusAndUI(
        isCopyOperation: Boolean,
        successfullyCopiedCount: Int,
        failedToCopyCount: Int,
        fileList: List<BaseModel>
    ) {
        // Acts only once successes plus failures add up to the list size; earlier calls do
        // nothing. For example, with 5 items, 3 copied and 2 failed, the toast reads "2 files
        // failed while copying files" and the pending state is cleared.
        if (successfullyCopiedCount + failedToCopyCount == fileList.size) {
            runOnUiThread {
                if (isCopyOperation) {
                    val message = if (failedToCopyCount > 0) {
                        "$failedToCopyCount files failed while copying files"
                    } else {
                        getString(R.string.all_files_copied_successfully)
                    }
                    showToast(message)
                } else {
                    val message = if (failedToCopyCount > 0) {
                        "$failedToCopyCount files failed while moving files"
                    } else {
                        getString(R.string.all_files_moved_successfully)
                    }
                    showToast(message)
                }
                clearCopyMoveListOperation()
            }
        }
    }

    private fun uploadDropBoxFiles(selectedFiles: List<Metadata>) {
        // Any earlier task is cancelled before the Dropbox transfer takes over the shared job
        // field.
        job?.cancel()
        // Of the lambdas passed to asyncTask, the second walks the queued entries on IO, sending
        // folders through the recursive folder upload and files straight to Drive under the folder
        // shown. The third clears the job and the pending state on the UI thread; the fourth does
        // the same and also shows a failure toast.
        job = lifecycleScope.asyncTask(Dispatchers.IO, {}, {
            selectedFiles.forEach { metadata ->
                if (metadata is FolderMetadata) {
                    // The non-null assertions on pathLower throw if Dropbox returned an entry
                    // without a lower-case path.
                    uploadDropFolder(metadata.pathLower!!, metadata.name, currentSelectedFolder)
                } else if (metadata is FileMetadata) {
                    uploadDropFile(metadata.pathLower!!, metadata.name, currentSelectedFolder)
                }
            }
            selectedFiles
        }, {
            runOnUiThread {
                job?.cancel()
                job = null
                clearCopyMoveListOperation()
            }
        }, {
            clearCopyMoveListOperation()
            job?.cancel()
            job = null
            toast(getString(R.string.failed_to_perform_action))
        })
    }

    /**
     * upload drop box file to google drive method
     */
    internal suspend fun uploadDropFile(fileId: String, name: String, folderId: String) {
        // Download the content of the file from Dropbox
        val inputStream =
            dropBoxViewModel.dropboxApiWrapper.dropboxClient?.files()?.download(fileId)?.inputStream

        inputStream?.let {
            googleDriveViewModel.upload(it, name, folderId)
            // Delete the original file from DropBox
            if (!managerStateViewModel.isCopy()) {
                dropBoxViewModel.dropboxApiWrapper.deleteFile(fileId)
            }
        }
    }

    /**
     * upload drop box folder recursively call this method
     */
    suspend fun uploadDropFolder(itemId: String, name: String, folderId: String) {
        // Depth-first: a folder whose listing throws is dropped silently, with no Drive folder and
        // no Dropbox delete. Otherwise each child folder recurses under the new Drive folder's id,
        // and each child file is copied directly.
        val entries = try {
            dropBoxViewModel.dropboxApiWrapper.getFolderFiles(itemId)
        } catch (e: Exception) {
            return
        }
        if (entries.isNotEmpty()) {
            // A folder that can't be created in Drive is skipped, and kept in Dropbox on a move.
            val createdFile = googleDriveViewModel.createFolder(name, folderId) ?: return
            for (entry in entries) {
                if (entry is FolderMetadata) {
                    uploadDropFolder(entry.pathLower!!, entry.name, createdFile.id)
                } else if (entry is FileMetadata) {
                    uploadDropFile(entry.pathLower!!, entry.name, createdFile.id)
                }
            }
        }
        // Delete the original folder from DropBox
        if (!managerStateViewModel.isCopy()) {
            // On a move the folder is deleted after all of its children have been handled.
            dropBoxViewModel.dropboxApiWrapper.deleteFile(itemId)
        }
    }

    /**
     * Files are cached in the app's files directory under their Drive title. An existing copy is
     * used without downloading; otherwise the Drive stream is copied there and the callback
     * receives the local path. The ObjectRef carries the dialog created on the main thread into
     * the lambdas that later close it. Any exception, including a rejected file name, closes the
     * dialog and is logged.
     */
    private fun viewOrShareFile(googleDriveFile: GoogleDriveFile, callback: (String) -> Unit) {
        job?.cancel() // Cancel the previous job, if any
        val dialog = Ref.ObjectRef<DownloadingFileDialog?>()

        job = lifecycleScope.launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    dialog.element = showDownloadingFileDialog()
                }
                val internalStorageFilePath = fileInFilesDir(googleDriveFile.title)
                if (internalStorageFilePath.exists()) {
                    withContext(Dispatchers.Main) {
                        dismissDownloadingDialog { dialog.element }
                    }
                    // In the cached case the callback runs on the IO dispatcher right after the
                    // dialog is closed.
                    callback(internalStorageFilePath.absolutePath)
                } else {
                    val fileStream = withContext(Dispatchers.IO) {
                        openDriveFileStream(googleDriveFile, googleDriveViewModel)
                    }
                    withContext(Dispatchers.IO) {
                        copyStreamToFileTask(
                            fileStream, internalStorageFilePath, { dialog.element }, callback
                        )
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDownloadingDialog { dialog.element }
                }
                Log.e(TAG, "Error downloading or processing file: ${e.cause}")
            }
        }
    }


    private fun fileInFilesDir(name: String): File {
        // Resolves the name inside filesDir and throws SecurityException when the canonical path
        // falls outside it. For example, "a.pdf" gives filesDir/a.pdf, while "../x" resolves to
        // filesDir's parent and is rejected.
        val file = File(filesDir, name)
        val basePath = filesDir.canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw SecurityException("Invalid file name: $name")
        }
        return file
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // At the root (one crumb or none), back first cancels a pending paste and only closes the
        // screen when there is none. Deeper, it pops one crumb, drops the last oldPath entry and
        // opens the new last id. For example, {Docs→d1, Work→w2} becomes {Docs→d1} and the folder
        // d1 loads; an empty map falls back to "root".
        if (binding.breadCrumb.itemCount <= 1) {
            if (binding.pasteLayout.root.isVisible()) {
                clearCopyMoveListOperation()
            } else super.onBackPressed()
        } else if (binding.breadCrumb.itemCount > 1) {
            binding.breadCrumb.removeBreadcrumb()
            if (oldPath.isNotEmpty()) {
                oldPath.remove(oldPath.keys.last())
            }
            currentSelectedFolder = oldPath.entries.lastOrNull()?.value ?: "root"
            openFolder()
        } else if (binding.pasteLayout.root.isVisible()) {
            clearCopyMoveListOperation()
        }
    }

    companion object {
        /**
         * Log tag used by every Log call in this class.
         */
        private const val TAG = "ContentValues"
        /**
         * Request code handed to GoogleSignIn.requestPermissions in checkForGooglePermissions.
         */
        private const val RC_GOOGLE_SIGN_IN = 669
    }
}
