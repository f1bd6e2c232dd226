/*
 * Shows the documents of one type, picked by the "type" argument, in a RecyclerView whose list or
 * grid layout follows the stored docView preference. Documents and view-type changes come from
 * collectors launched on the view lifecycle, using a DocumentViewModel shared with the host
 * activity. Taps, long presses and row-menu clicks return from the adapter as positions, and
 * multi-selection positions are kept in the base class's selected collection. Actions are sent
 * through two handleAction overloads, one for the current selection and one for a single row, and
 * each opens a bottom sheet with a callback object. While the selection action mode is open,
 * swiping and tab clicks on the host activity's pager are turned off, and they are turned back on
 * when it closes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.launchAndRepeatWithViewLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDocumentBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentViewModel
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.document.DocumentItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmStatic

/**
 * Receives adapter callbacks as row positions through OnItemClickListeners<Int>, and can only be
 * attached to a DocumentActivity because onAttach casts its context.
 */
class DocumentFragment : BaseFragment<FragmentDocumentBinding>(
    FragmentDocumentBinding::bind,
    R.layout.fragment_document
), OnItemClickListeners<Int> {
    /**
     * Scoped to this fragment, unlike documentViewModel, so each fragment instance gets its own.
     */
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()
    /**
     * Uses the activity as the owner, so every DocumentFragment in the same activity shares this
     * one view model with the activity.
     */
    internal val documentViewModel by viewModel<DocumentViewModel>(ownerProducer = {
        requireActivity()
    })
    /**
     * Set in onAttach. A host that is not a DocumentActivity makes that cast throw
     * ClassCastException.
     */
    internal var documentActivity: DocumentActivity? = null
    /**
     * Stays PDF until onCreate reads the arguments that newInstance wrote.
     */
    internal var documentTypes: DocumentTypes = DocumentTypes.PDF

    override fun onAttach(context: Context) {
        super.onAttach(context)
        documentActivity = context as DocumentActivity
    }


    override val actionMenu: Int? get() {
        return R.menu.menu_item_selection
    }

    /**
     * Lazy, so docView is read only once, when the adapter is first used; after that,
     * setupLayoutManager sets the layout for later view-type changes.
     */
    internal val documentAdapter: DocumentAdapter by lazy {
        DocumentAdapter(
            ListViewType.fromPreference(PrefUtils.docView), this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Missing arguments or a missing key fall back to "PDF". A name that is not a
        // DocumentTypes constant makes valueOf throw IllegalArgumentException.
        documentTypes = DocumentTypes.valueOf(arguments?.getString("type", "PDF") ?: "PDF")
    }

    override fun FragmentDocumentBinding.bindListeners() {
        // Started as two coroutines so the two collectors run side by side, and both stop when the
        // view lifecycle scope is cancelled. Only the documents collector also gets the binding.
        viewLifecycleOwner.lifecycleScope.launch { collectDocumentsOnLifecycle(Lifecycle.State.STARTED, this@DocumentFragment, this@bindListeners) }
        viewLifecycleOwner.lifecycleScope.launch { collectViewTypeOnLifecycle(Lifecycle.State.STARTED, this@DocumentFragment) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the type a tap would switch to: with docView LIST the GRID icon is shown.
        // A menu without btnViewType is skipped.
        menu.findItem(R.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(PrefUtils.docView).getOppositeViewType().toDrawableRes()
        )
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.btnViewType -> {
                // Both branches save the opposite type and show the old type's icon. For example,
                // from LIST the preference becomes GRID and the icon becomes LIST, the type a
                // second tap would return to.
                when (val type = ListViewType.fromPreference(PrefUtils.docView)) {
                    ListViewType.LIST -> {
                        PrefUtils.docView = type.getOppositeViewType().name
                        item.setIcon(type.toDrawableRes())
                    }

                    ListViewType.GRID -> {
                        PrefUtils.docView = type.getOppositeViewType().name
                        item.setIcon(type.toDrawableRes())

                    }
                }
                // Runs only after docView already holds the new type, so the shared view model is
                // told about a change that has already been saved.
                documentViewModel.updateViewType()
                true
            }

            R.id.btnSearch -> {
                // Opens search with filter "DOCUMENT". A detached fragment starts nothing but
                // still reports the item as handled.
                activity?.let { safeActivity ->
                    safeActivity.startActivity(
                        createIntent(
                            context = safeActivity,
                            cls = SearchActivity::class.java,
                            "filter" to "DOCUMENT"
                        )
                    )
                }
                true
            }

            else -> {
                // Returning false lets other handlers process menu items this fragment does not
                // know.
                false
            }

        }

    }


    /**
     * Both modes use GridLayoutManager: LIST is one column and GRID is three. Nothing happens when
     * the binding is null, as it is before the view exists or after it is destroyed.
     */
    internal fun setupLayoutManager() {
        Log.d(
            "TAG", "setupLayoutManager: ${PrefUtils.docView}"
        )
        val layoutManager: RecyclerView.LayoutManager = when (ListViewType.fromPreference(
            PrefUtils.docView
        )) {
            ListViewType.LIST -> GridLayoutManager(requireContext(), 1)
            ListViewType.GRID -> GridLayoutManager(requireContext(), 3)
        }
        binding?.docRecyclerView?.apply {

            // The layout manager is set before the adapter, and the adapter is reattached each
            // time so the RecyclerView lays out again with the new column count.
            this.layoutManager = layoutManager
            adapter = documentAdapter
        }
    }


    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Locks the activity's pager and tabs so the user stays on this tab while positions in
        // this adapter are selected.
        setViewPagerProperties(false, false)
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // The base selection state and the adapter are changed together so the stored
                // positions and the checked rows stay in step. Select-all covers every index in
                // dataList, headers included.
                if (isSelectAll) {
                    unSelectAll()
                    documentAdapter.unSelectAll()
                } else {
                    selectAll(documentAdapter.dataList.indices)
                    documentAdapter.selectAll()
                }
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // The base class closes its selection first. Then the adapter leaves selection mode and
        // the pager is unlocked, the reverse of onCreateActionMode.
        super.onDestroyActionMode(mode)
        documentAdapter.disableSelection()
        setViewPagerProperties(true, true)
    }


    /**
     * Copies the item's current isSelected flag into the selected positions, then refreshes the
     * action mode against the total row count, which includes headers.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(documentAdapter.dataList.size)
    }

    /**
     * In multi-select a tap toggles the row. Otherwise a Document opens only after CatAds.show
     * runs its callback, and any other model is opened by path, with an empty string for a null
     * path.
     */
    override fun onItemClick(position: Int) {
        val item: MultiBaseItem? = documentAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let {
                selectUnselect(
                    it, position
                )
            }
        } else {
            if (item?.baseModel is Document) {
                isAlive {
                    // The lambdas give the fragment and item only when they are called. item!!
                    // cannot fail here because the is Document check has already passed.
                    CatAds.show(requireActivity(), OnItemClickLambda({ this@DocumentFragment }, { item!! }))
                }
            } else {
                activity?.let { activity ->
                    val path = (item?.baseModel as BaseDocumentFile?)?.path ?: ""
                    activity.openPathIntent(
                        path,
                        true,
                        "com.file.manager.file.organizer.file.explorer.manage.files"
                    )
                }
            }
        }
    }

    /**
     * Starts selection only when none is active and the row is not a header. The row is recorded
     * after enableSelection, and the bottom buttons are wired afterwards.
     */
    override fun onLongClick(position: Int) {
        if (!isMultiSelect) {
            val item = documentAdapter.getItem(position)
            if (item !is HeaderItem) {
                enableSelection()
                item?.baseModel?.let { selectUnselect(it, position) }
                initSelectionLayout()
            }
        }
    }

    /**
     * Shows the menu only for document rows backed by a BaseDocumentFile. size = 1 marks it as a
     * single-file menu, and the chosen action goes to the single-file handleAction overload.
     */
    override fun onMenuClick(position: Int, view: View) {

        isAlive {
            val item = documentAdapter.getItem(position)
            if (item is DocumentItemType && item.baseModel is BaseDocumentFile) {
                MoreMenuSheet.getInstance(size = 1) { actionType ->
                    handleAction(actionType, item.baseModel as BaseDocumentFile)
                }.show(childFragmentManager, "")
            }

        }
    }

    /**
     * Only works during multi-select. Header rows change their whole group, and other rows toggle
     * on their own.
     */
    override fun onSelectionClick(position: Int) {
        val item: MultiBaseItem? = documentAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                (item.baseModel as Header?)?.let { header ->
                    // A header selects or clears the items that follow it in its group
                    val endIndex = position + header.count
                    val startIndex = position + 1
                    // Example: a header at position 4 with count 3 covers positions 5 to 7. A
                    // count of 0 gives an empty range, and the contains check stops a position
                    // from being added twice.
                    for (i in startIndex..endIndex) {
                        if (header.isSelected) {
                            if (!selected.contains(i)) selected.add(i)
                        } else {
                            selected.remove(i)
                        }
                    }
                    updateActionMode(documentAdapter.dataList.size)
                }
            } else {
                item?.baseModel?.let {
                    selectUnselect(it, position)
                }
            }
        }
    }

    /**
     * The bottom buttons come from the base class. Delete is sent as RECYCLE_BIN, and More reads
     * the selected items when it is tapped, not when the buttons are wired.
     */
    private fun initSelectionLayout() {
        getBtnMove()?.setOnClickListener { handleAction(ActionType.MOVE) }
        getBtnCopy()?.setOnClickListener { handleAction(ActionType.COPY) }
        getBtnDelete()?.setOnClickListener { handleAction(ActionType.RECYCLE_BIN) }
        getBtnMore()?.setOnClickListener {
            val selectedFiles = documentAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(size = selectedFiles.size) { actionType ->
                    handleAction(actionType)
                }.show(childFragmentManager, "")
            }
        }
    }


    /**
     * Reads the adapter's selected items at call time and gives that list to the callback object
     * of each sheet. Only FAVORITE clears the selection here. Unlisted action types do nothing.
     */
    internal fun handleAction(actionType: ActionType) {
        val files = documentAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.RENAME -> {
                isAlive {
                    // Rename opens only when at least one file is selected. The ShowRenameSheet
                    // object is called right away with the isAlive block's receiver.
                    if (files.isNotEmpty()) ShowRenameSheet(files, this@DocumentFragment)(this)
                }
            }

            ActionType.COPY -> {
                isAlive {
                    // The first argument picks the mode: true here for copy and false in the MOVE
                    // branch below.
                    CopyMoveSheet.getInstance(true, HandleActionCopyMoveTrue(files, this@DocumentFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, HandleActionCopyMoveFalse(files, this@DocumentFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                // Null paths are shared as empty strings so the list keeps one entry per selected
                // file.
                activity?.sharePathsIntent(
                    files.map { it.path ?: "" },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                // Each file is turned into a favourite model, and the whole batch goes to the
                // shared view model in one call.
                documentViewModel.addOrRemoveFavorites(files.map { it.toFavouriteModel() })
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheet.getInstance(files.map { it.path.orEmpty() }).show(childFragmentManager, "")
                }
            }

            ActionType.LOCK -> {
                isAlive {
                    // When lockType is -1, the lock-setup screen opens with setup = true in place
                    // of the confirmation sheet, and this call moves no files.
                    if (PrefUtils.lockType == -1) {
                        activity?.let { safeActivity ->
                            safeActivity.startActivity(
                                createIntent(
                                    safeActivity, CreateLockActivity::class.java, "setup" to true
                                )
                            )
                        }
                    } else {
                        ConfirmationSheet.getInstance(
                            R.string.move_to_safe_folder,
                            R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            R.string.move,
                            R.string.cancel,
                            InsertSafeAction(this@DocumentFragment, files)
                        ).show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> isAlive {
                CompressSheet.getInstance(CompressAction(this@DocumentFragment, files)).show(childFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    // The lambdas give back the fragment and the captured file list when the
                    // delete sheet calls them.
                    DeleteFileSheet.getInstance(HandleActionConfirmLambda({ this@DocumentFragment }, { files })).show(childFragmentManager, "")
                }
            }

            else -> {}

        }
    }

    /**
     * Same actions as the multi-file overload, but for the one file from a row menu. The callback
     * objects take that file, not the adapter's selection.
     */
    internal fun handleAction(actionType: ActionType, baseDocumentFile: BaseDocumentFile) {
        when (actionType) {
            ActionType.RENAME -> {
                isAlive {
                    ShowRenameSingleSheet(baseDocumentFile, this@DocumentFragment)(this)
                }
            }

            ActionType.COPY -> {
                isAlive {
                    CopyMoveSheet.getInstance(true, CopyTargetSelected(baseDocumentFile, this@DocumentFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, MoveTargetSelected(baseDocumentFile, this@DocumentFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                activity?.sharePathsIntent(
                    listOf(baseDocumentFile.path ?: ""),
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                // The single file is wrapped in a list so both overloads use the same favourites
                // call. The selection is cleared afterwards.
                documentViewModel.addOrRemoveFavorites(listOf(baseDocumentFile.toFavouriteModel()))
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheet.getInstance(listOf(baseDocumentFile.path.orEmpty())).show(childFragmentManager, "")
                }
            }

            ActionType.LOCK -> isAlive {
                // Same -1 check as the multi-file LOCK branch: without a lock set, the setup
                // screen opens and the file stays where it is.
                if (PrefUtils.lockType == -1) {
                    activity?.let { safeActivity ->
                        safeActivity.startActivity(
                            createIntent(
                                safeActivity, CreateLockActivity::class.java, "setup" to true
                            )
                        )
                    }
                } else {
                    ConfirmationSheet.getInstance(
                        R.string.move_to_safe_folder,
                        R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                        R.string.move,
                        R.string.cancel,
                        InsertSafeFolderAction(this@DocumentFragment, baseDocumentFile)
                    ).show(childFragmentManager, "")
                }
            }

            ActionType.COMPRESS -> isAlive {
                CompressSheet.getInstance(HandleActionCompressListener(this@DocumentFragment, baseDocumentFile)).show(childFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> isAlive {
                DeleteFileSheet.getInstance(HandleActionDeleteSelected(this@DocumentFragment, baseDocumentFile)).show(childFragmentManager, "")
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(documentTypes: DocumentTypes) = DocumentFragment().apply {
            // Stores the enum's name under "type", the key and format that onCreate reads back
            // with valueOf.
            arguments = Bundle().apply {
                putString("type", documentTypes.name)
            }
        }

    }

    /**
     * Looked up in the activity's views each time it is read. It is null when the fragment is
     * detached or the activity has no docTabs view.
     */
    private val tabLayout: TabLayout?
        get() = activity?.findViewById(R.id.docTabs)


    private val tabViewPager: MyViewPager?
        get() = activity?.findViewById(R.id.docViewPager)

    /**
     * Does nothing unless both the pager and the tab layout are found, so the loop below can use
     * !! on tabLayout.
     */
    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        if (tabViewPager == null || tabLayout == null) return

        // Swiping is set on the pager itself, and tab taps are blocked by disabling each tab view.
        tabViewPager?.setSwipeEnabled(enableSwipe)
        // The tab views are the children of the TabLayout's first child
        for (i in 0 until tabLayout!!.tabCount) {
            (tabLayout!!.getChildAt(0) as ViewGroup).getChildAt(i).isEnabled = enableTabClick
        }

    }
}
