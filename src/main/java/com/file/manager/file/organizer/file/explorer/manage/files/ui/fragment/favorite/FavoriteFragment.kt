/*
 * Shows the favorited files of one FileType as a list inside a tab of the host FavoriteActivity,
 * opens a tapped file in the viewer that fits its model type, and runs bulk actions on a
 * multi-selection. Favorites reach the adapter through repeatFavoriteCollection, launched in
 * bindListeners for the view's lifecycle, and taps come back from DownloadAdapter as positions
 * through the OnItemClickListeners callbacks. Selection is kept in two places that must stay in
 * step: the adapter's own selected flags and the base fragment's `selected` positions, which drive
 * the action-mode count. handleAction works from the adapter's selected items. While action mode
 * is open, the host's pager swiping and tab clicks are switched off.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentFavoriteBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download.DownloadAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be built through newInstance so the "type" argument exists. Without it, onCreate falls back
 * to FileType.OTHER.
 */
class FavoriteFragment() :
    BaseFragment<FragmentFavoriteBinding>(FragmentFavoriteBinding::bind, R.layout.fragment_favorite), OnItemClickListeners<Int> {

    /**
     * Set in onAttach by a hard cast, so this fragment can only be attached to a FavoriteActivity.
     */
    internal var downloadActivity: FavoriteActivity?=null
    /**
     * Resolved by Koin's fragment viewModel delegate, which scopes it to this fragment's
     * ViewModelStore.
     */
    internal val favoriteViewModel by viewModel<FavoriteViewModel>()
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()
    /**
     * Lazy so the adapter is built on first use with this fragment as the listener, which receives
     * row positions.
     */
    internal val downloadAdapter : DownloadAdapter by lazy { DownloadAdapter(onItemClickListeners =  this@FavoriteFragment) }

    override val actionMenu: Int? = R.menu.menu_item_selection

    /**
     * Looked up in the host activity on every read. It is null when the fragment is detached or
     * the activity has no view with that id.
     */
    private val tabLayout
        get() = activity?.findViewById<TabLayout>(R.id.favTabs)

    private val tabViewPager
        get() = activity?.findViewById<MyViewPager>(R.id.favViewPager)


    /**
     * Replaced in onCreate by the enum name passed under the "type" argument.
     */
    internal var fileType: FileType = FileType.OTHER

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity type.
        downloadActivity = context as FavoriteActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true)
        // A missing argument or bundle gives OTHER. A string that is not an exact FileType name
        // makes valueOf throw IllegalArgumentException.
        fileType = FileType.valueOf(arguments?.getString("type", FileType.OTHER.name) ?: FileType.OTHER.name)
    }

    override fun FragmentFavoriteBinding.bindViews() {
        favRecyclerView.adapter = downloadAdapter
    }

    override fun FragmentFavoriteBinding.bindListeners() {
        // Launched in the view lifecycle scope so collection stops when the view is destroyed,
        // with STARTED as the state the collection helper is given.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatFavoriteCollection(this@FavoriteFragment, Lifecycle.State.STARTED, this@bindListeners)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Supplies btnSelection and btnSearch, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_item_doc, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btnSelection -> {
                // The toolbar select-all only acts outside multi-select. It opens selection, wires
                // the selection bar, and marks every row, header rows included. For example, 5
                // rows put positions 0..4 into `selected`.
                if (!isMultiSelect) {
                    enableSelection()
                    initSelectionLayout()
                    downloadAdapter.selectAll()
                    selectAll(downloadAdapter.dataList.indices)
                }
                true
            }
            // Search is a separate screen and does not touch the selection state.
            R.id.btnSearch -> {
                activity?.run {
                    startActivity(createIntent(SearchActivity::class.java))
                }
                true
            }
            else -> false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Locks the pager and tabs before the base class creates the mode, so the user cannot
        // switch tabs while a selection is open.
        setViewPagerProperties(
            isEnabled = false,
            isTabsClickable = false
        )
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Toggles on isSelectAll, changing both the position set and the adapter flags so
                // the two stay in step.
                if (isSelectAll) {
                    unSelectAll()
                    downloadAdapter.unSelectAll()
                } else {
                    selectAll(downloadAdapter.dataList.indices)
                    downloadAdapter.selectAll()
                }
                true
            }
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // Clears the adapter's selection flags after the base class tears down action mode, then
        // unlocks the pager and tabs.
        downloadAdapter.disableSelection()
        setViewPagerProperties(
            isEnabled = true,
            isTabsClickable = true
        )
    }

    /**
     * Mirrors a model's isSelected flag into the position set. The adapter is expected to have
     * flipped the flag before calling back. The action-mode count is then refreshed against the
     * total row count.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(downloadAdapter.dataList.size)
    }

    /**
     * In multi-select a tap only toggles the row. Otherwise the model type picks the viewer, and
     * null items or models fall through to the generic open intent.
     */
    override fun onItemClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it,position) }
        } else {
            when(item?.baseModel) {
                is Document -> {
                    // Documents, photos, videos and APKs are recorded as recent files before
                    // opening. Audio and archive taps are not.
                    favoriteViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
                    // PDFs go to PDFViewerActivity and every other document type to
                    // DocumentViewerActivity. A null path is sent as an empty string.
                    when ((item.baseModel as Document).docType) {
                        DocumentTypes.PDF -> {
                            activity?.run {
                                val pdf = (item.baseModel as Document).path
                                startActivity(createIntent(PDFViewerActivity::class.java, "path" to (pdf ?: "")))
                            }
                        }
                        else -> {
                            activity?.run {
                                val doc = (item.baseModel as Document).path
                                startActivity(createIntent(DocumentViewerActivity::class.java, "path" to (doc ?: "")))
                            }
                        }
                    }
                }
                is Photo -> {
                    favoriteViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
                    // Collects the paths of every photo row in adapter order, so the viewer can
                    // page through them. For example, photos at rows 1, 3 and 4 with paths a, b,
                    // c, tapping b publishes 1 to [a, b, c]. indexOf returns the first match for
                    // duplicate paths and -1 if the path is absent.
                    val images = downloadAdapter.dataList.filterIsInstance<ImageItemType>().map {
                        ((it.baseModel) as Photo?)?.path.orEmpty()
                    }
                    managerStateViewModel.updatePreview(images.indexOf((item.baseModel as Photo?)?.path.orEmpty()) to images)
                    activity?.run {
                        startActivity(createIntent(PhotoViewerActivity::class.java))
                    }

                }
                is Video -> {
                    favoriteViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
                    // Same index-and-list preview as photos, built from video rows. The tapped
                    // path is also passed directly in the intent.
                    val videos = downloadAdapter.dataList.filterIsInstance<VideoItemType>().map {
                        ((it.baseModel) as Video?)?.path.orEmpty()
                    }
                    managerStateViewModel.updatePreview(videos.indexOf((item.baseModel as Video?)?.path.orEmpty()) to videos)
                    activity?.run {
                        startActivity(createIntent(VideoPlayerActivity::class.java, "path" to (item.baseModel as Video).path))
                    }
                }
                is APK -> {
                    favoriteViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
                    activity?.tryOpenAPK((item.baseModel as APK).path.orEmpty())
                }
                is Audio -> {
                    // When the path resolves to an audio model, the player gets a one-track queue
                    // starting at index 0. Otherwise the file is handed to an external app through
                    // openPathIntent.
                    val audio = context?.getAudioFromPath((item.baseModel as Audio).path.orEmpty())
                    if (audio != null) {
                        managerStateViewModel.updateAudio(0 to listOf(audio))
                        val intent = Intent(requireContext(), SimplePlayerActivity::class.java)
                        startActivity(intent)
                    }
                    else {
                        //general implicit intent
                        activity?.openPathIntent((item.baseModel as Audio).path.orEmpty(), true, "com.file.manager.file.organizer.file.explorer.manage.files")

                    }
                }
                is Archives -> {
                    val archive = (item.baseModel as Archives)
                    // Extraction is offered in a sheet. DecompressLambda receives the archive and
                    // this fragment to act once the user confirms.
                    ExtractFileSheet.getInstance(archive.path.orEmpty(), DecompressLambda(archive, this@FavoriteFragment)).show(childFragmentManager,"")
                }
                else -> {
                    // Any other model is opened through the system chooser by path, with an empty
                    // path when the model is not a BaseDocumentFile.
                    activity?.run { openPathIntent((item?.baseModel as BaseDocumentFile?)?.path.orEmpty(), true, "com.file.manager.file.organizer.file.explorer.manage.files") }
                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // A long press only starts selection when none is active and the row is not a header. The
        // position is recorded only if the model already reports isSelected.
        if (!isMultiSelect) {
            val item = downloadAdapter.getItem(position)
            if (item is HeaderItem) return
            enableSelection()
            item?.baseModel?.let { selectUnselect(it,position) }
            initSelectionLayout()
        }
    }

    /**
     * Outside multi-select, the adapter selection is cleared and only this row is selected. This
     * lets actions that read the adapter's selected items work on just this file.
     */
    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            if (!isMultiSelect) downloadAdapter.clearSelection()
            downloadAdapter.selectUnSelectPosition(position)
            MoreMenuSheet.getInstance(isFav = true, size = 1, callback = {onItemClick ->
                when(onItemClick) {
                    ActionType.RENAME -> {
                        val item = downloadAdapter.getItem(position)
                        // Header rows cannot be renamed. return@getInstance leaves only the
                        // callback lambda.
                        if (item is HeaderItem) return@getInstance
                        isAlive {
                            item?.baseModel?.let {
                                // The position is added so the selection count includes this row
                                // before RENAME reads the adapter's selected items.
                                selected.add(position)
                                handleAction(ActionType.RENAME)
                            }
                        }
                    }
                    ActionType.FAVORITE -> {
                        // Unfavorites only this row, by its path. The selection is cleared first
                        // so nothing else stays marked.
                        downloadAdapter.clearSelection()
                        destroySelection()
                        val fav = (downloadAdapter.getItem(position)?.baseModel as? BaseDocumentFile)?.path.orEmpty()
                        favoriteViewModel.deleteFav(listOf(fav))
                    }
                    ActionType.RECYCLE_BIN -> {
                        // Acts on the adapter's selected items. Outside multi-select that is just
                        // this row, selected above.
                        handleAction(ActionType.RECYCLE_BIN)
                    }


                    else -> return@getInstance

                }

            }).show(childFragmentManager,"")
        }
    }

    /**
     * Only acts in multi-select. A header row covers the header.count rows after it. For example,
     * a header at position 2 with count 3 adds or removes positions 3, 4 and 5, following the
     * header's own isSelected flag. The header position itself is never recorded.
     */
    override fun onSelectionClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                val header = item.baseModel as Header? ?: return
                val end = position + header.count
                // The contains check prevents duplicate positions when a group is selected again
                // after some of its rows were picked one by one.
                for (i in position + 1..end) {
                    if (header.isSelected) {
                        if (!selected.contains(i)) selected.add(i)
                    } else {
                        selected.remove(i)
                    }
                }
                updateActionMode(downloadAdapter.dataList.size)
            } else {
                item?.baseModel?.let { selectUnselect(it,position) }
            }
        }
    }

    /**
     * Binds the selection-bar buttons supplied by the base fragment. A button that is absent from
     * the layout is skipped by the safe calls.
     */
    private fun initSelectionLayout() {
        getBtnMove()?.setOnClickListener {
            handleAction(ActionType.MOVE)
        }
        getBtnCopy()?.setOnClickListener {
            handleAction(ActionType.COPY)
        }
        getBtnDelete()?.setOnClickListener {
            handleAction(ActionType.RECYCLE_BIN)
        }
        // more menu
        getBtnMore()?.setOnClickListener {
            // The selected items are cast to List<BaseDocumentFile> without checking elements. A
            // non-file model in the list would only fail when an element is used as a file.
            val items = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(
                    isFav = true,
                    size = items.size,
                    callback = { menuItem ->
                        handleAction(
                            when(menuItem) {
                                // Passes through only the listed actions. Any other choice returns
                                // from the callback without calling handleAction.
                                ActionType.MOVE -> ActionType.MOVE
                                ActionType.COPY -> ActionType.COPY
                                ActionType.LOCK -> ActionType.LOCK
                                ActionType.SHARE -> ActionType.SHARE
                                ActionType.FAVORITE -> ActionType.FAVORITE
                                ActionType.RECYCLE_BIN -> ActionType.RECYCLE_BIN
                                ActionType.COMPRESS -> ActionType.COMPRESS
                                ActionType.RENAME -> ActionType.RENAME
                                ActionType.DETAILS -> ActionType.DETAILS
                                else -> return@getInstance
                            }
                        )
                    }
                ).show(childFragmentManager, "")
            }
        }
    }


    /**
     * The local `selected` shadows the base fragment's position set. Every branch below acts on
     * the adapter's selected items.
     */
    internal fun handleAction(menuItem: ActionType) {
        val selected = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            when(menuItem) {
                ActionType.RENAME -> {
                    // Renaming is left to RenameSheetOpener, run only while the fragment is alive,
                    // per the isAlive wrapper.
                    isAlive(RenameSheetOpener(this@FavoriteFragment, selected))
                }
                ActionType.FAVORITE -> {
                    // Removes every selected path from favorites, using an empty string for null
                    // paths, then ends the selection.
                    favoriteViewModel.deleteFav(selected.map { it.path.orEmpty() })
                    destroySelection()
                }
                ActionType.COPY -> {
                    isAlive {
                        // The boolean tells CopyMoveSheet it is a copy. The MOVE branch passes
                        // false with a move handler.
                        CopyMoveSheet.getInstance(true, FavoriteCopyTargetHandler(selected, this@FavoriteFragment)).show(childFragmentManager, "")
                    }

                }

                ActionType.COMPRESS -> {
                    isAlive {
                        // FavoriteCompressHandler receives the selection and this fragment to run
                        // once the user fills in the compress sheet.
                        CompressSheet.getInstance(FavoriteCompressHandler(this@FavoriteFragment, selected)).show(childFragmentManager, "")
                    }
                }

                ActionType.MOVE -> {

                    isAlive {
                        CopyMoveSheet.getInstance(false, FavoriteMoveTargetHandler(selected, this@FavoriteFragment)).show(childFragmentManager, "")
                    }

                }
                ActionType.RECYCLE_BIN -> {
                    isAlive {
                        // Deletion is confirmed in a sheet first. HandleActionLambda then acts on
                        // the captured selection.
                        DeleteFileSheet.getInstance(HandleActionLambda(selected, this@FavoriteFragment)).show(childFragmentManager, "")
                    }
                }
                ActionType.SHARE -> {
                    activity?.run {
                        // Shares all selected paths in one intent, with the app id string as the
                        // provider authority argument.
                        sharePathsIntent(selected.map { it.path.orEmpty() }, "com.file.manager.file.organizer.file.explorer.manage.files")
                    }
                }
                ActionType.LOCK -> {
                    isAlive {
                        // When PrefUtils.lockType is -1, the lock-creation screen opens with
                        // setup=true and nothing is moved. Otherwise a confirmation sheet runs
                        // FavoriteInsertSafeRunner on the selection.
                        if (PrefUtils.lockType == -1) {
                            activity?.run {
                                startActivity(createIntent(CreateLockActivity::class.java, "setup" to true))
                            }
                        } else {
                            ConfirmationSheet.getInstance(
                                title = R.string.move_to_safe_folder,
                                description = R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                                positive = R.string.move,
                                negative = R.string.cancel,
                                callback = FavoriteInsertSafeRunner(this@FavoriteFragment, selected)
                            ).show(childFragmentManager, "")
                        }
                    }

                }

                ActionType.DETAILS -> {
                    // The details sheet is opened by FavoriteDetailSheetOpener with the same
                    // selected list.
                    isAlive(FavoriteDetailSheetOpener(selected, this@FavoriteFragment))
                }

                else -> {}
            }
    }

    /**
     * Does nothing unless both the pager and the tab layout are found in the host. Each tab view
     * is a child of the TabLayout's first child, and its enabled flag is set for indices 0 until
     * tabCount.
     */
    private fun setViewPagerProperties(isEnabled: Boolean, isTabsClickable: Boolean) {
        val viewPager = tabViewPager
        val tabLayout = tabLayout
        if (viewPager != null && tabLayout != null) {
            viewPager.setSwipeEnabled(isEnabled)
            for (i in 0 until tabLayout.tabCount) {
                (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).isEnabled = isTabsClickable
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(fileType: FileType) = FavoriteFragment().apply {
            arguments = Bundle().apply {
                putString("type", fileType.name)
            }
        }
    }

}
