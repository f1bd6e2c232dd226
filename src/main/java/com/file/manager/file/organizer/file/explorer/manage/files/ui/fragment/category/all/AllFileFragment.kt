/*
 * Shows one category of media (images, or videos for any other type) as a list or grid, and offers
 * sorting, view switching, search, multi-select and file actions. The file type comes from the
 * fragment arguments in bindViews, and that value decides which preferences, which collection
 * function and which item class every later member uses. The host's CategoryViewModel supplies the
 * data and is asked to re-sort. Taps come back through OnItemClickListeners and either open a
 * preview or drive the selection state. Selection state and action mode come from BaseFragment.
 * Actions on one or many files go through the two handleAction overloads, which open bottom sheets
 * that are wired to action objects.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllFileFragment :
    BaseFragment<FragmentAllFileBinding>(FragmentAllFileBinding::bind, R.layout.fragment_all_file),
    OnItemClickListeners<Int> {

    /**
     * Lazily casts the context, so the fragment must be attached to a CategoryActivity when this
     * is first read. Otherwise the cast throws a ClassCastException.
     */
    val documentActivity by lazy {
        context as CategoryActivity
    }

    override val actionMenu: Int?
        get() = R.menu.menu_item_selection

    /**
     * Holds IMAGE until bindViews reads the real value from the arguments. Every per-type
     * preference getter and setter below branches on this field.
     */
    var type: FileType = FileType.IMAGE

    internal val categoryViewModel by viewModel<CategoryViewModel>()

    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()

    /**
     * Looked up in the host activity on each access. It is null when the fragment is detached or
     * the activity has no such view.
     */
    private val tabLayout: TabLayout?
        get() {
            return activity?.findViewById(R.id.categoryTab)
        }

    private val tabViewPager: MyViewPager?
        get() {
            return activity?.findViewById(R.id.catViewPager)
        }

    /**
     * Created on first access with the view type saved at that moment. That first access happens
     * inside setupLayoutManager, so type has to be set before then, or the image preference would
     * be used for a video page.
     */
    internal val allFileAdapter by lazy {
        AllFileAdapter(ListViewType.fromPreference(viewType), this)
    }

    override fun FragmentAllFileBinding.bindViews() {
        setHasOptionsMenu(true)
        // Reads the name written by newInstance. A missing argument falls back to IMAGE, and a
        // name that is not a FileType constant makes valueOf throw IllegalArgumentException. This
        // must run before setupLayoutManager, because viewType and the lazy adapter both read
        // type.
        type = FileType.valueOf(arguments?.getString("type", "IMAGE") ?: "IMAGE")
        setupLayoutManager()
        updateSortViews()
    }

    override fun FragmentAllFileBinding.bindListeners() {
        // Only IMAGE collects images. Every other FileType goes to the video branch.
        when (type) {
            FileType.IMAGE -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // repeatOnLifecycle starts the collection each time the view reaches STARTED
                    // and cancels it when the view drops below STARTED. Updates are therefore not
                    // collected while the page is stopped.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        collectImages(this@bindListeners)
                    }
                }
            }

            else -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        collectVideos(this@bindListeners)
                    }
                }
            }
        }
        fileRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While an action mode is active, the scroll-to-top button stays hidden whatever
                // the scroll direction.
                if (actionMode == null) {
                    // A positive dy means the content moves toward later items. The visibility
                    // checks skip calls when the button is already in the wanted state.
                    if (dy > 0 && imgMoveUp.visibility == View.GONE) {
                        imgMoveUp.beVisible()
                    } else if (dy < 0 && imgMoveUp.visibility != View.GONE) {
                        imgMoveUp.beGone()
                    }
                } else {
                    imgMoveUp.beGone()
                }
            }
        })
        imgMoveUp.setOnClickListener {
            fileRecyclerView.scrollToPosition(0)
            imgMoveUp.beGone()
        }
        btnSort.setOnClickListener {
            val sortLayout = LayoutSortBinding.inflate(
                LayoutInflater.from(requireContext()), null, false
            )
            // Colours the option that matches the saved sort type, so the popup shows the current
            // choice.
            when (SortType.fromPreference(sortType)) {
                SortType.SORT_TYPE_BY_NAME -> {
                    sortLayout.btnName.setTextColor(
                        R.color.primary_color.asColor(requireContext())
                    )
                }

                SortType.SORT_TYPE_BY_DATE -> {
                    sortLayout.btnDate.setTextColor(
                        R.color.primary_color.asColor(requireContext())
                    )
                }

                SortType.SORT_TYPE_BY_SIZE -> {
                    sortLayout.btnSize.setTextColor(
                        R.color.primary_color.asColor(requireContext())
                    )
                }
            }
            // The last argument makes the popup focusable, which lets a touch outside dismiss it.
            val popupWindow = PopupWindow(
                sortLayout.root,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )
            // getLocationOnScreen fills the array with the anchor's x and y. Example: a button at
            // (40, 200) that is 100 by 48 gives a rect from (40, 200) to (140, 248).
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val anchorRectOnScreen = Rect().apply {
                set(
                    location[0],
                    location[1],
                    location[0] + it.width,
                    location[1] + it.height
                )
            }
            val xOffset = anchorRectOnScreen.left
            val yOffset = anchorRectOnScreen.bottom
            // With NO_GRAVITY the offsets place the popup's top-left corner at the anchor's left
            // edge and bottom edge, so it opens just below the sort button. In the example that
            // point is (40, 248).
            popupWindow.showAtLocation(it, Gravity.NO_GRAVITY, xOffset, yOffset)
            sortLayout.btnName.setOnClickListener {
                popupWindow.dismiss()
                // Each sort option follows the same order: close the popup, store the new type for
                // this file type, refresh the button label, then ask the view model to sort. This
                // way the stored choice is already in place when sort(type) is called.
                setSortType(SortType.SORT_TYPE_BY_NAME.ordinal)
                updateSortViews()
                categoryViewModel.sort(type)
            }
            sortLayout.btnDate.setOnClickListener {
                popupWindow.dismiss()
                setSortType(SortType.SORT_TYPE_BY_DATE.ordinal)
                updateSortViews()
                categoryViewModel.sort(type)
            }

            sortLayout.btnSize.setOnClickListener {
                popupWindow.dismiss()
                setSortType(SortType.SORT_TYPE_BY_SIZE.ordinal)
                updateSortViews()
                categoryViewModel.sort(type)
            }
        }
        btnOrder.setOnClickListener {
            // Flips the stored order for this file type only, and then re-sorts the same way as
            // the sort options do.
            setSortOrder(SortOrder.fromPreference(sortOrder).oppositeSortOrder.ordinal)
            updateSortViews()
            Log.d("TAG", "bindListeners: ${type} ${sortOrder}")

            categoryViewModel.sort(type)
        }
    }

    private fun updateSortViews() {
        // Does nothing once the binding is gone, so it is harmless when called outside the view's
        // lifetime.
        binding?.let {
            it.btnOrder.setImageResource(
                when (SortOrder.fromPreference(sortOrder)) {
                    // Any order other than ascending shows the descending icon.
                    SortOrder.SORT_ORDER_ASCENDING -> R.drawable.ic_ascending
                    else -> R.drawable.ic_descending
                }
            )
            it.btnSort.text = when (SortType.fromPreference(sortType)) {
                SortType.SORT_TYPE_BY_NAME -> getString(R.string.name)
                SortType.SORT_TYPE_BY_DATE -> getString(R.string.date)
                SortType.SORT_TYPE_BY_SIZE -> getString(R.string.size)
            }
        }
    }

    private fun setupLayoutManager() {
        // A list is a one-column grid, so switching views only needs a new span count and the same
        // layout manager class.
        val layoutManager = when (ListViewType.fromPreference(viewType)) {
            ListViewType.LIST -> GridLayoutManager(requireContext(), 1)
            ListViewType.GRID -> GridLayoutManager(requireContext(), 3)
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // In grid mode a header takes all 3 spans, so it fills its own row above its
                // group. In list mode each row already fills the single span, so 1 is returned.
                return if (allFileAdapter.getItemViewType(position) == ItemType.HEADER.ordinal && ListViewType.fromPreference(
                        viewType
                    ) != ListViewType.LIST
                ) {
                    3
                } else {
                    1
                }
            }
        }
        binding?.let {
            // Replaces the layout manager and re-attaches the same adapter instance. The toggle in
            // onOptionsItemSelected calls this again for that reason.
            it.fileRecyclerView.apply {
                this.layoutManager = layoutManager
                adapter = allFileAdapter
            }
        }
    }

    /**
     * Counts only the media rows for this type, so header rows never count toward the total given
     * to updateActionMode.
     */
    private val count: Int
        get() = if (type == FileType.IMAGE) {
            allFileAdapter.dataList.filterIsInstance<ImageItemType>().size
        } else {
            allFileAdapter.dataList.filterIsInstance<VideoItemType>().size
        }

    /**
     * Images and videos keep separate view, sort type and sort order preferences. These getters
     * and setters pick the matching pair based on type.
     */
    private val viewType: String?
        get() = when (type) {
            FileType.IMAGE -> PrefUtils.imageView
            else -> PrefUtils.videoView
        }

    /**
     * Stores the enum name, which ListViewType.fromPreference reads back through viewType.
     */
    private fun setViewType(viewType: ListViewType) {
        when (type) {
            FileType.IMAGE -> {
                PrefUtils.imageView = viewType.name
            }

            else -> {
                PrefUtils.videoView = viewType.name
            }
        }
    }

    private val sortType: Int
        get() = when (type) {
            FileType.IMAGE -> PrefUtils.imageSortBy
            else -> PrefUtils.videoSortBy
        }

    private val sortOrder: Int
        get() = when (type) {
            FileType.IMAGE -> PrefUtils.imageSortOrder
            else -> PrefUtils.videoSortOrder
        }

    private fun setSortType(sortType: Int) {
        when (type) {
            FileType.IMAGE -> PrefUtils.imageSortBy = sortType
            else -> PrefUtils.videoSortBy = sortType
        }
    }

    private fun setSortOrder(sortOrder: Int) {
        when (type) {
            FileType.IMAGE -> PrefUtils.imageSortOrder = sortOrder
            else -> PrefUtils.videoSortOrder = sortOrder
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.sample.project.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the view-type toggle and search items that onPrepareOptionsMenu and
        // onOptionsItemSelected work with.
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the opposite of the saved view, which is the layout a tap would switch
        // to.
        menu.findItem(R.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(viewType).oppositeViewType.toDrawableRes()
        )
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.btnViewType -> {
                // Both branches store the opposite type before calling setupLayoutManager, because
                // that method reads the preference to choose the span count. The icon is then set
                // to the old type, which becomes the next target. The adapter is told the new type
                // so its rows match.
                when (val listViewType = ListViewType.fromPreference(viewType)) {
                    ListViewType.LIST -> {
                        setViewType(listViewType.oppositeViewType)
                        setupLayoutManager()
                        item.setIcon(listViewType.toDrawableRes())
                        allFileAdapter.updateViewType(listViewType.oppositeViewType)
                    }

                    ListViewType.GRID -> {
                        setViewType(listViewType.oppositeViewType)
                        item.setIcon(listViewType.toDrawableRes())
                        setupLayoutManager()
                        allFileAdapter.updateViewType(listViewType.oppositeViewType)
                    }
                }
                true
            }

            item.itemId == R.id.btnSearch -> {
                activity?.let {
                    // Opens search with this page's file type name as the "filter" extra.
                    it.startActivity(
                        it.createIntent(
                            SearchActivity::class.java,
                            "filter" to type.name
                        )
                    )
                }
                true
            }

            else -> false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Turns off pager swiping and tab clicks while items are being selected, so the selection
        // cannot be left by moving to another page.
        setViewPagerProperties(false, false)
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Acts as a toggle: when everything is selected, a second press clears both the
                // fragment's selection set and the adapter.
                if (isSelectAll) {
                    unSelectAll()
                    allFileAdapter.unSelectAll()
                } else {
                    // Selects the adapter positions of the items, so header rows are skipped.
                    selectAll(allFileAdapter.dataList.withIndex().filter { (_, entry) ->
                        if (type == FileType.IMAGE) entry is ImageItemType else entry is VideoItemType
                    }.map { it.index })
                    allFileAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // Clears the adapter's selection state and turns swipe and tab clicks back on, undoing
        // onCreateActionMode.
        allFileAdapter.disableSelection()
        setViewPagerProperties(true, true)
    }

    /**
     * Mirrors the item's current isSelected flag into the selected set by adapter position. The
     * action-mode count is then refreshed against the total of media rows.
     */
    private fun selectUnselect(item: BaseModel, pos: Int) {
        if (item.isSelected) {
            selected.add(pos)
        } else {
            selected.remove(pos)
        }
        updateActionMode(count)
    }

    override fun onItemClick(position: Int) {
        val item = allFileAdapter.getItem(position)
        // In selection mode a tap only toggles the row. Outside it, the model type decides what
        // happens.
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            when (val dataItem = item?.baseModel) {
                is Photo -> {
                    isAlive {
// The preview action is passed to CatAds.show together with the activity. The adapter item is
// assumed non-null because its model matched Photo.
CatAds.show(requireActivity(), ImagePreviewAction(this@AllFileFragment, item!!))
                    }
                }

                is Video -> {
                    isAlive {
CatAds.show(requireActivity(), VideoPreviewAction(this@AllFileFragment, item!!))
                    }
                }

                else -> {
                    // Other models are opened by path through the commons extension, with a null
                    // path replaced by an empty string. The package string is passed as the
                    // application id.
                    activity?.openPathIntent(
                        (dataItem as BaseDocumentFile?)?.path ?: "",
                        true, "com.file.manager.file.organizer.file.explorer.manage.files"
                    )
                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // A long press starts selection only when selection is not already active and the row is
        // not a header. The pressed row becomes the first selected item, and the selection bar
        // buttons are wired up.
        if (!isMultiSelect) {
            val item = allFileAdapter.getItem(position)
            if (item !is HeaderItem) {
                enableSelection()
                item?.baseModel?.let { selectUnselect(it, position) }
                initSelectionLayout()
            }
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        this@AllFileFragment.isAlive {
            allFileAdapter.getItem(position)?.let {
                // Only media rows with a BaseDocumentFile model get the menu. The sheet is created
                // with size 1 and reports the chosen action to the single-file handleAction.
                if ((it is VideoItemType || it is ImageItemType)) {
                    (it.baseModel as? BaseDocumentFile)?.let { file ->
                        val popup = MoreMenuSheet.getInstance(size = 1) { actionType ->
                            handleAction(actionType, file)
                        }
                        popup.show(childFragmentManager, "")
                    }
                }
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        allFileAdapter.getItem(position)?.let {
            if (isMultiSelect) {
                // A header's selection spreads to its group. The group is the header's count of
                // rows right after the header's position.
                if (it is HeaderItem) {
                    (it.baseModel as Header?)?.let { item ->
                        val start = item.count + (position)
                        // Applies the header's selection state to every item in its group
                        for (i in position + 1..start) {
                            if (item.isSelected) {
                                if (!selected.contains(i)) selected.add(i)
                            } else
                                selected.remove(i)
                        }
                        updateActionMode(count)
                    }
                } else {
                    it.baseModel?.let { pair -> selectUnselect(pair, position) }
                }
            }
        }
    }

    /**
     * Binds the selection bar buttons provided by the base class. Each is null-safe, so a missing
     * button is simply skipped. Delete sends files to the recycle bin action, not to a permanent
     * delete.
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
        getBtnMore()?.setOnClickListener {
            // The adapter's selection is cast to BaseDocumentFile without a check. The sheet size
            // is the number of selected files.
            val items = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(size = items.size) { actionType ->
                    handleAction(actionType)
                }.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Applies an action to every file selected in the adapter. Most cases open a sheet whose
     * callback object holds this fragment and the selected list. Action types that are not listed
     * are ignored.
     */
    internal fun handleAction(actionType: ActionType) {
        val items = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.RENAME -> {
                isAlive {
                    // Rename is seeded with the first selected file's path. It therefore needs at
                    // least one selection, because first() throws on an empty list.
                    RenameFileSheet.getInstance(items.first().path.orEmpty(), RenameSelectedFilesCallback(this@AllFileFragment, items)).show(childFragmentManager, "")
                }
            }

            ActionType.COPY -> {
                isAlive {
                    CopyMoveSheet.getInstance(true, SelectionCopyTargetHandler(items, this@AllFileFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, CopyMoveTypeAction(items, this@AllFileFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                // Shares all selected paths in one intent, with null paths passed as empty
                // strings.
                activity?.sharePathsIntent(
                    items.map { p -> p.path ?: "" },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                // Converts each file to its favourite model and passes the whole batch to the view
                // model in one call.
                categoryViewModel.addOrRemoveFavorites(items.map { s -> s.toFavouriteModel() })
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheet.getInstance(items.map { it.path.orEmpty() }).show(childFragmentManager, "")
                }
            }

            ActionType.LOCK -> {
                isAlive {
                    // A lockType of -1 sends the user to create a lock first, with the "setup"
                    // flag set. Otherwise the files move to the safe folder only after the
                    // confirmation sheet's positive callback runs.
                    if (PrefUtils.lockType == -1) {
                        activity?.let { activity ->
                            activity.startActivity(
                                activity.createIntent(
                                    CreateLockActivity::class.java,
                                    "setup" to true
                                )
                            )
                        }
                    } else {
                        ConfirmationSheet.getInstance(
                            R.string.move_to_safe_folder,
                            R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            R.string.move,
                            R.string.cancel
                        ) {
                            InsertSafeFoldersAction(this@AllFileFragment, items)()
                        }.show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                isAlive {
                    CompressSheet.getInstance(CompressAction(this@AllFileFragment, items)).show(childFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    DeleteFileSheet.getInstance(DeleteSelectedAction(this@AllFileFragment, items)).show(childFragmentManager, "")
                }
            }

            else -> {}
        }
    }

    /**
     * The single-file counterpart, reached from a row's own menu. It uses the given file instead
     * of the adapter selection, and its callback objects take that one file.
     */
    internal fun handleAction(actionType: ActionType, baseDocumentFile: BaseDocumentFile) {
        when (actionType) {
            ActionType.RENAME -> {
                isAlive {
                    RenameFileSheet.getInstance(baseDocumentFile.path.orEmpty(), RenameSingleFileCallback(baseDocumentFile, this@AllFileFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.COPY -> {
                isAlive {
                    CopyMoveSheet.getInstance(true, CopyTypeSelectedHandler(baseDocumentFile, this@AllFileFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, MoveTypeSelectedHandler(baseDocumentFile, this@AllFileFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                activity?.sharePathsIntent(
                    listOf(baseDocumentFile.path ?: ""),
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                categoryViewModel.addOrRemoveFavorites(
                    listOf(baseDocumentFile.toFavouriteModel())
                )
                // Unlike the other single-file actions, favourite also ends any active selection
                // right away.
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheet.getInstance(listOf(baseDocumentFile.path.orEmpty())).show(childFragmentManager, "")
                }
            }

            ActionType.LOCK -> {
                isAlive {
                    // Same lock rule as the multi-file path: -1 leads to lock setup, and any other
                    // value asks for confirmation before moving the file.
                    if (PrefUtils.lockType == -1) {
                        activity?.let { activity ->
                            activity.startActivity(
                                activity.createIntent(
                                    CreateLockActivity::class.java,
                                    "setup" to true
                                )
                            )
                        }
                    } else {
                        ConfirmationSheet.getInstance(
                            R.string.move_to_safe_folder,
                            R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            R.string.move,
                            R.string.cancel
                        ) {
                            InsertSingleFileSafeFolderAction(this@AllFileFragment, baseDocumentFile)()
                        }.show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                isAlive {
                    CompressSheet.getInstance(CompressSingleFileAction(this@AllFileFragment, baseDocumentFile)).show(childFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    DeleteFileSheet.getInstance(DeleteSingleFileAction(this@AllFileFragment, baseDocumentFile)).show(childFragmentManager, "")
                }
            }

            else -> {}
        }
    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        val viewPager = tabViewPager
        val tabLayout = tabLayout
        // Does nothing if the host has no pager or tab layout. This makes it safe to call from
        // action-mode callbacks at any time.
        if (viewPager != null && tabLayout != null) {
            // Enables or disables the swipe action on ViewPager
            viewPager.setSwipeEnabled(enableSwipe)
            // Enables or disables the click events on TabLayout
            val tabCount = tabLayout.tabCount
            for (i in 0 until tabCount) {
                (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    .isEnabled = enableTabClick
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment AllFileFragment.
         */
        @JvmStatic
        fun newInstance(type: FileType) =
            AllFileFragment().apply {
                // The type is stored by enum name under "type", the key and format that bindViews
                // reads back with valueOf.
                arguments = Bundle().apply {
                    putString("type", type.name)
                }
            }
    }

}
