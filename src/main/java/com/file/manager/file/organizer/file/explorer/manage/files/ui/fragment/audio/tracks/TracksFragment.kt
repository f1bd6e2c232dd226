/*
 * Shows the device's audio tracks in a list or grid and lets the user sort them, play or shuffle
 * them, and act on one or many tracks. Track data flows from AudioViewModel's audio flow into
 * TrackAdapter while the view is resumed. Sort choices, sort order and view type are stored in
 * PrefUtils and read back each time the header views, layout manager and options menu are rebuilt.
 * Long-pressing an item starts multi-select: the base class's selected set holds adapter
 * positions, and the ViewPager tabs are locked until the action mode ends. Every file action, from
 * a row menu or the selection bar, goes through handleAction, which opens a sheet or runs an
 * action object on the selected items.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentTracksBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that also acts as the adapter's click listener, receiving adapter positions as Int for
 * taps, long presses, menu taps and selection taps.
 */
class TracksFragment :
    BaseFragment<FragmentTracksBinding>(FragmentTracksBinding::bind, R.layout.fragment_tracks),
    OnItemClickListeners<Int> {
    /**
     * Holds the host activity; it is only set in onAttach, so reading it earlier throws.
     */
    lateinit var downloadActivity: AudioActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by AudioActivity, because this cast throws a
        // ClassCastException for any other host.
        downloadActivity = context as AudioActivity
    }

    /**
     * Menu resource that the base class inflates when selection mode starts.
     */
    override val actionMenu: Int? get() {
        return R.menu.menu_item_selection
    }
    /**
     * Looked up again on every read, so it is null while the fragment is detached or when the host
     * layout has no view with this id.
     */
    private val tabLayout: TabLayout?
        get() = activity?.findViewById(R.id.audioTabs)

    private val tabViewPager: MyViewPager?
        get() = activity?.findViewById(R.id.audioViewPager)
    internal val audioViewModel: AudioViewModel by viewModel()

    internal val managerStateViewModel: ManagerStateViewModel by viewModel()

    /**
     * Created on first use with the saved view type, so the adapter starts in the same list or
     * grid mode that setupLayoutManager picks.
     */
    internal val downloadAdapter: TrackAdapter by lazy {
        TrackAdapter(
            ListViewType.fromPreference(PrefUtils.audioView),
            this
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The load is started in onCreate rather than when the view is bound, so it runs once per
        // fragment instance and not again each time the view is recreated.
        audioViewModel.getAudios()
    }

    override fun FragmentTracksBinding.bindViews() {
        // Setup layout manager based on view type
        setupLayoutManager()
        // Both steps read PrefUtils, so the layout and the sort header match the saved settings
        // before any data arrives.
        updateSortViews()
    }
    override fun FragmentTracksBinding.bindListeners() {
        // Observe data from ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on return, and
            // collectLatest drops an unfinished setData when a newer list is emitted.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                audioViewModel.audio.collectLatest {
                    downloadAdapter.setData(it)
                }
            }
        }

        // Sort button click
        sortLayout.btnSort.setOnClickListener {
            // The sort popup is inflated each time the button is tapped, so the highlight below
            // always reflects the current preference.
            val bindinge =
                LayoutSortBinding.inflate(LayoutInflater.from(requireContext()), null, false)


            // Only the saved sort type is tinted with the primary colour; the other two buttons
            // keep their colour from the layout.
            val currentSortType = SortType.fromPreference(PrefUtils.audioSortBy)
            // Highlight selected sort type
            when (currentSortType) {
                SortType.SORT_TYPE_BY_NAME -> bindinge.btnName.setTextColor(R.color.primary_color.asColor(requireContext()))
                SortType.SORT_TYPE_BY_DATE -> bindinge.btnDate.setTextColor(R.color.primary_color.asColor(requireContext()))
                SortType.SORT_TYPE_BY_SIZE -> bindinge.btnSize.setTextColor(R.color.primary_color.asColor(requireContext()))
            }
            // Passing true as the last argument makes the popup focusable, so a tap outside it or
            // the back key dismisses it.
            val popupWindow = PopupWindow(
                bindinge.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )


            // The popup opens at the button's left screen edge, directly under it; for a button at
            // x=40, y=200 with height 48, it appears at (40, 248).
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val anchorRect = Rect(
                location[0], location[1], location[0] + it.width, location[1] + it.height
            )

            popupWindow.showAtLocation(
                it, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom
            )


            // Name
            bindinge.btnName.setOnClickListener {
                popupWindow.dismiss()
                // The preference is written before updateSortViews, which reads it to relabel the
                // sort button; sortAndUpdate is then asked to reorder the list.
                PrefUtils.audioSortBy = SortType.SORT_TYPE_BY_NAME.ordinal
                updateSortViews()
                audioViewModel.sortAndUpdate()
            }

            // Date
            bindinge.btnDate.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.audioSortBy = SortType.SORT_TYPE_BY_DATE.ordinal
                updateSortViews()
                audioViewModel.sortAndUpdate()
            }

            // Size
            bindinge.btnSize.setOnClickListener {
                popupWindow.dismiss()
                PrefUtils.audioSortBy = SortType.SORT_TYPE_BY_SIZE.ordinal
                updateSortViews()
                audioViewModel.sortAndUpdate()
            }

        }

        // Flips the stored order to its opposite; if ascending is stored, the ordinal for
        // descending is saved, and the icon and list are then refreshed.
        sortLayout.btnOrder.setOnClickListener {
            PrefUtils.audioSortOrder =
                SortOrder.fromPreference(PrefUtils.audioSortOrder).oppositeSortOrder.ordinal
            updateSortViews()
            audioViewModel.sortAndUpdate()
        }

        with(shuffleLayout) {

            btnShuffle.setOnClickListener {


                // Every adapter entry is cast to Audio, so the list handed to the player is built
                // in adapter order.
                val audios =
                    downloadAdapter.getDataList().map { it.baseModel as Audio }

                // Hands the player state a start index of 0 with the full list; this has to happen
                // before the player activity starts so the list is already there when it opens.
                managerStateViewModel.updateAudio(0 to audios)


                // The "shuffle" extra set to true is the only difference from the play button
                // below.
                activity?.startActivity(
                    requireActivity().createIntent(
                        SimplePlayerActivity::class.java, arrayOf("shuffle" to true)
                    )
                )

            }

            // Same as shuffle but starts the player with no extras.
            btnPlay.setOnClickListener {
                val audios =
                    downloadAdapter.getDataList().map { it.baseModel as Audio }

                managerStateViewModel.updateAudio(0 to audios)


                activity?.startActivity(
                    requireActivity().createIntent(
                        SimplePlayerActivity::class.java, arrayOf<Pair<String, Any>>()
                    )
                )
            }
        }

    }

    /**
     * Called from bindViews and after every sort change; it does nothing once the view binding is
     * gone, so it is safe to call from the popup's listeners.
     */
    private fun updateSortViews() {
        val binding = this.binding ?: return
        val sortLayout = binding.sortLayout ?: return

        // Update order icon
        sortLayout.btnOrder.setImageResource(
            when (SortOrder.fromPreference(PrefUtils.audioSortOrder)) {
                // The ascending icon comes from the commons library resources, while the
                // descending icon comes from this app's resources.
                SortOrder.SORT_ORDER_ASCENDING -> {
                    com.simplemobiletools.commons.R.drawable.ic_ascending
                }

                else -> {
                    R.drawable.ic_descending
                }
            }
        )



        // The when covers all three sort types with no else branch, so adding a new SortType makes
        // this fail to compile until the new type is handled here.
        sortLayout.btnSort.text = when (SortType.fromPreference(PrefUtils.audioSortBy)) {
            SortType.SORT_TYPE_BY_NAME -> getString(com.simplemobiletools.commons.R.string.name)
            SortType.SORT_TYPE_BY_DATE -> getString(R.string.date)
            SortType.SORT_TYPE_BY_SIZE -> getString(R.string.size)
        }
    }


    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.example.app.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the category menu, which holds the view-type toggle and the search button
        // handled below.
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the view type the user would switch to, not the current one; in list mode
        // it shows the grid icon.
        menu.findItem(R.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(PrefUtils.audioView).oppositeViewType.toDrawableRes()
        )
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return id.let {
            when (it) {
                // Both branches save the opposite type, set the icon to the type being left, and
                // switch the adapter; for example LIST saves GRID and shows the list icon, which
                // matches what onPrepareOptionsMenu draws for GRID.
                R.id.btnViewType -> {
                    when (val type = ListViewType.fromPreference(PrefUtils.audioView)) {
                        ListViewType.LIST -> {
                            PrefUtils.audioView = type.oppositeViewType.name
                            // setupLayoutManager reads the preference, so it has to run after the
                            // new value is saved.
                            setupLayoutManager()
                            item.setIcon(type.toDrawableRes())
                            downloadAdapter.updateViewType(type.oppositeViewType)
                        }

                        ListViewType.GRID -> {
                            PrefUtils.audioView = type.oppositeViewType.name
                            item.setIcon(type.toDrawableRes())
                            setupLayoutManager()
                            downloadAdapter.updateViewType(type.oppositeViewType)
                        }
                    }
                    true

                }

                R.id.btnSearch -> {
                    // Opens search limited to audio through the "filter" extra.
                    activity?.startActivity(
                        requireActivity().createIntent(
                            SearchActivity::class.java, arrayOf(
                                "filter" to "AUDIO"
                            )
                        )
                    )

                    true
                }

                else -> {
                    // Returning false lets other menu handlers process items this fragment does
                    // not own.
                    false
                }
            }
        }

    }


    private fun setupLayoutManager() {
        val layoutManager = when (ListViewType.fromPreference(PrefUtils.audioView)) {
            ListViewType.LIST -> {
                // List mode is a one-column grid and grid mode uses three columns; both use
                // GridLayoutManager, so only the span changes.
                GridLayoutManager(requireContext(), 1)
            }

            ListViewType.GRID -> {
                GridLayoutManager(requireContext(), 3)
            }
        }

        binding?.trackRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager

            // The adapter is set again along with the new layout manager, so the RecyclerView
            // rebinds its rows for the new layout.
            recyclerView.adapter = downloadAdapter  // same adapter
        }
    }


    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // While items are being selected, swiping and tab taps are turned off so the user cannot
        // leave this page mid-selection.
        setViewPagerProperties(false, false)
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.btnSelectAll -> {
                // isSelectAll comes from the base class, so the button toggles: a second tap
                // clears all selections.
                if (isSelectAll) {
                    unSelectAll()

                    downloadAdapter.unSelectAll()

                } else {
                    // Records every adapter position, headers included, in the base selection set,
                    // and then marks them in the adapter.
                    selectAll(downloadAdapter.getDataList().indices)
                    downloadAdapter.selectAll()

                }
                return true
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // Clears the adapter's selection state before paging is turned back on, so rows do not
        // stay marked after the action mode closes.
        downloadAdapter.disableSelection()
        setViewPagerProperties(true, true)

    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        // Does nothing when either view is missing.
        if (tabViewPager == null || tabLayout == null) return

        tabViewPager?.setSwipeEnabled(enableSwipe)
        for (i in 0 until tabLayout!!.tabCount) {
            // The first child of TabLayout is its tab strip, and each child of that strip is one
            // tab view that gets enabled or disabled.
            val tab = (tabLayout!!.getChildAt(0) as ViewGroup).getChildAt(i)
            tab.isEnabled = enableTabClick
        }

    }

    /**
     * Copies the item's current isSelected flag into the position set, then refreshes the action
     * mode using the total item count.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(downloadAdapter.getDataList().size)
    }

    override fun onItemClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        // In selection mode a tap only toggles selection and never opens the file.
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            when (item?.baseModel) {
                is Audio -> {
                    isAlive {
                        // Playback starts through an ad display, with OnItemClickPlayAction passed
                        // as what runs afterwards; isAlive guards against a detached fragment.
                        CatAds.show(requireActivity(), OnItemClickPlayAction(this@TracksFragment, item!!, position))

                    }
                }

                else -> {
                    // Any other model is opened as a file by its path, and a null path becomes an
                    // empty string.
                    activity?.openPathIntent(
                        (item?.baseModel as BaseDocumentFile?)?.path ?: "",
                        true,
                        "com.file.manager.file.organizer.file.explorer.manage.files"
                    )
                }
            }


        }
    }

    override fun onLongClick(position: Int) {
        // A long press during selection, or on a header, is ignored.
        if (isMultiSelect) return

        val item = downloadAdapter.getItem(position)
        if (item is HeaderItem) return
        // Selection mode is turned on before the item is recorded, so selectUnselect refreshes an
        // action mode that already exists.
        enableSelection()
        item?.baseModel?.let { selectUnselect(it, position) }
        initSelectionLayout()
    }

    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            // The tapped row is selected first so the sheet acts on that single item.
            // A row left selected by a dismissed sheet is cleared first.
            if (!isMultiSelect) downloadAdapter.clearSelection()
            downloadAdapter.selectUnSelectPosition(position)
            MoreMenuSheet.getInstance(isAudio = true, size = 1, callback = ActionMenuCallback(this@TracksFragment, position))
                .show(childFragmentManager, "")
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        // Only handled in selection mode.
        if (!isMultiSelect) return

        // For a header at position 4 whose count is 3, positions 5, 6 and 7 are added, or removed
        // when the header is no longer selected; a position that is already selected is not added
        // twice.
        if (item is HeaderItem) {
            (item.baseModel as Header?)?.let { header ->
                // A header selects or unselects the items that follow it
                for (i in position + 1..position + header.count) {
                    if (header.isSelected) {
                        if (!selected.contains(i)) {
                            selected.add(i)
                        }
                    } else selected.remove(i)
                }
                updateActionMode(downloadAdapter.getDataList().size)

            }
        } else {
            item?.baseModel?.let { selectUnselect(it, position) }
        }
    }

    /**
     * Wires the selection bar each time selection starts, and the delete button sends items to the
     * recycle bin instead of deleting them permanently.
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
            // The selection is captured when More is tapped, and the sheet receives its size so it
            // can adjust its options for one or many items.
            val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(isAudio = true, size = selectedItems.size) {
                    when (it) {
                        else -> {
                            // Each choice from the sheet is cast to ActionType and goes through
                            // handleAction, which reads the adapter's selection again.
                            handleAction(it as ActionType)
                        }
                    }

                }
                    .show(childFragmentManager, "")

            }
        }
    }

    fun handleAction(actionType: ActionType) {
        // The adapter's selected items are read once and cast to BaseDocumentFile, then passed to
        // whichever sheet or action handles the choice.
        val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.RENAME -> {
                // Unlike the other sheet branches, rename passes a ShowRenameSheet object straight
                // to isAlive instead of a lambda.
                isAlive(ShowRenameSheet(selectedItems, this@TracksFragment))
            }

            ActionType.COPY -> {
                isAlive {
                    // The first argument is true for copy and false for move; the chosen
                    // destination is handled by the lambda object.
                    CopyMoveSheet.getInstance(true, CopyToLocationLambda(selectedItems, this@TracksFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, MoveToLocationLambda(selectedItems, this@TracksFragment)).show(childFragmentManager, "")
                }
            }

            // Share leaves the selection active, and null paths are sent as empty strings.
            ActionType.SHARE -> {
                activity?.sharePathsIntent(
                    selectedItems.map { it.path ?: "" },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                // Each file is turned into a favourite model and the whole list goes to the view
                // model in one call.
                audioViewModel.addOrRemoveFavorites(
                    (selectedItems.map {
                        it.toFavouriteModel()
                    })
                )
                // Favourites, details, queue and play-next end the selection right away; the other
                // branches do not end it in this method.
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {

                    selectedItems.let {
                        // The detail sheet gets only the paths, with null paths sent as empty
                        // strings.
                        DetailSheet.getInstance(it.map { file -> file.path.orEmpty() }).show(childFragmentManager, "")
                        destroySelection()
                    }

                }
            }

            ActionType.ADD_QUEUE -> {
                isAlive {
                    // The action object is called with the fragment as its argument, and the toast
                    // is shown without waiting for any result.
                    EnqueueTracksAction(selectedItems, this@TracksFragment)(this)
                    requireContext().toast(com.simplemobiletools.commons.R.string.file_added_to_the_queue)

                    destroySelection()

                }
            }

            ActionType.PLAY_NEXT -> {
                isAlive {
                    PlayNextTracksAction(selectedItems, this@TracksFragment)(this)
                    requireContext().toast(com.simplemobiletools.commons.R.string.play_next)
                    destroySelection()
                }
            }

            ActionType.LOCK -> {

                isAlive {
                    // When lockType equals -1, the lock-setup screen opens with setup=true instead
                    // of the move confirmation, and the selected files are not passed to it.
                    if (PrefUtils.lockType == -1) {
                        activity?.startActivity(
                            requireActivity().createIntent(
                                CreateLockActivity::class.java, arrayOf(
                                    Pair("setup", true)
                                )
                            )
                        )
                    } else {
                        // The move into the safe folder runs only if the user confirms, through
                        // InsertSafeFolderAction, which receives the selected files.
                        ConfirmationSheet.getInstance(
                            R.string.move_to_safe_folder,
                            R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            R.string.move,
                            R.string.cancel,
                            InsertSafeFolderAction(this@TracksFragment, selectedItems)
                        ).show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                isAlive {
                    // The compress sheet receives CompressFilesAction, which holds the selected
                    // files.
                    CompressSheet.getInstance(CompressFilesAction(this@TracksFragment, selectedItems)).show(childFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    // Deletion waits for confirmation in DeleteFileSheet; any other ActionType
                    // reaches the empty else branch and does nothing.
                    DeleteFileSheet.getInstance(DeleteConfirmLambda(selectedItems, this@TracksFragment))
                        .show(childFragmentManager, "")
                }
            }

            else -> {}
        }
    }
}
