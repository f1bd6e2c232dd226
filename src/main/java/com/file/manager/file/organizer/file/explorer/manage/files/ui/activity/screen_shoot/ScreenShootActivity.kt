/*
 * Shows screenshot files in a three-column grid and lets the user open, select and act on them.
 * Data arrives through a collection started when listeners are bound; the adapter reports clicks
 * back through the item-click callbacks. Selection state lives in two places, the base activity's
 * selected positions and the adapter's own flags, and every select or unselect path updates both
 * before the action mode count is refreshed. Bulk actions read the adapter's selected items and
 * hand them to bottom sheets or background tasks. A native ad is loaded on each resume unless
 * offline, disabled remotely or premium.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all.AllFileAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.image.ImageItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Acts as its own item-click listener so the adapter can report taps, long presses and selection
 * toggles by adapter position.
 */
class ScreenShootActivity :
    NewBaseStorageActivity<ActivityScreenShootBinding>(ActivityScreenShootBinding::inflate),
    OnItemClickListeners<Int> {

    /**
     * Reloads screenshot data after a rename and toggles favourites.
     */
    internal val screenShootViewModel by viewModel<ScreenShootViewModel>()

    /**
     * Shared state holder used to pass the image list and start index to the photo viewer before
     * it is launched.
     */
    internal val managerStateViewModel by viewModel<ManagerStateViewModel>()

    /**
     * Lazy so the adapter is built only once, in grid mode, with this activity as its click
     * listener.
     */
    internal val allFileAdapter by lazy {
        AllFileAdapter(ListViewType.GRID, this)
    }

    /**
     * Menu inflated by the base class when action mode starts.
     */
    override fun getActionMenu(): Int? = R.menu.menu_item_selection

    override fun ActivityScreenShootBinding.bindViews() {
        setupLayoutManager()
    }

    override fun ActivityScreenShootBinding.bindListeners() {
        // Collection runs on the IO dispatcher and is handed this activity, the STARTED state and
        // the binding.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatScreenShootCollection(this@ScreenShootActivity, Lifecycle.State.STARTED, this@bindListeners)
        }

        screenShootToolbar.apply {
            setNavigationOnClickListener { onBackPressed() }

            setOnMenuItemClickListener { item ->
                when {
                    item.itemId == R.id.btnSearch -> {
                        startActivity(createIntent(SearchActivity::class.java))
                        true
                    }

                    item.itemId == R.id.btnSelection -> {
                        // Only starts selection when not already in multi-select, so a second tap
                        // on the button does nothing.
                        if (!isMultiSelect) {
                            enableSelection()

                            // init selection layout
                            initSelectionLayout()

                            // Flags every row in the adapter, then records the matching non-header
                            // positions in the base selection so both stay in step.
                            allFileAdapter.selectAll()
                            selectAllFiles()
                        }
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun setupLayoutManager() {
        // Three spans per row: images take one span each, so three per row.
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (allFileAdapter.getItemViewType(position)) {
                        // A header takes all three spans and therefore sits on a row of its own
                        // above its images.
                        ItemType.HEADER.ordinal -> 3
                        else -> 1
                    }
                }
            }
        }

        binding.screenShootRecyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = allFileAdapter
        }
    }

    // --------------> Selection <--------------
    private val count
        get() = allFileAdapter.allData.size

    /**
     * Selects every image row and stores the adapter positions of those rows, headers excluded.
     */
    private fun selectAllFiles() {
        // Only positions of non-header rows are recorded, e.g. rows [Header, img, img, Header,
        // img] give positions 1, 2 and 4.
        selectAll(allFileAdapter.dataList.indices.filter { allFileAdapter.dataList[it] !is HeaderItem })
    }


    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Selection toolbar is shown as soon as the action mode is created, before the base class
        // finishes its setup.
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Acts as a toggle: when everything is already selected, both the base selection
                // and the adapter are cleared; otherwise both are filled.
                if (isSelectAll) {
                    unSelectAll()
                    allFileAdapter.unSelectAll()
                } else {
                    selectAllFiles()
                    allFileAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Base cleanup runs first, then the selection bar is hidden and the adapter leaves
        // selection mode so row checkmarks disappear.
        super.onDestroyActionMode(mode)

        binding.selectionLayout.root.beGone()

        allFileAdapter.disableSelection()
    }

    private fun selectUnselect(item: BaseModel, position: Int) {

        // Trusts the model's current isSelected flag rather than flipping it here, so the adapter
        // must have toggled the flag before calling back.
        when (item.isSelected) {
            true -> selected.add(position)
            else -> selected.remove(position)
        }

        // Refreshes the action mode title and state with the new selection against the total
        // count.
        updateActionMode(count)
    }

    // ------------------------------------------


    // --------> On Item Click Listeners <--------
    override fun onItemClick(position: Int) {
        val item = allFileAdapter.getItem(position)

        when {
            // In multi-select a tap only toggles the row; rows with no model are ignored.
            isMultiSelect -> item?.baseModel.let {
                if (it != null) {
                    selectUnselect(it, position)
                }
            }

            else -> {
                when (item?.baseModel) {
                    is Photo -> {

                        // The viewer opens only after the ad helper calls back, whether or not an
                        // ad was shown.
                        CatAds.show(this) { isBackShow ->
                            CatAds.backShow = isBackShow

                            // Builds the viewer list from image rows only, so headers do not shift
                            // indices; a row with no path contributes an empty string.
                            val allImages = allFileAdapter.dataList.filterIsInstance<ImageItemType>()
                                .map { (it.baseModel as Photo?)?.path ?: "" }

                            val selectedImagePath = (item.baseModel as Photo?)?.path ?: ""
                            // Index into the image-only list, e.g. paths [a, b, c] with b tapped
                            // gives 1; a missing path gives -1 and a repeated path gives its first
                            // index.
                            val index = allImages.indexOf(selectedImagePath)

                            // The pair must be stored before starting the viewer, which reads its
                            // start index and list from this shared view model.
                            managerStateViewModel.updatePreview(Pair(index, allImages))
                            startActivity(
                                createIntent(
                                    PhotoViewerActivity::class.java
                                )
                            )
                        }
                    }

                    else -> {
                        // Non-photo rows are opened with an external app through the given
                        // authority string; a missing path becomes an empty string.
                        val path = (item?.baseModel as BaseDocumentFile?)?.path ?: ""
                        openPathIntent(path, true, "com.file.manager.file.organizer.file.explorer.manage.files")
                    }
                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // Long press only starts selection when not already selecting, and a header row is
        // ignored.
        if (!isMultiSelect) {
            when (val item = allFileAdapter.getItem(position)) {
                is HeaderItem -> return

                else -> {
                    // Selection is enabled before the toggle so the position is counted in the new
                    // action mode, and the bar's buttons are wired afterwards.
                    enableSelection()
                    item?.baseModel.let {
                        if (it != null) {
                            selectUnselect(it, position)
                        }
                    }

                    // init selection layout
                    initSelectionLayout()
                }
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = allFileAdapter.getItem(position)
        // Ignored outside multi-select.
        if (isMultiSelect) {
            when (item) {
                is HeaderItem -> (item.baseModel as Header?)?.let { header ->
                    val lastIndex = position + header.count
                    for (idx in position + 1..lastIndex) {
                        when (header.isSelected) {
                            // Follows the header's own flag: positions are added without
                            // duplicates when it is selected and removed otherwise.
                            true -> if (!selected.contains(idx)) selected.add(idx)
                            else -> selected.remove(idx)
                        }
                    }

                    // Count is refreshed once after the whole group, not once per image.
                    updateActionMode(count)
                }

                else -> item?.baseModel?.let {
                    selectUnselect(it, position)
                }
            }
        }
    }
// ------------------------------------------


    // --------> Selection Layout init <--------

    private fun initSelectionLayout() {
        // Listeners are set each time selection starts; setting them again simply replaces the
        // previous ones.
        binding.selectionLayout.apply {

            btnMove.setOnClickListener {
                handleAction(ActionType.MOVE)
            }

            btnCopy.setOnClickListener {
                handleAction(ActionType.COPY)
            }

            btnDelete.setOnClickListener {
                // The delete button goes through the RECYCLE_BIN branch, which asks for
                // confirmation in a sheet first.
                handleAction(ActionType.RECYCLE_BIN)
            }

            btnMore.setOnClickListener {
                val selectedItems = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
                // The more sheet gets the selection size and calls back into this activity, which
                // ends in handleAction with the chosen type.
                MoreMenuSheet.getInstance(size = selectedItems.size, callback = ScreenShootActionReference(this@ScreenShootActivity)).show(supportFragmentManager, "")
            }
        }
    }
// ------------------------------------------


    // --------> Handle Action <--------
    internal fun handleAction(actionType: ActionType) {
        // Captured once when the action is chosen; sheet callbacks below use this snapshot, except
        // delete, which reads the adapter again.
        val selectedItems = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>

        when (actionType) {
            ActionType.MOVE -> {
                CopyMoveSheet
                    .getInstance(isCopy = false, click = ScreenShootMoveHandler(selectedItems, this@ScreenShootActivity))
                    .show(supportFragmentManager, "")
            }

            ActionType.COPY -> {
                CopyMoveSheet
                    .getInstance(isCopy = true, click = ScreenShootCopyHandler(selectedItems, this@ScreenShootActivity))
                    .show(supportFragmentManager, "")
            }

            ActionType.RENAME -> {
                RenameFileSheet
                    .getInstance(path = selectedItems.first().path ?: "") {
                        screenShootViewModel.loadData(FileType.SCREEN_SHOOT)
                        destroySelection()
                    }
                    .show(supportFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> {
                DeleteFileSheet.getInstance { isSaf ->
                    val newList = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
                    if (newList.isNotEmpty()) {
                        if (isSaf) {
                            // For the SAF case, access is checked against the first item's path
                            // before the confirm handler deletes the whole list.
                            handleSAFDialog(newList.first().path ?: "", ScreenShootDeleteConfirm(this@ScreenShootActivity, newList))
                        } else {
                            // Non-SAF delete runs as a background task with isTrash false; every
                            // selected path must be non-null because of the forced unwrap.
                            FileDeleteTask(this@ScreenShootActivity, isTrash = false, asyncCallback = ScreenShootDeleteCallback(this@ScreenShootActivity)).execute(newList.map { it.path!! })
                        }
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.DETAILS -> {
                DetailSheet
                    .getInstance(selectedItems.map { it.path ?: "" })
                    .show(supportFragmentManager, "")
            }

            ActionType.SHARE -> {
                sharePathsIntent(
                    selectedItems.map { it.path ?: "" },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            ActionType.LOCK -> {
                // Moving to the safe folder runs only after the user confirms in the sheet.
                ConfirmationSheet.getInstance(
                    title = R.string.move_to_safe_folder,
                    description = R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                    positive = R.string.move,
                    negative = R.string.cancel

                ) {
                    // Inside this lambda this is the enclosing activity, used both as the task's
                    // context and for its callback.
                    InsertSafeTask(this, ScreenShootAsyncCallback(this)).execute(selectedItems.map { it.path ?: "" })

                }.show(supportFragmentManager, "")
            }

            ActionType.COMPRESS -> {
                // The sheet returns a pair of target file and string, which compress forwards
                // unchanged along with the selected paths.
                CompressSheet.getInstance { pair ->
                    compress(pair, selectedItems.map { it.path ?: "" }, onDone = ScreenShootArchiveLoader(this@ScreenShootActivity))
                }.show(supportFragmentManager, "")
            }

            ActionType.FAVORITE -> {
                // Each selected file is converted to a favourite model; the view model decides
                // whether each one is added or removed.
                val favouriteItems = selectedItems.map { it.toFavouriteModel() }
                screenShootViewModel.addOrRemoveFavorites(favouriteItems)
            }

            else -> Unit
        }
    }
// ------------------------------------------


    private fun compress(pair: Pair<File, String>, paths: List<String>, onDone: (() -> Unit)? = null) {
        // Both callbacks switch to the main thread before touching UI, whatever thread the archive
        // task reports on.
        ApplicationUtils.compressFiles(pair.first, pair.second, paths, this, object : AsyncCallback<String, List<String>> {
            override fun onPostExecute(result: String) {
                runOnUiThread {
                    // Completion action is optional; when it is null success is silent.
                    onDone?.invoke()
                }
            }

            override fun onError(e: Throwable) {
                runOnUiThread {
                    // Any failure shows one generic toast, and onDone is not run.
                    toast(getString(R.string.failed_to_perform_operation))
                }
            }

        })
    }

    // --------> Native Ad Loader <--------
    internal var nativeAd: NativeAd? = null

    override fun onResume() {
        super.onResume()

        // Ad is requested only when online, enabled by remote config for this placement and the
        // user is not premium; otherwise the shimmer placeholder is hidden.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE), { ad ->

                isActivityAlive {
                    nativeAd?.destroy()
                    nativeAd = ad
                    nativeAd?.let { loadedAd -> inflateNativeAd(loadedAd) }
                }
            })
        } else {
            binding.shimmerLayout.root.beGone()
        }
    }

    internal fun inflateNativeAd(nativeAd: NativeAd) {
        // Placeholder is swapped for the real ad container before the views are filled.
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()

        binding.bottomNative.apply {

            // Asset views are registered with the ad view before the ad is attached, so its click
            // handling covers them.
            nativeAdView.headlineView = txtAdTitle
            nativeAdView.bodyView = txtAdDescription
            nativeAdView.iconView = adAppIcon
            nativeAdView.callToActionView = btnCallAction

            // Each optional asset is hidden when missing and shown with its content otherwise, so
            // a reused layout never keeps stale text from an earlier ad.
            when (nativeAd.headline == null) {
                true -> txtAdTitle.beGone()

                else -> {
                    txtAdTitle.beVisible()
                    txtAdTitle.text = nativeAd.headline
                }
            }

            when (nativeAd.body == null) {
                true -> txtAdDescription.beGone()

                else -> {
                    txtAdDescription.beVisible()
                    txtAdDescription.text = nativeAd.body
                }
            }

            when (nativeAd.icon == null) {
                // The whole icon card is hidden, not just the image, when the ad has no icon.
                true -> cardAppIcon.beGone()

                else -> {
                    cardAppIcon.beVisible()
                    adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                }
            }

            when (nativeAd.callToAction == null) {
                true -> nativeAdView.callToActionView?.beGone()

                else -> {
                    nativeAdView.callToActionView?.beVisible()
                    btnCallAction.text = nativeAd.callToAction
                }
            }

            // Set the native ad to the native ad view
            nativeAdView.setNativeAd(nativeAd)
        }
    }
// ------------------------------------------


    override fun onDestroy() {
        // Ad resources are released before the base class tears down the activity.
        nativeAd?.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation waits for the ad helper's callback, then resets the back-show flag and
        // performs the normal back action.
        CatAds.show(this) { isBackShow ->
            CatAds.backShow = false
            super.onBackPressed()
        }
    }
}
