/*
 * Shows a list of image paths as swipeable full-screen pages and runs file actions on whichever
 * page is current. The path list and start index come from ManagerStateViewModel.previewDetail.
 * They are copied into photoList, which from then on decides which path each pager position means.
 * Page changes go through viewPagerCallback, and actions go through handleAction. Any action that
 * removes a photo follows the same steps: edit photoList, submit a fresh copy to the adapter,
 * refresh the title, targetPath and favorite icon, and close the screen once the list is empty. A
 * move is checked in onResume, using a flag the MOVE branch sets and the file at targetPath.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer

import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.loadBannerAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isValidIndex
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFavorite
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPhotoViewerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.gms.ads.AdView
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.sharePathIntent
import com.simplemobiletools.commons.extensions.setAsIntent
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The base class supplies binding, inflated with ActivityPhotoViewerBinding::inflate; bindViews
 * and bindListeners below are its extension hooks.
 */
class PhotoViewerActivity :
    NewBaseStorageActivity<ActivityPhotoViewerBinding>(ActivityPhotoViewerBinding::inflate) {
    /**
     * A tap on a page flips mIsFullScreen before calling hideAppUI, because hideAppUI reads the
     * flag to choose whether to fade out or fade in.
     */
    private val previewAdapter: PhotoViewerAdapter by lazy {
        PhotoViewerAdapter(
            callback = { _, _ ->
                mIsFullScreen = !mIsFullScreen
                hideAppUI()
            }
        )
    }

    val photoViewerViewModel by viewModel<PhotoViewerViewModel>()
    private val managerStateViewModel by viewModel<ManagerStateViewModel>()
    /**
     * Mutable copy of the previewed paths, indexed the same way as the pager. Every removal or
     * rename edits it first and then submits a new ArrayList copy, so the adapter never shares
     * this instance.
     */
    var photoList = ArrayList<String>()
    /**
     * True while the toolbar and bottom menu are hidden; toggled only by the page tap callback.
     */
    var mIsFullScreen = false
    /**
     * Banner kept after a successful load so inflateAdView can attach it to the layout.
     */
    private var adView: AdView? = null
    /**
     * Path of the page currently shown. It starts empty, is set in bindListeners, and is updated
     * on each page change and after each removal.
     */
    private var targetPath = ""

    /**
     * Attaches the adapter and page callback. The banner is requested only when there is a
     * connection, remote config enables PREVIEW_BANNER and the user is not premium. In every other
     * case, and when loading fails, the shimmer placeholder is hidden so no empty slot remains.
     */
    override fun ActivityPhotoViewerBinding.bindViews() {
        viewPager.apply {
            adapter = previewAdapter
            // onStop unregisters this same callback and onResume registers it again, so title and
            // favorite updates follow the pager only while the screen is active.
            registerOnPageChangeCallback(viewPagerCallback)
        }

        if (checkInternetConnection() &&
            RemoteConfigManager.shouldLoadAd(AdPlacement.PREVIEW_BANNER) &&
            !PrefUtils.isPremium
        ) {
            loadBannerAd(AdIdManager.getDisplayAdId(AdPlacement.PREVIEW_BANNER), onAdLoaded = {
                adView = it
                inflateAdView()
            }, onAdLoadFailed = {
                binding.shimmerLayout.root.beGone()
            })
        } else {
            binding.shimmerLayout.root.beGone()
        }

        // CatAds.loadAd is called on every bind, whatever the banner conditions were;
        // onBackPressed later relies on CatAds.show.
        CatAds.loadAd(this@PhotoViewerActivity)
    }

    override fun ActivityPhotoViewerBinding.bindListeners() {
        // previewDetail.first is the start index and second is the path list. When second is null
        // nothing is loaded and the pager stays empty. first must be a valid index into second, or
        // the lookup below throws.
        managerStateViewModel.previewDetail.second?.let { listPaths ->
            photoList = ArrayList(listPaths)
            previewAdapter.submitList(listPaths)
            targetPath = listPaths[managerStateViewModel.previewDetail.first]
            // The start page is found again by path. With duplicate paths the first occurrence
            // wins: for [a, b, a] and first = 2, targetPath is a and the pager opens at 0.
            setCurrentItem(listPaths)
        }

        previewToolbar.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }

            // Returns true only for btnFav, so other toolbar items are reported as unhandled.
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.btnFav -> {
                        handleAction(ActionType.FAVORITE)
                        true
                    }

                    else -> false
                }
            }
        }

        previewMenu.apply {
            btnShare.setOnClickListener {
                handleAction(ActionType.SHARE)
            }

            btnDelete.setOnClickListener {
                handleAction(ActionType.RECYCLE_BIN)
            }

            btnSetAs.setOnClickListener {
                getCurrentPhoto()?.let { path ->
                    setAsIntent(path, "com.file.manager.file.organizer.file.explorer.manage.files")
                }
            }

            btnMore.setOnClickListener {
                // The sheet passes the chosen ActionType straight back into handleAction, the same
                // dispatcher the toolbar and bottom buttons use.
                MoreMenuSheet.getInstance(size = 1) { actionType ->
                    handleAction(actionType)
                }.show(
                    supportFragmentManager, ""
                )
            }
        }

        // Sets the initial title and favorite icon from the pager's position at this point.
        toolbarTitle(viewPager.currentItem, photoList.size)
        updateFav(viewPager.currentItem)
    }

    private fun setCurrentItem(listPaths: List<String>) {
        // indexOf returns -1 when targetPath is not in the list, and that falls back to page 0.
        // For example, an empty targetPath opens the first photo.
        val currentIndex = listPaths.indexOf(targetPath).takeIf { it >= 0 } ?: 0

        // Passing false jumps directly to the page without a smooth-scroll animation through the
        // pages in between.
        binding.viewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * Returns null when photoList is empty or the pager position is past its end. Every
     * handleAction branch uses ?.let, so such a state turns the action into a no-op.
     */
    private fun getCurrentPhoto(): String? {
        val currentItem = binding.viewPager.currentItem

        return if (photoList.isValidIndex(currentItem)) photoList[currentItem] else null
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager.registerOnPageChangeCallback(viewPagerCallback)

        // The MOVE branch sets this flag before opening a destination screen. It is cleared at
        // once so only the first resume afterwards checks the file.
        if (managerStateViewModel.isPreviewMove()) {
            managerStateViewModel.updatePreviewMove(false)
            // A missing file at targetPath means the move took the photo away. If the file still
            // exists, for example because the move was cancelled, nothing changes.
            if (File(targetPath).exists().not()) {
                photoList.remove(targetPath)
                // The adapter is cleared before receiving a fresh copy of the shortened list.
                previewAdapter.submitList(null)
                previewAdapter.submitList(ArrayList(photoList))
                toolbarTitle(binding.viewPager.currentItem, photoList.size)
                // After removal the same pager index now shows the photo that slid into place, so
                // targetPath follows it. When the list is empty this yields null, targetPath keeps
                // the old value, and the screen closes below.
                getCurrentPhoto()?.let { targetPath = it }
                updateFav(binding.viewPager.currentItem)

                if (photoList.isEmpty()) {
                    onBackPressed()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onResume so the pager does not call back while the
        // activity is stopped.
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
    }

    /**
     * Keeps the title, targetPath and favorite icon in step with the selected page. Positions
     * outside photoList are ignored, which can happen while the adapter and the list disagree.
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (photoList.isValidIndex(position)) {
                toolbarTitle(position, photoList.size)
                targetPath = photoList[position]
                updateFav(position)
            }
        }
    }

    /**
     * At most one favorite lookup is pending at a time; each new request cancels the previous one.
     */
    private var job: Job? = null
    /**
     * Does nothing for an invalid position. The path is captured now, so a later change to
     * photoList does not affect the pending lookup.
     */
    private fun updateFav(position: Int) {
        if (photoList.isValidIndex(position)) {
            val path = photoList[position]

            job?.cancel()
            job = null
            // The 300 ms delay works as a debounce. If three pages are swiped within 300 ms, the
            // first two jobs are cancelled during delay and only the last page's status is
            // queried.
            job = lifecycleScope.launch(Dispatchers.IO) {
                delay(300)
                // The favorite paths are read on the IO dispatcher, and only the icon change
                // switches to Main.
                val isFav = photoViewerViewModel.getAllFavoritePath().contains(path)
                withContext(Dispatchers.Main) {
                    // The menu and the btnFav item may both be null, and then the icon is left as
                    // it is.
                    binding.previewToolbar.menu?.findItem(R.id.btnFav)?.icon = if (isFav) {
                        ContextCompat.getDrawable(this@PhotoViewerActivity, R.drawable.ic_favorite)
                    } else {
                        ContextCompat.getDrawable(this@PhotoViewerActivity, R.drawable.ic_drawer_fav)
                    }
                }
            }
        }
    }

    /**
     * The title is the file name taken from photoList[position]; an invalid position leaves the
     * previous title.
     */
    fun toolbarTitle(position: Int, size: Int) {
        if (photoList.isValidIndex(position)) {
            binding.previewToolbar.title = photoList[position].getFilenameFromPath()
        }
    }

    /**
     * The flag is captured once, so the end actions use the state that was current when the
     * animation started, even if the flag flips again mid-fade.
     */
    fun hideAppUI() {
        val enableFullScreen = mIsFullScreen
        val animateTo = if (enableFullScreen) 0f else 1f
        // The start action makes the view visible first, so a fade-in from GONE can be seen. After
        // fading to alpha 0 the end action sets GONE so the hidden controls stop taking touches.
        // For example, mIsFullScreen true gives alpha 0 and then GONE.
        binding.previewMenu.root.animate()
            .alpha(animateTo)
            .withStartAction {
                binding.previewMenu.root.beVisible()
            }
            .withEndAction {
                if (enableFullScreen) {
                    binding.previewMenu.root.beGone()
                } else {
                    binding.previewMenu.root.beVisible()
                }
            }
            .start()

        binding.previewToolbar.animate()
            .alpha(animateTo)
            .withStartAction {
                binding.previewToolbar.beVisible()
            }
            .withEndAction {
                if (enableFullScreen) {
                    binding.previewToolbar.beGone()
                } else {
                    binding.previewToolbar.beVisible()
                }
            }
            .start()
    }

    /**
     * Each branch works on getCurrentPhoto(); types not listed fall through to else and do
     * nothing.
     */
    fun handleAction(actionType: ActionType) {
        when (actionType) {
            ActionType.RENAME -> {
                getCurrentPhoto()?.let { renamePath ->
                    RenameFileSheet.getInstance(renamePath) { newPath ->
                        photoList[binding.viewPager.currentItem] = newPath
                        targetPath = newPath
                        previewAdapter.submitList(ArrayList(photoList))
                        toolbarTitle(binding.viewPager.currentItem, photoList.size)

                        photoViewerViewModel.loadData()
                        // The old favorite entry is first re-pointed to newPath, and only then are
                        // the favorite and recent records of the old path deleted.
                        photoViewerViewModel.updateFav(renamePath, newPath)
                        photoViewerViewModel.deleteFav(listOf(renamePath))
                        photoViewerViewModel.deleteRecent(listOf(renamePath))
                    }.show(supportFragmentManager, "")
                }
            }

            ActionType.COPY -> {
                // Saves the copy request as (true for copy, destination type, single path) in
                // managerStateViewModel before opening the destination. Internal, external and USB
                // storage all open StorageActivity and differ only in the "type" extra. Unlisted
                // types only store the details.
                getCurrentPhoto()?.let { list ->
                    CopyMoveSheet.getInstance(isCopy = true, click = { type ->
                        managerStateViewModel.updateCopyMoveDetails(Triple(true, type, listOf(list)))

                        destroySelection()

                        when (type) {
                            CopyMoveType.INTERNAL_STORAGE -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "INTERNAL"
                                    )
                                )
                            }

                            CopyMoveType.EXTERNAL_STORAGE -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "EXTERNAL"
                                    )
                                )
                            }

                            CopyMoveType.USB -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "USB"
                                    )
                                )
                            }

                            CopyMoveType.FTP -> {
                                startActivity(createIntent(FTPConnectionActivity::class.java))
                            }

                            CopyMoveType.GOOGLE_DRIVE -> {
                                startActivity(createIntent(GoogleDriveActivity::class.java))
                            }

                            CopyMoveType.DROP_BOX -> {
                                startActivity(createIntent(DropBoxActivity::class.java))
                            }

                            else -> Unit
                        }
                    }).show(supportFragmentManager, "")
                }
            }

            ActionType.MOVE -> {
                // Same flow as COPY with false in the triple. It also sets the preview-move flag
                // that onResume uses to drop the photo if its file has left targetPath.
                getCurrentPhoto()?.let { list ->
                    CopyMoveSheet.getInstance(isCopy = false, click = { type ->
                        managerStateViewModel.updateCopyMoveDetails(Triple(false, type, listOf(list)))
                        managerStateViewModel.updatePreviewMove(true)

                        destroySelection()

                        when (type) {
                            CopyMoveType.INTERNAL_STORAGE -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "INTERNAL"
                                    )
                                )
                            }

                            CopyMoveType.EXTERNAL_STORAGE -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "EXTERNAL"
                                    )
                                )
                            }

                            CopyMoveType.USB -> {
                                startActivity(
                                    createIntent(
                                        StorageActivity::class.java,
                                        "type" to "USB"
                                    )
                                )
                            }

                            CopyMoveType.FTP -> {
                                startActivity(createIntent(FTPConnectionActivity::class.java))
                            }

                            CopyMoveType.GOOGLE_DRIVE -> {
                                startActivity(createIntent(GoogleDriveActivity::class.java))
                            }

                            CopyMoveType.DROP_BOX -> {
                                startActivity(createIntent(DropBoxActivity::class.java))
                            }

                            else -> Unit
                        }
                    }).show(supportFragmentManager, "")
                }
            }

            ActionType.SHARE -> {
                getCurrentPhoto()?.let { path ->
                    sharePathIntent(path, "com.file.manager.file.organizer.file.explorer.manage.files")
                }
            }

            ActionType.FAVORITE -> {
                // Toggles the photo's favorite state. The icon is then re-read through updateFav's
                // delayed lookup rather than flipped locally.
                getCurrentPhoto()?.let { path ->
                    photoViewerViewModel.addOrRemoveFavorites(listOf(path.toFavorite()))
                    updateFav(binding.viewPager.currentItem)
                }
            }

            ActionType.DETAILS -> {
                getCurrentPhoto()?.let { path ->
                    DetailSheet.getInstance(listOf(path)).show(supportFragmentManager, "")
                }
            }

            ActionType.LOCK -> {
                // When PrefUtils.lockType is -1 the user is sent to CreateLockActivity and the
                // photo is not moved. Otherwise a confirmation sheet must be accepted first.
                getCurrentPhoto()?.let { path ->
                    if (PrefUtils.lockType == -1) {
                        startActivity(createIntent(CreateLockActivity::class.java))
                    } else {
                        ConfirmationSheet.getInstance(
                            title = R.string.move_to_safe_folder,
                            description = R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                            positive = R.string.move,
                            negative = R.string.cancel,
                            callback = {
                                InsertSafeTask(this, object :
                                    AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
                                    // An empty result changes nothing and shows no message. A
                                    // non-empty result records the safe-folder entries and then
                                    // removes the photo from the viewer on the UI thread.
                                    override fun onPostExecute(result: List<SafeFolder>) {
                                        if (result.isNotEmpty()) {
                                            photoViewerViewModel.insertSafeFolder(result)
                                            runOnUiThread {
                                                photoList.remove(path)
                                                previewAdapter.submitList(null)
                                                previewAdapter.submitList(ArrayList(photoList))

                                                // The favorite and recent records of the old path
                                                // are removed because the file is no longer at that
                                                // location.
                                                photoViewerViewModel.deleteFav(listOf(path))
                                                photoViewerViewModel.deleteRecent(listOf(path))

                                                photoViewerViewModel.loadData()

                                                toolbarTitle(
                                                    binding.viewPager.currentItem,
                                                    photoList.size
                                                )
                                                getCurrentPhoto()?.let { targetPath = it }
                                                updateFav(binding.viewPager.currentItem)

                                                // Closing goes through onBackPressed, so the CatAds
                                                // flow runs before finish.
                                                if (photoList.isEmpty()) {
                                                    onBackPressed()
                                                }
                                            }
                                        }
                                    }

                                    // A failed insert leaves photoList and the pager as they were
                                    // and only shows a toast.
                                    override fun onError(e: Throwable) {
                                        runOnUiThread {
                                            toast(getString(R.string.failed_to_perform_action))
                                        }
                                    }
                                }).execute(listOf(path))
                            }
                        ).show(supportFragmentManager, "")
                    }
                }
            }

            ActionType.COMPRESS -> {
                // The sheet returns an archive File and a password. Only the current photo is
                // compressed, and on success the ARCHIVE category is reloaded.
                getCurrentPhoto()?.let { path ->
                    CompressSheet.getInstance(
                        callback = { (fileName, password) ->
                            compress(Pair(fileName, password), listOf(path), onDone = {
                                photoViewerViewModel.loadData(FileType.ARCHIVE)
                                destroySelection()
                            })
                        },
                    ).show(supportFragmentManager, "")
                }
            }

            ActionType.RECYCLE_BIN -> {
                getCurrentPhoto()?.let { path: String ->
                    DeleteFileSheet.getInstance(callback = { isDeletePermanent ->
                        if (isDeletePermanent) {
                            // Permanent deletion first goes through handleSAFDialog, and
                            // deleteFiles runs only when its callback reports true.
                            handleSAFDialog(path) { enabled ->
                                if (enabled) {
                                    deleteFiles(listOf(path.toFileDirItem()), callback = {
                                        runOnUiThread {
                                            // The photo is removed from the viewer only after
                                            // deleteFiles calls back; the UI changes run on the UI
                                            // thread.
                                            this.photoList.remove(path)
                                            this.previewAdapter.submitList(ArrayList(this.photoList))

                                            this.photoViewerViewModel.loadData()

                                            this.photoViewerViewModel.deleteFav(listOf(path))
                                            this.photoViewerViewModel.deleteRecent(listOf(path))

                                            toolbarTitle(
                                                binding.viewPager.currentItem, photoList.size
                                            )
                                            getCurrentPhoto()?.let { targetPath = it }
                                            updateFav(binding.viewPager.currentItem)

                                            if (photoList.isEmpty()) onBackPressed()
                                        }
                                    })
                                }
                            }
                        } else {
                            // Non-permanent deletion runs FileDeleteTask on the single path and
                            // stores the returned Trash entries. An empty result leaves the viewer
                            // unchanged.
                            FileDeleteTask(
                                this,
                                false,
                                object : AsyncCallback<List<Trash>, Pair<Double, Long>> {
                                    override fun onPostExecute(result: List<Trash>) {
                                        if (result.isNotEmpty()) {
                                            photoViewerViewModel.addTrashFolder(result)

                                            destroySelection()

                                            runOnUiThread {
                                                this@PhotoViewerActivity.photoList.remove(path)
                                                this@PhotoViewerActivity.previewAdapter.submitList(
                                                    ArrayList(this@PhotoViewerActivity.photoList)
                                                )

                                                photoViewerViewModel.loadData()
                                                photoViewerViewModel.deleteFav(listOf(path))
                                                photoViewerViewModel.deleteRecent(listOf(path))

                                                toolbarTitle(
                                                    binding.viewPager.currentItem, photoList.size
                                                )
                                                // The same refresh as the other removals: the page
                                                // that slid into the current index becomes
                                                // targetPath, and an empty list closes the screen.
                                                getCurrentPhoto()?.let { targetPath = it }
                                                updateFav(binding.viewPager.currentItem)

                                                if (photoList.isEmpty()) onBackPressed()
                                            }
                                        }
                                    }

                                    // On failure the photo stays in the list and only a toast is
                                    // shown.
                                    override fun onError(e: Throwable) {
                                        runOnUiThread {
                                            toast(getString(R.string.failed_to_perform_action))
                                        }
                                    }
                                }).execute(listOf(path))
                        }
                    }).show(supportFragmentManager, "")
                }
            }

            else -> Unit
        }
    }

    /**
     * pair.first is the archive file and pair.second is the password. onDone runs on the UI thread
     * only after compressFiles reports success, and a null onDone means success does nothing
     * visible. Failure shows a toast instead.
     */
    private fun compress(
        pair: Pair<File, String>, paths: List<String>, onDone: (() -> Unit)? = null
    ) {
        ApplicationUtils.compressFiles(
            pair.first,
            pair.second,
            paths,
            this,
            object : AsyncCallback<String, List<String>> {
                override fun onPostExecute(result: String) {
                    runOnUiThread {
                        onDone?.invoke()
                    }
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        toast(getString(R.string.failed_to_perform_operation))
                    }
                }
            })
    }

    /**
     * Logs an analytics event and hands control to CatAds.show. The activity finishes only inside
     * its callback, after the callback's value is passed to CatAds.setBackShow.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        "picture_preview_backpress".postFirebaseEvent()
        CatAds.show(this) {
            CatAds.setBackShow(it)
            finish()
        }
    }

    /**
     * Does nothing until a banner has loaded. Old content is cleared from bannerContainer and the
     * AdView is detached from any earlier parent, because addView throws IllegalStateException for
     * a view that already has a parent.
     */
    private fun inflateAdView() {
        adView?.let { ad ->
            binding.shimmerLayout.root.beGone()
            binding.bottomBanner.apply {
                root.beVisible()
                with(bannerContainer) {
                    if (childCount > 0) removeAllViews()

                    if (ad.parent != null) (ad.parent as ViewGroup?)?.removeView(ad)

                    addView(ad)
                }
            }
        }
    }
}
