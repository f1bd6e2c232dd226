/*
 * Shows one file category of downloaded items in a RecyclerView, either as a list or as a grid,
 * and handles opening, selecting and acting on those entries. The fileType comes from the fragment
 * arguments. Data and view-type updates come from two repeater coroutines started in
 * bindListeners. The DownloadViewModel is shared with the host activity. Taps are routed through
 * OnItemClickListeners: a plain tap opens a file according to its model type, a long press starts
 * multi-select, and a header tap applies its selection to its group. The selected entries then
 * reach handleAction, which opens a bottom sheet or a screen for each action. The
 * PrefUtils.downloadView preference drives the adapter, the layout manager and the options-menu
 * icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.State
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDownloadBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts one page of the download pager, and implements the adapter's click callbacks with Int
 * positions into downloadAdapter.dataList.
 */
class DownloadFragment
    :
    BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::bind, R.layout.fragment_download),
    OnItemClickListeners<Int> {


    // Set in onAttach, so it is only usable after the fragment is attached.
    internal lateinit var downloadActivity: DownloadActivity

    // Scoped to the host activity through ownerProducer, so every DownloadFragment page in the
    // same activity shares this instance, and menu changes reach all of them.
    internal val downloadViewModel by viewModel<DownloadViewModel>(ownerProducer = { requireActivity() })
    // Scoped to this fragment, unlike downloadViewModel.
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()

    // The view type is read from the preference once, when the adapter is first accessed. Later
    // toggles reach it through the view-type repeater, not through this initializer.
    internal val downloadAdapter by lazy {
        DownloadAdapter(ListViewType.fromPreference(PrefUtils.downloadView), this)
    }

    // Defaults to OTHER until onCreate reads the arguments.
    internal var fileType = FileType.OTHER

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DownloadActivity, otherwise this cast throws ClassCastException.
        this.downloadActivity = context as DownloadActivity
    }

    // Menu shown in the selection action mode. It supplies btnSelectAll, which onActionItemClicked
    // handles.
    override val actionMenu: Int? = R.menu.menu_item_selection

    // Both lookups go through the activity view tree and return null when the fragment is detached
    // or the activity has no such view.
    private fun getTabLayout() = activity?.findViewById<TabLayout>(R.id.downloadTabs)
    private fun getTabViewPager() = activity?.findViewById<MyViewPager>(R.id.downloadViewPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        // Reads the "type" key written by newInstance. When the arguments or the key are missing,
        // it falls back to OTHER.
        this.fileType = FileType.valueOf(
            arguments?.getString("type", FileType.OTHER.name) ?: FileType.OTHER.name
        )
    }


    companion object {
        @JvmStatic
        fun newInstance(fileType: FileType) =
            DownloadFragment().apply {
                val bundle = Bundle()
                bundle.putString("type", fileType.name)
                arguments = bundle
            }
    }

    override fun FragmentDownloadBinding.bindListeners() {
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Both receive STARTED and this fragment; the first also receives the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            DownloadDownloadsRepeater(this@DownloadFragment, Lifecycle.State.STARTED, this@DownloadFragment, this@bindListeners).run()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            DownloadViewTypeRepeater(this@DownloadFragment, Lifecycle.State.STARTED, this@DownloadFragment).run()
        }
    }

    // Picks the span count from the stored view type, 1 for LIST and 3 for GRID, and attaches the
    // adapter. It does nothing if the binding is gone.
    internal fun setupLayoutManager() {
        val layoutManager = when (ListViewType.fromPreference(PrefUtils.downloadView)) {
            ListViewType.LIST -> GridLayoutManager(requireContext(), 1)

            ListViewType.GRID -> {
                GridLayoutManager(requireContext(), 3)
            }
        }
        this.binding?.downloadRecyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = downloadAdapter
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.sample.app.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the type the user would switch to, not the current one. With LIST stored,
        // the GRID icon appears.
        menu.findItem(R.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(PrefUtils.downloadView).oppositeViewType.toDrawableRes()
        )
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Returning false for unhandled ids lets other menu handlers see the event.
        when (item.itemId) {
            R.id.btnViewType -> {
                val viewType = ListViewType.fromPreference(PrefUtils.downloadView)

                // Both branches store the opposite type and show the old type's icon. For example,
                // with LIST stored, the preference becomes GRID and the icon becomes the LIST
                // drawable, which is the opposite of the new GRID view and so matches
                // onPrepareOptionsMenu.
                when (viewType) {
                    ListViewType.LIST -> {

                        PrefUtils.downloadView = viewType.oppositeViewType.name
                        item.setIcon(viewType.toDrawableRes())
                    }

                    ListViewType.GRID -> {
                        PrefUtils.downloadView = viewType.oppositeViewType.name
                        item.setIcon(viewType.toDrawableRes())
                    }
                }
                // Tells the shared view model about the change, so that the view-type repeaters in
                // every page can react to it.
                downloadViewModel.updateViewType()
                return true
            }

            R.id.btnSearch -> {
                activity?.apply {
                    val intent = createIntent(SearchActivity::class.java)
                    startActivity(intent)
                }
                return true
            }
        }

        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // While the selection action mode is open, pager swiping and tab clicks are turned off, so
        // the selected positions stay tied to this page. onDestroyActionMode turns both back on.
        setViewPagerProperties(false, false)
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Acts as a toggle. Selection positions and adapter state are changed together so
                // they stay in step. Select all covers every index, headers included.
                if (isSelectAll) {
                    unSelectAll()
                    downloadAdapter.unSelectAll()
                } else {
                    selectAll(downloadAdapter.dataList.indices)
                    downloadAdapter.selectAll()
                }
                return true
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // Clears the adapter's selection before the pager is unlocked again.
        downloadAdapter.disableSelection()
        setViewPagerProperties(true, true)
    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        // Skipped entirely when either view is missing, such as when the fragment is not in a
        // DownloadActivity layout.
        if (getTabViewPager() != null && getTabLayout() != null) {
            getTabViewPager()?.setSwipeEnabled(enableSwipe)
            // Enables or disables each tab view inside the TabLayout's first child, which holds
            // the tab views.
            for (i in 0 until getTabLayout()!!.tabCount) {
                (getTabLayout()!!.getChildAt(0) as ViewGroup).getChildAt(i).isEnabled = enableTabClick
            }
        }
    }

    // Adds or removes the position according to the model's current isSelected flag, then
    // refreshes the action mode against the full list size.
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected)
            selected.add(position)
        else
            selected.remove(position)
        updateActionMode(downloadAdapter.dataList.size)
    }

    override fun onItemClick(position: Int) {
        val download = downloadAdapter.getItem(position)
        // In multi-select a tap only toggles selection. Outside it, the model's type decides how
        // the file is opened.
        if (isMultiSelect) {
            download?.baseModel?.let { model ->
                selectUnselect(model, position)
            }
        } else {
            val model = download?.baseModel

            when (model) {
                is Document -> {
                    // Document, photo and video paths open only after CatAds.show runs its
                    // callback. A null path is passed on as an empty string.
                    isAlive {
                        CatAds.show(requireActivity()) {
                            activity?.openPathIntent(
                                model.path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                            )
                        }
                    }
                }

                is Photo -> {
                    isAlive {
                        CatAds.show(requireActivity()) {
                            activity?.openPathIntent(
                                model.path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                            )
                        }
                    }
                }

                is Video -> {
                    isAlive {
                        CatAds.show(requireActivity()) {
                            activity?.openPathIntent(
                                model.path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                            )
                        }
                    }
                }

                is APK -> {
                    // APKs go straight to tryOpenAPK, with no ad shown first.
                    activity?.apply { tryOpenAPK(model.path ?: "") }
                }

                is Audio -> {
                    // If a song is found for the path, it opens the song's path after an ad.
                    // Otherwise it opens the original path directly, with no ad.
                    val song = context?.getAudioFromPath(model.path ?: "")
                    if (song != null) {
                        isAlive {
                            CatAds.show(requireActivity()) {
                                activity?.openPathIntent(
                                    song.path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                                )
                            }
                        }
                    } else {
                        activity?.openPathIntent(
                            model.path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                        )
                    }
                }

                is Archives -> {
                    // Archives open an extract sheet instead of a viewer. The
                    // ArchiveExtractHandler receives both the model and this fragment.
                    ExtractFileSheet.getInstance(model.path ?: "", ArchiveExtractHandler(model, this@DownloadFragment)).show(childFragmentManager, "")
                }

                else -> {
                    // Any other model type is opened by its BaseDocumentFile path.
                    activity?.openPathIntent(
                        (download?.baseModel as BaseDocumentFile?)?.path ?: "",
                        true,
                        "com.file.manager.file.organizer.file.explorer.manage.files"
                    )
                }
            }
        }
    }

    override fun onLongClick(position: Int) {

        // A long press only starts selection. While already in multi-select it does nothing, and
        // header rows never start it.
        if (!isMultiSelect) {
            val download = downloadAdapter.getItem(position)
            if (download is HeaderItem) return
            enableSelection()
            download?.baseModel?.let { model ->
                selectUnselect(model, position)
            }
            // Wires the selection bar buttons each time a selection starts.
            initSelectionLayout()
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            // Outside multi-select, any earlier selection is cleared so that only this row is
            // selected. handleAction reads the adapter's selected items, which is why the
            // selection has to be set before the sheet opens.
            if (!isMultiSelect) downloadAdapter.clearSelection()
            downloadAdapter.selectUnSelectPosition(position)
            MoreMenuSheet.getInstance(size = 1) { action ->
                handleAction(action)
            }.show(childFragmentManager, "")
        }

    }

    override fun onSelectionClick(position: Int) {
        val download = downloadAdapter.getItem(position)
        if (isMultiSelect) {
            // Tapping a header selects or deselects the whole group below it. Any other row
            // toggles on its own.
            if (download is HeaderItem) {
                val header = download.baseModel as Header?
                header?.let { header ->
                    // Apply the header's selection state to every item in its group
                    val range = (position + header.count)
                    // The group holds the rows that follow the header. For example, a header at
                    // position 4 with count 3 covers positions 5 to 7. A count of 0 gives an empty
                    // range, so nothing changes. The contains check keeps positions from being
                    // added twice.
                    for (i in position + 1..range) {
                        if (header.isSelected) {
                            if (!selected.contains(i)) {
                                selected.add(i)
                            }
                        } else {
                            selected.remove(i)
                        }
                    }
                    updateActionMode(downloadAdapter.dataList.size)
                }

            } else {
                download?.baseModel?.let { model ->
                    selectUnselect(model, position)
                }
            }
        }
    }


    private fun initSelectionLayout() {
        getBtnMove()?.setOnClickListener {
            handleAction(ActionType.MOVE)
        }

        getBtnCopy()?.setOnClickListener {
            handleAction(ActionType.COPY)
        }

        getBtnDelete()?.setOnClickListener {
            // The delete button goes through the recycle-bin action.
            handleAction(ActionType.RECYCLE_BIN)
        }
        getBtnMore()?.setOnClickListener {
            // The selection size is read when the button is clicked, and it sets the size passed
            // to the more-menu sheet.
            val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(size = selectedItems.size) { action ->
                    handleAction(action)
                }.show(childFragmentManager, "")
            }
        }
    }

    internal fun handleAction(actionType: ActionType) {
        // Every action works on the adapter's current selection, cast to BaseDocumentFile. The
        // cast fails if the selection holds other model types.
        val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>


        when (actionType) {
            ActionType.RENAME -> {
                isAlive {
                    // Rename runs only when at least one item is selected.
                    selectedItems.firstOrNull()?.let { file ->
                        RenameFileLauncher(selectedItems, this@DownloadFragment)(this)
                    }
                }
            }

            ActionType.COPY -> {
                isAlive {
                    // The boolean passed to CopyMoveSheet tells copy (true) apart from move
                    // (false). Each mode has its own destination handler.
                    CopyMoveSheet.getInstance(true, CopyDestinationHandler(selectedItems, this@DownloadFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, MoveDestinationHandler(selectedItems, this@DownloadFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                activity?.apply {
                    // Null paths become empty strings before being passed to sharePathsIntent.
                    val list = selectedItems.map {
                        it.path ?: ""
                    }
                    sharePathsIntent(list, "com.file.manager.file.organizer.file.explorer.manage.files")
                }
            }

            ActionType.FAVORITE -> {
                downloadViewModel.addOrRemoveFavorites(selectedItems.map { it.toFavouriteModel() })
                // Favourites are toggled in the shared view model, and then the selection is ended
                // at once.
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheetLauncher(selectedItems, this@DownloadFragment)(this)
                }
            }

            ActionType.LOCK -> {
                isAlive {
                    // A lockType of -1 sends the user to create a lock first, and the files are
                    // not moved. Otherwise the files move only after the confirmation sheet's
                    // positive action.
                    if (PrefUtils.lockType == -1) {
                        activity?.apply {
                            val intent = createIntent(CreateLockActivity::class.java)
                            startActivity(intent)
                        }
                    } else {
                        ConfirmationSheet.getInstance(
                            R.string.move_to_safe_folder,
                            R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            R.string.move,
                            R.string.cancel
                        ) {
                            InsertSafeFolderRunnable(this@DownloadFragment, selectedItems)()
                            // The selection is ended after the insert is started, and only when
                            // the user confirms.
                            destroySelection()
                        }.show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                isAlive {
                    CompressSheet.getInstance(CompressFilesAction(this@DownloadFragment, selectedItems)).show(childFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    // Deleting goes through the DeleteFileSheet, which receives a
                    // DeleteConfirmAction built from the selection and this fragment.
                    DeleteFileSheet.getInstance(DeleteConfirmAction(selectedItems, this@DownloadFragment)).show(childFragmentManager, "")
                }
            }

            else -> {}
        }
    }


}
