/*
 * Shows the archive list with single taps, long-press multi-select and per-row menus, and sends
 * every file action through handleAction to a bottom sheet or background task. The activity keeps
 * two selection records in step: the inherited selected index set, which drives the action mode,
 * and the adapter's per-item flags, which handleAction reads back through getSelectedItems.
 * Multi-select starts with enableSelection, then initSelectionLayout wires the bottom bar.
 * onDestroyActionMode clears the adapter's selection and hides that bar again. Separately,
 * onResume may load a native ad into the bottom slot, and onDestroy releases it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityArchiveBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchiveActivity :
    NewBaseStorageActivity<ActivityArchiveBinding>(ActivityArchiveBinding::inflate),
    OnItemClickListeners<Int> {

    /**
     * Holds the native ad now on screen, so it can be destroyed when onResume loads a replacement
     * or when the activity is destroyed.
     */
    var nativeAd: NativeAd? = null
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()
    internal val archiveViewModel by viewModel<ArchiveViewModel>()
    /**
     * Built lazily with this activity as its click listener, so the same instance is shared by
     * bindViews, the click callbacks and handleAction.
     */
    internal val archiveAdapter by lazy { ArchiveAdapter(this) }

    override fun getActionMenu(): Int? = AppResources.menu.menu_item_selection

    override fun ActivityArchiveBinding.bindViews() {
        archiveRecyclerView.adapter = archiveAdapter
    }

    override fun ActivityArchiveBinding.bindListeners() {
        // Collection starts in lifecycleScope with the STARTED state passed along, so the
        // coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            launchArchivesCollection(Lifecycle.State.STARTED, this@ArchiveActivity, this@bindListeners)
        }

        archiveToolbar.apply {
            setNavigationOnClickListener { onBackPressed() }
            setOnMenuItemClickListener { menuItem ->
                when (menuItem?.itemId) {
                    // Enters multi-select only when it is not already active. It marks every
                    // adapter row and also adds every index to the activity's selected set, so
                    // both records agree. It returns true in both cases so the click counts as
                    // handled.
                    AppResources.id.btnSelection -> {
                        if (!isMultiSelect) {
                            enableSelection()
                            initSelectionLayout()
                            archiveAdapter.selectAll()
                            selectAll(archiveAdapter.dataList.indices)
                        }
                        true
                    }

                    // Handle Search action
                    AppResources.id.btnSearch -> {
                        // Opens search with the extra "filter" set to "ARCHIVE", so the search
                        // screen can limit its results to archives.
                        startActivity(
                            createIntent(
                                this@ArchiveActivity,
                                SearchActivity::class.java,
                                Pair(
                                    "filter",
                                    "ARCHIVE"
                                ) // Pass filter data
                            )
                        )

                        true
                    }

                    else -> false
                }
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // The bottom selection bar is visible only while the action mode exists, and
        // onDestroyActionMode hides it again.
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Works as a toggle. When everything is already selected, both the activity set and
            // the adapter are cleared. Otherwise both are filled with every index. Any other item
            // returns false.
            AppResources.id.btnSelectAll -> {
                if (isSelectAll()) {
                    unSelectAll()
                    archiveAdapter.unSelectAll()
                } else {
                    selectAll(archiveAdapter.dataList.indices)
                    archiveAdapter.selectAll()
                }
                return true
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Super runs first, then the adapter leaves selection mode and the bar is hidden, so no
        // row stays marked after the mode ends.
        super.onDestroyActionMode(mode)
        archiveAdapter.disableSelection()
        binding.selectionLayout.root.beGone()
    }

    /**
     * Copies the model's current isSelected flag into the index set by position. The action mode
     * is then refreshed against the full row count, and header rows are part of that count.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }
        updateActionMode(archiveAdapter.dataList.size)
    }

    /**
     * In multi-select a tap toggles the row. Otherwise only Archives rows respond, by opening the
     * extract sheet for their path. Headers, other types and a null item do nothing.
     */
    override fun onItemClick(position: Int) {
        val item = archiveAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            when (val baseModel = item?.baseModel) {
                is Archives -> {
                    ExtractFileSheet.getInstance(baseModel.path.orEmpty(), DecompressAction(baseModel, this)).show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * A long press is ignored on headers and while multi-select is already active. Otherwise it
     * starts selection with the pressed row as the first one.
     */
    override fun onLongClick(position: Int) {
        if (!isMultiSelect) {
            val item = archiveAdapter.getItem(position)
            if (item is HeaderItem) return
            enableSelection()
            item?.baseModel?.let { selectUnselect(it, position) }
            initSelectionLayout()
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        // Outside multi-select the previous selection is cleared, so the sheet acts on the tapped
        // row alone. The row is toggled before the sheet opens and toggled again after the action,
        // which returns it to its earlier state.
        if (!isMultiSelect) archiveAdapter.clearSelection()
        archiveAdapter.selectUnSelectPosition(position)
        MoreMenuSheet.getInstance(size = 1) {
            handleAction(it)
            archiveAdapter.selectUnSelectPosition(position)
        }.show(supportFragmentManager, "")
    }

    /**
     * In multi-select, a header tap applies the header's isSelected state to the rows it groups.
     * Any other row is toggled on its own.
     */
    override fun onSelectionClick(position: Int) {

        val item = archiveAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                val header = item.baseModel as Header? // Get the header
                if (header != null) {
                    // The header's rows are assumed to directly follow it. For example, a header
                    // at position 3 with count 4 covers positions 4 to 7. The contains check keeps
                    // an index from being added twice.
                    val startPosition = position + 1 // Start marking items after the header
                    val endPosition =
                        startPosition + header.count - 1     // Mark items up to header.count
                    for (i in startPosition..endPosition) {
                        if (header.isSelected) {
                            if (!selected.contains(i)) {
                                selected.add(i)  // Add to selected list if not already there
                            }
                        } else {
                            selected.remove(i)
                        }
                    }
                    updateActionMode(archiveAdapter.dataList.size)
                }
            } else item?.baseModel?.let { selectUnselect(it, position) }
        }
    }

    /**
     * Sets the bottom bar listeners each time selection starts. Delete goes to the recycle-bin
     * flow, and More gives its sheet the current number of selected items.
     */
    private fun initSelectionLayout() {
        binding.selectionLayout.apply {
            btnMove.setOnClickListener { handleAction(ActionType.MOVE) }
            btnCopy.setOnClickListener { handleAction(ActionType.COPY) }

            btnDelete.setOnClickListener { handleAction(ActionType.RECYCLE_BIN) }
            btnMore.setOnClickListener {
                MoreMenuSheet.getInstance(
                    size = archiveAdapter.getSelectedItems().size
                ) {
                    handleAction(it)
                }.show(supportFragmentManager, "")
            }
        }
    }


    /**
     * Reads the adapter's selected items as BaseDocumentFile. Each branch then hands these items,
     * or their paths, to a sheet, intent or task. Action types without a branch do nothing.
     */
    internal fun handleAction(actionType: ActionType) {
        @Suppress("UNCHECKED_CAST")
        val selectedItems = archiveAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.RENAME -> {

                // Rename acts only on the first selected item. After the rename it reloads the
                // list and ends selection, updates the favourite entry from the old path to the
                // new name, and removes recent entries for the old paths.
                RenameFileSheet.getInstance(selectedItems.first().path.orEmpty()) {
                    archiveViewModel.loadData()
                    destroySelection()
                    archiveViewModel.updateFav(selectedItems.first().path.orEmpty(), it)
                    archiveViewModel.deleteRecent(selectedItems.map { it.path.orEmpty() })
                }.show(supportFragmentManager, "")
            }

            ActionType.COPY -> {
                CopyMoveSheet.getInstance(true, ArchiveCopyAction(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.MOVE -> {
                CopyMoveSheet.getInstance(false, ArchiveMoveAction(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.SHARE -> {
                this.sharePathsIntent(
                    paths = selectedItems.map { it.path.orEmpty() },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.FAVORITE -> {
                // Favourites are toggled for all selected items at once, then selection ends.
                archiveViewModel.addOrRemoveFavorites(selectedItems.map { it.toFavouriteModel() })
                destroySelection()
            }

            ActionType.DETAILS -> {
                DetailSheet.getInstance(selectedItems.map { it.path.orEmpty() })
                    .show(supportFragmentManager, "")
            }

            ActionType.LOCK -> {
                // When lockType is -1, the user is sent to CreateLockActivity in setup mode
                // instead of moving files. Otherwise the move to the safe folder runs only after
                // confirmation.
                if (PrefUtils.lockType == -1) {
                    startActivity(
                        createIntent(
                            this,
                            CreateLockActivity::class.java,
                            Pair("setup", true)
                        )
                    )
                } else {
                    ConfirmationSheet.getInstance(
                        title = AppResources.string.move_to_safe_folder,
                        description = AppResources.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                        positive = AppResources.string.move,
                        negative = AppResources.string.cancel
                    ) {
                        InsertSafeTask(this, SafeFolderSaveCallback(this, selectedItems.toMutableList())).execute(
                            selectedItems.map { it.path.orEmpty() }
                        )
                    }.show(supportFragmentManager, "")
                }
            }

            // The sheet returns a destination File paired with a name. Compression then runs on
            // the selected paths and reloads the archive list when it finishes.
            ActionType.COMPRESS -> CompressSheet.getInstance {
                compress(it, selectedItems.map { it.path.orEmpty() }, ReloadArchivesAction(this))
            }.show(supportFragmentManager, "")

            ActionType.RECYCLE_BIN -> {
                DeleteFileSheet.getInstance(DeleteSelectedAction(selectedItems.toMutableList(), this)).show(supportFragmentManager, "")
            }

            else -> Unit
        }
    }

    /**
     * The callback may arrive off the main thread, so both outcomes are posted with runOnUiThread.
     * Success runs onDone if one was given, and failure shows a toast.
     */
    private fun compress(pair: Pair<File, String>, paths: List<String>, onDone: (() -> Unit)? = null) {
        ApplicationUtils.compressFiles(pair.first, pair.second, paths, this,
            object : AsyncCallback<String, List<String>> {
                override fun onPostExecute(result: String) {
                    runOnUiThread {
                        onDone?.invoke()
                    }
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        toast(getString(AppResources.string.failed_to_perform_operation))
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // An ad loads only when the device is online, remote config allows this placement and the
        // user is not premium. In every other case the shimmer placeholder is hidden so no empty
        // slot remains.
        if (checkInternetConnection()) {
            if (RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {

                getNativeAdObject(
                    AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE)
                , { ad ->
                    var shown = false
                    // The ad is kept only if the activity is still alive. Any previous ad is
                    // destroyed before it is replaced. If the activity is gone, shown stays false
                    // and the new ad is destroyed at once.
                    isActivityAlive {
                        shown = true
                        nativeAd?.destroy()
                        nativeAd = ad
                        inflateNativeAd(ad)
                    }
                    if (!shown) ad.destroy()
                })
            } else {
                binding.shimmerLayout.root.beGone()
            }
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }


    /**
     * Registers the headline, body, icon and call-to-action views with the ad view, then fills
     * them in. Each view whose asset is null is hidden, so the layout shows only what the ad
     * provides.
     */
    internal fun inflateNativeAd(nativeAd: NativeAd) {
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.apply {
            root.beVisible()
            nativeAdView.apply {
                headlineView = txtAdTitle
                bodyView = txtAdDescription
                iconView = adAppIcon
                callToActionView = btnCallAction
            }

            if (nativeAd.headline == null) {
                txtAdTitle.beGone()
            } else {
                txtAdTitle.beVisible()
                txtAdTitle.text = nativeAd.headline
            }

            if (nativeAd.body == null) {
                txtAdDescription.beGone()
            } else {
                txtAdDescription.beVisible()
                txtAdDescription.text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                cardAppIcon.beGone()
            } else {
                cardAppIcon.beVisible()
                adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }

            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.beGone()
            } else {
                nativeAdView.callToActionView?.beVisible()
                btnCallAction.text = nativeAd.callToAction
            }
            // Called last, after every asset view has been assigned and filled, so the ad view is
            // bound to a fully prepared layout.
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    override fun onDestroy() {
        // The ad is released before super runs, while the activity is still intact.
        nativeAd?.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation waits for the ad call to finish. Its callback resets backShow and then
        // runs the default back handling.
        CatAds.show(this) {
            CatAds.backShow = false
            super.onBackPressed()
        }
    }
}
