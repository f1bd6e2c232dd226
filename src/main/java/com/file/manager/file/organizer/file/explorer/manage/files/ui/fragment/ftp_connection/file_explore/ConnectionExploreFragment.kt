/*
 * Browses one server connection, picked by the navigation argument, in a list or grid whose paths,
 * files and connection state come from flows collected while the view is resumed. Tapping a folder
 * moves the view model's directory. Tapping a file downloads it once into a cache folder per
 * connection and directory, then opens it by its type. Entries queued in the shared manager state
 * (local paths, Google Drive items or Dropbox metadata) are pasted by uploading them into the
 * current server directory, and the queue is then cleared and the listing reloaded. Selection mode
 * feeds the rename, details and delete sheets. A native ad loads in onCreate and is bound to the
 * bottom view by whichever of the ad callback or bindViews runs once both ad and view exist.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.melvalio.example.ftp_client.core.helper.CountingInputStream
import com.melvalio.example.ftp_client.core.providers.File
import com.melvalio.example.ftp_client.core.utils.FragmentUtils
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getFileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.ftp.DeleteServerSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.server.DetailServerSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.server.ServerMoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.server.RenameServerSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.getFileInputStreamSync
import com.simplemobiletools.commons.extensions.isVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.rescanPath
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.FileDirItem
import com.simplemobiletools.commons.views.Breadcrumbs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The adapter reports taps, long presses and selection toggles back here by position, and the
 * breadcrumb view reports its taps through the listener interface.
 */
class ConnectionExploreFragment :
    BaseFragment<FragmentConnectionExploreBinding>(
        FragmentConnectionExploreBinding::bind,
        R.layout.fragment_connection_explore
    ), OnItemClickListeners<Int>, Breadcrumbs.BreadcrumbsListener {

    /**
     * Holds the loaded ad so that bindViews can bind it again when the view is recreated after the
     * ad arrived, and so that onDestroy can release it.
     */
    internal var nativeAd: NativeAd? = null
    private val managerStateViewModel: ManagerStateViewModel by viewModel()
    internal val dropBoxViewModel: DropBoxViewModel by viewModel()
    internal val googleDriveViewModel: GoogleDriveViewModel by viewModel()
    internal val fileExploreViewModel: ExploreViewModel by viewModel()
    private val connectionExploreFragmentArgs: ConnectionExploreFragmentArgs by navArgs()

    /**
     * Set by casting the attaching context, so this fragment may only be hosted by
     * FTPConnectionActivity; any other host throws ClassCastException in onAttach.
     */
    internal var ftpConnectionActivity: FTPConnectionActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ftpConnectionActivity = context as FTPConnectionActivity
    }

    /**
     * Menu shown in the contextual action bar while items are selected.
     */
    override val actionMenu: Int? get() {
        return R.menu.menu_item_selection
    }

    /**
     * Built once per fragment instance, with the view type read from preferences on first use;
     * later switches go through updateViewType rather than a new adapter.
     */
    internal val connectionExploreAdapter by lazy {
        ConnectionExploreAdapter(
            ListViewType.fromPreference(PrefUtils.internalStorageView),
            this
        )
    }

    /**
     * The running download started by viewOrShareFile; each new tap on a file cancels the previous
     * job before starting another.
     */
    internal var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The ad is requested only when the device is online, remote config enables this placement
        // and the user is not premium; in every other case the shimmer placeholder is hidden, and
        // bindViews hides it again when no ad is held.
        if (activity?.checkInternetConnection() == true &&
            RemoteConfigManager.shouldLoadAd(AdPlacement.MANAGE_NATIVE) && !PrefUtils.isPremium
        ) {
            activity?.getNativeAdObject(
                AdIdManager.getDisplayAdId(
                    AdPlacement.MANAGE_NATIVE
                ),
                { ad ->
                    var shown = false
                    // When isAlive does not run its block, shown stays false and the ad is
                    // destroyed at once, so an ad that arrives after the fragment is gone is not
                    // kept.
                    isAlive {
                        shown = true
                        nativeAd = ad
                        inflateNativeAd(ad)
                    }
                    if (!shown) ad.destroy()
                }
            )
        } else {
            binding?.shimmerLayout?.root?.beGone()
        }
    }

    override fun onDestroy() {
        // Releases the ad with the fragment, not with the view, because the same ad is rebound to
        // each new view in bindViews.
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Runs in a fixed order: the toolbar and breadcrumb are wired, the layout manager and adapter
     * are attached, the state store is handed to the view model and the connection is requested,
     * and then any pending paste is restored.
     */
    override fun FragmentConnectionExploreBinding.bindViews() {
        ftpConnectionActivity?.setSupportActionBar(storageToolbar)
        breadCrumb.setListener(this@ConnectionExploreFragment)
        setupLayoutManager()
        // Starts the breadcrumb with no path segments.
        breadCrumb.setBreadcrumb("")

        fileExploreViewModel.setStateStore(FragmentUtils.getStore(this@ConnectionExploreFragment))

        // The connection id comes from the navigation arguments, so the fragment cannot be opened
        // without one.
        fileExploreViewModel.getConnection(
            connectionExploreFragmentArgs.connectionId,
            requireActivity()
        )

        // Must run after the binding exists, because it shows the paste bar and wires its buttons.
        copyMoveActionInit()

        // Covers the case where the ad arrived before this view was created, such as after
        // returning from the back stack.
        val ad = nativeAd
        if (ad != null) {
            inflateNativeAd(ad)
        } else {
            binding?.shimmerLayout?.root?.beGone()
        }
    }

    override fun FragmentConnectionExploreBinding.bindListeners() {

        // Each collector runs in the view lifecycle scope and only while the view is resumed, so
        // updates stop when the screen is paused and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatPathsCollection(Lifecycle.State.RESUMED, this@ConnectionExploreFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatFilesCollection(Lifecycle.State.RESUMED, this@ConnectionExploreFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatConnectionCollection(Lifecycle.State.RESUMED, this@ConnectionExploreFragment, this@bindListeners)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnViewLifecycle(this@ConnectionExploreFragment, Lifecycle.State.RESUMED, this@ConnectionExploreFragment)
        }

        // Opens a popup below the button with the current sort highlighted; each choice saves the
        // new sort, closes the popup, reloads the listing and refreshes the labels.
        btnSort.setOnClickListener {
            val mSortBinding = LayoutSortBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            // The when covers all three sort types, so the stored preference always highlights
            // exactly one button.
            when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> {
                    mSortBinding.btnName.setTextColor(R.color.primary_color.asColor(requireContext()))
                }

                SortType.SORT_TYPE_BY_DATE -> {
                    mSortBinding.btnDate.setTextColor(R.color.primary_color.asColor(requireContext()))
                }

                SortType.SORT_TYPE_BY_SIZE -> {
                    mSortBinding.btnSize.setTextColor(R.color.primary_color.asColor(requireContext()))
                }
            }
            val popupWindow = PopupWindow(
                mSortBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            // The popup's top-left corner is placed at the button's bottom-left corner on screen;
            // for example, a button at (100, 400) that is 48 pixels high puts the popup at (100,
            // 448).
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val anchorRect = Rect(
                location[0], location[1], location[0] + it.width, location[1] + it.height
            )

            popupWindow.showAtLocation(it, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom)

            mSortBinding.btnName.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_NAME.ordinal
                fileExploreViewModel.reload(requireActivity())
                updateSortViews()
            }

            mSortBinding.btnDate.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_DATE.ordinal
                fileExploreViewModel.reload(requireActivity())
                updateSortViews()
            }

            mSortBinding.btnSize.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_SIZE.ordinal
                fileExploreViewModel.reload(requireActivity())
                updateSortViews()
            }
        }

        // Flips the stored order to its opposite and reloads, so two taps return to the original
        // order.
        btnOrder.setOnClickListener {
            PrefUtils.inStorageSortOrder = SortOrder
                .fromPreference(PrefUtils.inStorageSortOrder)
                .oppositeSortOrder.ordinal
            updateSortViews()
            fileExploreViewModel.reload(requireActivity())
        }

        btnAddFolder.setOnClickListener {
            createNewFolder()
        }

        storageToolbar.setNavigationOnClickListener {
            onBackPress()
        }

        onBackPress {
            onBackPress()
        }
    }

    private fun updateSortViews() {
        binding?.apply {
            // Only ascending shows the ascending icon; any other stored order shows the descending
            // one.
            btnOrder.setImageResource(
                when (SortOrder.fromPreference(
                    PrefUtils.inStorageSortOrder
                )) {
                    SortOrder.SORT_ORDER_ASCENDING -> R.drawable.ic_ascending
                    else -> R.drawable.ic_descending
                }
            )
            btnSort.text = when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> getString(com.simplemobiletools.commons.R.string.name)
                SortType.SORT_TYPE_BY_DATE -> getString(R.string.date)
                SortType.SORT_TYPE_BY_SIZE -> getString(R.string.size)
            }
        }
    }

    private fun setupLayoutManager() {
        // A list is a grid of one column and a grid uses three columns; the adapter is reassigned
        // each time so it is attached to the new layout manager.
        val layoutManager = when (ListViewType.fromPreference(PrefUtils.internalStorageView)) {
            ListViewType.LIST -> {
                GridLayoutManager(requireContext(), 1)
            }

            ListViewType.GRID -> {
                GridLayoutManager(requireContext(), 3)
            }
        }

        binding?.apply {
            recyclerView.apply {
                this.layoutManager = layoutManager
                adapter = connectionExploreAdapter
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the view type a tap would switch to, not the current one.
        menu.findItem(R.id.btnViewType)
            ?.setIcon(ListViewType.fromPreference(PrefUtils.internalStorageView).oppositeViewType.toDrawableRes())
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu holds the search and view-type items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_item_category, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnSearch -> {
                activity?.let {
                    it.startActivity(
                        it.createIntent(SearchActivity::class.java)
                    )
                }
            }

            R.id.btnViewType -> {
                // The preference is written before setupLayoutManager because that method reads it
                // back. For example, from LIST the stored value becomes LIST's opposite, the
                // recycler gets the matching layout manager and the icon becomes the LIST drawable
                // as the way back.
                when (ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                    ListViewType.LIST -> {
                        PrefUtils.internalStorageView =
                            ListViewType.LIST.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(ListViewType.LIST.toDrawableRes())
                        connectionExploreAdapter.updateViewType(ListViewType.LIST.oppositeViewType)
                    }

                    else -> {
                        PrefUtils.internalStorageView =
                            ListViewType.GRID.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(ListViewType.GRID.toDrawableRes())
                        connectionExploreAdapter.updateViewType(ListViewType.GRID.oppositeViewType)
                    }
                }
            }

            else -> return false
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // While selecting, the selection bar replaces the add-folder button; onDestroyActionMode
        // reverses both.
        binding?.selectionLayout?.root?.beVisible()
        binding?.btnAddFolder?.beGone()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Select All toggles on isSelectAll: both the base selection and the adapter are
            // cleared, or every index of dataList is added and the adapter marks all items.
            R.id.btnSelectAll -> {
                if (isSelectAll) {
                    unSelectAll()
                    connectionExploreAdapter.unSelectAll()
                } else {
                    selectAll(connectionExploreAdapter.dataList.indices)
                    connectionExploreAdapter.selectAll()
                }
            }

            else -> return false
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        binding?.selectionLayout?.root?.beGone()
        binding?.btnAddFolder?.beVisible()
        connectionExploreAdapter.disableSelection()
    }

    /**
     * Assumes the adapter has already flipped isSelected on the model, so the flag is the new
     * state; the action mode is then refreshed with the total item count.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(connectionExploreAdapter.dataList.size)
    }

    /**
     * In multi-select mode a tap toggles the item; otherwise the item's model is taken as a
     * ServerFile and either entered as a folder or downloaded and opened.
     */
    override fun onItemClick(position: Int) {
        val item = connectionExploreAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let {
                selectUnselect(it, position)
            }
        } else {
            val file = item?.baseModel as ServerFile
            if (file.isDirectory) {
                fileExploreViewModel.setDirectory(file, requireActivity())
            } else {
                viewOrShareFile(file) { path ->
                    when (path.getFileType()) {
                        FileType.DOCUMENT -> {
                            when (path.getDocType()) {
                                DocumentTypes.PDF -> {
                                    activity?.let {
                                        it.startActivity(
                                            it.createIntent(
                                                PDFViewerActivity::class.java,
                                                "path" to path
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    activity?.let {
                                        it.startActivity(
                                            it.createIntent(
                                                DocumentViewerActivity::class.java,
                                                "path" to path
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        FileType.VIDEO -> {
                            activity?.let {
                                it.startActivity(
                                    it.createIntent(
                                        VideoPlayerActivity::class.java,
                                        "path" to path
                                    )
                                )
                            }
                        }

                        FileType.APK -> {
                            activity?.tryOpenAPK(path)
                        }

                        else -> {
                            activity?.openPathIntent(
                                path = path,
                                forceChooser = true,
                                "com.file.manager.file.organizer.file.explorer.manage.files"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // Long press starts selection only when no paste is pending and selection is not already
        // active; header rows are ignored.
        if (binding?.pasteLayout?.root?.isVisible() == false) {
            if (!isMultiSelect) {
                val item = connectionExploreAdapter.getItem(position)
                if (item is HeaderItem) {
                    return
                }
                // Selection is enabled before the first item is recorded so that the action mode
                // exists when selectUnselect refreshes it.
                enableSelection()
                item?.baseModel?.let {
                    selectUnselect(it, position)
                }
                // The selection bar's buttons are wired each time selection starts by long press.
                initSelectionLayout()
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = connectionExploreAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                (item.baseModel as Header?)?.let { header ->
                    // A header toggles every item grouped under it
                    val maxCount =
                        position + (header.count)
                    // For example, a header at position 4 with a count of 3 covers positions 5 to
                    // 7; the contains check keeps each position from being added twice.
                    for (count in position + 1..maxCount) {
                        if (header.isSelected) {
                            if (!selected.contains(count)) {
                                selected.add(count)
                            }
                        } else {
                            selected.remove(count)
                        }
                    }
                    // The action mode is refreshed once after the whole group has changed, not
                    // once for each item.
                    updateActionMode(connectionExploreAdapter.dataList.size)
                }
            } else {
                item?.baseModel?.let {
                    selectUnselect(it, position)
                }
            }
        }
    }

    /**
     * Breadcrumb taps are ignored; navigation goes through item taps and back presses.
     */
    override fun breadcrumbClicked(id: Int) {}

    private fun initSelectionLayout() {
        binding?.apply {
            selectionLayout.btnMove.setOnClickListener {
                handleAction(ActionType.MOVE)
            }

            selectionLayout.btnCopy.setOnClickListener {
                handleAction(ActionType.COPY)
            }

            selectionLayout.btnDelete.setOnClickListener {
                // Delete maps to RECYCLE_BIN, which opens the server delete sheet.
                handleAction(ActionType.RECYCLE_BIN)
            }

            selectionLayout.btnMore.setOnClickListener {
                // The more sheet gets the selection count and sends the chosen action back to
                // handleAction.
                val selectedItems = connectionExploreAdapter.getSelectedItems() as List<ServerFile>
                ServerMoreMenuSheet
                    .getInstance(selectedItems.size) { action ->
                        handleAction(action)
                    }.show(childFragmentManager, "")
            }
        }
    }

    internal fun handleAction(actionType: ActionType) {
        // The selection is read as ServerFile models. Rename uses only the first selected item,
        // Details receives the whole list, and Delete opens only when at least one item is
        // selected.
        val selectedItems = connectionExploreAdapter.getSelectedItems() as List<ServerFile>
        when (actionType) {
            ActionType.RENAME -> {
                RenameServerSheet
                    .getInstance(selectedItems.first().name) { name ->
                        destroySelection()
                        isAlive {
                            fileExploreViewModel.renameLoad(selectedItems.first().name, name, requireContext())
                        }
                    }.show(childFragmentManager, "")
            }

            ActionType.COPY -> {
                activity?.toast("Coming soon")
            }

            ActionType.MOVE -> {
                activity?.toast("Coming soon")
            }

            ActionType.DETAILS -> {
                DetailServerSheet.getInstance(selectedItems)
                    .show(childFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> {
                if (selectedItems.isNotEmpty()) {
                    isAlive {
                        // The callback object gets the fragment, the items and the isAlive
                        // receiver, so it can act on the fragment after the sheet confirms.
                        DeleteServerSheet.getInstance(DeleteSelectedAction(this@ConnectionExploreFragment, selectedItems, this)).show(childFragmentManager, "")
                    }
                }
            }

            else -> {}
        }
    }

    private fun createNewFolder() {
        isAlive {
            // The folder sheet reports the chosen name to CreateNewFolderCallback, which gets this
            // fragment and the isAlive receiver.
            CreateFolderSheet
                .create(CreateNewFolderCallback(this@ConnectionExploreFragment, this)).show(childFragmentManager, "")
        }
    }

    private fun copyMoveActionInit() {
        // The paste bar is shown when any of the three queues holds items; the adapter's copy flag
        // is set along with it.
        val hasList =
            !managerStateViewModel.copyMovePaths().isNullOrEmpty()
                    || !managerStateViewModel.copyMoveGoogleFiles().isNullOrEmpty()
                    || !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty()
        if (hasList) {
            connectionExploreAdapter.isCopy = true
            binding?.pasteLayout?.root?.beVisible()
        }
        binding?.apply {
            // When the pending operation is not a copy, the paste button reads as a move.
            if (!managerStateViewModel.isCopy()) {
                pasteLayout.btnPaste.text = getString(R.string.move)
            }
            pasteLayout.btnCancel.setOnClickListener {
                clearCopyMoveListOperation()
            }

            pasteLayout.btnCreateFolder.setOnClickListener {
                createNewFolder()
            }

            pasteLayout.btnPaste.setOnClickListener {
                // All three local sources share copyMoveToServer; the Google Drive and Dropbox
                // sources first need a connection and show a toast when offline.
                when (managerStateViewModel.copyMoveType()) {
                    CopyMoveType.INTERNAL_STORAGE ->
                        copyMoveToServer(managerStateViewModel.isCopy())

                    CopyMoveType.EXTERNAL_STORAGE ->
                        copyMoveToServer(managerStateViewModel.isCopy())

                    CopyMoveType.USB ->
                        copyMoveToServer(managerStateViewModel.isCopy())

                    CopyMoveType.GOOGLE_DRIVE -> {
                        if (activity?.checkInternetConnection() == true) {
                            driveToLocalCopyMoveOperation(managerStateViewModel.isCopy())
                        } else {
                            activity?.toast(getString(R.string.no_internet))
                        }
                    }

                    CopyMoveType.DROP_BOX -> {
                        if (activity?.checkInternetConnection() == true) {
                            dropboxToLocalCopyMoveOperation(managerStateViewModel.isCopy())
                        } else {
                            activity?.toast(getString(R.string.no_internet))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun copyMoveToServer(isCopy: Boolean) {
        // Queued paths become file items, and an empty or missing queue stops with a toast before
        // any work starts.
        val copyMovePaths =
            managerStateViewModel.copyMovePaths()?.map { it.toFileDirItem() }
                ?: emptyList()
        if (copyMovePaths.isEmpty()) {
            activity?.toast("List is empty")
            return
        }
        // The first item's parent folder is the only path rescanned after a move.
        val parentPath = copyMovePaths[0].parentPath

        // Runs on IO, and the handler only prints the error, so a failure does not crash the app;
        // in that case the queue stays pending.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val destinationPath = fileExploreViewModel.directory
            // Each item is uploaded before its local source is deleted on a move, and only an item
            // that fully reached the server is deleted. An upload exception ends the coroutine
            // through the handler before that item's delete runs.
            copyMovePaths.forEach { item ->
                val uploaded = if (item.isDirectory) {
                    uploadDirectory(item, destinationPath)
                } else {
                    uploadFileDirItem(item, destinationPath)
                }

                if (!isCopy && uploaded) {
                    // deleteRecursively removes a folder together with everything under it.
                    java.io.File(item.path).deleteRecursively()
                }
            }

            withContext(Dispatchers.Main) {
                // After a move, the media store is asked to rescan the source folder; then the
                // queue is cleared, the dialog dismissed and the listing reloaded on the main
                // thread.
                if (!isCopy) {
                    context?.rescanPath(parentPath)
                }
                clearCopyMoveListOperation()
            }
        }
    }

    /**
     * Recreates the local folder tree under destination/name. Subfolders recurse with the deeper
     * path, and files upload into it. If the folder cannot be listed, nothing is uploaded for it.
     * Returns true only when every file inside it was uploaded.
     */
    internal suspend fun uploadDirectory(directory: FileDirItem, destinationPath: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Joins the destination and the local folder's name, for example /pub and photos, to
            // form the target folder.
            val desDirPath = File.joinPaths(
                destinationPath,
                directory.name
            )
            // The target folder is created before any child is uploaded into it; its result is not
            // checked.
            fileExploreViewModel.createFolder(desDirPath, requireContext())
            // A folder that cannot be listed gives null and so false, while an empty folder gives
            // true, because all is true for no elements.
            java.io.File(directory.path).listFiles()?.map { child ->
                val item = child.absolutePath.toFileDirItem()
                if (item.isDirectory) {
                    uploadDirectory(item, desDirPath)
                } else {
                    uploadFileDirItem(
                        item,
                        desDirPath
                    )
                }
            }?.all { it } == true
        }
    }

    suspend fun uploadFileDirItem(fileDirItem: FileDirItem, directory: String): Boolean {
        return withContext(Dispatchers.IO) {
            // If the fragment has no activity, the file is skipped and counts as not uploaded. The
            // isAdded check guards the later requireContext, which throws when the fragment is
            // detached.
            val inputStream =
                activity?.getFileInputStreamSync(fileDirItem.path) ?: return@withContext false
            if (activity != null && isAdded && !isDetached) {
                // The counting stream is given a progress callback that does nothing.
                val countingInputStream = CountingInputStream(inputStream) { }
                // The result is the view model's upload outcome for the joined destination path.
                val uploaded = fileExploreViewModel.upload(
                    countingInputStream,
                    File.joinPaths(directory, fileDirItem.name),
                    requireContext()
                )
                // The stream is closed once the upload has returned.
                countingInputStream.close()
                uploaded
            } else false
        }
    }

    private fun driveToLocalCopyMoveOperation(isCopyOperation: Boolean) {
        // Each queued Drive file or folder becomes a Drive API File that carries only its title,
        // id and MIME type, which is all the export needs.
        val files = managerStateViewModel.copyMoveGoogleFiles()?.map {
            com.google.api.services.drive.model.File().apply {
                when (it) {
                    is GoogleDriveFile -> {
                        name = it.title
                        id = it.id
                        mimeType = it.mimeType
                    }

                    is GoogleDriveFolder -> {
                        name = it.title
                        id = it.id
                        mimeType = it.mimeType
                    }
                }
            }
        } ?: emptyList()

        // Returns with no dialog when nothing is queued.
        if (files.isEmpty()) return

        var tempJob: Job? = null
        // Cancelling the dialog cancels the job started below.
        ftpConnectionActivity?.showCopyMoveDialog(isCopyOperation) {
            tempJob?.cancel()
        }
        tempJob = lifecycleScope.launch(Dispatchers.IO) {
            val destinationPath = fileExploreViewModel.directory
            // Each item is exported with its id and MIME type and, when a stream comes back,
            // uploaded under its name into the current server directory; a null export is skipped.
            files.forEach { file ->
                googleDriveViewModel.exportFile(file.id, file.mimeType)?.let { inputStream ->
                    fileExploreViewModel.upload(
                        inputStream,
                        File.joinPaths(destinationPath, file.name),
                        requireContext()
                    )
                }
            }
            withContext(Dispatchers.Main) {
                clearCopyMoveListOperation()
            }
        }
    }

    private fun dropboxToLocalCopyMoveOperation(isCopyOperation: Boolean) {
        // Dropbox entries are used as they are queued, as file or folder metadata.
        val files = managerStateViewModel.copyMoveDropBoxFiles() ?: emptyList()

        if (files.isEmpty()) return
        var tempJob: Job? = null
        ftpConnectionActivity?.showCopyMoveDialog(isCopyOperation) {
            tempJob?.cancel()
        }
        // Launched on the lifecycle scope's default main dispatcher; the upload helpers switch to
        // IO themselves, so clearing the queue at the end needs no dispatcher switch.
        tempJob = lifecycleScope.launch {
            val destinationPath = fileExploreViewModel.directory
            files.forEach { file ->
                val uploaded = when (file) {
                    is FileMetadata -> {
                        // A null result, when no download stream is available, counts as not
                        // uploaded.
                        uploadFileMetadata(
                            file,
                            File.joinPaths(destinationPath, file.name)
                        ) == true
                    }

                    is FolderMetadata -> {
                        // Folders are mirrored recursively and are true only when every entry
                        // inside them uploaded.
                        uploadFolderMetadata(
                            file,
                            destinationPath
                        )
                    }

                    else -> false
                }
                // On a move, the Dropbox source is deleted once that entry has fully reached the
                // server. Its result callback is ignored.
                if (!isCopyOperation && uploaded) {
                    file.pathLower?.let {
                        dropBoxViewModel.dropboxApiWrapper.deleteFile(it) {

                        }
                    }
                }
            }
            clearCopyMoveListOperation()
        }
    }

    /**
     * Mirrors a Dropbox folder under destination/folderName. Each child folder recurses with the
     * deeper path, and each file uploads into it. Returns true only when every entry was uploaded.
     */
    internal suspend fun uploadFolderMetadata(
        folder: FolderMetadata,
        destinationPath: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val desDirPath = File.joinPaths(destinationPath, folder.name)
            fileExploreViewModel.createFolder(desDirPath, requireContext())
            // Children are listed from Dropbox by the folder's lower-case path; an empty folder
            // gives true, because all is true for no elements.
            dropBoxViewModel.dropboxApiWrapper.getFolderFiles(folder.pathLower).map { file ->
                when (file) {
                    is FolderMetadata -> {
                        uploadFolderMetadata(
                            file,
                            desDirPath
                        )
                    }

                    is FileMetadata -> {
                        uploadFileMetadata(
                            file,
                            File.joinPaths(desDirPath, file.name)
                        ) == true
                    }

                    else -> false
                }
            }.all { it }
        }
    }

    /**
     * Returns null when Dropbox provides no stream for the file, and otherwise the upload result;
     * callers compare against true, so null counts as failure.
     */
    internal suspend fun uploadFileMetadata(
        file: FileMetadata,
        destinationPath: String
    ): Boolean? = withContext(Dispatchers.IO) {
        val inputStream = dropBoxViewModel.dropboxApiWrapper.getInputStream(
            file
        ) ?: return@withContext null
        fileExploreViewModel.upload(
            inputStream,
            destinationPath,
            requireContext()
        )
    }

    /**
     * Clears all queues and refreshes the screen first, then dismisses the progress dialog.
     */
    internal fun clearCopyMoveListOperation() {
        clearCopyMoveOperation()
        dismissCopyMoveDialog()
    }

    private fun dismissCopyMoveDialog() {
        isAlive {
            // Dismissing with state loss allowed avoids an exception when the dialog closes after
            // the activity has saved its state.
            ftpConnectionActivity?.myDialog?.dismissAllowingStateLoss()
        }
    }

    private fun clearCopyMoveOperation() {
        clearCopyMoveData()
        binding?.apply {
            // Visibility is recomputed from the same three queues as in copyMoveActionInit, so it
            // hides the bar once clearCopyMoveData has emptied them.
            pasteLayout.root.beVisibleIf(
                !managerStateViewModel.copyMovePaths().isNullOrEmpty()
                        || !managerStateViewModel.copyMoveGoogleFiles().isNullOrEmpty()
                        || !managerStateViewModel.copyMoveDropBoxFiles().isNullOrEmpty()
            )
        }
        connectionExploreAdapter.isCopy = false
        isAlive {
            // The listing is reloaded so that newly uploaded entries appear.
            fileExploreViewModel.reload(requireContext())
        }
    }

    private fun clearCopyMoveData() {
        // Each of the three queues is reset with the same triple and a null list, so the
        // isNullOrEmpty checks elsewhere read them as empty.
        managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                null
            )
        )
        managerStateViewModel.updateCopyMoveGoogleDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                null
            )
        )
        managerStateViewModel.updateCopyMoveDropBoxDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                null
            )
        )
    }

    private fun viewOrShareFile(file: ServerFile, callback: (path: String) -> Unit) {
        // A tap on another file cancels the download still in progress.
        job?.cancel()
        var downloadDialog: DownloadingFileDialog? = null
        job = lifecycleScope.launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    // The dialog is shown on the main thread before any network work starts.
                    downloadDialog = DownloadingFileDialog().also {
                        it.show(childFragmentManager, "")
                    }
                }
                // Files are cached in the app's files dir, in a folder per server and directory,
                // and downloaded only once
                val downloadedFile = localCacheFile(java.io.File(requireContext().filesDir, "${connectionExploreFragmentArgs.connectionId}-" + Uri.encode(fileExploreViewModel.directory)).apply { mkdirs() }, file.name)
                    ?: throw IllegalArgumentException("Invalid file name: ${file.name}")
                // A cached file of the same server, directory and name is reused without checking
                // the server again.
                if (!downloadedFile.exists()) {
                    withContext(Dispatchers.IO) {
                        // Any exception during the download becomes false, and use closes the file
                        // stream before the delete below.
                        val isDownloaded = runCatching {
                            downloadedFile.outputStream().use { fileExploreViewModel.download(it, File.joinPaths(fileExploreViewModel.directory, file.name), requireContext()) }
                        }.getOrDefault(false)
                        // A failed or cancelled download leaves no cache file to be opened later.
                        if (!isDownloaded) downloadedFile.delete()
                        withContext(Dispatchers.Main) {
                            downloadDialog?.dismiss()
                        }
                        // The callback runs only after a successful download, and it runs on the
                        // IO dispatcher.
                        if (isDownloaded) {
                            callback(downloadedFile.absolutePath)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        downloadDialog?.dismiss()
                    }
                    // A cached file opens at once with no server round trip.
                    callback(downloadedFile.absolutePath)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any failure, including a rejected file name, only closes the dialog; nothing
                    // is opened and no error is shown.
                    downloadDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Keeps only the last path segment of the name, resolves it against the canonical folder and
     * accepts it only if its parent is that folder. For example, ../x becomes x inside the folder
     * and is accepted, while .. resolves to the folder's parent and gives null.
     */
    private fun localCacheFile(dir: java.io.File, name: String): java.io.File? {
        val base = dir.canonicalFile
        val target = java.io.File(base, java.io.File(name).name).canonicalFile
        return if (target.parentFile == base) target else null
    }

    override fun onBackPress() {
        // The view model's count decides the level: at one or fewer, back first ends any
        // selection, then shows the ad before leaving the screen; deeper, the view model steps up
        // one directory.
        if (fileExploreViewModel.isBreadcrumbEmpty() <= 1) {
            if (connectionExploreAdapter.isSelectionEnable) {
                destroySelection()
            } else {
                isAlive {
                    // Navigation happens in the ad's completion callback, so leaving waits until
                    // the ad is finished or skipped.
                    CatAds.show(requireActivity()) {
                        findNavController().navigateUp()
                    }
                }
            }
        } else {
            fileExploreViewModel.handleBackPress(requireActivity())
        }
    }

    internal fun inflateNativeAd(nativeAd: NativeAd) {
        binding?.apply {
            // The placeholder is swapped for the real ad view.
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()
            // Asset views are registered with the ad view before setNativeAd is called, so the ad
            // SDK can track clicks on them.
            bottomNative.nativeAdView.headlineView = bottomNative.txtAdTitle
            bottomNative.nativeAdView.bodyView = bottomNative.txtAdDescription
            bottomNative.nativeAdView.iconView = bottomNative.adAppIcon
            bottomNative.nativeAdView.callToActionView = bottomNative.btnCallAction
            // Each optional asset that the ad lacks is hidden rather than left empty, and shown
            // again when a later ad has it.
            if (nativeAd.headline == null) {
                bottomNative.txtAdTitle.beGone()
            } else {
                bottomNative.txtAdTitle.beVisible()
                bottomNative.txtAdTitle.text = nativeAd.headline
            }

            if (nativeAd.body == null) {
                bottomNative.txtAdDescription.beGone()
            } else {
                bottomNative.txtAdDescription.beVisible()
                bottomNative.txtAdDescription.text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                bottomNative.cardAppIcon.beGone()
            } else {
                bottomNative.cardAppIcon.beVisible()
                bottomNative.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }

            if (nativeAd.callToAction == null) {
                bottomNative.nativeAdView.callToActionView?.beGone()
            } else {
                bottomNative.nativeAdView.callToActionView?.beVisible()
                bottomNative.btnCallAction.text = nativeAd.callToAction
            }
            // Binding the ad comes last, after every asset view is filled.
            bottomNative.nativeAdView.setNativeAd(nativeAd)
        }
    }

}
