/*
 * Runs a file search screen: typed or spoken text is trimmed and sent to SearchViewModel, and a
 * blank query shows recent searches stored in PrefUtils instead of results. Result collection is
 * handed to repeatSearchResults, and the mic icon follows the view model's showClear flow; both
 * are collected on IO while the screen is resumed. Tapping a result opens it by extension in an
 * in-app viewer or player, opens a folder in StorageActivity, or falls back to an external open
 * intent. A long press starts multi-select: positions go into the inherited `selected` collection,
 * the adapter keeps its own flags, and both must be changed together. Selection-bar and more-menu
 * buttons go through handleAction, whose sheet callbacks clear the selection and reload with
 * searchViewModel.loadData(null).
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import android.content.Intent
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ListViewType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAudioFromPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFavorite
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.archiveExtensions
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySearchBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document_viewer.DocumentViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.history.HistoryAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.compress.CompressSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.google.android.material.snackbar.Snackbar
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.getFilenameExtension
import com.simplemobiletools.commons.extensions.hideKeyboard
import com.simplemobiletools.commons.extensions.openPathIntent
import com.simplemobiletools.commons.extensions.sharePathsIntent
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.audioExtensions
import com.simplemobiletools.commons.helpers.photoExtensions
import com.simplemobiletools.commons.helpers.videoExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash

class SearchActivity : NewBaseStorageActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate),
    OnItemClickListeners<Int> {

    /**
     * Shared state used to hand the chosen photo path or audio item to the viewer activities
     * before they are started.
     */
    val managerStateViewModel: ManagerStateViewModel by viewModel()
    val searchViewModel: SearchViewModel by viewModel()

    /**
     * The first callback puts a tapped history entry into the search box, which fires
     * afterTextChanged and so runs that search. The second reads the stored list, removes the
     * query and assigns it back, so the change is persisted through the PrefUtils setter.
     */
    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter(
            { query -> binding.edtSearch.setText(query) },
            { query -> PrefUtils.searchList = PrefUtils.searchList.apply { remove(query) } }
        )
    }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. The result is used only when the recognizer
     * returns RESULT_OK with data.
     */
    private val activityResultContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.data?.let { intent ->
                if (it.resultCode == RESULT_OK) {
                    val result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                    // Takes the first entry of the recognizer's result list; an empty string
                    // leaves the box unchanged.
                    val text = result[0]
                    if (text.isNotEmpty()) {
                        // Setting the text triggers the TextWatcher, so a spoken query is searched
                        // exactly like a typed one.
                        binding.edtSearch.setText(text)
                    }
                }
            }
        }

    override fun ActivitySearchBinding.bindViews() {
        // The "filter" extra must hold the exact name of a FileType constant; it limits the search
        // to that single type.
        if (intent.hasExtra("filter")) {
            searchViewModel.updateFileTypes(
                listOf(
                    FileType.valueOf(intent.getStringExtra("filter") ?: "")
                )
            )
        }

        // The adapter gets this activity as its listener, so item clicks, long clicks and
        // selection clicks arrive in the overrides below.
        searchRecyclerView.adapter = storageAdapter
        historyRecyclerView.adapter = historyAdapter
        updateSortViews()
        // Focuses the search box and raises the keyboard as soon as the screen opens.
        showKeyboard(edtSearch)
    }

    override fun ActivitySearchBinding.bindListeners() {
        // The flow is collected only while the screen is resumed, and collection restarts on each
        // resume. `collectLatest` drops an icon update that a newer value overtakes, and the view
        // change itself is switched to the main thread. The view model is resolved here, on the main thread:
        // its lazy is not thread-safe, and two collectors resolving it at once made two instances.
        val showClear = searchViewModel.showClear
        lifecycleScope.launch(Dispatchers.IO) {
            // Result collection is delegated with this activity as owner, the RESUMED state and
            // the binding.
            repeatSearchResults(this@SearchActivity, Lifecycle.State.RESUMED, this@SearchActivity, binding)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                showClear.collectLatest {
                    // While showClear is true the button shows a clear icon, otherwise the voice
                    // icon.
                    val iconClose = if (it) {
                        R.drawable.ic_action_cancel
                    } else {
                        R.drawable.ic_voice
                    }

                    withContext(Dispatchers.Main) {
                        btnMic.setImageResource(iconClose)
                    }
                }
            }
        }

        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // The text is trimmed first, so whitespace-only input counts as empty: "   " becomes
            // "", shows recent suggestions and is sent as an empty query.
            override fun afterTextChanged(show: Editable?) {
                if ((show?.trim() ?: "").toString()
                        .isEmpty() || (show?.trim() ?: "").toString().isBlank()
                ) {
                    showRecentSuggestions()
                } else {
                    hideRecentSuggestions()
                }

                // The query is always pushed, even when empty, so the view model also sees the box
                // being cleared.
                searchViewModel.updateSearchQuery(
                    (show?.trim() ?: "").toString()
                )
            }
        })
        // Pressing Done with non-blank text saves the query to history. Returning true consumes
        // Done; any other action returns false and keeps its default handling.
        edtSearch.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                if (!edtSearch.text.isNullOrBlank()) {
                    hideKeyboard()
                    val list = PrefUtils.searchList
                    // Keep at most five recent searches, newest first
                    if (list.isNotEmpty() && list.size == 5) {
                        // Example: with history [a, b, c, d, e] and a new query f, e is dropped
                        // and f is put first, giving [f, a, b, c, d]. Duplicates are not checked,
                        // so repeating a query stores it twice.
                        list.removeLast()
                    }
                    list.add(0, edtSearch.text?.trim().toString())
                    // Assigned back so the edited list is persisted through the PrefUtils setter.
                    PrefUtils.searchList = list
                    // After saving, the results group replaces the history list.
                    searchGroup.beVisible()
                    historyRecyclerView.beGone()
                }
                true
            } else {
                false
            }
        }
        edtSearch.setOnClickListener {
            showRecentSuggestions()
        }
        // Sets the starting state: history if any is stored, otherwise the results group.
        showRecentSuggestions()

        btnBack.setOnClickListener {
            onBackPressed()
        }

        btnMic.setOnClickListener {
            getSpeechInput()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Clears the CatAds.backShow flag before the default back handling runs.
        CatAds.backShow = false
        super.onBackPressed()
    }

    private fun updateSortViews() {
        binding.apply {
        }
    }

    val storageAdapter: StorageAdapter by lazy {
        StorageAdapter(ListViewType.LIST, this)
    }

    /**
     * Shows the history list only when stored queries exist; with an empty history the results
     * group stays visible, so the screen is never blank.
     */
    private fun showRecentSuggestions() {
        binding.apply {
            val list = PrefUtils.searchList
            if (list.isNotEmpty()) {
                searchGroup.beGone()
                historyRecyclerView.beVisible()
                historyAdapter.setData(list)
            } else {
                searchGroup.beVisible()
                historyRecyclerView.beGone()
            }
        }
    }

    /**
     * Called for non-blank text so results replace the history list.
     */
    private fun hideRecentSuggestions() {
        binding.apply {
            searchGroup.beVisible()
            historyRecyclerView.beGone()
        }
    }

    /**
     * Asks for free-form speech in English; the recognized text comes back through
     * activityResultContract.
     */
    private fun getSpeechInput() {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")

            try {
                // Launching throws when no app handles speech recognition; the exception message
                // is shown in a Snackbar instead of crashing.
                activityResultContract.launch(this)
            } catch (e: Exception) {
                Snackbar.make(binding.root, e.message!!, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // The selection bar is shown while the action mode is active and hidden again in
        // onDestroyActionMode.
        binding.selectionLayout.root.beVisible()
        return super.onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.btnSelectAll -> {
                // Toggles: if everything is selected, both the activity's positions and the
                // adapter's flags are cleared; otherwise every index from 0 to size-1 is added to
                // both, keeping the two in step.
                if (isSelectAll()) {
                    unSelectAll()
                    storageAdapter.unSelectAll()
                } else {
                    selectAll(storageAdapter.dataList.indices)
                    storageAdapter.selectAll()
                }
                true
            }

            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        super.onDestroyActionMode(mode)

        binding.selectionLayout.root.beGone()
        // Turns off adapter selection mode so taps open files again.
        storageAdapter.disableSelection()
    }

    /**
     * Copies the model's current isSelected flag into the position set, so the flag must already
     * hold the new state when this runs. The total item count is passed on to updateActionMode.
     */
    private fun selectUnselect(item: BaseModel, position: Int) {
        if (item.isSelected) {
            selected.add(position)
        } else {
            selected.remove(position)
        }

        updateActionMode(storageAdapter.dataList.size)
    }

    /**
     * In multi-select a tap toggles the item; otherwise it opens a file or folder.
     */
    override fun onItemClick(position: Int) {
        val item = storageAdapter.getItem(position)
        if (isMultiSelect) {
            item?.baseModel?.let { selectUnselect(it, position) }
        } else {
            val storage = item?.baseModel as Storage
            if(!storage.isDirectory){
                // Branches are tried in order, so the first extension list that matches wins;
                // suffix checks ignore case, so an upper-case suffix matches a lower-case entry.
                when {
                    photoExtensions.any { storage.path.endsWith(it, true) } -> {
                        // The viewer reads index 0 of a one-path list from the shared view model,
                        // so this is set before the activity starts.
                        managerStateViewModel.updatePreview(
                            0 to listOf(
                                storage.path
                            )
                        )
                        startActivity(createIntent(PhotoViewerActivity::class.java))
                    }

                    videoExtensions.any { storage.path.endsWith(it, true) } -> {
                        startActivity(createIntent(VideoPlayerActivity::class.java, "path" to storage.path))
                    }

                    audioExtensions.any { storage.path.endsWith(it, true) } -> {
                        // When no audio item can be built from the path, the file is handed to an
                        // external app instead.
                        getAudioFromPath(storage.path)?.let {
                            managerStateViewModel.updateAudio(0 to listOf(it))
                            startActivity(Intent(this, SimplePlayerActivity::class.java))
                        } ?: kotlin.run {
                            openPathIntent(
                                storage.path,
                                true,
                                "com.file.manager.file.organizer.file.explorer.manage.files"
                            )
                        }
                    }

                    archiveExtensions.any { storage.path.endsWith(it, true) } -> {
                        // Shows the extract sheet for archives; its callback reloads the search
                        // results.
                        ExtractFileSheet.getInstance(
                            storage.path,
                            { searchViewModel.loadData(null) }
                        ).show(supportFragmentManager, "")
                    }

                    else -> {
                        // Files in none of the lists above are matched by exact extension: PDFs
                        // and listed office or text types open in-app, and anything else goes to
                        // an external app.
                        when (storage.path.getFilenameExtension()) {
                            "pdf" -> {
                                startActivity(createIntent(PDFViewerActivity::class.java, "path" to storage.path))
                            }

                            "doc", "docx", "ppt", "pptx", "xls", "xlsx", "xml", "txt" -> {
                                startActivity(createIntent(DocumentViewerActivity::class.java, "path" to storage.path))
                            }

                            else -> {
                                openPathIntent(
                                    storage.path,
                                    true,
                                    "com.file.manager.file.organizer.file.explorer.manage.files"
                                )
                            }
                        }
                    }
                }
            }else{
                // Folders open in StorageActivity with type "OTHER" and the folder's path.
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        "type" to "OTHER",
                        "path" to storage.path
                    )
                )
            }
        }
    }

    /**
     * Ignored when already in multi-select or when a header is pressed. Otherwise it enables
     * selection, records this item and wires the selection-bar buttons.
     */
    override fun onLongClick(position: Int) {
        if (!isMultiSelect) {
            val item = storageAdapter.getItem(position)
            if (item !is HeaderItem) {
                enableSelection()
                item?.baseModel?.let { selectUnselect(it, position) }
                initSelectionLayout()
            }
        }
    }

    override fun onSelectionClick(position: Int) {
        val item = storageAdapter.getItem(position)

        if (isMultiSelect) {
            if (item is HeaderItem) {
                (item.baseModel as Header?)?.let { header ->
                    // Apply the header's selection state to every item of its group
                    for (i in position + 1..position + header.count) {
                        if (header.isSelected) {
                            if (!selected.contains(i)) {
                                selected.add(i)
                            }
                        } else {
                            selected.remove(i)
                        }
                    }
                    // Refreshed once after the whole group, not per item.
                    updateActionMode(storageAdapter.dataList.size)
                }
            } else {
                item?.baseModel?.let { selectUnselect(it, position) }
            }
        }
    }

    /**
     * Buttons are rebound each time selection starts from a long press; the delete button routes
     * to RECYCLE_BIN.
     */
    private fun initSelectionLayout() {
        binding.selectionLayout.apply {
            btnMove.setOnClickListener {
                handleAction(ActionType.MOVE)
            }
            btnCopy.setOnClickListener {
                handleAction(ActionType.COPY)
            }
            btnDelete.setOnClickListener {
                handleAction(ActionType.RECYCLE_BIN)
            }
            btnMore.setOnClickListener {
                // The more-menu sheet gets the selection size and sends the chosen action back
                // through handleAction.
                val selectedList = storageAdapter.getSelectedItems() as List<Storage>
                MoreMenuSheet.getInstance(
                    size = selectedList.size
                ) { handleAction(it) }.show(supportFragmentManager, "")
            }
        }
    }

    fun handleAction(actionType: ActionType) {
        // A snapshot of the selected items is taken when the action is chosen; callbacks below use
        // this list after the selection is destroyed.
        val selectedList = storageAdapter.getSelectedItems() as List<Storage>
        when (actionType) {
            // Renames only the first selected item. Its old path is then removed from favourites
            // and recents, and the results are reloaded.
            ActionType.RENAME -> RenameFileSheet.getInstance(
                selectedList.first().path,
                {
                    destroySelection()
                    searchViewModel.rename(selectedList.first().path, it)
                    searchViewModel.loadData(null)
                    searchViewModel.deleteFav(selectedList.map { it.path })
                    searchViewModel.deleteRecent(selectedList.map { it.path })
                }
            ).show(supportFragmentManager, "")

            // Copy and move share one sheet; the boolean chooses copy (true) or move (false), and
            // a helper callback holds the selection and this activity.
            ActionType.COPY -> CopyMoveSheet.getInstance(true, SearchHandleActionCopyMoveTrue(selectedList, this)).show(supportFragmentManager, "")

            ActionType.MOVE -> CopyMoveSheet.getInstance(false, SearchHandleActionCopyMoveFalse(selectedList, this)).show(supportFragmentManager, "")

            ActionType.SHARE -> sharePathsIntent(
                selectedList.map { it.path }, "com.file.manager.file.organizer.file.explorer.manage.files"
            )

            ActionType.FAVORITE -> {
                // Each selected path is converted with toFavorite and passed in a single call.
                searchViewModel.addOrRemoveFavorites(selectedList.map { it.path.toFavorite() })
            }

            ActionType.DETAILS -> DetailSheet.getInstance(selectedList.map { it.path })
                .show(supportFragmentManager, "")

            // Moving to the safe folder is allowed only when no folder is selected; after
            // confirmation InsertSafeTask gets every selected path.
            ActionType.LOCK -> if (selectedList.any { it.isDirectory }.not()) {
                ConfirmationSheet.getInstance(
                    title = R.string.move_to_safe_folder,
                    description = R.string.your_files_will_be_stored_in_a_secure_folder_and_accessible_only_by_you,
                    positive = R.string.move,
                    negative = R.string.cancel,
                    callback = {
                        InsertSafeTask(
                            this, SearchHandleActionDeleteCallback(this, selectedList)
                        ).execute(
                            selectedList.map { it.path }
                        )
                    }
                ).show(supportFragmentManager, "")
            } else {
                toast("List contain folder")
            }

            ActionType.COMPRESS -> {
                CompressSheet.getInstance(
                    {
                        // The sheet supplies a file and string pair; compress clears the selection
                        // and reloads on success.
                        compress(
                            it,
                            selectedList.map { it.path },
                            {
                                destroySelection()
                                searchViewModel.loadData(null)
                            }
                        )
                    }
                ).show(supportFragmentManager, "")
            }

            ActionType.RECYCLE_BIN -> DeleteFileSheet.getInstance({
                // Selection is read again when the sheet answers; nothing happens if it is empty.
                val selectedItems = storageAdapter.getSelectedItems() as List<Storage>
                if (selectedItems.isNotEmpty()) {
                    if (it) {
                        // When the sheet reports true, storage access is requested for the first
                        // path, and deletion runs only if it is granted.
                        handleSAFDialog(
                            selectedItems.first().path
                        ) { granted ->
                            if (granted) {
                                FileDeleteTask(
                                    this, true, object : AsyncCallback<List<Trash>, Pair<Double, Long>> {
                                        override fun onPostExecute(result: List<Trash>) {
                                            // Views and the selection are touched only on the main
                                            // thread. The snapshot from handleAction is removed
                                            // from results, favourites and recents, then the list
                                            // reloads.
                                            runOnUiThread {
                                                destroySelection()
                                                searchViewModel.delete(selectedList.map { it.path })
                                                searchViewModel.loadData(null)
                                                searchViewModel.deleteFav(selectedList.map { it.path })
                                                searchViewModel.deleteRecent(selectedList.map { it.path })
                                            }
                                        }

                                        override fun onError(e: Throwable) {
                                            runOnUiThread {
                                                toast(getString(R.string.failed_to_perform_operation))
                                            }
                                        }
                                    }
                                ).execute(
                                    selectedItems.map { it.path }
                                )
                            }
                        }
                    } else {
                        // When the sheet reports false, the delete runs without the storage-access
                        // request and its result goes to SearchActivityActionCallback.
                        FileDeleteTask(
                            this, false, SearchActivityActionCallback(this, selectedList)
                        ).execute(
                            selectedItems.map { it.path }
                        )
                    }
                }
            }).show(supportFragmentManager, "")
            else -> {}
        }
    }

    /**
     * Unpacks the pair into the first two arguments of ApplicationUtils.compressFiles. onDone is
     * optional and runs on the main thread on success; on error a failure toast is shown instead.
     */
    private fun compress(pair: Pair<File, String>, paths: List<String>, onDone: (() -> Unit)? = null) {
        ApplicationUtils.compressFiles(pair.first,pair.second,paths, this, object : AsyncCallback<String, List<String>> {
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
}
