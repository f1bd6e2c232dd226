/*
 * Shows the APK list in the shared application screen and handles opening, multi-select and file
 * actions on its rows. Clicks from DownloadAdapter come back through OnItemClickListeners and
 * either open a file or add and remove positions in the inherited selected set. Starting selection
 * locks the host's tab pager, and destroying it unlocks the pager. Every file action goes through
 * handleAction, which reads the adapter's selected items and passes them to a sheet or to the view
 * model.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.launchAndRepeatWithViewLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.tryOpenAPK
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentApkBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.APK
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download.DownloadAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.views.MyViewPager

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.flow.collectLatest

class APKFragment :
    BaseFragment<FragmentApkBinding>(FragmentApkBinding::bind, AppResources.layout.fragment_apk),
    OnItemClickListeners<Int> {
    /**
     * Set in onAttach, so it can only be read after the fragment is attached.
     */
    internal lateinit var downloadActivity: ApplicationActivity
    internal val applicationViewModel: ApplicationViewModel by viewModel()
    internal val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * Built on first use with this fragment as the click listener, so every row callback below
     * comes back here.
     */
    internal val downloadAdapter: DownloadAdapter by lazy {
        DownloadAdapter(onItemClickListeners = this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an ApplicationActivity, so the
        // fragment can only live inside that activity.
        downloadActivity = context as ApplicationActivity
    }


    override val actionMenu: Int? get() {
       // Menu resource used for the contextual action mode while items are selected.
       return AppResources.menu.menu_item_selection
    }

    private fun getTabLayout(): TabLayout? {
        // The tab, pager and selection-bar views belong to the host activity, so each lookup
        // returns null when detached or when the host lacks that view.
        return activity?.findViewById(AppResources.id.appTab)
    }

    private fun getTabViewPager(): MyViewPager? {
        return activity?.findViewById(AppResources.id.appViewPager)
    }

    private fun getSelectionAppLayout(): LinearLayoutCompat? {
        return activity?.findViewById(AppResources.id.selectionAppLayout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the deprecated onCreateOptionsMenu and onOptionsItemSelected callbacks below
        // to run.
        setHasOptionsMenu(true)
    }

    override fun FragmentApkBinding.bindViews() {
        apkRecyclerView.adapter = downloadAdapter
    }

    override fun FragmentApkBinding.bindListeners() {
        launchAndRepeatWithViewLifecycle(Lifecycle.State.RESUMED) {
            // The fragment, the RESUMED state and the binding are handed to
            // ApkBindListenersLaunch, whose run holds the listener and collection work for this
            // screen.
            ApkBindListenersLaunch(this@APKFragment, Lifecycle.State.RESUMED, this@APKFragment, this@bindListeners).run()
        }

    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.example.app.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(AppResources.menu.menu_item_doc,menu)
    }


    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items return true to mark the click as consumed, and any other id returns
        // false so it passes on.
        return when (item.itemId) {
            AppResources.id.btnSelection -> {
                // Pressing selection while already in multi-select does nothing.
                if (this.isMultiSelect) {

                } else {
                    enableSelection()
                    initSelectionLayout()
                    downloadAdapter.selectAll()
                    // Every index of dataList is added, header rows included, matching the
                    // adapter's own selectAll call just above.
                    selectAll(downloadAdapter.dataList.indices)
                }
                true
            }

            AppResources.id.btnSearch -> {
                activity?.let {
                    // Opens search with the extra filter set to "APK", limiting the search to this
                    // file kind.
                    it.startActivity(
                        it.createIntent(
                            SearchActivity::class.java,
                            Pair("filter", "APK")
                        )
                    )
                }
                true
            }


            else -> false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Swiping and tab clicks are turned off so the user cannot leave this page while items are
        // selected.
        setViewPagerProperties(enableSwipe = false, enableTabClick = false)
        getSelectionLayout()?.beVisible()
        getSelectionAppLayout()?.beGone()
        return super.onCreateActionMode(mode, menu)
    }


    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            AppResources.id.btnSelectAll -> {
                // The select-all button toggles: when everything is selected it clears both the
                // fragment's selected set and the adapter, otherwise it fills both.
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
        // Reverses onCreateActionMode: the adapter leaves selection mode, the pager and tabs work
        // again, and both selection bars are hidden.
        super.onDestroyActionMode(mode)
        downloadAdapter.disableSelection()
        setViewPagerProperties(enableSwipe = true, enableTabClick = true)
        getSelectionLayout()?.beGone()
        getSelectionAppLayout()?.beGone()

    }

    private fun selectUnselect(item: BaseModel, position: Int) {
        // Relies on item.isSelected already holding the row's new state, then adds or removes the
        // position to match.
        if (item.isSelected) selected.add(position) else selected.remove(position)
        // The total row count, headers included, goes to updateActionMode.
        updateActionMode(downloadAdapter.dataList.size)
    }

    override fun onItemClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        if (this.isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            if (item?.baseModel is APK) {
                // A null APK path becomes an empty string before tryOpenAPK.
                activity?.tryOpenAPK((item.baseModel as APK).path.orEmpty())
            } else {
                // Any non-APK model is cast to BaseDocumentFile; a model of another non-null type
                // makes this cast throw, and a null model or path ends up as an empty path.
                activity?.openPathIntent(
                    (item?.baseModel as BaseDocumentFile?)?.path.orEmpty(),
                    true,
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }
        }
    }


    override fun onLongClick(position: Int) {
        if (this.isMultiSelect) {

        } else {
            val item = downloadAdapter.getItem(position)
            // Long-pressing a header does not start selection.
            if (item is HeaderItem) {
                return
            } else {
                // Selection is enabled first so the pressed row becomes the first selected item,
                // then the bottom selection buttons are wired.
                enableSelection()
                item?.baseModel?.let { selectUnselect(it, position) }
                initSelectionLayout()
            }
        }

    }

    override fun onSelectionClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                // Selecting a header covers its whole group, not just the header row.
                val header = item.baseModel as Header?
                header?.let {
                    // the header's items follow it directly in the list
                    val endItem = position + it.count
                    // For a header at position 3 with count 2, positions 4 and 5 are added when
                    // the header is selected and removed when it is not.
                    for (i in (position + 1)..endItem) {
                        if (header.isSelected) {
                            // The contains check keeps each position in selected at most once.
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
                item?.baseModel?.let { selectUnselect(it, position) }
            }
        }
    }


    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            // Outside multi-select, any earlier selection is cleared so the more menu acts only on
            // this row.
            if (!isMultiSelect) downloadAdapter.clearSelection()
            // The row is marked before the sheet opens, since handleAction works only on
            // getSelectedItems.
            downloadAdapter.selectUnSelectPosition(position)
            // The sheet is told size 1, and after the chosen action runs the same position goes
            // through selectUnSelectPosition again.
            MoreMenuSheet.getInstance(
                size = 1,
                callback = { actionType ->
                    handleAction(actionType)
                    downloadAdapter.selectUnSelectPosition(position)
                }
            ).show(childFragmentManager, "")
        }
    }

    private fun initSelectionLayout() {
        // These buttons live in the host's selection layout, so each is wired only if it exists.
        getBtnMove()?.setOnClickListener {
            handleAction(ActionType.MOVE)
        }
        getBtnCopy()?.setOnClickListener {
            handleAction(ActionType.COPY)
        }
        getBtnDelete()?.setOnClickListener {
            // Delete sends files to the recycle bin instead of removing them outright.
            handleAction(ActionType.RECYCLE_BIN)
        }
        getBtnMore()?.setOnClickListener {
            // The selected items are read when More is clicked, not when the layout is wired, so
            // the sheet gets the current count.
            val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
            isAlive {
                MoreMenuSheet.getInstance(
                    size = selectedItems.size,
                    callback = { actionType -> handleAction(actionType) }
                ).show(childFragmentManager, "")
            }
        }
    }


    internal fun handleAction(actionType: ActionType) {
        // The selected items are cast to List<BaseDocumentFile> without a check, so every selected
        // model is expected to be a BaseDocumentFile.
        val selectedItems = downloadAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.RENAME -> isAlive(ApkRenameAction(selectedItems, this@APKFragment))

            ActionType.COPY -> {
                isAlive {
                    // Copy and move both open CopyMoveSheet; true marks copy and false marks move,
                    // and each gets its own handler holding the items and this fragment.
                    CopyMoveSheet.getInstance(true, ApkCopyMoveAction(selectedItems, this@APKFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                isAlive {
                    CopyMoveSheet.getInstance(false, CopyMoveTypeHandler(selectedItems, this@APKFragment)).show(childFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                activity?.sharePathsIntent(
                    selectedItems.map { it.path ?: "" },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                applicationViewModel.addOrRemoveFavorites(selectedItems.map { it.toFavouriteModel() })
                // Favorite is the only action that ends selection right here; the others leave it
                // to their sheets or handlers.
                destroySelection()
            }

            ActionType.DETAILS -> {
                isAlive {
                    DetailSheet.getInstance(selectedItems.map { it.path.orEmpty() }).show(childFragmentManager, "")
                }
            }

            ActionType.LOCK -> {
                isAlive {
                    // no lock set up yet
                    if (PrefUtils.lockType == -1) {
                        // With no lock set, the user is sent to create one with setup set to true,
                        // and the files are not moved.
                        activity?.let {
                            it.startActivity(
                                it.createIntent(
                                    CreateLockActivity::class.java,
                                    Pair("setup", true)
                                )
                            )
                        }
                    } else {
                        // Once a lock exists, the user must confirm before InsertSafeAction moves
                        // the items to the safe folder.
                        ConfirmationSheet.getInstance(
                            title = AppResources.string.move_to_safe_folder,
                            description = AppResources.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            positive = AppResources.string.move,
                            negative = AppResources.string.cancel,
                            callback = InsertSafeAction(this@APKFragment, selectedItems)
                        ).show(childFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                isAlive {
                    CompressSheet.getInstance(CompressAction(this@APKFragment, selectedItems)).show(childFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                isAlive {
                    DeleteFileSheet.getInstance(ApkDeleteConfirm(this@APKFragment, selectedItems)).show(childFragmentManager, "")
                }
            }

            else -> Unit
        }
    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        // Does nothing if either host view is missing, which also keeps the non-null assertions
        // below from throwing.
        if (getTabViewPager() == null || getTabLayout() == null) {
            return
        }
        getTabViewPager()?.setSwipeEnabled(enableSwipe)
        // The code treats the TabLayout's first child as the container of the tab views and turns
        // each tab's view on or off in turn.
        for (i in 0 until getTabLayout()!!.tabCount) {
            ((getTabLayout()!!.getChildAt(0) as ViewGroup).getChildAt(i)).isEnabled = enableTabClick
        }
    }

}
