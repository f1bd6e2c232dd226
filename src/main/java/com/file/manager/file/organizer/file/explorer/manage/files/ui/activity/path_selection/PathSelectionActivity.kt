/*
 * Lets the user browse folders, starting at internal storage, and hands the chosen folder back to
 * the caller as a "path" extra with RESULT_OK. openPath cleans up a path, asks the view model to
 * load it through getItems and sets the breadcrumb. The list on screen comes from the view model's
 * storagePath flow, which is collected while the activity is resumed. The breadcrumb's last item
 * is the current folder, and reload, folder creation and Done all read it from there. View type
 * and sort choices live in PrefUtils and are read again each time the layout, icons or sort labels
 * are rebuilt.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.showMenu
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPathSelectionBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.isPathOnOTG
import com.simplemobiletools.commons.extensions.isPathOnRoot
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.Breadcrumbs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Takes item clicks by adapter position and breadcrumb taps by breadcrumb index, so both can lead
 * into openPath.
 */
class PathSelectionActivity : NewBaseStorageActivity<ActivityPathSelectionBinding>(
    ActivityPathSelectionBinding::inflate
), OnItemClickListeners<Int>, Breadcrumbs.BreadcrumbsListener {

    private val storageViewModel: PathSelectionViewModel by viewModel()

    /**
     * Built on first use with the view type saved at that moment; later switches change the same
     * adapter through updateViewType instead of creating a new one.
     */
    private val storageAdapter: StorageAdapter by lazy {
        StorageAdapter(
            ListViewType.fromPreference(PrefUtils.internalStorageView),
            this
        )
    }

    override fun ActivityPathSelectionBinding.bindViews() {
        // The caller passes the title in a "title" extra; if it is missing the title is empty.
        storageToolbar.title = intent.getStringExtra("title").orEmpty()
        setSupportActionBar(storageToolbar)
        setupLayoutManager()

        // Browsing always starts at internal storage. Dispatchers.Main posts the block, so the
        // first load runs after this binding pass rather than inside it.
        lifecycleScope.launch(Dispatchers.Main) {
            openPath(baseConfig.internalStoragePath)
        }

        breadCrumb.setListener(this@PathSelectionActivity)
        updateSortViews()
    }

    override fun ActivityPathSelectionBinding.bindListeners() {
        // Search is hidden here, so the toolbar listener below only has to handle the view-type
        // toggle.
        storageToolbar.menu.findItem(AppResources.id.btnSearch).isVisible = false

        storageToolbar.setOnMenuItemClickListener { t ->
            return@setOnMenuItemClickListener when (t.itemId) {
                // The new type is saved before setupLayoutManager because that method reads the
                // preference. The icon is set to the old type because it shows the type a tap
                // would switch to. For example, LIST saves GRID, the grid gets 3 columns and the
                // icon shows LIST.
                AppResources.id.btnViewType -> {
                    when (val viewType =
                        ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                        ListViewType.LIST -> {
                            PrefUtils.internalStorageView = viewType.oppositeViewType.name
                            setupLayoutManager()
                            t.setIcon(viewType.toDrawableRes())
                            storageAdapter.updateViewType(viewType.oppositeViewType)
                        }

                        ListViewType.GRID -> {
                            PrefUtils.internalStorageView = viewType.oppositeViewType.name
                            setupLayoutManager()
                            t.setIcon(viewType.toDrawableRes())
                            storageAdapter.updateViewType(viewType.oppositeViewType)
                        }
                    }
                    return@setOnMenuItemClickListener true
                }

                else -> return@setOnMenuItemClickListener false
            }
        }

        // No result is set on this path, so the caller gets the default cancelled result.
        storageToolbar.setNavigationOnClickListener { onBackPressed() }

        // Collection runs on IO and only while resumed. collectLatest drops unfinished work on an
        // older list when a newer one arrives. Adapter and empty-view updates are switched to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                storageViewModel.storagePath.collectLatest { data ->
                    withContext(Dispatchers.Main) {
                        storageAdapter.setData(data)
                        // The "no items" view is shown only when the current folder's list is
                        // empty.
                        noItemFound.root.beVisibleIf(data.isEmpty())
                    }
                }
            }
        }

        // A new popup is inflated on every tap, and the sort type now in use is tinted with the
        // primary color.
        btnSort.setOnClickListener {
            val sortMenu = LayoutSortBinding.inflate(LayoutInflater.from(this@PathSelectionActivity), null, false)
            when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> sortMenu.btnName.setTextColor(
                    AppResources.color.primary_color.asColor(this@PathSelectionActivity)
                )

                SortType.SORT_TYPE_BY_DATE -> sortMenu.btnDate.setTextColor(
                    AppResources.color.primary_color.asColor(
                        this@PathSelectionActivity
                    )
                )

                SortType.SORT_TYPE_BY_SIZE -> sortMenu.btnSize.setTextColor(
                    AppResources.color.primary_color.asColor(
                        this@PathSelectionActivity
                    )
                )
            }

            val sortMenuWindow = btnSort.showMenu(sortMenu)
            sortMenu.btnName.setOnClickListener {
                sortMenuWindow.dismiss()
                // The sort type is stored as its ordinal. reload opens the current folder again so
                // the list is fetched under the new setting, and then the button label is
                // refreshed.
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_NAME.ordinal
                reload()
                updateSortViews()
            }
            sortMenu.btnDate.setOnClickListener {
                sortMenuWindow.dismiss()
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_DATE.ordinal
                reload()
                updateSortViews()
            }
            sortMenu.btnSize.setOnClickListener {
                sortMenuWindow.dismiss()
                PrefUtils.inStorageSortBy = SortType.SORT_TYPE_BY_SIZE.ordinal
                reload()
                updateSortViews()
            }
        }

        // Flips the stored order to its opposite; the stored value is the enum ordinal.
        btnOrder.setOnClickListener {
            PrefUtils.inStorageSortOrder = SortOrder.fromPreference(
                PrefUtils.inStorageSortOrder
            ).oppositeSortOrder.ordinal

            updateSortViews()
            reload()
        }

        pathSelectionLayout.btnCreateFolder.setOnClickListener {
            createNewFolder()
        }

        // The returned path is the breadcrumb's last item, the folder the user is in right now.
        pathSelectionLayout.btnDone.setOnClickListener {
            val returnIntent = Intent()
            val path = breadCrumb.getLastItem().path
            returnIntent.putExtra("path", path)
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        pathSelectionLayout.btnCancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Turns the stored order into the ascending or descending icon and the stored sort type into
     * the label on the sort button.
     */
    private fun updateSortViews() {
        with(binding) {
            val sortOrderResId = when (SortOrder.fromPreference(PrefUtils.inStorageSortOrder)) {
                SortOrder.SORT_ORDER_ASCENDING -> com.simplemobiletools.commons.R.drawable.ic_ascending
                SortOrder.SORT_ORDER_DESCENDING -> AppResources.drawable.ic_descending
            }

            btnOrder.setImageResource(sortOrderResId)

            val sortTypeText = when (SortType.fromPreference(PrefUtils.inStorageSortBy)) {
                SortType.SORT_TYPE_BY_NAME -> getString(
                    com.simplemobiletools.commons.R.string.name
                )

                SortType.SORT_TYPE_BY_DATE -> getString(AppResources.string.date)
                SortType.SORT_TYPE_BY_SIZE -> getString(AppResources.string.size)
            }

            btnSort.text = sortTypeText
        }
    }

    /**
     * Both modes use GridLayoutManager: LIST is one column and GRID is three. The adapter is set
     * again each time the layout manager is replaced.
     */
    private fun setupLayoutManager() {
        with(binding.recyclerView) {
            layoutManager = when (ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                ListViewType.LIST -> GridLayoutManager(this@PathSelectionActivity, 1)
                ListViewType.GRID -> GridLayoutManager(this@PathSelectionActivity, 3)
            }

            adapter = storageAdapter
        }
    }

    /**
     * Loads the current folder again, with the breadcrumb as the source of truth for where the
     * user is.
     */
    private fun reload() {
        openPath(binding.breadCrumb.getLastItem().path)
    }

    /**
     * The breadcrumb id is used as an index to look up that crumb's path, which is then opened.
     */
    override fun breadcrumbClicked(id: Int) {
        openPath(binding.breadCrumb.getItem(id).path)
    }

    /**
     * The new folder goes under the current folder. The list reloads only when a folder was
     * created; if the name already exists, the user sees a toast and nothing reloads.
     */
    private fun createNewFolder() {
        CreateFolderSheet.create { name ->
            val folder = File(binding.breadCrumb.getLastItem().path + File.separator + name)
            if (folder.exists().not()) {
                folder.mkdir()
                reload()
            } else {
                toast(getString(AppResources.string.folder_already_exist))
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * Removes trailing slashes, so "/storage/emulated/0/" becomes "/storage/emulated/0". A path of
     * only slashes trims to empty and turns into "/". The breadcrumb is set after the load
     * request.
     */
    private fun openPath(path: String) {
        var mutablePath = path
        mutablePath = mutablePath.trimEnd('/')
        if (mutablePath.isEmpty()) {
            mutablePath = "/"
        }

        getItems(mutablePath)
        binding.breadCrumb.setBreadcrumb(mutablePath)
    }

    /**
     * The first matching branch wins. A restricted SAF-only root asks for SAF access and loads
     * only when access is granted. An OTG path loads only if an OTG tree URI is stored; without
     * one it falls through to the root check or the plain load. A root path just logs and leaves
     * the list unchanged.
     */
    private fun getItems(path: String) {
        when {
            isRestrictedSAFOnlyRoot(path) -> {
                handleAndroidSAFDialog(path) { result ->
                    if (!result) {
                        toast(com.simplemobiletools.commons.R.string.no_storage_permissions)
                        return@handleAndroidSAFDialog
                    } else {
                        storageViewModel.openPath(path, this)
                    }
                }
            }

            isPathOnOTG(path) && baseConfig.otgTreeUri.isNotEmpty() -> {
                storageViewModel.openPath(path, this)
            }

            isPathOnRoot(path) -> {
                println("Rooted device")
            }

            else -> {
                storageViewModel.openPath(path, this)
            }
        }
    }

    /**
     * Like the toolbar listener, the view-type icon shows the opposite of the saved type, the one
     * a tap would switch to.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(AppResources.id.btnViewType)?.let {
            it.setIcon(
                ListViewType.fromPreference(
                    PrefUtils.internalStorageView
                ).oppositeViewType.toDrawableRes()
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(AppResources.menu.menu_item_category, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Same view-type toggle as the toolbar listener, plus search, which opens SearchActivity.
     * Unknown ids return false so the default handling still runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            AppResources.id.btnSearch -> {
                startActivity(createIntent(SearchActivity::class.java))
            }

            AppResources.id.btnViewType -> {
                when (val viewType =
                    ListViewType.fromPreference(PrefUtils.internalStorageView)) {
                    ListViewType.LIST -> {
                        PrefUtils.internalStorageView = viewType.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(viewType.toDrawableRes())
                        storageAdapter.updateViewType(viewType.oppositeViewType)
                    }

                    ListViewType.GRID -> {
                        PrefUtils.internalStorageView = viewType.oppositeViewType.name
                        setupLayoutManager()
                        item.setIcon(viewType.toDrawableRes())
                        storageAdapter.updateViewType(viewType.oppositeViewType)
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Taps are ignored in multi-select mode. Only a directory opens; a file, a null item or a
     * model that is not a Storage does nothing.
     */
    override fun onItemClick(position: Int) {
        val item = storageAdapter.getItem(position)
        if (isMultiSelect.not()) {
            val model = item?.baseModel as Storage?
            if (model?.isDirectory == true) {
                openPath(model.path)
            }
        }
    }
}
