/*
 * Shows a browsable Dropbox folder tree and acts on its items. It also receives copy or move
 * operations that were started on other storage screens. breadCrumbPath holds the current folder,
 * and loadDropboxData reloads it. Every folder creation and every paste writes into that path.
 * managerStateViewModel holds the pending copy/move lists, which other screens can also fill; the
 * paste bar is shown while any of these lists is non-empty. Each paste or upload runs in a
 * coroutine stored in job, so the progress dialog's cancel callback can stop it. At the end of a
 * paste, clearCopyMoveListOperation resets that state and reloads the folder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.R as AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.GFOLDER
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DownloadFileTaskResult
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.ShareFileApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_COPY
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_MOVE
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityDropBoxBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.cloud_rename.CloudRename
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.isVisible
import com.simplemobiletools.commons.extensions.removeExtension
import com.simplemobiletools.commons.extensions.sharePathIntent
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.Breadcrumbs
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Registers itself as the breadcrumb listener and as the row click listener, and the row callbacks
 * receive adapter positions as Int.
 */
class DropBoxActivity : NewBaseStorageActivity<ActivityDropBoxBinding>(
    ActivityDropBoxBinding::inflate
    ), Breadcrumbs.BreadcrumbsListener, OnItemClickListeners<Int> {

    /**
     * Holds dropboxApiWrapper and dataFetchJob, and loadDropboxData replaces dataFetchJob on every
     * reload.
     */
    internal val dropBoxViewModel: DropBoxViewModel by viewModel()
    /**
     * Holds the pending copy/move lists, the copy flag and the source type. The paste bar reads
     * all of these, and clearCopyMoveData resets them.
     */
    internal val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * getLastSignedInGoogleAccount gives this its Drive service; it is then used to download, list
     * and delete Drive items during a Google Drive paste.
     */
    private val googleDriveViewModel: GoogleDriveViewModel by viewModel()
    /**
     * "" stands for the Dropbox root, and onBackPressed turns "/" into "". Uploads and new folders
     * are placed under this path.
     */
    internal var breadCrumbPath: String = ""
    /**
     * The adapter is created on first use, starting in the view type saved in
     * PrefUtils.dropBoxView, and sends clicks back to this activity.
     */
    internal val dropBoxAdapter by lazy {
        DropBoxAdapter(
            ListViewType.fromPreference(PrefUtils.dropBoxView),
            this
        )
    }

    /**
     * The coroutine of the running paste; uploadGoogleFiles cancels and clears it in onPost and
     * onException.
     */
    internal var job: Job? = null

    /**
     * The menu used by the selection action mode.
     */
    override fun getActionMenu() = AppResources.menu.menu_item_selection

    /**
     * The listener is set before setBreadcrumb("") and the adapter is attached before
     * loadDropboxData, so the first listing has both a target and a root crumb. The paste bar is
     * then set up from whatever copy/move state already exists.
     */
    override fun ActivityDropBoxBinding.bindViews() {
        breadCrumb.listener = this@DropBoxActivity
        breadCrumb.setBreadcrumb("")
        dropBoxRecyclerView.adapter = dropBoxAdapter
        loadDropboxData()
        pasteItemOperationsAction()
        getLastSignedInGoogleAccount()
    }

    override fun ActivityDropBoxBinding.bindListeners() {
        // The search item is hidden. The view-type button shows the icon of the layout it will
        // switch to.
        dropBoxToolbar.apply {
            menu?.findItem(AppResources.id.btnSearch)?.isVisible = false
            menu?.findItem(AppResources.id.btnViewType)?.setIcon(
                ListViewType.fromPreference(PrefUtils.dropBoxView)
                    .oppositeViewType
                    .toDrawableRes()
            )

            setNavigationOnClickListener {
                onBackPressed()
            }

            setOnMenuItemClickListener {
                when {
                    // Both branches write the opposite type to the preference first, because
                    // setupLayoutManager reads it back. The button then shows the old type's icon,
                    // which is now the other choice. For example, with LIST saved: GRID is stored,
                    // 3 columns are used and the LIST icon appears.
                    it.itemId == AppResources.id.btnViewType -> {
                        when (val itemType = ListViewType.fromPreference(PrefUtils.dropBoxView)) {

                            ListViewType.LIST -> {
                                PrefUtils.dropBoxView = itemType.oppositeViewType.name
                                setupLayoutManager()
                                it.setIcon(itemType.toDrawableRes())
                                dropBoxAdapter.updateViewType(itemType.oppositeViewType)
                                true
                            }

                            else -> {
                                PrefUtils.dropBoxView = itemType.oppositeViewType.name
                                setupLayoutManager()
                                it.setIcon(itemType.toDrawableRes())
                                dropBoxAdapter.updateViewType(itemType.oppositeViewType)
                                true
                            }
                        }

                    }

                    // Consumes the click and does nothing else.
                    it.itemId == AppResources.id.btnSearch -> {
                        true
                    }

                    else -> false
                }
            }

        }
    }


    /**
     * Both layouts use GridLayoutManager: 1 span for the list and 3 for the grid. The adapter is
     * set again together with the new manager.
     */
    private fun setupLayoutManager() {

        val itemType = ListViewType.fromPreference(PrefUtils.dropBoxView)

        val layouManager = when (itemType) {
            ListViewType.LIST -> GridLayoutManager(this, 1)
            ListViewType.GRID -> GridLayoutManager(this, 3)
        }

        binding.dropBoxRecyclerView.apply {
            layoutManager = layouManager
            adapter = dropBoxAdapter
        }

    }


    /**
     * Goes through runOnUiThread, so coroutines on IO can call it as well as the main thread.
     */
    private fun setLoadingStart() {
        runOnUiThread {
            binding.dropBoxSwipeRefresh.isRefreshing = true
        }
    }

    internal fun setLoadingFinish() {
        runOnUiThread {
            binding.dropBoxSwipeRefresh.isRefreshing = false
        }
    }


    /**
     * Creates the entered folder under breadCrumbPath. The returned LiveData is observed for this
     * activity's lifecycle and handled by CreateNewFolderCallback.
     */
    private fun createNewFolder() =
        CreateFolderSheet.create { folderName: String ->
            dropBoxViewModel.createFolder(breadCrumbPath, folderName)
                .observe(this, FunctionObserver(CreateNewFolderCallback(this)))
        }.show(supportFragmentManager, "")

    /**
     * The crumb's path has its trailing slash trimmed, so "/photos/" becomes "/photos". That path
     * becomes the whole breadcrumb and the current folder, and then the folder is reloaded.
     */
    override fun breadcrumbClicked(id: Int) {
        val breadcrumb = binding.breadCrumb.getItem(id).path.trimEnd('/')
        binding.breadCrumb.setBreadcrumb(breadcrumb)
        breadCrumbPath = breadcrumb
        loadDropboxData()
    }


    /**
     * Turns paste mode on when any of the three pending lists (local paths, Drive files, Dropbox
     * files) has entries. The button listeners below are attached even while the bar stays hidden.
     */
    private fun pasteItemOperationsAction() {
        if (!managerStateViewModel.copyMovePaths().isNullOrEmpty() ||
            !managerStateViewModel.copyMoveGoogleFiles().isNullOrEmpty() ||
            !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty()
        ) {
            dropBoxAdapter.isCopy = true
            binding.pasteLayout.root.beVisible()
        }


        binding.pasteLayout.apply {

            btnCancel.setOnClickListener {
                clearCopyMoveListOperation()
            }

            btnCreateFolder.setOnClickListener {
                createNewFolder()
            }

            // Picks the upload route by the source type of the pending items. The progress totals
            // differ by route: the local routes count copyMovePaths, the Dropbox route counts
            // copyMoveDropBoxFiles and the Google Drive route counts copyMoveGoogleFiles.
            btnPaste.setOnClickListener {
                when (managerStateViewModel.copyMoveType()) {
                    CopyMoveType.INTERNAL_STORAGE -> {
                        showCopyMoveDialog(
                            isCopy = managerStateViewModel.isCopy(),
                            CancelUploadJob(this@DropBoxActivity)
                        )
                        // Progress starts at 0 out of the number of pending paths; a null list
                        // counts as 0.
                        myDialog?.updateProgress(
                            Pair(
                                0,
                                managerStateViewModel.copyMovePaths()?.size ?: 0
                            )
                        )
                        // Runs on IO inside lifecycleScope, so it ends with the activity. It is
                        // kept in job so that CancelUploadJob can stop it.
                        job = lifecycleScope.launch(Dispatchers.IO) {
                            uploadCopyMoveListToDropbox(this@DropBoxActivity)
                        }
                    }

                    CopyMoveType.EXTERNAL_STORAGE -> {
                        showCopyMoveDialog(
                            isCopy = managerStateViewModel.isCopy(),
                            CancelUploadJobAction(this@DropBoxActivity)
                        )
                        myDialog?.updateProgress(
                            Pair(
                                0,
                                managerStateViewModel.copyMovePaths()?.size ?: 0
                            )
                        )
                        // Works the same way as the internal-storage branch, with its own cancel
                        // action and upload routine.
                        job = lifecycleScope.launch(Dispatchers.IO) {
                            uploadPasteListA()
                        }
                    }

                    CopyMoveType.USB -> {

                        showCopyMoveDialog(
                            isCopy = managerStateViewModel.isCopy(),
                            { cancelPasteJobA() }
                        )
                        myDialog?.updateProgress(
                            Pair(
                                0,
                                managerStateViewModel.copyMovePaths()?.size ?: 0
                            )
                        )
                        // USB sources are cancelled through cancelPasteJobA and uploaded with
                        // uploadPasteListB.
                        job = lifecycleScope.launch(Dispatchers.IO) {
                            uploadPasteListB()
                        }
                    }

                    CopyMoveType.GOOGLE_DRIVE -> {
                        // This route shows its own dialog and progress inside asyncTask.
                        uploadGoogleFiles()
                    }

                    CopyMoveType.DROP_BOX -> {
                        showCopyMoveDialog(
                            isCopy = managerStateViewModel.isCopy(),
                            CancelDataFetchJobAction(this@DropBoxActivity)
                        )
                        myDialog?.updateProgress(
                            Pair(
                                0,
                                managerStateViewModel.copyMoveDropBoxFiles()?.size ?: 0
                            )
                        )

                        // The DROP_BOX_COPY or DROP_BOX_MOVE constant is chosen from the copy
                        // flag, and a null list is passed as empty. This call is not stored in
                        // job, so its completion is reported only through
                        // UploadCompletionCallback.
                        dropBoxViewModel.crudOperations(
                            isCopyOperation = if (managerStateViewModel.isCopy()) DROP_BOX_COPY else DROP_BOX_MOVE,
                            items = managerStateViewModel.copyMoveDropBoxFiles() ?: listOf(),
                            breadCrumbPath = breadCrumbPath,
                            callback = UploadCompletionCallback(this@DropBoxActivity)
                        )
                    }

                    else -> Unit
                }
            }
        }
    }


    /**
     * Clears the pending state, hides the bar and reloads first, then closes the progress dialog.
     */
    internal fun clearCopyMoveListOperation() {
        clearCopyMoveOperation()
        dismissCopyMoveDialog()
    }

    private fun dismissCopyMoveDialog() {
        // dismissAllowingStateLoss does not throw after the activity has saved its state, and the
        // alive check skips the call once the activity is gone.
        this.isActivityAlive {
            myDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Visibility is computed after the reset. The bar stays visible only if some list is still
     * non-empty once the three slots have been cleared.
     */
    private fun clearCopyMoveOperation() {
        clearCopyMoveData()
        with(binding.pasteLayout.root) {
            val visibility =
                !managerStateViewModel.copyMovePaths()
                    .isNullOrEmpty() || !managerStateViewModel
                    .copyMoveGoogleFiles().isNullOrEmpty() || !managerStateViewModel
                    .copyMoveDropBoxFiles().isNullOrEmpty()
            beVisibleIf(visibility)
        }

        dropBoxAdapter.isCopy = false
        loadDropboxData()
    }

    /**
     * Writes the same Triple shape that handleAction writes (copy flag, source type, items) into
     * all three slots. Each slot gets false, INTERNAL_STORAGE and no items.
     */
    private fun clearCopyMoveData() {
        managerStateViewModel
            .updateCopyMoveDetails(
                Triple(
                    false,
                    CopyMoveType.INTERNAL_STORAGE,
                    null
                )
            )

        managerStateViewModel
            .updateCopyMoveGoogleDetails(
                Triple(
                    false,
                    CopyMoveType.INTERNAL_STORAGE,
                    null
                )
            )

        managerStateViewModel
            .updateCopyMoveDropBoxDetails(
                Triple(
                    false,
                    CopyMoveType.INTERNAL_STORAGE,
                    null
                )
            )
    }

    /**
     * Without a signed-in Google account nothing is built, and googleDriveViewModel never receives
     * a Drive service from this screen.
     */
    private fun getLastSignedInGoogleAccount() {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {

            // Requests both the full DRIVE scope and the DRIVE_FILE scope for the signed-in
            // account.
            val credential = GoogleAccountCredential.usingOAuth2(
                this,
                listOf(DriveScopes.DRIVE, DriveScopes.DRIVE_FILE)
            )
            credential.selectedAccount = account.account

            // The root URL comes from the system property "drive.rootUrl" when it is set, and from
            // Drive's default otherwise.
            val mService = Drive.Builder(
                NetHttpTransport(),
                JacksonFactory.getDefaultInstance(),
                credential
            ).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName(getString(AppResources.string.app_name)).build()

            googleDriveViewModel.initDriveHelper(mService)
        }
    }


    private fun uploadGoogleFiles() {
        // Any earlier job is cancelled before this one replaces it.
        job?.cancel()
        job = lifecycleScope.asyncTask(Dispatchers.IO,
            onPre = {
                showCopyMoveDialog(
                    isCopy = managerStateViewModel.isCopy(),
                    { cancelPasteJobB() }
                )
                myDialog?.updateProgress(
                    Pair(
                        0,
                        managerStateViewModel.copyMoveGoogleFiles()?.size ?: 0
                    )
                )
            },
            onBackground = {

                managerStateViewModel.copyMoveGoogleFiles()?.forEachIndexed { index, item ->
                    withContext(Dispatchers.Main) {
                        // Runs on Main before each item with that item's index, so progress counts
                        // the items already handled. With 3 items the values are 0, 1 and 2.
                        updateUploadProgress(
                            this@DropBoxActivity,
                            index
                        )
                    }

                    // Folders are copied recursively. Files are streamed into breadCrumbPath under
                    // their Drive title.
                    when (item) {
                        is GoogleDriveFolder -> {
                            uploadGoogleFolder(
                                path = breadCrumbPath,
                                folderId = item.id,
                                folderName = item.title
                            )
                        }

                        is GoogleDriveFile -> {
                            uploadGoogleFile(
                                itemId = item.id,
                                path = breadCrumbPath,
                                name = item.title
                            )

                        }
                    }
                }
            },
            onPost = {
                job?.cancel()
                job = null
                clearCopyMoveListOperation()
            },
            onException = {
                job?.cancel()
                job = null
                toast(getString(AppResources.string.failed_to_perform_action))
                clearCopyMoveListOperation()
            }

        )
    }

    /**
     * If the download returns null, nothing is uploaded and nothing is deleted. The target path is
     * "$path/$name". For example, "/docs" and "a.pdf" give "/docs/a.pdf", and the root "" gives
     * "/a.pdf".
     */
    private suspend fun uploadGoogleFile(
        itemId: String,
        path: String,
        name: String
    ) {
        googleDriveViewModel.download(itemId)?.let {
            dropBoxViewModel.uploadFromGoogleDrive(
                inputStream = it,
                path = "$path/$name",
            )
            // On a move, the Drive file is deleted only after uploadFromGoogleDrive has returned.
            if (!managerStateViewModel.isCopy()) {
                googleDriveViewModel.delete(itemId)
            }
        }
    }

    /**
     * Copies one Drive folder depth-first into a new Dropbox folder under path. If the child list
     * is null or empty, nothing is created in Dropbox, but the delete step at the end still runs
     * on a move.
     */
    private suspend fun uploadGoogleFolder(
        path: String,
        folderId: String,
        folderName: String
    ) {
        googleDriveViewModel.getFolderFileList(folderId)?.takeIf { it.isNotEmpty() }?.let {
            // A folder that can't be created in Dropbox is skipped, and kept in Drive on a move.
            val folder = dropBoxViewModel.dropboxApiWrapper.createFolderMetadata(
                rootPath = path,
                folderName = folderName
            ) ?: return
            // A child that has no file extension and has the GFOLDER mime type is treated as a
            // folder. Folders recurse, using the created folder's pathLower as their parent. All
            // other children are uploaded into the created folder.
            it.forEach { item ->
                if (item.fileExtension == null &&
                    item.mimeType == GFOLDER
                ) {
                    // Sub-folders are skipped when the Dropbox folder could not be created
                    folder?.let { createdFolder ->
                        uploadGoogleFolder(
                            path = createdFolder.pathLower!!,
                            folderId = item.id,
                            folderName = item.name
                        )
                    }
                } else {
                    uploadGoogleFile(
                        itemId = item.id,
                        path = folder?.pathLower!!,
                        name = item.name
                    )
                }
            }
        }

        // Deletes the source folder only after all of its children have been handled.
        if (!managerStateViewModel.isCopy()) {
            googleDriveViewModel.delete(folderId)
        }
    }


    /**
     * Only one listing job exists at a time: a running one is cancelled before a new one starts.
     * The new job runs on the main dispatcher, turns the spinner on and passes each emission for
     * breadCrumbPath to DropBoxDataCollector.
     */
    internal fun loadDropboxData() {
        if (dropBoxViewModel.dataFetchJob?.isActive == true)
            dropBoxViewModel.dataFetchJob?.cancel()

        dropBoxViewModel.dataFetchJob = lifecycleScope.launch {
            setLoadingStart()
            dropBoxViewModel.dropboxApiWrapper
                .getFilesForFolderFlow(breadCrumbPath)
                .collect(
                    DropBoxDataCollector(
                        this@DropBoxActivity
                    )
                )
        }
    }


    /**
     * Opens the rename sheet prefilled with the item's current name, then runs renameDropboxItem
     * in lifecycleScope with the new name.
     */
    private fun renameDriveItems(item: Metadata) {
        val name = item.name
        RenameSheet.getInstance(name) {
            lifecycleScope.launch {
                renameDropboxItem(
                    this@DropBoxActivity, item,
                    it
                )
            }
        }.show(supportFragmentManager, "")
    }


    /**
     * Shows the bottom selection bar before the base class builds the action mode.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        when (item?.itemId) {
            // Toggles between selecting all and none. The base selection set and the adapter are
            // updated together. selectAll receives every index of dataList, header rows included.
            AppResources.id.btnSelectAll -> {
                if (isSelectAll()) {
                    unSelectAll()
                    dropBoxAdapter.unSelectAll()
                } else {
                    selectAll(dropBoxAdapter.dataList.indices)
                    dropBoxAdapter.selectAll()
                }
                true
            }

            else -> false
        }

    /**
     * Turns off selection in the adapter and hides the bar, after the base class has ended the
     * mode.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        dropBoxAdapter.disableSelection()
        binding.selectionLayout.root.beGone()
    }

    /**
     * The position is added or removed according to the item's current isSelected flag. The action
     * mode then refreshes using the total row count.
     */
    private fun selectUnselect(
        item: BaseModel,
        position: Int
    ) {
        when (item.isSelected) {
            true -> selected.add(position)
            else -> selected.remove(position)
        }
        updateActionMode(dropBoxAdapter.dataList.size)
    }


    /**
     * In multi-select mode a tap toggles the row. Otherwise a folder opens and a file is
     * downloaded. Any other row, such as a header, is ignored.
     */
    override fun onItemClick(position: Int) {
        val item = dropBoxAdapter.getItem(position)

        if (isMultiSelect) {
            item?.baseModel?.let {
                selectUnselect(it, position)
            }
        } else {
            when (val model = item?.baseModel) {
                is DropBoxFolder -> {
                    // The folder's path replaces the whole breadcrumb, and then that folder is
                    // listed.
                    breadCrumbPath = model.path
                    binding.breadCrumb.setBreadcrumb(breadCrumbPath)
                    loadDropboxData()
                }

                is DropBoxFile -> {
                    var filePath: Any? = null
                    // The holder is handed to the coroutine that is launched next, and receives
                    // that coroutine's own Job once launch returns.
                    val currentJob = Ref.ObjectRef<Job?>()
                    currentJob.element = lifecycleScope.launch(Dispatchers.IO) {
                        downloadDropBoxItem(
                            this, item,
                            Ref.ObjectRef(),
                            this@DropBoxActivity,
                            currentJob
                        )
                    }
                }

                else -> return
            }
        }
    }


    /**
     * Long press can start selection only while no paste is pending and selection is off. Header
     * rows cannot start it.
     */
    override fun onLongClick(position: Int) {
        if (!binding.pasteLayout.root.isVisible && !isMultiSelect) {
            val item = dropBoxAdapter.getItem(position)
            if (item is HeaderItem)
                return

            enableSelection()
            item?.baseModel?.let {
                selectUnselect(it, position)
            }
            initSelectionLayout()
        }
    }

    /**
     * Tapping a header selects or clears the rows under it, following the header's isSelected
     * flag. For example, a header at position 4 with count 3 covers positions 5 to 7, and
     * positions already selected are not added twice.
     */
    override fun onSelectionClick(position: Int) {
        val item = dropBoxAdapter.getItem(position)

        if (isMultiSelect) {
            if (item is HeaderItem) {
                (item.baseModel as Header?)?.let { selectableHeader ->
                    val total = selectableHeader.count + position

                    for (i in position + 1..total) {
                        when (selectableHeader.isSelected) {
                            true -> {
                                if (!selected.contains(i))
                                    selected.add(i)
                            }

                            else -> selected.remove(i)
                        }
                    }
                    updateActionMode(dropBoxAdapter.dataList.size)
                }
            } else {
                item?.baseModel?.let {
                    selectUnselect(it, position)
                }
            }
        }
    }


    /**
     * Connects the four selection-bar buttons to handleAction; the delete button maps to
     * RECYCLE_BIN.
     */
    private fun initSelectionLayout() {
        with(binding.selectionLayout) {

            btnMove.setOnClickListener {
                handleAction(ActionType.MOVE)
            }

            btnCopy.setOnClickListener {
                handleAction(ActionType.COPY)
            }

            btnDelete.setOnClickListener {
                handleAction(ActionType.RECYCLE_BIN)
            }

            btnRename.setOnClickListener {
                handleAction(ActionType.RENAME)
            }

        }
    }


    /**
     * Reads the selected items once. RENAME and SHARE use only the first item, and first() throws
     * NoSuchElementException when nothing is selected.
     */
    private fun handleAction(actionType: ActionType) {
        val items = dropBoxAdapter.getSelectedItems()
        when (actionType) {
            ActionType.RENAME -> {
                if (items.first() is DropBoxFolder) {
                    val folder = items.first() as DropBoxFolder
                    CloudRename.getInstance(folder.name) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            renameSelectedFolder(
                                items,
                                it
                            )
                        }
                    }.show(supportFragmentManager, "")
                }

                // A file is offered its name without the extension, and that file is passed to
                // renameSelectedFile along with the new name.
                if (items.first() is DropBoxFile) {
                    val file = items.first() as DropBoxFile
                    CloudRename.getInstance(file.name.removeExtension()) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            renameSelectedFile(
                                items,
                                it,
                                file
                            )
                        }
                    }.show(supportFragmentManager, "")
                }
            }

            // Records the selection as pending Dropbox items, with the copy flag true. Each item
            // becomes Dropbox SDK metadata that keeps its path as pathLower. Files get the current
            // time as both dates, together with their rev and size. The selection is then closed
            // and the chosen destination screen is opened.
            ActionType.COPY -> {
                CopyMoveSheet.getInstance(true) {
                    managerStateViewModel.updateCopyMoveDropBoxDetails(
                        Triple(
                            true,
                            CopyMoveType.DROP_BOX, items.map { item ->
                                when (item) {
                                    is DropBoxFolder -> {
                                        FolderMetadata.newBuilder(item.name, item.id)
                                            .withPathLower(item.path).build()
                                    }

                                    else -> {
                                        val file = item as DropBoxFile
                                        FileMetadata.newBuilder(
                                            file.name,
                                            file.id,
                                            Date(),
                                            Date(),
                                            file.rev,
                                            file.size
                                        ).withPathLower(file.path).build()
                                    }
                                }
                            }
                        )
                    )
                    destroySelection()

                    when (it) {
                        CopyMoveType.INTERNAL_STORAGE -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "INTERNAL"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.EXTERNAL_STORAGE -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "EXTERNAL"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.USB -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "USB"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.FTP -> {
                            startActivity(
                                createIntent(
                                    FTPConnectionActivity::class.java, arrayOf()
                                )
                            )
                        }

                        CopyMoveType.GOOGLE_DRIVE -> {
                            startActivity(
                                createIntent(
                                    GoogleDriveActivity::class.java, arrayOf()
                                )
                            )
                        }

                        // Opens a new Dropbox screen and closes this one, so the paste happens
                        // from a fresh instance that reads the pending state.
                        CopyMoveType.DROP_BOX -> {
                            startActivity(
                                createIntent(
                                    DropBoxActivity::class.java, arrayOf()
                                )
                            )
                            finish()
                        }
                        else -> {}
                    }
                }.show(supportFragmentManager, "")
            }

            // Works the same as COPY except that the copy flag is false, so the destination treats
            // the items as a move.
            ActionType.MOVE -> {
                CopyMoveSheet.getInstance(true) {
                    managerStateViewModel.updateCopyMoveDropBoxDetails(
                        Triple(
                            false,
                            CopyMoveType.DROP_BOX, items.map { item ->
                                when (item) {
                                    is DropBoxFolder -> {
                                        FolderMetadata.newBuilder(item.name, item.id).withPathLower(item.path).build()
                                    }

                                    else -> {
                                        val file = item as DropBoxFile
                                        FileMetadata.newBuilder(
                                            file.name,
                                            file.id,
                                            Date(),
                                            Date(),
                                            file.rev,
                                            file.size
                                        ).withPathLower(file.path).build()
                                    }
                                }
                            }
                        )
                    )
                    destroySelection()

                    when (it) {
                        CopyMoveType.INTERNAL_STORAGE -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "INTERNAL"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.EXTERNAL_STORAGE -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "EXTERNAL"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.USB -> {
                            startActivity(
                                createIntent(
                                    StorageActivity::class.java,
                                    arrayOf(
                                        Pair(
                                            "type",
                                            "USB"
                                        )
                                    )
                                )
                            )
                        }

                        CopyMoveType.FTP -> {
                            startActivity(
                                createIntent(
                                    FTPConnectionActivity::class.java, arrayOf()
                                )
                            )
                        }

                        CopyMoveType.GOOGLE_DRIVE -> {
                            startActivity(
                                createIntent(
                                    GoogleDriveActivity::class.java, arrayOf()
                                )
                            )
                        }

                        CopyMoveType.DROP_BOX -> {
                            startActivity(
                                createIntent(
                                    DropBoxActivity::class.java, arrayOf()
                                )
                            )
                            finish()
                        }

                        else -> {}
                    }
                }.show(supportFragmentManager, "")
            }

            // Deletes the selected items on IO only after the user confirms in the sheet.
            ActionType.RECYCLE_BIN -> {
                DeletePermanentSheet.getInstance {
                    lifecycleScope.launch(Dispatchers.IO) {
                        deleteSelectedFiles(items)
                    }
                }.show(supportFragmentManager, "")
            }


            // Works only when the first item is a file. A shared link is created and logged. The
            // file is then downloaded and shared from its local path. Every failure is only
            // logged.
            ActionType.SHARE -> {
                if (items.first() is DropBoxFile)
                    lifecycleScope.launch(Dispatchers.IO) {
                        val response = dropBoxViewModel.dropboxApiWrapper
                            .shareFile((items.first() as DropBoxFile).path)
                        if (response is ShareFileApiResponse.Success) {
                            Log.i("TAG", "onMenuItemClick: " + response.sharedLink)
                            if (items.first() is DropBoxFile) {
                                // The file is downloaded locally and then shared from its local path
                                val result = dropBoxViewModel.dropboxApiWrapper.download(
                                    this@DropBoxActivity,
                                    items.first() as DropBoxFile
                                )
                                if (result is DownloadFileTaskResult.Success) {
                                    sharePathIntent(
                                        result.result.absolutePath,
                                        "com.file.manager.file.organizer.file.explorer.manage.files"
                                    )
                                } else if (result is DownloadFileTaskResult.Error) {
                                    Log.e("TAG", "onMenuItemClick: Error: " + result.e)
                                }
                            }
                        } else if (response is ShareFileApiResponse.Error) {
                            Log.e("TAG", "onMenuItemClick: " + response.exception + " ")
                        }
                    }
            }

            else -> Unit
        }
    }


    /**
     * At the root, back cancels a pending paste if there is one, and otherwise leaves the screen.
     * Deeper in the tree, it drops the last crumb and makes that crumb's path current. The path
     * "/" is turned into "" so the root is listed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        if (binding.breadCrumb.getItemCount() <= 1) {
            when (binding.pasteLayout.root.isVisible) {
                true -> {
                    clearCopyMoveListOperation()
                    return
                }

                else -> super.onBackPressed()
            }
        } else if (binding.breadCrumb.getItemCount() > 1) {
            binding.breadCrumb.removeBreadcrumb()
            breadCrumbPath = binding.breadCrumb.getLastItem().path
            if (breadCrumbPath == "/") breadCrumbPath = ""
            loadDropboxData()
        } else {
            if (binding.pasteLayout.root.isVisible) clearCopyMoveListOperation()
        }
    }
}
