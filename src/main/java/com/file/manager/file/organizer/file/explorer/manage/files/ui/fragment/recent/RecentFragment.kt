/*
 * Shows one page of recent files as a list that mixes header rows and file rows. In normal mode a
 * tapped row opens a viewer chosen by its model type. In selection mode a tap instead adds or
 * removes the row's adapter position in a position set, which is kept in step with the adapter's
 * own selection flags. The FileType is read from the arguments in onCreate, and collecting recent
 * files starts once the views are bound. File operations go to bottom sheets, whose callback
 * objects receive the selected items. While selection is active, the host activity's view pager
 * swipe and tab clicks are turned off.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentRecentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own row listener, so the adapter reports every click, long press, menu tap
 * and selection tap as an adapter position, with header rows counted.
 */
class RecentFragment : BaseFragment<FragmentRecentBinding>(FragmentRecentBinding::bind, R.layout.fragment_recent), OnItemClickListeners<Int> {
    /**
     * Assigned in onAttach, so it can only be read once the fragment is attached.
     */
    internal lateinit var downloadActivity: RecentActivity
    /**
     * Koin view models scoped to this fragment; managerStateViewModel carries the preview list to
     * the photo and video viewers.
     */
    internal val recentViewModel by viewModel<RecentViewModel>()
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()
    /**
     * Built lazily with this fragment as its click listener, so it exists from its first use in
     * bindViews.
     */
    internal val downloadAdapter by lazy { RecycleAdapter(this) }
    /**
     * Stays OTHER until onCreate replaces it with the value read from the arguments.
     */
    internal var fileType: FileType = FileType.OTHER

    companion object {
        @JvmStatic
        fun newInstance(fileType: FileType) = RecentFragment().apply {
            // The enum name is stored under "type", and onCreate reads it back with
            // FileType.valueOf.
            arguments = bundleOf("type" to fileType.name)
        }
    }

    /**
     * The menu the base class shows in the selection action mode; its select-all item is handled
     * in onActionItemClicked.
     */
    override val actionMenu: Int? = R.menu.menu_item_selection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by a RecentActivity; any other host makes this cast throw
        // ClassCastException.
        this.downloadActivity = context as RecentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A missing key or missing arguments give OTHER, but a stored name that matches no
        // FileType makes valueOf throw IllegalArgumentException.
        fileType = FileType.valueOf(arguments?.getString("type", FileType.OTHER.name) ?: FileType.OTHER.name)
    }

    override fun FragmentRecentBinding.bindViews() {
        recentRecyclerView.adapter = downloadAdapter
    }

    override fun FragmentRecentBinding.bindListeners() {
        // The coroutine runs in the view lifecycle's scope, so it ends when the view is destroyed;
        // the fragment, the STARTED state and this binding are handed to repeatCollectRecentFiles.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatCollectRecentFiles(this@RecentFragment, Lifecycle.State.STARTED, this@bindListeners)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_item_doc, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // This only acts when selection is not already on: it turns selection on, wires the bottom
        // buttons, and then selects every file row. It always returns true, which consumes the
        // click.
        R.id.btnSelection -> {
            if (isMultiSelect.not()) {
                enableSelection()
                initSelectionLayout()

                // The adapter's flags and the fragment's position set are both filled. The set
                // holds the file rows' adapter positions, headers excluded.
                downloadAdapter.selectAll()
                Log.d("TAG", "onOptionsItemSelected: $count")
                selectAllFiles()
            }
            true
        }

        R.id.btnSearch -> {
            activity?.let {
                it.startActivity(it.createIntent(SearchActivity::class.java))
            }
            true
        }

        else -> false
    }


    /**
     * Swiping and tab clicks stay off for as long as the action mode lives; onDestroyActionMode
     * turns them back on.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        setViewPagerProperties(enableSwipe = false, enableTabClick = false)
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = when (item?.itemId) {
        R.id.btnSelectAll -> {
            // Both sides are toggled together: the fragment's position set through unSelectAll or
            // selectAllFiles, and the adapter's row flags through its own calls.
            if (isSelectAll) {
                unSelectAll()
                downloadAdapter.unSelectAll()
            } else {
                selectAllFiles()
                downloadAdapter.selectAll()
            }
            true
        }

        else -> false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // The adapter's selection state is cleared after the base class has closed the action
        // mode, and then the pager is unlocked.
        downloadAdapter.disableSelection()
        setViewPagerProperties(enableSwipe = true, enableTabClick = true)
    }

    /**
     * The model's isSelected flag is copied into the position set: true adds the position and
     * false removes it. This method only reads the flag, so the flag must already hold the new
     * state when it is called.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(count)
    }

    override fun onItemClick(position: Int) {
        val item = downloadAdapter.getItem(position)

        // While selecting, a tap only toggles the row and never opens it.
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
            return
        }

        when (item?.baseModel) {
            is Document -> {
                when ((item.baseModel as Document).docType) {
                    DocumentTypes.PDF -> activity?.let {
                        it.startActivity(
                            it.createIntent(PDFViewerActivity::class.java, "path" to (item.baseModel as Document).path.orEmpty())
                        )
                    }

                    else -> activity?.let {
                        it.startActivity(
                            it.createIntent(DocumentViewerActivity::class.java, "path" to (item.baseModel as Document).path.orEmpty())
                        )
                    }
                }
            }

            is Photo -> {
                // The preview list holds only image rows, so headers and other types are skipped.
                // For example, with rows [Header, ImageA, Video, ImageB], tapping ImageB gives
                // list [A, B] and index 1. A missing path becomes "", and indexOf returns the
                // first match.
                val list = downloadAdapter.dataList.filterIsInstance<ImageItemType>().map { (it.baseModel as Photo?)?.path.orEmpty() }
                val index = list.indexOf((item.baseModel as Photo?)?.path.orEmpty())

                managerStateViewModel.updatePreview(Pair(index, list))

                // No extras are passed here; the index and list reach the viewer only through
                // updatePreview.
                activity?.let {
                    it.startActivity(it.createIntent(PhotoViewerActivity::class.java))
                }
            }

            is Video -> {
                // Built like the photo list but from video rows only; the tapped path is also
                // passed as the "path" extra.
                val list = downloadAdapter.dataList.filterIsInstance<VideoItemType>().map { (it.baseModel as Video?)?.path.orEmpty() }
                val index = list.indexOf((item.baseModel as Video?)?.path.orEmpty())

                managerStateViewModel.updatePreview(Pair(index, list))

                activity?.let {
                    it.startActivity(it.createIntent(VideoPlayerActivity::class.java, "path" to (item.baseModel as Video).path))
                }
            }

            is APK -> activity?.tryOpenAPK((item.baseModel as APK).path.orEmpty())
            is Audio -> {}
            is Archives -> isAlive(RecentFragmentExtractSheet(item, this@RecentFragment))
            else -> activity?.openPathIntent(
                (item?.baseModel as BaseDocumentFile?)?.path.orEmpty(), true,
                "com.file.manager.file.organizer.file.explorer.manage.files"
            )
        }
    }

    override fun onLongClick(position: Int) {
        // Long presses are ignored during selection and on header rows. Otherwise selection starts
        // with the pressed row already included.
        if (isMultiSelect) return

        val item = downloadAdapter.getItem(position)
        if (item is HeaderItem) return

        enableSelection()
        item?.baseModel?.let { selectUnselect(it, position) }
        initSelectionLayout()
    }

    override fun onMenuClick(position: Int, view: View) {
        with(recentViewModel) {
            isAlive {
                // Outside selection mode, the earlier flags are cleared so the sheet acts on this
                // row alone. During selection, this row is added to the existing selection.
                if (!isMultiSelect) downloadAdapter.clearSelection()
                downloadAdapter.selectUnSelectPosition(position)
                MoreMenuSheet.getInstance(size = 1, callback = RecentFragmentMenuAction(this@RecentFragment, position)).show(childFragmentManager, "")
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = downloadAdapter.getItem(position)

        if (isMultiSelect.not()) return

        if (item is HeaderItem) {
            // Tapping a header applies the header's own isSelected flag to all of its files.
            val header = item.baseModel as Header?

            header?.run {
                // The header's items follow it directly in the list
                val end = header.count + position
                // For a header at position 3 with count 4, positions 4 to 7 are added or removed.
                // The contains check keeps a position from being added twice.
                for (index in position + 1..end) {
                    if (header.isSelected) {
                        if (selected.contains(index).not()) selected.add(index)
                    } else {
                        selected.remove(index)
                    }
                    if (index == end) break
                }
                // The qualifier is needed here: inside header.run, an unqualified count would
                // resolve to header.count instead of the fragment's count.
                updateActionMode(this@RecentFragment.count)
            }
        } else {
            item?.baseModel?.let {
                selectUnselect(it, position)
            }
        }
    }

    private fun initSelectionLayout() {
        // The delete button goes to RECYCLE_BIN handling, which opens DeleteFileSheet.
        getBtnMove()?.setOnClickListener { handleAction(ActionType.MOVE) }
        getBtnCopy()?.setOnClickListener { handleAction(ActionType.COPY) }
        getBtnDelete()?.setOnClickListener { handleAction(ActionType.RECYCLE_BIN) }

        getBtnMore()?.setOnClickListener {
            // The selected items are read when the button is tapped, not when the listener is set,
            // so later changes to the selection are included.
            val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive(RecentFragmentMoreMenuAction(selectedItems, this@RecentFragment))
        }
    }

    internal fun handleAction(actionType: ActionType) = with(recentViewModel) {
        // The selection is read once, and that list is handed to whichever callback object matches
        // the action. The cast to List<BaseDocumentFile> is unchecked.
        val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>

        when (actionType) {
            ActionType.RENAME -> isAlive(RecentFragmentRenameAction(selectedItems, this@RecentFragment))
            // Copy and move use the same sheet; the boolean and the callback class are what tell
            // them apart.
            ActionType.COPY -> isAlive {
                CopyMoveSheet.getInstance(
                    true, RecentFragmentCopyMoveAction(selectedItems, this@RecentFragment)
                ).show(
                    childFragmentManager, ""
                )
            }

            ActionType.MOVE -> isAlive {
                CopyMoveSheet.getInstance(
                    false,
                    RecentFragmentHandleActionCopyMove(selectedItems, this@RecentFragment)
                ).show(childFragmentManager, "")
            }

            ActionType.SHARE -> activity?.sharePathsIntent(
                selectedItems.map { it.path.orEmpty() }, "com.file.manager.file.organizer.file.explorer.manage.files"
            )

            // Favorites change at once with no sheet, and selection mode is closed right away.
            ActionType.FAVORITE -> {
                recentViewModel.addOrRemoveFavorites(
                    selectedItems.map { it.toFavouriteModel() }
                )
                destroySelection()
            }

            ActionType.DETAILS -> isAlive(RecentFragmentHandleActionDetail(selectedItems, this@RecentFragment))
            ActionType.LOCK -> isAlive {
                // When PrefUtils.lockType is -1, CreateLockActivity opens with setup set to true.
                // Any other value shows the move-to-safe-folder confirmation.
                if (PrefUtils.lockType == -1) {
                    activity?.let {
                        it.startActivity(
                            it.createIntent(
                                CreateLockActivity::class.java, "setup" to true
                            )
                        )
                    }
                } else {
                    ConfirmationSheet.getInstance(
                        R.string.move_to_safe_folder,
                        R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                        R.string.move,
                        R.string.cancel,
                        RecentFragmentHandleActionInsertSafe(this@RecentFragment, selectedItems)
                    ).show(childFragmentManager, "")
                }
            }

            ActionType.COMPRESS -> isAlive {
                CompressSheet.getInstance(
                    RecentFragmentHandleActionCompress(selectedItems, this@RecentFragment)
                ).show(childFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> isAlive {
                DeleteFileSheet.getInstance(RecentFragmentDeleteConfirm(selectedItems, this@RecentFragment))
                    .show(childFragmentManager, "")
            }

            else -> {}
        }
    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        // The method does nothing if either view can't be found in the host activity, for example
        // when the fragment is detached.
        if (tabViewPager == null || tabLayout == null) return

        tabViewPager?.setSwipeEnabled(enableSwipe)
        // The first child of the TabLayout is taken as the container that holds one view per tab,
        // and each of those views is enabled or disabled.
        for (index in 0..<tabLayout!!.tabCount) {
            (tabLayout!!.getChildAt(0) as ViewGroup).getChildAt(index).isEnabled = enableTabClick
        }
    }

    /**
     * Both views are looked up in the host activity on every access, and each is null when there
     * is no activity.
     */
    private val tabLayout
        get() = activity?.findViewById<TabLayout>(R.id.recentTabs)

    private val tabViewPager
        get() = activity?.findViewById<MyViewPager>(R.id.recentViewPager)

    /**
     * This counts the files alone, headers excluded.
     */
    private val count
        get() = downloadAdapter.allData.size

    /**
     * Selects every file row and stores the adapter positions of those rows, headers excluded.
     */
    private fun selectAllFiles() {
        // Only file rows are kept. For example, rows [Header, A, B, Header, C] give positions [1,
        // 2, 4].
        selectAll(downloadAdapter.dataList.indices.filter { downloadAdapter.dataList[it] !is HeaderItem })
    }
}
