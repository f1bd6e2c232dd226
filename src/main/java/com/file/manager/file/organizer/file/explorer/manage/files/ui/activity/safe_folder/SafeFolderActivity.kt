/*
 * Shows the safe folder's files in a list, opens them in a viewer matching their type, and lets
 * the user multi-select them to delete them permanently or restore them. The list comes from
 * SafeFolderViewModel.get into RecycleAdapter, and taps come back through the OnItemClickListeners
 * methods. Selection is kept in two places: the adapter's per-model flags and the inherited
 * selected position set. Every selection path updates both so the action-mode count stays correct.
 * A bottom native ad is requested when the view model reports a non-zero value, there is a
 * connection, remote config allows it and the user is not premium.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.RestoreSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySafeFolderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.image_preview.SafePreviewActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafeFolderActivity : NewBaseStorageActivity<ActivitySafeFolderBinding>(ActivitySafeFolderBinding::inflate),
    OnItemClickListeners<Int> {
    /**
     * Holds the ad accepted while the activity was alive, so onDestroy can destroy it.
     */
    var nativeAd: NativeAd? = null
    val safeFolderViewModel: SafeFolderViewModel by viewModel()
    private val managerStateViewModel: ManagerStateViewModel by viewModel()
    /**
     * Lazy, so the adapter is built on first use with this activity as its click listener.
     */
    val recycleAdapter by lazy { RecycleAdapter(this) }

    override fun getActionMenu() = AppResources.menu.menu_item_selection

    /**
     * The count covers the files alone, headers excluded.
     */
    private fun getCount(): Int = recycleAdapter.allData.size

    /**
     * Selects every file row and stores the adapter positions of those rows, headers excluded.
     */
    private fun selectAllFiles() {
        // Example: for rows [Header, a, b, Header, c] the positions passed are 1, 2 and 4.
        selectAll(recycleAdapter.dataList.indices.filter { recycleAdapter.dataList[it] !is HeaderItem })
    }

    override fun ActivitySafeFolderBinding.bindViews() {
        safeFolderRecyclerView.adapter = recycleAdapter


        // A value of 0 hides the shimmer without requesting an ad; any other value requests one.
        safeFolderViewModel.isSafeEmpty {
            // When any of these checks fails, the shimmer is hidden and no ad is requested.
            if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.SAFE_NATIVE) && !PrefUtils.isPremium) {
                if (it == 0) {
                    // View changes are posted to the UI thread, whatever thread the callback runs
                    // on.
                    runOnUiThread {
                        shimmerLayout.root.beGone()
                    }
                } else {
                    runOnUiThread {
                        getNativeAdObject(
                            AdIdManager.getDisplayAdId(AdPlacement.SAFE_NATIVE),
                            { ad ->
                                var shown = false
                                isActivityAlive {
                                    shown = true
                                    if (ad != null) {
                                        nativeAd = ad
                                        runOnUiThread {
                                            inflateNativeAd(nativeAd!!)
                                        }
                                    }
                                }
                                if (!shown) ad.destroy()
                            })
                    }
                }
            } else {
                shimmerLayout.root.beGone()
            }
        }
    }

    override fun ActivitySafeFolderBinding.bindListeners() {
        // Collection runs on IO and each adapter update switches to Main. repeatOnLifecycle
        // restarts collection on every resume and cancels it when the activity leaves RESUMED.
        // collectLatest drops an unfinished update when a newer list arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                safeFolderViewModel.get.collectLatest {
                    withContext(Dispatchers.Main) {
                        recycleAdapter.setData(it)
                        // The empty-state view follows the latest list, so it reappears after the
                        // last item is deleted or restored.
                        noItemFound.root.beVisibleIf(it.isEmpty())
                    }
                }
            }
        }

        safeFolderToolbar.apply {
            menu.findItem(AppResources.id.btnSearch).isVisible = false
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // The order matters. enableSelection starts multi-select, initSelectionLayout
                    // wires the delete and restore buttons, the adapter flags every model, and
                    // selectAllFiles fills the positions so the count matches. Nothing happens
                    // while already in multi-select.
                    AppResources.id.btnSelection -> {
                        if (!isMultiSelect) {
                            enableSelection()
                            initSelectionLayout()
                            recycleAdapter.selectAll()
                            selectAllFiles()
                        }
                        true
                    }

                    else -> false
                }
            }
            setNavigationOnClickListener { onBackPressed() }
        }
    }


    /**
     * The delete/restore bar is visible only while an action mode exists.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            AppResources.id.btnSelectAll -> {
                // Toggles on the inherited isSelectAll flag, updating the activity positions and
                // the adapter flags together so they stay in step.
                if (isSelectAll) {
                    unSelectAll()
                    recycleAdapter.unSelectAll()
                } else {
                    selectAllFiles()
                    recycleAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }

    /**
     * Ending the action mode clears the adapter's selection state and hides the bar.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        recycleAdapter.disableSelection()
        binding.selectionLayout.root.beGone()
    }

    /**
     * The position is added to or removed from selected according to the model's current
     * isSelected flag. The action mode is then refreshed against the file count, headers
     * excluded.
     */
    private fun selectUnselect(item: BaseModel, pos: Int) {
        if (item.isSelected) {
            selected.add(pos)
        } else {
            selected.remove(pos)
        }
        updateActionMode(getCount())
    }


    /**
     * In multi-select a tap toggles the row. Otherwise the model type picks the viewer, and each
     * viewer receives the file path under the key "path".
     */
    override fun onItemClick(position: Int) {
        val item = recycleAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            when (val baseModel = item?.baseModel) {

                is Photo -> {
                    val data = baseModel
                    // The preview also gets the folder name and the file type's enum name, which
                    // is null when fileType is null.
                    startActivity(
                        createIntent(
                            SafePreviewActivity::class.java,
                            Pair("path", data.path),
                            Pair("folder", data.folderName),
                            Pair("type", data.fileType?.name)
                        )
                    )
                }


                is Document -> {
                    when (baseModel.docType) {

                        // PDFs open in the PDF viewer and every other document type opens in the
                        // generic viewer. A null path is sent as an empty string.
                        DocumentTypes.PDF -> {
                            startActivity(
                                createIntent(
                                    PDFViewerActivity::class.java,
                                    Pair("path", baseModel.path ?: ""),
                                )
                            )
                        }

                        else -> {
                            startActivity(
                                createIntent(
                                    DocumentViewerActivity::class.java,
                                    Pair("path", baseModel.path ?: ""),

                                    )
                            )
                        }
                    }
                }

                is Video -> {
                    val data = baseModel
                    // Unlike the document branches, the video path is passed as-is, without a
                    // fallback for null.
                    startActivity(
                        createIntent(
                            VideoPlayerActivity::class.java,
                            "path" to data.path,
                        )
                    )
                }

                is Audio -> {
                    // Audio files are not opened from the safe folder.
                }

                else -> {

                }
            }
        }
    }

    /**
     * A long press starts multi-select only from a file row outside multi-select. It first selects
     * that row, then wires the selection bar.
     */
    override fun onLongClick(position: Int) {
        if (!isMultiSelect) {
            val item = recycleAdapter.getItem(position)
            if (item !is HeaderItem) {
                enableSelection()
                item?.baseModel?.let { selectUnselect(it, position) }
                initSelectionLayout()
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = recycleAdapter.getItem(position)
        if (isMultiSelect) {
            if (item is HeaderItem) {
                // A header's own position is never added. Only the rows under it are changed.
                val header = item.baseModel as Header?
                header?.let {
                    // Apply the header's selection state to every item in its group
                    val end = position + it.count
                    for (i in position + 1..end) {
                        if (it.isSelected) {
                            // The contains check keeps a position from being added twice when part
                            // of the group was already selected.
                            if (!selected.contains(i)) {
                                selected.add(i)
                            }
                        } else {
                            selected.remove(i)
                        }
                    }
                    // The count passed excludes headers, so it matches the size of a fully
                    // selected list.
                    updateActionMode(getCount())
                }
            } else {
                item?.baseModel?.let { selectUnselect(it, position) }
            }
        }
    }


    private fun initSelectionLayout() {
        binding.selectionLayout.btnDelete.setOnClickListener {
            // The selected items are captured when the button is tapped, so the sheet's callback
            // works on that fixed list.
            val selectedItems = recycleAdapter.getSelectedItems() as List<BaseDocumentFile>
            // The files are deleted on disk first. Only the paths that were handled are then
            // removed from the view model, on the UI thread.
            val dialog = DeletePermanentSheet.getInstance {
                val paths = mutableListOf<String>()
                selectedItems.forEach {
                    try {
                        // A null path becomes an empty File, which does not exist. That path is
                        // still queued for removal from the view model. A path is skipped when
                        // the file call throws or the file cannot be deleted.
                        val file = File(it.path ?: "")
                        if (!file.exists() || file.deleteRecursively()) {
                            paths.add(it.path ?: "")
                        }
                    } catch (e: Exception) {

                    }
                }
                runOnUiThread {
                    // The selection is cleared before the paths are dropped, so the adapter's
                    // stale selection does not outlive the rows.
                    destroySelection()
                    safeFolderViewModel.delete(paths)
                }
            }
            dialog.show(supportFragmentManager, "")
        }

        binding.selectionLayout.btnRestore.setOnClickListener {
            val selectedItems = recycleAdapter.getSelectedItems() as List<BaseDocumentFile>
            // Each selected item becomes a SafeFolder. oldPath is the item's folderName, newPath
            // is its current path in the safe folder, and the type defaults to IMAGE when missing.
            val task = RestoreSafeTask(this@SafeFolderActivity, object :
                AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
                override fun onPostExecute(result: List<SafeFolder>) {
                    // Entries are removed by newPath, which is the safe-folder path of each file
                    // the task returned. The list is then cleared of selection and reloaded.
                    safeFolderViewModel.delete(result.map {
                        it.newPath
                    })
                    runOnUiThread {
                        destroySelection()
                        safeFolderViewModel.loadData()
                    }
                }

                // On failure only a toast is shown. The selection and the list stay as they were.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        toast(getString(AppResources.string.failed_to_perform_action))
                    }
                }
            })
            task.execute(selectedItems.map {
                SafeFolder(
                    oldPath = it.folderName ?: "",
                    newPath = it.path ?: "",
                    type = it.fileType ?: FileType.IMAGE,
                )
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The analytics events and the CatAds.backShow reset run after super.onBackPressed.
        super.onBackPressed()
        "safefolder_backpress".postFirebaseEvent()
        "safe_folder_backpress".postFirebaseEvent()
        CatAds.backShow = false
    }
    /**
     * Hides the shimmer and shows the ad container. It registers the asset views with NativeAdView
     * and hides each view whose asset is null. setNativeAd comes last so the registered views are
     * bound to the ad.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()

        val adViewBinding = binding.bottomNative
        val adView = adViewBinding.nativeAdView

        adView.headlineView = adViewBinding.txtAdTitle
        adView.bodyView = adViewBinding.txtAdDescription
        adView.iconView = adViewBinding.adAppIcon
        adView.callToActionView = adViewBinding.btnCallAction

        if (nativeAd.headline == null) {
            adViewBinding.txtAdTitle.beGone()
        } else {
            adViewBinding.txtAdTitle.beVisible()
            adViewBinding.txtAdTitle.text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            adViewBinding.txtAdDescription.beGone()
        } else {
            adViewBinding.txtAdDescription.beVisible()
            adViewBinding.txtAdDescription.text = nativeAd.body
        }

        if (nativeAd.icon == null) {
            // The icon's whole card is hidden, not only the image, when the ad has no icon.
            adViewBinding.cardAppIcon.beGone()
        } else {
            adViewBinding.cardAppIcon.beVisible()
            adViewBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        }

        if (nativeAd.callToAction == null) {
            // The call-to-action is reached through the registered view, which is the same
            // btnCallAction button.
            adView.callToActionView?.beGone()
        } else {
            adView.callToActionView?.beVisible()
            adViewBinding.btnCallAction.text = nativeAd.callToAction
        }

        adView.setNativeAd(nativeAd)
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
