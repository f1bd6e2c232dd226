/*
 * Base fragment that attaches a view binding to the inflated layout, wraps Navigation calls, and
 * drives a contextual multi-select ActionMode shared by subclasses. onViewCreated binds the view,
 * then posts the subclass hooks so they run after the current main-thread work. Selection state
 * lives in isMultiSelect, isSelectAll, actionMode and the selected index list. enableSelection
 * starts the mode and shows the activity's selection bar, updateActionMode refreshes the title and
 * icon, and finishing the mode ends in onDestroyActionMode, which resets everything and hides the
 * bar.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.google.android.material.button.MaterialButton
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.cancel
import java.io.File

abstract class BaseFragment<B : ViewBinding>(
    private val bindingInflater: (View) -> B, private val layoutRes: Int
) : Fragment(layoutRes), ActionMode.Callback {
    private var _binding: B? = null

    /**
     * Null before onViewCreated and after onDestroyView, so subclasses must not assume it is set.
     */
    val binding: B? get() = _binding

    open fun B.bindViews() {
    }

    open fun B.bindListeners() {
    }

    open fun onViewBindingCreated(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingInflater.invoke(view)
        // If the view is destroyed before the posted block runs, binding is null and
        // bindViews/bindListeners are skipped, though onViewBindingCreated still runs.
        view.post {
            onViewBindingCreated(savedInstanceState)
            binding?.let {
                it.bindViews()
                it.bindListeners()
            }
        }
    }

    open fun onBackPress() {
        navigateUp()
    }

    fun navigate(direction: NavDirections) {
        isAlive {
            findNavController().navigate(direction)
        }
    }

    fun navigate(action: Int) {
        isAlive {
            findNavController().navigate(action)
        }
    }

    fun navigate(action: Int, bundle: Bundle) {
        isAlive {
            findNavController().navigate(action, bundle)
        }
    }

    fun navigateRemoveCurrent(direction: NavDirections) {
        isAlive {
            // Pops the current destination inclusively so the new one replaces it on the back
            // stack; the !! throws if there is no current destination.
            findNavController().navigate(
                direction, NavOptions.Builder()
                    .setPopUpTo(findNavController().currentDestination!!.id, true).build()
            )
        }
    }

    fun popBackStack() {
        isAlive {
            findNavController().popBackStack()
        }
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        isAlive {
            findNavController().popBackStack(destinationId, inclusive)
        }
    }

    open fun navigateUp() {
        isAlive {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy, and the
        // activity's support action bar is cleared as well.
        _binding = null
        (activity as AppCompatActivity?)?.setSupportActionBar(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }

    var isMultiSelect = false
    var isSelectAll = false
    var actionMode: ActionMode? = null
    open val actionMenu: Int? = null
    /**
     * Holds adapter positions, not items; updateActionMode compares its size against the total
     * count.
     */
    var selected: java.util.ArrayList<Int> = arrayListOf()

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false cancels the mode, so a subclass must set actionMenu for selection to
        // start.
        return if (actionMenu != null) {
            mode?.menuInflater?.inflate(actionMenu!!, menu)
            true
        } else false
    }

    /**
     * size is the total number of selectable items. With 3 of 5 selected the title reads "3
     * selected" and the unselected icon shows. With 5 of 5, isSelectAll becomes true. With 0, the
     * mode is finished.
     */
    fun updateActionMode(size: Int) {
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"

        actionMode?.menu?.findItem(R.id.btnSelectAll)?.icon = requireContext().let {
            if (selected.size == size) {
                isSelectAll = true
                ContextCompat.getDrawable(it, R.drawable.ic_select_all)
            } else {
                isSelectAll = false
                ContextCompat.getDrawable(it, R.drawable.ic_unselected_all)
            }
        }
        if (selected.isEmpty()) {
            destroySelection()
        }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return true
    }

    open fun enableSelection() {
        isMultiSelect = true
        // Only the first call starts a mode and shows the bar; later calls just keep isMultiSelect
        // true.
        if (actionMode == null) {
            actionMode = (activity as AppCompatActivity?)?.startActionMode(this)
            showSelection()
        }
    }

    /**
     * finish() makes the framework call onDestroyActionMode, which clears the selection. The
     * result is null when the fragment has no activity.
     */
    fun destroySelection() = activity?.runOnUiThread {
        isAlive {
            actionMode?.finish()
        }
    }

    fun selectAll(indices: Iterable<Int>) {
        isSelectAll = true
        this.selected.clear()
        this.selected.addAll(indices)
        // indices is iterated a second time here to count it. An empty iterable ends the mode
        // through updateActionMode.
        updateActionMode(indices.count())
    }

    fun unSelectAll() {
        isSelectAll = false
        selected.clear()
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"
        actionMode?.menu?.findItem(R.id.btnSelectAll)?.icon =
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_unselected_all
            )
        // The title and icon are updated first, then the mode is finished, and onDestroyActionMode
        // clears the state again.
        destroySelection()
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Resets all selection state whichever way the mode ends, including the back button.
        actionMode = null
        isMultiSelect = false
        isSelectAll = false
        selected.clear()
        goneSelection()
    }

    /**
     * Looked up in the activity's view hierarchy, not the fragment's, so each getter returns null
     * when the activity lacks that view or is detached.
     */
    fun getSelectionLayout() =
        activity?.findViewById<LinearLayoutCompat>(R.id.selectionLayout)

    fun getBtnCopy() = activity?.findViewById<MaterialButton>(R.id.btnCopy)
    fun getBtnMove() = activity?.findViewById<MaterialButton>(R.id.btnMove)
    fun getBtnDelete() = activity?.findViewById<MaterialButton>(R.id.btnDelete)
    fun getBtnMore() = activity?.findViewById<MaterialButton>(R.id.btnMore)

    private fun goneSelection() {
        activity?.runOnUiThread {
            getSelectionLayout()?.beGone()
        }
    }

    private fun showSelection() {
        activity?.runOnUiThread {
            getSelectionLayout()?.beVisible()
        }
    }

    /**
     * onDone runs only on success, and an error shows a toast. Both go through
     * activity?.runOnUiThread, so they are silently dropped once the fragment is detached.
     */
    open fun compress(pair: Pair<File, String>, paths: List<String>, onDone: (() -> Unit)? = null) {
        ApplicationUtils.compressFiles(
            pair.first, pair.second, paths, requireActivity(), object : AsyncCallback<String, List<String>> {
                override fun onPostExecute(result: String) {
                    activity?.runOnUiThread {
                        onDone?.invoke()
                    }
                }

                override fun onError(e: Throwable) {
                    activity?.runOnUiThread {
                        activity?.toast("Failed to perform operation")
                    }
                }
            })
    }

}
