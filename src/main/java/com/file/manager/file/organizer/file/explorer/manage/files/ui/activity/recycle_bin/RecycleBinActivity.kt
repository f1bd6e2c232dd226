/*
 * Shows the trashed files from the view model in a list, opens a tapped file in a viewer that fits
 * its type, and lets the user pick rows to delete for good or to restore. The list is fed by
 * collecting the view model's flow on an IO coroutine while the screen is resumed, then switching
 * to the main thread to hand each emission to the adapter. Selection lives in two places that must
 * stay in step: the adapter marks rows, and the inherited selected collection holds adapter
 * positions that drive the action mode count. A native ad is requested only when the bin is not
 * empty, and it is released when the activity is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash.RestoreTrashTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityRecycleBinBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Video
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.image_preview.SafePreviewActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Serves as the adapter's click listener, so every callback receives the adapter position of the
 * row that was tapped, long-pressed or toggled.
 */
class RecycleBinActivity : NewBaseStorageActivity<ActivityRecycleBinBinding>(ActivityRecycleBinBinding::inflate), OnItemClickListeners<Int> {
    private val recycleBinViewModel by viewModel<RecycleBinViewModel>()
    private val recycleAdapter by lazy { RecycleAdapter(this@RecycleBinActivity) }
    /**
     * Kept so onDestroy can release the ad that is on screen; it stays null when no ad was shown.
     */
    var nativeAd: NativeAd? = null

    override fun getActionMenu(): Int = R.menu.menu_item_selection

    override fun ActivityRecycleBinBinding.bindViews() {
        setSupportActionBar(recycleToolbar)
        tarshRecyclerView.adapter = recycleAdapter
    }

    override fun ActivityRecycleBinBinding.bindListeners() {
        // repeatOnLifecycle cancels the collection when the screen leaves RESUMED and starts it
        // again on return, and collectLatest drops an update still being applied once a newer list
        // arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                recycleBinViewModel.get.collectLatest { data ->
                    withContext(Dispatchers.Main) {
                        recycleAdapter.setData(data)
                        noItemFound.root.beVisibleIf(data.isEmpty())
                    }


                }
            }
        }

        recycleToolbar.apply {
            menu.findItem(R.id.btnSearch).isVisible = false
            val ctx = this@RecycleBinActivity
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Entering selection from the toolbar selects every file at once; if selection
                    // is already on, the tap is consumed and nothing changes.
                    R.id.btnSelection -> {
                        if (!isMultiSelect) {
                            ctx.enableSelection()
                            ctx.initSelectionLayout()
                            ctx.recycleAdapter.selectAll()
                            // Both the adapter marks and the inherited positions are filled, so
                            // the count in the action mode matches the checked rows.
                            ctx.selectAllFiles()
                        }
                        true
                    }

                else -> false
                }

            }

            setNavigationOnClickListener {
                ctx.onBackPressed()
            }
        }

        // The ad path depends on the trash size: with zero items the loading placeholder is hidden
        // and no ad is requested.
        recycleBinViewModel.isTrashEmpty {
            if (it == 0) runOnUiThread { shimmerLayout.root.beGone() }
            else runOnUiThread {
                // An ad is requested only when there is a connection, the remote flag allows this
                // placement, and the user is not premium; in every other case the placeholder is
                // simply removed.
                if (checkInternetConnection() && RemoteConfigManager.shouldLoadAd(AdPlacement.TRASH_NATIVE) && !PrefUtils.isPremium) {
                    getNativeAdObject(
                        AdIdManager.getDisplayAdId(AdPlacement.TRASH_NATIVE),
                        onResult = { ad ->
                            var shown = false
                            isActivityAlive {
                                // shown becomes true only when isActivityAlive runs its block; if
                                // it does not, the loaded ad is destroyed instead of being kept.
                                shown = true
                                nativeAd = ad
                                inflateNativeAd(ad)
                            }
                            if (!shown) ad.destroy()
                        },
                    )

                } else {
                    shimmerLayout.root.beGone()
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_item_doc, menu)
        // The search item is hidden in this menu as well as in the toolbar's own menu.
        menu?.findItem(R.id.btnSearch)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Counts the files alone, headers excluded.
     */
    private fun getCount() = recycleAdapter.allData.size

    /**
     * Selects every file row and stores the adapter positions of those rows, headers excluded.
     */
    private fun selectAllFiles() {
        // Positions are indices into dataList, which mixes headers and files; for example, rows
        // [header, file, file, header, file] give positions 1, 2 and 4.
        selectAll(recycleAdapter.dataList.indices.filter { recycleAdapter.dataList[it] !is HeaderItem })
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.btnSelectAll) {
            // This works as a toggle: when everything is already selected, both the positions and
            // the adapter marks are cleared; otherwise both are filled.
            if (isSelectAll()) {
                unSelectAll()
                recycleAdapter.unSelectAll()
            } else {
                selectAllFiles()
                recycleAdapter.selectAll()
            }
            return true
        } else false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Ending the action mode clears the adapter marks and hides the bottom bar that holds
        // delete and restore.
        super.onDestroyActionMode(mode)
        recycleAdapter.disableSelection()
        binding.selectionLayout.root.beGone()
    }

    /**
     * Reads isSelected as the row's current state and mirrors it in the position collection, then
     * refreshes the action mode against the number of files, which excludes headers.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) selected.add(position)
        else selected.remove(position)
        updateActionMode(getCount())
    }

    override fun onItemClick(position: Int) {
        val item = recycleAdapter.getItem(position)
        // In selection mode a tap toggles the row; otherwise the tap opens the file according to
        // its model type.
        if (isMultiSelect) {
            item?.baseModel?.apply {
                selectUnselect(this, position)
            }
        } else {
            when (val model = item?.baseModel) {
                is Document -> when (model.docType) {
                    DocumentTypes.PDF -> {
                        startActivity(createIntent(PDFViewerActivity::class.java, "path" to model.path.orEmpty()))
                    }

                    else -> {
                        startActivity(createIntent(DocumentViewerActivity::class.java, "path" to model.path.orEmpty()))
                    }
                }

                is Photo -> {
                    // Photos open in the preview screen, with the trash flag set to true.
                    startActivity(
                        createIntent(
                            SafePreviewActivity::class.java,
                            "path" to model.path,
                            "folder" to model.folderName,
                            "type" to model.fileType?.name,
                            "trash" to true
                        )
                    )
                }

                is Video -> {
                    startActivity(createIntent(VideoPlayerActivity::class.java, "path" to model.path))
                }

                is Audio -> {

                }
            }
        }
    }

    override fun onLongClick(position: Int) {
        // A long press on a file row starts selection with that row already chosen; presses on
        // header rows, and presses made while selection is on, are ignored.
        if (!isMultiSelect) {
            val item = recycleAdapter.getItem(position)
            if (item !is HeaderItem) {
                enableSelection()
                item?.baseModel?.apply {
                    selectUnselect(this, position)
                }
                initSelectionLayout()
            }

        }
    }

    override fun onSelectionClick(position: Int) {
        val item = recycleAdapter.getItem(position)
        if (isMultiSelect) {
            // A header covers the rows below it: with the header at position 3 and a count of 4,
            // positions 4 to 7 are added when the header is selected and removed when it is not.
            if (item is HeaderItem) {
                (item.baseModel as Header?)?.apply {
                    val imageCount = (position + this.count)
                    for (i in position + 1..imageCount) {
                        if (this.isSelected) {
                            // The contains check stops a position from being added again when some
                            // rows under the header were already chosen.
                            if (!selected.contains(i)) {
                                selected.add(i)
                            }
                        } else {
                            selected.remove(i)
                        }
                    }
                    updateActionMode(getCount())
                }
            } else item?.baseModel?.apply {
                selectUnselect(this, position)
            }
        }
    }

    private fun initSelectionLayout() = binding.selectionLayout.run {
        val ctx = this@RecycleBinActivity
        // Nothing is touched until the sheet's callback runs; files are removed from disk inside
        // it, and then the view model drops their records.
        btnDelete.setOnClickListener {
            val map = recycleAdapter.getSelectedItems()
            DeletePermanentSheet.getInstance {
                val posList = mutableListOf<String>()
                (map as List<BaseDocumentFile>).forEach {
                    try {
                        val file = File(it.path.orEmpty())
                        // deleteRecursively returns false when some part could not be removed, and
                        // such paths are left out of the list.
                        val removed = !file.exists() || file.deleteRecursively()
                        // The path is recorded when the file is deleted or no longer existed, so
                        // records whose file is already gone are also removed from the bin.
                        if (removed) posList.add(it.path.orEmpty())
                    } catch (e: Exception) {
                        // Files that fail here are left out of the deleted list
                    }
                }
                // The selection is cleared and the records are removed on the main thread, where
                // the selection views change.
                ctx.runOnUiThread {
                    ctx.destroySelection()
                    recycleBinViewModel.delete(posList)
                }
            }.show(ctx.supportFragmentManager, "")
        }
        btnRestore.setOnClickListener {
            // Each selected item becomes a Trash entry with id 0, an empty string for a missing
            // folder name, and IMAGE for a missing file type, and these entries go to the restore
            // task.
            val list = recycleAdapter.getSelectedItems() as List<BaseDocumentFile>
            RestoreTrashTask(ctx, object : AsyncCallback<List<Trash>, Pair<Double, Long>> {
                override fun onPostExecute(result: List<Trash>) {
                    result.apply {
                        // Records are dropped by each result's newPath, and the list is then
                        // reloaded on the main thread, so restored files leave the bin.
                        recycleBinViewModel.delete(map { r -> r.newPath })
                    }
                    ctx.runOnUiThread {
                        ctx.destroySelection()
                        recycleBinViewModel.loadData()
                    }
                }

                // On failure the selection is kept and a toast reports the error.
                override fun onError(e: Throwable) {
                    ctx.runOnUiThread {
                        ctx.toast(ctx.getString(R.string.failed_to_perform_action))
                    }
                }

            }).execute(list.map { Trash(0, it.folderName ?: "", it.path.orEmpty(), it.fileType ?: FileType.IMAGE) })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        "trash_backpress".postFirebaseEvent()
        // CatAds.backShow is cleared before the default back handling closes the screen.
        CatAds.backShow = false
        super.onBackPressed()

    }

    /**
     * Binds the ad's fields into the bottom native view and hides the loading placeholder; each
     * optional asset that is null hides its view instead of showing empty content.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        // Show the ad.
        binding.shimmerLayout.root.beGone()
        binding.bottomNative.root.beVisible()
        // The asset views are registered with the ad view so it knows which view shows the
        // headline, body, icon and call to action.
        binding.bottomNative.nativeAdView.headlineView = binding.bottomNative.txtAdTitle
        binding.bottomNative.nativeAdView.bodyView = binding.bottomNative.txtAdDescription
        binding.bottomNative.nativeAdView.iconView = binding.bottomNative.adAppIcon
        binding.bottomNative.nativeAdView.callToActionView = binding.bottomNative.btnCallAction

        if (nativeAd.headline == null) {
            binding.bottomNative.txtAdTitle.beGone()
        } else {
            binding.bottomNative.txtAdTitle.beVisible()
            binding.bottomNative.txtAdTitle.text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            binding.bottomNative.txtAdDescription.beGone()
        } else {
            binding.bottomNative.txtAdDescription.beVisible()
            binding.bottomNative.txtAdDescription.text = nativeAd.body
        }

        if (nativeAd.icon == null) {
            // The whole icon card is hidden, not just the image, so no empty frame is left behind.
            binding.bottomNative.cardAppIcon.beGone()
        } else {
            binding.bottomNative.cardAppIcon.beVisible()
            binding.bottomNative.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        }

        if (nativeAd.callToAction == null) {
            binding.bottomNative.nativeAdView.callToActionView?.beGone()
        } else {
            binding.bottomNative.nativeAdView.callToActionView?.beVisible()

            binding.bottomNative.btnCallAction.text = nativeAd.callToAction
        }

        // setNativeAd is called last, after every asset view has been assigned and filled.
        binding.bottomNative.nativeAdView.setNativeAd(nativeAd)
    }

    override fun onDestroy() {
        // This releases the ad kept in nativeAd; an ad that arrived after the activity was gone
        // was already destroyed in the load callback.
        nativeAd?.destroy()
        super.onDestroy()
    }

}
