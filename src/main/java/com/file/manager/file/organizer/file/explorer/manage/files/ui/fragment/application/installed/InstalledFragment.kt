/*
 * Lists installed applications from the applications flow of ApplicationViewModel and lets the
 * user open an app's settings page, or pick several apps and then share their package files, show
 * details or uninstall. Row selection is kept twice, as positions in `selected` and as flags
 * inside InstallAdapter, and each selection handler updates both so they stay in step. While an
 * action mode is open, swiping the host pager and tapping its tabs are turned off and the
 * activity's app button bar is shown, and onDestroyActionMode undoes all of this. Uninstall is
 * started for a result under request code 1000, and an OK reply reloads the list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.installed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.openAppSettings
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentInstalledBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.App
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.MyViewPager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstalledFragment : BaseFragment<FragmentInstalledBinding>(
    FragmentInstalledBinding::bind,
    R.layout.fragment_installed
), OnItemClickListeners<Int> {

    /**
     * Created on first use, with this fragment passed in as the listener for item, long and
     * selection clicks.
     */
    private val installAdapter by lazy { InstallAdapter(this) }

    private val applicationViewModel by viewModel<ApplicationViewModel>()
    override val actionMenu: Int? get() = R.menu.menu_item_selection
    /**
     * These getters search the host activity on every access, so they return null when the
     * fragment is detached or the layout lacks the id.
     */
    private val tabLayout
        get() = activity?.findViewById<TabLayout>(R.id.appTab)
    private val tabViewPager
        get() = activity?.findViewById<MyViewPager>(R.id.appViewPager)
    private val selectionAppLayout
        get() = activity?.findViewById<LinearLayoutCompat>(R.id.selectionAppLayout)

    private val btnInfo
        get() = activity?.findViewById<MaterialButton?>(R.id.btnInfo)

    private val btnShare
        get() = activity?.findViewById<MaterialButton?>(R.id.btnShare)

    private val btnUninstall
        get() = activity?.findViewById<MaterialButton?>(R.id.btnUnInstall)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun FragmentInstalledBinding.bindViews() {
        installedRecyclerView.setAdapter(installAdapter)
    }

    override fun FragmentInstalledBinding.bindListeners() {
        // The list is collected only while the view is RESUMED, and collection starts again each
        // time it comes back to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops an update that is still running when a newer list arrives,
                // so the adapter always ends on the latest list.
                applicationViewModel.applications.collectLatest { items ->
                    withContext(Dispatchers.Main) {
                        installAdapter.setData(items)
                        // An empty list shows the empty-state view, and any other list hides it.
                        noItemFound.root.beVisibleIf(items.isEmpty())
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_item_doc, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btnSelection -> {
                // The Selection menu item works only outside selection mode: it starts selection,
                // wires the bottom buttons and then marks every adapter row and every index as
                // selected.
                if (!isMultiSelect) {
                    enableSelection()
                    getSelectionLayout()?.beGone()
                    initSelectionLayout()
                    installAdapter.selectAll()
                    selectAll(installAdapter.dataList.indices)
                }
                true
            }

            R.id.btnSearch -> {
                activity?.let { it.startActivity(it.createIntent(SearchActivity::class.java)) }
                true
            }

            else -> false
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Paging and tab clicks are locked while selecting, so the selected positions keep
        // pointing at rows on this page.
        setViewPagerProperties(false, false)
        getSelectionLayout()?.beGone()
        selectionAppLayout?.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Select All toggles: when everything is already selected it clears both the
                // position set and the adapter, and otherwise it fills both.
                if (isSelectAll) {
                    unSelectAll()
                    installAdapter.unSelectAll()
                } else {
                    selectAll(installAdapter.dataList.indices)
                    installAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }


    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)
        // The adapter's selection flags are cleared here as well, so rows no longer look selected
        // once the action mode closes.
        installAdapter.disableSelection()
        getSelectionLayout()?.beGone()
        selectionAppLayout?.beGone()
        setViewPagerProperties(true, true)
    }

    /**
     * Reads the model's current isSelected flag and does not flip it, so the set of positions
     * follows whatever state the row already holds.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) selected.add(position)
        else selected.remove(position)
        // The action mode is refreshed with the total row count, headers included.
        updateActionMode(size = installAdapter.dataList.size)
    }

    override fun onItemClick(position: Int) {
        val item = installAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            // Outside selection mode a tap opens the app's settings page, and an empty package
            // name is passed when the row has no model.
            activity?.openAppSettings((item?.baseModel as App?)?.packageName ?: "")
        }
    }

    override fun onLongClick(position: Int) {
        if (!isMultiSelect) {
            val item = installAdapter.getItem(position)
            // Header rows cannot start selection mode.
            if (item is HeaderItem) return
            enableSelection()
            getSelectionLayout()?.beGone()
            item?.baseModel?.let { selectUnselect(it, position) }
            initSelectionLayout()
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = installAdapter.getItem(position)
        if (isMultiSelect) {
            when (item) {
                is HeaderItem -> {
                    val header = item.baseModel as Header?
                    header?.apply {
                        // Apply the header's selection state to the items grouped under it
                        val startPosition = position
                        val endPosition = startPosition + count
                        for (i in startPosition + 1..endPosition) {
                            if (isSelected) {
                                // The contains check keeps a position from being added twice when
                                // some rows in the group were already selected.
                                if (!selected.contains(i)) selected.add(i)
                            } else {
                                selected.remove(i)
                            }

                        }
                        // Unlike selectUnselect, the header's own position is never added to or
                        // removed from the set.
                        updateActionMode(installAdapter.dataList.size)
                    }
                }

                else -> {
                    item?.baseModel?.let { selectUnselect(it, position) }
                }
            }
        }
    }

    /**
     * Listeners are set again each time selection starts, and each new listener replaces the one
     * set before.
     */
    private fun initSelectionLayout() {
        btnInfo?.setOnClickListener {
            handleAction(ActionType.DETAILS)
        }
        btnUninstall?.setOnClickListener {
            // The uninstall button sends RECYCLE_BIN, which reaches the else branch of
            // handleAction and uninstalls the app.
            handleAction(ActionType.RECYCLE_BIN)
        }
        btnShare?.setOnClickListener {
            handleAction(ActionType.SHARE)
        }
    }

    private fun handleAction(actionType: ActionType) {
        val selectedItems = installAdapter.getSelectedItems()
        when (actionType) {
            ActionType.SHARE -> {
                // Sharing accepts any number of selected apps and sends the path of each one.
                shareApplication(selectedItems.map { (it as App).path })
            }

            ActionType.DETAILS -> {
                // Details needs exactly one selected app, and zero or several apps show a toast
                // instead.
                if (selectedItems.size == 1) {
                    activity?.openAppSettings((selectedItems.first() as App).packageName)
                } else {
                    activity?.toast(getString(R.string.unable_to_perform_this_action_on_multiple_files))
                }
            }

            else -> {
                // Uninstall is also limited to exactly one app, since each uninstall request names
                // a single package.
                if (selectedItems.size == 1) {
                    uninstallApp((selectedItems.first() as App).packageName)
                } else {
                    activity?.toast(getString(R.string.unable_to_perform_this_action_on_multiple_files))
                }
            }
        }
    }

    private fun setViewPagerProperties(enableSwipe: Boolean, enableTabClick: Boolean) {
        val tabViewPager = tabViewPager
        val tabLayout = tabLayout
        if (tabViewPager != null && tabLayout != null) {
            tabViewPager.setSwipeEnabled(enableSwipe)
            // Each tab view is taken as the i-th child of the TabLayout's first child, and one is
            // read for every tab the layout reports.
            for (i in 0 until tabLayout.tabCount) {
                val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                tab.isEnabled = enableTabClick
            }
        }
    }

    private fun shareApplication(paths: List<String>) {
        try {
            // The content authority is the app's package name plus ".provider", and getUriForFile
            // throws when a path lies outside the paths that provider exposes.
            val uris = paths.map {
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    File(it)
                )
            }

            val arrayUris = ArrayList(uris)
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                // The package-archive MIME type limits the chooser to targets that accept Android
                // package files.
                type = "application/vnd.android.package-archive"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayUris)
            }
            // The chooser title is a fixed string and does not come from a resource.
            startActivity(Intent.createChooser(shareIntent, "ExampleStudio"))

        } catch (e: Exception) {
            // A failure while building the URIs or starting the chooser is only logged, and the
            // user sees nothing.
            Log.e("ShareApp", e.message!!)
        }
    }

    private fun uninstallApp(packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_DELETE)
            // The package: scheme URI tells the system uninstaller which app to remove.
            intent.setDataAndType(Uri.parse("package:$packageName"), null)
            // The uninstaller answers RESULT_OK on success only when asked for a result.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            // Request code 1000 is the value that onActivityResult checks.
            startActivityForResult(intent, 1000)
        } catch (_: Exception) {
            // When no activity can handle the delete intent, a toast is shown instead.
            activity?.showToast(getString(R.string.unable_to_delete))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed uninstall leaves the current list unchanged, and only an OK reply
        // for request 1000 reloads the applications.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            applicationViewModel.loadData(FileType.APPLICATIONS)
        }
    }

}
