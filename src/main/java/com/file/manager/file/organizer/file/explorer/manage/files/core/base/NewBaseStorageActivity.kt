/*
 * Base activity that builds a view binding from the factory passed in and runs a contextual action
 * mode for multi-selection. onCreate sets the binding's root as content, then calls the bindViews
 * and bindListeners hooks on it in that order. Selection state lives in isMultiSelect, isSelectAll
 * and the selected index list: enableSelection starts the mode, while updateActionMode, selectAll
 * and unSelectAll change the state and its title and icon. Finishing the mode resets all of that
 * state in onDestroyActionMode. A permission launcher passes its result to overridable granted and
 * denied hooks.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.lazyAndroid
import kotlinx.coroutines.cancel

abstract class NewBaseStorageActivity<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B
) : BaseStorageActivity(), ActionMode.Callback {

    /**
     * Subclasses override this to supply the menu resource that is inflated into the action mode.
     */
    open fun getActionMenu(): Int? = null
    var isMultiSelect: Boolean = false
    /**
     * The getter is renamed on the JVM because its default name would clash with the isSelectAll()
     * function below.
     */
    @get:JvmName("isSelectAllValue")
    var isSelectAll: Boolean = false
    fun isSelectAll() = isSelectAll
    var actionMode: ActionMode? = null
    /**
     * Positions of the selected items, emptied whenever the action mode is destroyed or everything
     * is unselected.
     */
    var selected = arrayListOf<Int>()

    /**
     * Built on first access, which happens in onCreate through setContentView.
     */
    val binding: B by lazyAndroid { bindingFactory(layoutInflater) }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) onPermissionGranted() else onPermissionDenied()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The hooks run with the binding as receiver after the content view is set.
        binding.apply {
            bindViews()
            bindListeners()
        }
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    open fun B.bindViews() {}
    open fun B.bindListeners() {}
    open fun onViewBindingCreated(savedInstanceState: Bundle?) {}

    /**
     * Returning false aborts the mode, so subclasses whose getActionMenu() is null never get an
     * action mode.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        getActionMenu()?.let {
            mode?.menuInflater?.inflate(it, menu)
            return true
        }
        return false
    }

    /**
     * Returning false tells the framework that the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    /**
     * Every item click is consumed without any action; subclasses override this to handle menu
     * items.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return true
    }

    /**
     * Runs however the mode ends, whether through finish(), back or the done button, so all
     * selection state is reset in this one place.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        isMultiSelect = false
        isSelectAll = false
        selected.clear()
        goneSelection()
    }

    /**
     * size is the total item count. With 3 of 3 selected, isSelectAll becomes true and the checked
     * icon shows; with 2 of 3 it becomes false. At 0 selected the mode finishes, and
     * onDestroyActionMode clears the rest.
     */
    fun updateActionMode(size: Int) {
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"
        actionMode?.menu?.findItem(R.id.btnSelectAll)?.apply {
            val isAllSelected = selected.size == size
            isSelectAll = isAllSelected
            this.icon = ContextCompat.getDrawable(
                this@NewBaseStorageActivity, if (isAllSelected)
                    R.drawable.ic_select_all
                else R.drawable.ic_unselected_all
            )
        }
        if (selected.size == 0) destroySelection()
    }

    /**
     * Runs through runOnUiThread, so callers off the main thread can also end the mode.
     */
    fun destroySelection() = runOnUiThread {
        actionMode?.finish()
    }

    /**
     * indices replaces the current selection, and its own count is passed as the total, so the
     * icon ends up checked. An empty iterable gives 0 of 0, which finishes the mode.
     */
    fun selectAll(indices: Iterable<Int>) {
        isSelectAll = true
        selected.clear()
        selected.addAll(indices)
        updateActionMode(indices.count())
    }

    /**
     * The title and icon are set directly instead of through updateActionMode, then the mode is
     * finished.
     */
    fun unSelectAll() {
        isSelectAll = false
        selected.clear()
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"
        actionMode?.menu?.findItem(R.id.btnSelectAll)?.apply {
            this.icon =
                ContextCompat.getDrawable(
                    this@NewBaseStorageActivity,
                    R.drawable.ic_unselected_all
                )
        }
        destroySelection()
    }

    /**
     * A new mode starts only when none is active. If getActionMenu() is null, startActionMode
     * returns null and actionMode stays null.
     */
    open fun enableSelection() {
        isMultiSelect = true
        if (actionMode == null) {
            actionMode = startActionMode(this)
            showSelection()
        }
    }

    private fun showSelection() = runOnUiThread {
    }

    private fun goneSelection() = runOnUiThread {
    }

    /**
     * Receive permissionLauncher's result and do nothing by default.
     */
    open fun onPermissionGranted() {}
    open fun onPermissionDenied() {}
}
