/*
 * Shows the device's image or video folders in a list or grid and opens a folder's contents when
 * one is tapped. The kind is passed as the "type" argument by newInstance and read back in
 * bindViews. bindViews then sets up the RecyclerView and sort labels. bindListeners collects the
 * view model's folder flow for that kind into the adapter. The sort field, sort order and view
 * style are stored in PrefUtils under separate keys for images and for every other type. Each
 * change is written there first, then the views are refreshed and, for sorting, the view model is
 * asked to re-sort.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.folder

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentFolderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.LayoutSortBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Folder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail.CategoryDetailActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's click listener, receiving the clicked position, and drives selection mode
 * through the action menu supplied to BaseFragment.
 */
class FolderFragment :
    BaseFragment<FragmentFolderBinding>(
        FragmentFolderBinding::bind,
        R.layout.fragment_folder,
    ),
    OnItemClickListeners<Int> {
    /**
     * Stays IMAGE until bindViews reads the argument; every preference getter and setter below
     * branches on it, with all non-IMAGE types sharing the video keys.
     */
    private var type: FileType = FileType.IMAGE
    private var documentActivity: CategoryActivity? = null
    private val categoryViewModel: CategoryViewModel by viewModel()

    /**
     * Created on first use, reading the view-type preference at that moment, so it must not be
     * touched before bindViews has set type; setupLayoutManager is the first access.
     */
    private val folderAdapter by lazy { FolderAdapter(ListViewType.fromPreference(getViewType()), this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CategoryActivity; any other context makes this cast throw
        // ClassCastException.
        documentActivity = context as CategoryActivity
    }

    override val actionMenu: Int get() {
        return R.menu.menu_item_selection
    }

    override fun FragmentFolderBinding.bindViews() {
        setHasOptionsMenu(true)
        // A missing argument falls back to IMAGE, while a name that is not a FileType constant
        // makes valueOf throw. This runs before setupLayoutManager and updateSortViews because
        // both read type-specific preferences.
        type = FileType.valueOf(arguments?.getString("type", FileType.IMAGE.name) ?: FileType.IMAGE.name)
        setupLayoutManager()
        updateSortViews()
    }

    override fun FragmentFolderBinding.bindListeners() {
        // IMAGE listens to the image folder flow; any other type listens to the video folder flow.
        when (type) {
            FileType.IMAGE -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection starts each time the view reaches STARTED and is cancelled when
                    // it stops. collectLatest abandons handling of an older list once a newer one
                    // arrives.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        categoryViewModel.getImagesFolder.collectLatest { folders ->
                            Log.e("TAG", "bindListeners: ${folders.size}")
                            // Adapter and view updates are made on the main thread.
                            withContext(Dispatchers.Main) {
                                folderAdapter.setData(folders)
                                noItemFound.root.beVisibleIf(folders.isEmpty())
                                // Four folders, for example, show "4 " followed by the localized
                                // folder word.
                                txtResult.text = "${folders.size} ${getString(R.string.folder)}"
                            }
                        }
                    }
                }
            }

            else -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        categoryViewModel.getVideosFolder.collectLatest { folders ->
                            withContext(Dispatchers.Main) {
                                folderAdapter.setData(folders)
                                noItemFound.root.beVisibleIf(folders.isEmpty())
                                txtResult.text = "${folders.size} ${getString(R.string.folder)}"
                            }
                        }
                    }
                }
            }
        }


        btnSort.setOnClickListener { anchorView ->
            val popupBinding =
                LayoutSortBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            // Folder sorting offers only name and size, so the date choice is hidden.
            popupBinding.btnDate.beGone()
            // The stored sort field is highlighted in the primary colour so the user sees the
            // current choice.
            when (SortType.fromPreference(getSortType())) {
                SortType.SORT_TYPE_BY_NAME -> popupBinding.btnName.setTextColor(R.color.primary_color.asColor(requireContext()))
                SortType.SORT_TYPE_BY_DATE -> popupBinding.btnDate.setTextColor(R.color.primary_color.asColor(requireContext()))
                SortType.SORT_TYPE_BY_SIZE -> popupBinding.btnSize.setTextColor(R.color.primary_color.asColor(requireContext()))
            }
            // A focusable popup, so it receives key input and a tap outside dismisses it.
            val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            val locationOnScreen = IntArray(2)
            anchorView.getLocationOnScreen(locationOnScreen)
            // Screen bounds of the sort button. A button at (40, 300) of size 120×48 gives left 40
            // and bottom 348.
            val anchorRect = Rect(
                locationOnScreen[0],
                locationOnScreen[1],
                locationOnScreen[0] + anchorView.width,
                locationOnScreen[1] + anchorView.height
            )
            // With NO_GRAVITY the coordinates are absolute screen positions, so the popup's
            // top-left sits at the button's left edge just below it.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom)

            // Each option closes the popup, stores its ordinal, relabels the sort button and then
            // asks the view model to re-sort this type; the preference is written before
            // sortFolder is called.
            popupBinding.btnName.setOnClickListener {
                popupWindow.dismiss()
                setSortType(SortType.SORT_TYPE_BY_NAME.ordinal)
                updateSortViews()
                categoryViewModel.sortFolder(type)
            }

            popupBinding.btnDate.setOnClickListener {
                popupWindow.dismiss()
                setSortType(SortType.SORT_TYPE_BY_DATE.ordinal)
                updateSortViews()
                categoryViewModel.sortFolder(type)
            }

            popupBinding.btnSize.setOnClickListener {
                popupWindow.dismiss()
                setSortType(SortType.SORT_TYPE_BY_SIZE.ordinal)
                updateSortViews()
                categoryViewModel.sortFolder(type)
            }
        }

        btnOrder.setOnClickListener {
            // Toggles the stored order to its opposite, saved as the enum ordinal.
            setSortOrder(SortOrder.fromPreference(getSortOrder()).oppositeSortOrder.ordinal)
            updateSortViews()
            categoryViewModel.sortFolder(type)
        }
    }

    /**
     * Does nothing when the view binding is gone.
     */
    private fun updateSortViews() {
        binding?.apply {
            btnOrder.setImageResource(
                when (SortOrder.fromPreference(getSortOrder())) {
                    // Any order other than ascending shows the descending icon.
                    SortOrder.SORT_ORDER_ASCENDING -> R.drawable.ic_ascending
                    else -> R.drawable.ic_descending
                }
            )

            btnSort.text = when (SortType.fromPreference(getSortType())) {
                SortType.SORT_TYPE_BY_NAME -> getString(R.string.name)
                SortType.SORT_TYPE_BY_DATE -> getString(R.string.date)
                SortType.SORT_TYPE_BY_SIZE -> getString(R.string.size)
            }
        }

    }

    /**
     * LIST uses one column and GRID three; the same adapter instance is reattached each time the
     * style changes.
     */
    private fun setupLayoutManager() {
        val layoutManager = when (ListViewType.fromPreference(getViewType())) {
            ListViewType.LIST -> GridLayoutManager(requireContext(), 1)
            ListViewType.GRID -> GridLayoutManager(requireContext(), 3)
        }
        binding?.folderRecyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = folderAdapter
        }
    }

    private fun getViewType() = when (type) {
        FileType.IMAGE -> PrefUtils.imageFolderView
        else -> PrefUtils.videoFolderView
    }

    /**
     * View style is stored as the enum name, while sort type and order are stored as ordinals.
     */
    private fun setViewType(value: ListViewType) {
        when (type) {
            FileType.IMAGE -> PrefUtils.imageFolderView = value.name
            else -> PrefUtils.videoFolderView = value.name
        }
    }

    private fun getSortType() = when (type) {
        FileType.IMAGE -> PrefUtils.folderImageSortBy
        else -> PrefUtils.folderVideoSortBy
    }

    private fun getSortOrder() = when (type) {
        FileType.IMAGE -> PrefUtils.folderImageSortOrder
        else -> PrefUtils.folderVideoSortOrder
    }

    private fun setSortType(sortType: Int) {
        when (type) {
            FileType.IMAGE -> PrefUtils.folderImageSortBy = sortType
            else -> PrefUtils.folderVideoSortBy = sortType
        }
    }

    private fun setSortOrder(sortOrder: Int) {
        when (type) {
            FileType.IMAGE -> PrefUtils.folderImageSortOrder = sortOrder
            else -> PrefUtils.folderVideoSortOrder = sortOrder
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.sample.example.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon shows the opposite of the current style, i.e. what a tap will switch to.
        menu.findItem(R.id.btnViewType)?.setIcon(
            ListViewType.fromPreference(getViewType()).oppositeViewType.toDrawableRes()
        )
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btnViewType -> {
                // Both branches store the opposite style before setupLayoutManager, which reads it
                // back. They set the icon to the old style, which is the new style's opposite,
                // keeping the rule in onPrepareOptionsMenu. Then they tell the adapter to redraw
                // its rows for the new style.
                when (val viewType = ListViewType.fromPreference(getViewType())) {
                    ListViewType.LIST -> {
                        setViewType(viewType.oppositeViewType)
                        setupLayoutManager()
                        item.setIcon(viewType.toDrawableRes())
                        folderAdapter.updateViewType(viewType.oppositeViewType)
                    }

                    else -> {
                        setViewType(viewType.oppositeViewType)
                        item.setIcon(viewType.toDrawableRes())
                        setupLayoutManager()
                        folderAdapter.updateViewType(viewType.oppositeViewType)
                    }
                }
                true
            }

            R.id.btnSearch -> {
                activity?.let {
                    // Search opens filtered by this fragment's type name.
                    it.startActivity(it.createIntent(SearchActivity::class.java, "filter" to type.name))
                }
                true
            }

            else -> false
        }
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Toggles: when everything is already selected, both the base selection state and
                // the adapter are cleared. Otherwise every index is selected, for example 0..4 for
                // five folders.
                if (isSelectAll) {
                    unSelectAll()
                    folderAdapter.unSelectAll()
                } else {
                    selectAll(folderAdapter.dataList.indices)
                    folderAdapter.selectAll()
                }
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onItemClick(position: Int) {
        val item = folderAdapter.getItem(position)
        // Only items whose model is a Folder open the detail screen; a null item is ignored. A
        // missing title is sent as an empty string.
        if (item?.baseModel is Folder) {
            activity?.let {
                it.startActivity(
                    it.createIntent(
                        CategoryDetailActivity::class.java,
                        "folder" to ((item.baseModel as Folder?)?.title ?: ""),
                        "type" to type.name
                    )
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: FileType): FolderFragment {
            val fragment = FolderFragment()
            val args = Bundle().apply {
                putString(
                    "type",
                    type.name
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

}
