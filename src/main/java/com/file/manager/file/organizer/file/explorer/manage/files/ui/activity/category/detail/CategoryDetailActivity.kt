/*
 * Shows the images or videos of one folder in a RecyclerView and lets the user open, select and
 * act on them. The file type and folder come from the launching intent. bindListeners then
 * collects the matching CategoryViewModel flow into AllFileAdapter while the screen is started.
 * Taps, long presses and header clicks feed adapter positions into the inherited selected set, and
 * updateActionMode receives the count of media rows as its total. The bottom selection bar and
 * MoreMenuSheet both route through handleAction, which opens a sheet or starts a task for each
 * ActionType on the adapter's selected items, and a bottom native ad is shown when the load
 * conditions hold.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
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
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityCategoryDetailBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.video.VideoItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own item listener, so the adapter reports clicked positions back through the
 * OnItemClickListeners<Int> callbacks below.
 */
class CategoryDetailActivity :
    NewBaseStorageActivity<ActivityCategoryDetailBinding>(ActivityCategoryDetailBinding::inflate),
    OnItemClickListeners<Int> {
    /**
     * Holds the ad accepted in bindViews so onDestroy can release it; stays null when no ad was
     * loaded or the activity was no longer alive.
     */
    internal var nativeAd: NativeAd? = null

    /**
     * Chooses the view model flow, the row type counted for selection and the viewer that opens;
     * overwritten in bindViews from the "type" extra.
     */
    internal var type: FileType = FileType.IMAGE
    /**
     * Used both as the toolbar title and as the key passed to the folder image and video flows;
     * empty when the "folder" extra is absent.
     */
    internal var folderName: String = ""
    internal val categoryViewModel: CategoryViewModel by viewModel()
    internal val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * Built on first use with the list or grid preference read at that moment and with this
     * activity as the click listener.
     */
    internal val allFileAdapter by lazy {
        AllFileAdapter(
            ListViewType.fromPreference(PrefUtils.imageView), this
        )
    }

    override fun getActionMenu() = R.menu.menu_item_selection

    override fun ActivityCategoryDetailBinding.bindViews() {
        // A missing extra falls back to IMAGE, but valueOf throws IllegalArgumentException if the
        // extra holds a name that is not a FileType constant.
        type = FileType.valueOf(intent.getStringExtra("type") ?: "IMAGE")

        folderName = intent.getStringExtra("folder").orEmpty()
        catDetailToolbar.title = folderName

        setupLayoutManager()

        // The ad is requested only when online, allowed by remote config for this placement and
        // the user is not premium; otherwise the shimmer placeholder is hidden at once.
        if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_NATIVE) && !PrefUtils.isPremium) {
            getNativeAdObject(
                AdIdManager.getDisplayAdId(AdPlacement.CATEGORY_NATIVE),
                { add ->
                    var shown = false
                    // shown becomes true only if isActivityAlive runs this block; when it does
                    // not, no field holds the loaded ad, so it is destroyed on the line below.
                    isActivityAlive {
                        shown = true
                        nativeAd = add
                        inflateNativeAd(add)
                    }
                    if (!shown) add.destroy()
                }
            )
        }else {
            shimmerLayout.root.beGone()
        }

    }

    override fun ActivityCategoryDetailBinding.bindListeners() {
        // Any type other than IMAGE takes the video branch.
        when (type) {
            FileType.IMAGE -> {
                // Collection runs on IO and restarts each time the activity reaches STARTED, being
                // cancelled when it stops; each emission replaces the adapter data on the main
                // thread because the adapter updates views.
                lifecycleScope.launch(Dispatchers.IO) {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        categoryViewModel.getFolderImages(folderName).collect { items ->
                            withContext(Dispatchers.Main) {
                                allFileAdapter.setData(items)
                            }
                        }
                    }
                }
            }


            else -> {
                // Same pattern as the image branch, fed from the folder video flow.
                lifecycleScope.launch(Dispatchers.IO) {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        categoryViewModel.getFolderVideos(folderName).collect { items ->
                            withContext(Dispatchers.Main) {
                                allFileAdapter.setData(items)
                            }
                        }
                    }
                }
            }
        }
        catDetailToolbar.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }
            setOnMenuItemClickListener { menuItem ->
                when (menuItem?.itemId) {
                    R.id.btnSelection -> {
                        // Acts only when not already in multi-select: it enters selection, wires
                        // the bottom bar, flags every row in the adapter and then stores the media
                        // positions.
                        if (isMultiSelect.not()) {
                            enableSelection()
                            initSelectionLayout()
                            allFileAdapter.selectAll()
                            selectAllMedia()
                        }
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnSearch -> {
                        return@setOnMenuItemClickListener true
                    }

                    else -> {
                        return@setOnMenuItemClickListener false
                    }
                }
            }
        }
    }

    /**
     * Builds a one-column grid for LIST and a three-column grid for GRID, so header rows can take
     * the whole row in either mode.
     */
    private fun setupLayoutManager() {
        val layoutManager =
            when (ListViewType.fromPreference(PrefUtils.imageView)) {
                ListViewType.LIST -> GridLayoutManager(this, 1)
                ListViewType.GRID -> GridLayoutManager(this, 3)
            }
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Headers span the full row in grid mode
                    return if (allFileAdapter.getItemViewType(position) == ItemType.HEADER.ordinal) {
                        // Example: in GRID a header at position 0 takes all 3 spans while the
                        // photos after it take 1 each, three to a row; in LIST every row takes its
                        // single span.
                        if (ListViewType.fromPreference(PrefUtils.imageView) == ListViewType.LIST) 1 else 3
                    } else {
                        1 // 1 span for others
                    }
                }
            }
        binding.catDetailRecyclerView.layoutManager = layoutManager
        binding.catDetailRecyclerView.adapter = allFileAdapter
    }

    /**
     * Selects every media row and stores the adapter positions of those rows, headers excluded.
     */
    private fun selectAllMedia() {
        // Example: for rows [Header, Photo, Photo, Header, Photo] in IMAGE mode the stored
        // positions are 1, 2 and 4.
        selectAll(allFileAdapter.dataList.indices.filter {
            val row = allFileAdapter.dataList[it]
            if (type == FileType.IMAGE) row is ImageItemType else row is VideoItemType
        })
    }

    /**
     * Counts only rows of the current media type, headers excluded, and serves as the total handed
     * to updateActionMode; for the rows in the example above it returns 3.
     */
    private fun getCount(): Int {
        return when (this.type) {
            FileType.IMAGE -> {
                allFileAdapter.dataList.filterIsInstance<ImageItemType>().size
            }

            else -> {
                allFileAdapter.dataList.filterIsInstance<VideoItemType>().size
            }
        }
    }

    /**
     * Shows the bottom selection bar as the action mode opens; onDestroyActionMode hides it again.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }


    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Toggles between all and none, changing both the inherited positions and the
            // adapter's flags together so the two stay in step.
            R.id.btnSelectAll -> {
                if (isSelectAll()) {
                    unSelectAll()
                    allFileAdapter.unSelectAll()
                } else {
                    selectAllMedia()
                    allFileAdapter.selectAll()
                }
                return true
            }

            else -> return false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // super runs first to end the inherited selection state, then the bar is hidden and the
        // adapter leaves selection mode.
        super.onDestroyActionMode(mode)
        binding.selectionLayout.root.beGone()
        allFileAdapter.disableSelection()
    }

    /**
     * Reads the model's isSelected flag as it stands and mirrors it into the selected positions,
     * without flipping the flag itself, then refreshes the action mode with the media total from
     * getCount.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected)
            selected.add(position)
        else
            selected.remove(position)
        updateActionMode(getCount())
    }

    /**
     * In multi-select a tap toggles the row; otherwise a photo or video is recorded as recent and
     * opened, while rows with any other model, such as headers, do nothing.
     */
    override fun onItemClick(position: Int) {
        val item = allFileAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let {
                selectUnselect(it, position = position)
            }
        } else {

            when (item?.baseModel) {
                is Photo -> {
                    categoryViewModel.insertRecent(
                        listOf((item.baseModel as BaseDocumentFile).toRecent())
                    )

                    // Builds the viewer playlist from image rows only, so its indices skip
                    // headers. Example: image paths [a, b, c] with b tapped give pos 1, and the
                    // pair (1, [a, b, c]) goes to the shared state view model before the viewer
                    // starts; indexOfFirst yields -1 if no path matches.
                    val list = allFileAdapter.dataList.filterIsInstance<ImageItemType>()
                        .map {
                            (it.baseModel as Photo?)?.path.orEmpty()
                        }

                    val pos =
                        list.indexOfFirst { it == (item.baseModel as Photo?)?.path.orEmpty() }
                    managerStateViewModel.updatePreview(pos to list)
                    this.startActivity(this.createIntent(PhotoViewerActivity::class.java))
                }

                is Video -> {

                    categoryViewModel.insertRecent(
                        listOf((item.baseModel as BaseDocumentFile).toRecent())
                    )

                    // Same playlist build for videos; the player also receives the tapped path
                    // directly as the "path" extra.
                    val videoList =
                        allFileAdapter.dataList.filterIsInstance<VideoItemType>().map {
                            (it.baseModel as Video?)?.path.orEmpty()
                        }
                    val videoPos =
                        videoList.indexOfFirst { it == (item.baseModel as Video?)?.path.orEmpty() }
                    managerStateViewModel.updatePreview(videoPos to videoList)
                    this.startActivity(
                        this.createIntent(
                            VideoPlayerActivity::class.java,
                            "path" to (item.baseModel as Video).path
                        )
                    )
                }


            }
        }
    }

    override fun onMenuClick(position: Int, view: View) {

    }

    /**
     * A long press starts multi-select on a media row; header rows are skipped, and a long press
     * while already selecting does nothing.
     */
    override fun onLongClick(position: Int) {
        if (isMultiSelect.not()) {
            val item = allFileAdapter.getItem(position)
            if (item is HeaderItem) return
            enableSelection()
            item?.baseModel?.let {
                selectUnselect(it, position = position)
            }
            initSelectionLayout()
        }
    }

    /**
     * Does nothing outside multi-select; header rows select or clear the rows beneath them, other
     * rows toggle themselves.
     */
    override fun onSelectionClick(position: Int) {
        val item = allFileAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                item.baseModel?.let { baseModel ->
                    val header = baseModel as Header?
                    if (header != null) {
                        // A header owns the count rows that directly follow it. Example: a header
                        // at position 4 with count 3 covers positions 5 to 7, which are added when
                        // the header's flag is set and removed when it is not.
                        val startPosition = position + 1
                        val endPosition = position + header.count
                        for (i in startPosition..endPosition) {
                            if (header.isSelected) {
                                if (i !in selected) selected.add(i) // Avoid duplicates
                            } else {
                                selected.remove(i)
                            }
                        }
                        updateActionMode(getCount())
                    }
                }
            } else {
                item?.baseModel?.let {
                    selectUnselect(it, position)
                }
            }
        }
    }

    /**
     * Wires the bottom bar each time selection starts; Delete maps to RECYCLE_BIN, and More opens
     * MoreMenuSheet with the selected count and sends its choice back into handleAction.
     */
    private fun initSelectionLayout() {
        binding.selectionLayout.btnMove.setOnClickListener {
            handleAction(ActionType.MOVE)
        }
        binding.selectionLayout.btnCopy.setOnClickListener {
            handleAction(ActionType.COPY)
        }
        binding.selectionLayout.btnDelete.setOnClickListener {
            handleAction(ActionType.RECYCLE_BIN)
        }
        binding.selectionLayout.btnMore.setOnClickListener {
            val selectedItems = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
            MoreMenuSheet.getInstance(
                size = selectedItems.size,
                callback = { actionType -> handleAction(actionType) }
            ).show(supportFragmentManager, "")
        }
    }

    /**
     * The selected items are captured once at call time, so sheets that call back later act on
     * that snapshot; RECYCLE_BIN instead reads the selection again when confirmed. Action types
     * not handled here are ignored.
     */
    internal fun handleAction(actionType: ActionType) {

        val selectedItems = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
        when (actionType) {
            ActionType.COPY -> {
                // The boolean picks copy (true) or move (false); the chosen target is handled by
                // the action object built from the items and this activity.
                CopyMoveSheet.getInstance(true, CopyTargetSelectedAction(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.MOVE -> {
                CopyMoveSheet.getInstance(false, MoveTargetSelectedAction(selectedItems, this)).show(supportFragmentManager, "")
            }

            ActionType.RENAME -> {
                // Rename acts on the first selected item only; after renaming, the category
                // reloads and the old path is removed from favourites and recents, whose entries
                // still named it.
                RenameFileSheet
                    .getInstance(selectedItems.first().path.orEmpty()) { newName ->

                        categoryViewModel.rename(
                            type,
                            selectedItems.first().path.orEmpty(),
                            newName
                        )
                        categoryViewModel.loadData(
                            type
                        )


                        categoryViewModel.deleteFav(selectedItems.map { it.path.orEmpty() })
                        categoryViewModel.deleteRecent(selectedItems.map { it.path.orEmpty() })
                    }.show(supportFragmentManager, "")
            }

            ActionType.COMPRESS -> {
                // The sheet returns a target File and a name, which go to compress with the
                // selected paths; the category reloads only after success.
                CompressSheet.getInstance { pair ->
                    compress(pair, selectedItems.map { it.path.orEmpty() }) {
                        categoryViewModel.loadData(type)
                    }
                }.show(supportFragmentManager, "")
            }

            ActionType.DETAILS -> {
                DetailSheet.getInstance(selectedItems.map { it.path.orEmpty() })
                    .show(supportFragmentManager, "")
            }

            // Files are trashed through FileDeleteTask after confirmation. When the sheet asks for
            // the SAF dialog, write access is requested for the first item's path and the task
            // runs only if granted, with its flag true; an empty selection does nothing, and a
            // null path throws at the !! unwrap.
            ActionType.RECYCLE_BIN -> {
                (DeleteFileSheet.getInstance { useSafDialog ->
                    val currentItems = allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
                    if (currentItems.isNotEmpty()) {
                        if (useSafDialog) {
                            handleSAFDialog(currentItems.first().path.orEmpty()) { granted ->
                                if (granted) {
                                    FileDeleteTask(this, true, TrashFolderCallback(this, currentItems)).execute(
                                        currentItems.map { it.path!! }
                                    )
                                }
                            }
                        } else {
                            FileDeleteTask(this, false, TrashFolderCallback(this, currentItems)).execute(
                                currentItems.map { it.path!! }
                            )
                        }
                    }
                }).show(
                    supportFragmentManager,
                    ""
                )
            }

            ActionType.LOCK -> {
                ConfirmationSheet.getInstance(
                    R.string.move_to_safe_folder,
                    R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                    R.string.move,
                    R.string.cancel
                ) {
                    // Runs only after the user confirms; InsertSafeTask gets the selected paths,
                    // null ones as empty strings, and its callback gets the same item list.
                    val safeTask = (InsertSafeTask(this, SafeFoldersCallback(this, selectedItems)))
                    safeTask.execute(selectedItems.map {
                        it.path.orEmpty()
                    })
                }.show(supportFragmentManager, "")
            }

            ActionType.FAVORITE -> {
                // Each selected item is converted to a favourite model and the whole list is
                // handed to the view model in one call.
                categoryViewModel.addOrRemoveFavorites(selectedItems.map { it.toFavouriteModel() })
            }

            // Shares every selected path in one intent, with null paths passed as empty strings.
            ActionType.SHARE -> {
                sharePathsIntent(
                    selectedItems.map { it.path.orEmpty() },
                    "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }

            else -> {}
        }
    }


    /**
     * compressFiles reports through AsyncCallback; both outcomes are posted to the UI thread,
     * where an error shows a toast and success runs onDone when one was given.
     */
    private fun compress(
        pair: Pair<File, String>,
        paths: List<String>,
        onDone: (() -> Unit)? = null
    ) {
        ApplicationUtils.compressFiles(pair.first,
            pair.second,
            paths,
            this,
            object : AsyncCallback<String, List<String>> {
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        toast(getString(R.string.failed_to_perform_action))
                    }

                }

                override fun onPostExecute(result: String) {
                    runOnUiThread {
                        onDone?.invoke()
                    }

                }

            })
    }

    /**
     * Hides the shimmer, shows the ad card and registers each asset view with NativeAdView; any
     * asset the ad lacks hides its view. setNativeAd runs last, once every view is registered and
     * filled.
     */
    internal fun inflateNativeAd(nativeAd: NativeAd) {
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        val adBinding = binding.bottomNative
        adBinding.nativeAdView.headlineView = adBinding.txtAdTitle
        adBinding.nativeAdView.bodyView = adBinding.txtAdDescription
        adBinding.nativeAdView.iconView = adBinding.adAppIcon
        adBinding.nativeAdView.callToActionView = adBinding.btnCallAction
        if (nativeAd.headline == null) {
            adBinding.txtAdTitle.beGone()
        } else {
            adBinding.txtAdTitle.beVisible()
            adBinding.txtAdTitle.text = nativeAd.headline
        }
        if (nativeAd.body == null) {
            adBinding.txtAdDescription.beGone()
        } else {
            adBinding.txtAdDescription.beVisible()
            adBinding.txtAdDescription.text = nativeAd.body
        }
        if (nativeAd.icon == null) {
            adBinding.cardAppIcon.beGone()
        } else {
            adBinding.cardAppIcon.beVisible()
            adBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        }
        if (nativeAd.callToAction == null) {
            adBinding.nativeAdView.callToActionView?.beGone()
        } else {
            adBinding.nativeAdView.callToActionView?.beVisible()
            adBinding.btnCallAction.text = nativeAd.callToAction
        }
        adBinding.nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Releases the ad kept by bindViews before the activity is torn down.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

}
