/*
 * Base activity that inflates a view binding, offers setup hooks and manages a multi-select action
 * mode. It also applies the stored app language. Selection state lives in selected, isMultiSelect
 * and isSelectAll. enableSelection starts the action mode, updateActionMode keeps its title and
 * select-all icon in step with selected, and finishing the mode resets everything in
 * onDestroyActionMode. The activity is itself a Main-thread CoroutineScope, and onDestroy cancels
 * it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.lazyAndroid
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LocalHelper
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BaseActivity<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B
) : AppCompatActivity(), CoroutineScope by CoroutineScope(Dispatchers.Main), ActionMode.Callback {

    /**
     * Built on first access, which onCreate forces through setContentView, and the binding is
     * inflated with this activity's layoutInflater.
     */
    val binding: B by lazyAndroid {
        bindingFactory(layoutInflater)
    }

    /**
     * Stays null unless a subclass overrides it, and then onCreateActionMode returns false, so no
     * action mode starts.
     */
    open val actionMenu: Int? = null

    /**
     * Holds the selected item positions, and is cleared whenever the action mode ends.
     */
    var selected: ArrayList<Int> = arrayListOf()
    private var actionMode: ActionMode? = null

    var isMultiSelect: Boolean = false
    var isSelectAll: Boolean = false


    /**
     * The content view is set before the hooks run, so onViewBindingCreated, bindViews and then
     * bindListeners all see an attached layout, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onViewBindingCreated(savedInstanceState)
        binding.bindViews()
        binding.bindListeners()
    }

    override fun onDestroy() {
        // Cancels the activity's own Main scope job and the lifecycle scope before the superclass
        // tears down.
        coroutineContext[Job]?.cancel()
        lifecycleScope.cancel()
        super.onDestroy()
    }

    open fun onViewBindingCreated(savedInstanceState: Bundle?) {}

    open fun B.bindViews() {}

    open fun B.bindListeners() {}


    open fun onPermissionGranted() {}
    open fun onPermissionDenied() {}
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (actionMenu != null) {
            mode?.menuInflater?.inflate(actionMenu!!, menu)
            return true
        }
        return false
    }

    /**
     * Here size is the total number of items. For example, with 5 of 5 selected the icon shows
     * ic_select_all and isSelectAll becomes true, with 3 of 5 it shows ic_unselected_all, and with
     * 0 selected the action mode is finished.
     */
    fun updateActionMode(size: Int) {
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"
        actionMode?.menu?.findItem(R.id.btnSelectAll)?.let {
            it.icon = ContextCompat.getDrawable(
                this,
                if (selected.size == size) {
                    isSelectAll = true
                    R.drawable.ic_select_all
                } else {
                    isSelectAll = false
                    R.drawable.ic_unselected_all
                }
            )
        }
        if (selected.size == 0) {
            destroySelection()
        }
    }

    /**
     * The mode starts only if none is active, and startActionMode may give null, for example when
     * actionMenu is null.
     */
    open fun enableSelection() {
        isMultiSelect = true
        if (actionMode == null) {
            actionMode = startActionMode(this)
            showSelection()
        }
    }

    /**
     * The finish call is posted to the UI thread, and onDestroyActionMode then resets actionMode,
     * the flags and selected.
     */
    fun destroySelection() {
        runOnUiThread {
            actionMode?.finish()
        }

    }

    fun selectAll(indices: Iterable<Int>) {
        isSelectAll = true
        selected.clear()
        selected.addAll(indices)
        // The count of the indices passed in becomes the total, so selected always matches it and
        // the icon switches to select-all.
        updateActionMode(indices.count())
    }

    /**
     * Clears the selection and resets the title and icon right away, then ends the action mode.
     */
    fun unSelectAll() {
        isSelectAll = false
        selected.clear()
        actionMode?.title = "${selected.size} ${getString(R.string.selected)}"
        actionMode?.menu?.findItem(R.id.btnSelectAll)?.let {
            it.icon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_unselected_all
            )
        }
        destroySelection()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return true
    }

    /**
     * The system calls this when the mode ends, whether through destroySelection or by the user
     * closing it, so all selection state is reset here.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        isMultiSelect = false
        isSelectAll = false
        selected.clear()
        goneSelection()
    }

    private fun goneSelection() {
        runOnUiThread {

        }
    }

    private fun showSelection() {
        runOnUiThread {

        }
    }
    override fun attachBaseContext(newBase: Context?) {
        // 0 means no language chosen yet (English is used), 100 maps to the first entry
        var appLanguage: Int = PrefUtils.appLanguage
        if (appLanguage == 0) {
            appLanguage = LanguageData.appLanguageCodeList.indexOf("en")
        }
        // Any other stored value is used as an index into appLanguageCodeList as it stands, so 3
        // picks the fourth code.
        val language = if (appLanguage == 100) 0 else appLanguage
        val locale = Locale(LanguageData.appLanguageCodeList[language])
        // Throws if the system passes a null base context.
        super.attachBaseContext(LocalHelper.updateLocale(newBase!!, locale))
    }

}
