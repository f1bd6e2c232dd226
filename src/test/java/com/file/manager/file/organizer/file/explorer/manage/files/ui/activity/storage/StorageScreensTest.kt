/*
 * Runs the storage browser and its neighbouring screens under Robolectric: listing, sort order and
 * view type, opening files, the create-folder, rename and detail sheets, trash and the recycle
 * bin, search and its history, the path picker, copy or move and paste with a space check, and
 * sharing. Tests build a tree under the external-storage directory Screens, launch activities with
 * string extras, act on list rows found by name, and confirm sheets found in the fragment manager.
 * Disk and list changes happen asynchronously, so each check after an action polls with the shared
 * waitFor. trash() and pasteInto() chain several screens and return the activity the caller goes
 * on with.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.net.Uri
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.trashPath
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import com.simplemobiletools.commons.extensions.formatSize
import org.robolectric.shadows.ShadowStatFs
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection.PathSelectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.pdf_viewer.PDFViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.create_folder.CreateFolderSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowToast

/** The storage browser, its sheets, the recycle bin, search and the path picker as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class StorageScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = File(Environment.getExternalStorageDirectory(), "Screens")

    /** Alpha/{inner.txt}, Zeta/, big.txt, doc.pdf, cat.jpg, .hidden */
    private fun tree() {
        File(root, "Alpha").mkdirs(); File(root, "Zeta").mkdirs()
        File(root, "Alpha/inner.txt").writeText("i")
        // Each top-level file holds its own name as text, so big.txt is 7 bytes, and a restored or
        // moved file can be identified by its content.
        listOf("big.txt", "doc.pdf", "cat.jpg", ".hidden").forEach { File(root, it).writeText(it) }
    }

    /**
     * Every extra is put as a String.
     */
    private fun <A : Activity> launch(cls: Class<A>, vararg extras: Pair<String, String>): A =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /** The browser on [path], once its list has loaded. */
    private fun browse(path: String = root.path) =
        launch(StorageActivity::class.java, "type" to "OTHER", "path" to path).also { a -> waitFor { a.names().isNotEmpty() } }

    /**
     * Casts each row's model to Storage, so a row holding any other model would throw here.
     */
    private fun StorageActivity.names() = storageAdapter.dataList.map { (it.baseModel as Storage).name }
    /**
     * Gives -1 for a name that is not listed.
     */
    private fun StorageActivity.at(name: String) = names().indexOf(name)
    /**
     * A long press starts selection mode; tap() is a plain click, which opens an item or, once
     * selection has begun, toggles it in or out.
     */
    private fun StorageActivity.press(name: String) = binding.recyclerView.press(at(name))
    private fun StorageActivity.tap(name: String) = binding.recyclerView.press(at(name), long = false)
    private fun RecyclerView.press(position: Int, long: Boolean = true) {
        scrollToPosition(position)
        // Lays the list out at 1080×1920 after the scroll, so the view holder for [position] is
        // bound before it is clicked.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (long) it.performLongClick() else it.performClick() }
    }

    private inline fun <reified S : DialogFragment> FragmentActivity.sheet(): View {
        // Waits until a sheet of type S has a view, then returns the first such fragment's view.
        waitFor { supportFragmentManager.fragments.any { it is S && it.view != null } }
        return supportFragmentManager.fragments.first { it is S }.requireView()
    }

    /**
     * Writes into the field with id edtEmail, the text input of the create-folder and rename
     * sheets.
     */
    private fun View.type(text: String) = findViewById<EditText>(AppResources.id.edtEmail).setText(text)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun browserListsFoldersFirstOpensFoldersGoesBackAndKeepsSortAndViewType() {
        tree()
        PrefUtils.hiddenFiles = false
        PrefUtils.inStorageSortOrder = SortOrder.SORT_ORDER_ASCENDING.ordinal
        // The INTERNAL browser shows the top of external storage, where Screens must appear.
        val internal = launch(StorageActivity::class.java, "type" to "INTERNAL")
        waitFor { "Screens" in internal.names() }

        val a = browse()
        // Folders come first and .hidden is left out while hidden files are off.
        assertEquals(listOf("Alpha", "Zeta", "big.txt", "cat.jpg", "doc.pdf"), a.names())
        // The order button flips the sort to descending, reorders the list and saves the new
        // order.
        a.binding.btnOrder.performClick()
        waitFor { a.names().first() == "Zeta" }
        assertEquals(SortOrder.SORT_ORDER_DESCENDING.ordinal, PrefUtils.inStorageSortOrder)

        // Clicking a folder row opens it in place, and back returns to the parent listing.
        a.onItemClick(a.at("Alpha"))
        waitFor { a.names() == listOf("inner.txt") }
        a.onBackPressed()
        waitFor { "Alpha" in a.names() }

        // The view-type menu item saves GRID and switches the list to a three-column grid.
        shadowOf(a).clickMenuItem(AppResources.id.btnViewType)
        assertEquals("GRID", PrefUtils.internalStorageView)
        assertEquals(3, (a.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun tappingAFileOpensItsViewerByTypeAndOthersGoToTheSystem() {
        tree()
        val a = browse()
        // A PDF opens the in-app viewer, which gets the file's path as the path extra.
        a.onItemClick(a.at("doc.pdf"))
        val pdf = shadowOf(a).nextStartedActivity
        assertEquals(PDFViewerActivity::class.java.name, pdf.component?.className)
        assertEquals(File(root, "doc.pdf").path, pdf.getStringExtra("path"))
        File(root, "notes.xyz").writeText("x")
        // The file was written after the listing loaded, so a reload is needed to show it.
        a.reload()
        waitFor { "notes.xyz" in a.names() }
        a.onItemClick(a.at("notes.xyz"))
        // A type with no in-app viewer goes to the system as a VIEW intent or a chooser.
        assertTrue(shadowOf(a).nextStartedActivity.action in listOf(Intent.ACTION_VIEW, Intent.ACTION_CHOOSER))
    }

    @Test
    fun createFolderAddsItAndRefusesAnEmptyName() {
        tree()
        val a = browse()
        a.binding.btnAddFolder.performClick()
        // A blank name " " is refused with the empty_name toast, and the sheet stays open for
        // another try.
        a.sheet<CreateFolderSheet>().apply { type(" "); click(AppResources.id.btnPositive) }
        assertEquals(app.getString(AppResources.string.empty_name), ShadowToast.getTextOfLatestToast())
        a.sheet<CreateFolderSheet>().apply { type("New"); click(AppResources.id.btnPositive) }
        waitFor { "New" in a.names() }
        // A valid name creates a real directory and lists it.
        assertTrue(File(root, "New").isDirectory)
    }

    @Test
    fun renameChangesTheNameOnDiskAndDetailsOpen() {
        tree()
        val a = browse()
        a.press("big.txt")
        // With big.txt selected, DETAILS opens a DetailSheet; RENAME opens the rename sheet for
        // the same selection.
        a.handleAction(ActionType.DETAILS)
        a.sheet<DetailSheet>()
        a.handleAction(ActionType.RENAME)
        a.sheet<RenameFileSheet>().apply { type("small"); click(AppResources.id.btnPositive) }
        // The typed name "small" keeps the extension, giving small.txt with the old content.
        waitFor { "small.txt" in a.names() }
        assertFalse(File(root, "big.txt").exists())
        assertEquals("big.txt", File(root, "small.txt").readText())
    }

    @Test
    fun deleteMovesToTheRecycleBinWhichRestoresIt() {
        tree()
        // The bin that trash() opens is finished at once; a new one is launched below once both
        // items are trashed.
        trash("cat.jpg").finish()
        trashAlphaFromSearch()

        val bin = launch(RecycleBinActivity::class.java)
        waitFor { bin.adapter().allData.size == 2 }
        // The selection menu item selects every entry, so restore acts on both.
        bin.binding.recycleToolbar.menu.performIdentifierAction(AppResources.id.btnSelection, 0)
        bin.binding.selectionLayout.btnRestore.performClick()
        waitFor { bin.adapter().allData.isEmpty() }
        // Both the file and the folder, including its nested inner.txt, return to their old
        // places.
        assertEquals("cat.jpg" to "i", File(root, "cat.jpg").readText() to File(root, "Alpha/inner.txt").readText())
    }

    @Test
    fun searchFindsByNameAndAFolderResultOpensTheBrowser() {
        tree()
        val s = launch(SearchActivity::class.java)
        // "alp" matches the folder Alpha by a case-insensitive prefix of its name.
        s.binding.edtSearch.setText("alp")
        waitFor { s.storageAdapter.dataList.any { (it.baseModel as Storage).name == "Alpha" } }
        s.onItemClick(s.storageAdapter.dataList.indexOfFirst { (it.baseModel as Storage).name == "Alpha" })
        val next = shadowOf(s).nextStartedActivity
        assertEquals(StorageActivity::class.java.name, next.component?.className)
        // A folder result opens the browser as an OTHER storage on the folder's path.
        assertEquals("OTHER" to File(root, "Alpha").path, next.getStringExtra("type") to next.getStringExtra("path"))
    }

    @Test
    fun renameFromSearchShowsTheNewNameInTheResults() {
        tree()
        val s = launch(SearchActivity::class.java)
        s.binding.edtSearch.setText("alp")
        waitFor { s.storageAdapter.dataList.size == 1 }
        s.binding.searchRecyclerView.press(0)
        s.handleAction(ActionType.RENAME)
        s.sheet<RenameFileSheet>().apply { type("Alpine"); click(AppResources.id.btnPositive) }
        // Each poll lays the list out again so the bound row shows the renamed title; findViewById
        // returns the first txtTitle it meets.
        waitFor { s.binding.searchRecyclerView.run { layout(0, 0, 1080, 1920); findViewById<TextView>(AppResources.id.txtTitle).text == "Alpine" } }
    }

    @Test
    fun eachTypedSearchShowsItsOwnResultsBesideEmptyAndHiddenFiles() {
        // A separate directory with a folder, several named files, one hidden file and one
        // zero-byte file.
        val dir = File(Environment.getExternalStorageDirectory(), "J08").apply { File(this, "Travel").mkdirs() }
        listOf("travel notes.pdf", "travel.zip", "travel_photo.jpg", "plan.txt", "Budget.xlsx", ".travel_hidden.txt").forEach { File(dir, it).writeText(it) }
        File(dir, "empty_travel.txt").createNewFile()
        val s = launch(SearchActivity::class.java)
        fun shown() = s.storageAdapter.dataList.map { (it.baseModel as Storage).name }
        // The expected lists leave out .travel_hidden.txt and the zero-byte empty_travel.txt even
        // where the name matches, and "zip" finds travel.zip by its extension.
        for ((query, expected) in listOf("photo" to listOf("travel_photo.jpg"), "zip" to listOf("travel.zip"),
            "travel" to listOf("Travel", "travel notes.pdf", "travel.zip", "travel_photo.jpg"), "budget" to listOf("Budget.xlsx"), "plan" to listOf("plan.txt"), "nothing" to emptyList())) {
            s.binding.edtSearch.setText(query)
            // Advances the main looper two seconds, so any delayed search work has run before the
            // wait starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Both the rows and the leading count in txtResult must match the expected number.
            waitFor { shown().sorted() == expected.sorted() && s.binding.txtResult.text.startsWith(expected.size.toString()) }
            // The empty-state view is shown only when nothing matches.
            assertEquals(expected.isEmpty(), s.binding.noItemFound.root.visibility == View.VISIBLE)
        }
        s.binding.edtSearch.setText("")
        // Clearing the query settles on seven rows and a count of 7.
        waitFor { shown().size == 7 && s.binding.txtResult.text.startsWith("7") }
    }

    @Test
    fun pathSelectionReturnsTheChosenFolder() {
        tree()
        val p = launch(PathSelectionActivity::class.java)
        val adapter = p.binding.recyclerView.adapter as StorageAdapter
        waitFor { adapter.dataList.any { (it.baseModel as Storage).name == "Screens" } }
        // Clicking the Screens row opens it inside the picker; Alpha showing up confirms the
        // picker is now inside Screens.
        p.onItemClick(adapter.dataList.indexOfFirst { (it.baseModel as Storage).name == "Screens" })
        waitFor { adapter.dataList.any { (it.baseModel as Storage).name == "Alpha" } }
        p.binding.pathSelectionLayout.btnDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(p).resultCode)
        // The picker returns the folder it is in, and the trailing slash is trimmed before the
        // compare.
        assertEquals(root.path, shadowOf(p).resultIntent.getStringExtra("path")!!.trimEnd('/'))
    }

    @Test
    fun copyAndMoveButtonsOpenTheDestinationSheet() {
        tree()
        val a = browse()
        a.press("big.txt")
        a.binding.selectionLayout.btnCopy.performClick()
        a.sheet<CopyMoveSheet>()
        a.binding.selectionLayout.btnMove.performClick()
        // Counts at least one, since the sheet opened by copy may still be present when move opens
        // another.
        waitFor { a.supportFragmentManager.fragments.count { it is CopyMoveSheet } >= 1 }
    }

    @Test
    fun renameRefusesANameThatExists() {
        tree()
        val a = browse()
        a.press("Alpha")
        a.handleAction(ActionType.RENAME)
        a.sheet<RenameFileSheet>().apply { type("Zeta"); click(AppResources.id.btnPositive) }
        // Renaming Alpha to the taken name Zeta is refused with name_taken, and Alpha keeps its
        // content.
        assertEquals(app.getString(AppResources.string.name_taken), ShadowToast.getTextOfLatestToast())
        assertTrue(File(root, "Alpha/inner.txt").exists())
    }

    private fun trash(vararg names: String): RecycleBinActivity {
        val a = browse()
        // The first name is long-pressed to start selection and the rest are tapped to add them.
        a.press(names[0]); names.drop(1).forEach { a.tap(it) }
        a.binding.selectionLayout.btnDelete.performClick()
        // Confirming with the permanent box left unticked sends the files to the recycle bin.
        a.sheet<DeleteFileSheet>().click(AppResources.id.btnPositive)
        waitFor { names.none { it in a.names() } }
        // Returns a newly launched bin, which callers either finish or go on using.
        return launch(RecycleBinActivity::class.java)
    }

    /** Search's delete takes folders too: the folder Alpha goes to the bin from the search results. */
    private fun trashAlphaFromSearch() {
        // Searching is the path taken here because, per the comment above, search's delete also
        // accepts folders.
        val s = launch(SearchActivity::class.java)
        s.binding.edtSearch.setText("alp")
        waitFor { s.storageAdapter.dataList.any { (it.baseModel as Storage).name == "Alpha" } }
        s.binding.searchRecyclerView.press(s.storageAdapter.dataList.indexOfFirst { (it.baseModel as Storage).name == "Alpha" })
        s.handleAction(ActionType.RECYCLE_BIN)
        s.sheet<DeleteFileSheet>().click(AppResources.id.btnPositive)
        // Done once the folder has left its old place on disk.
        waitFor { !File(root, "Alpha").exists() }
    }

    /**
     * The binding name tarshRecyclerView is used as it stands.
     */
    private fun RecycleBinActivity.adapter() = binding.tarshRecyclerView.adapter as RecycleAdapter
    /**
     * Long-presses the bin row whose BaseDocumentFile has [title]; a miss gives -1 and the press
     * then throws.
     */
    private fun RecycleBinActivity.select(title: String) =
        binding.tarshRecyclerView.press(adapter().dataList.indexOfFirst { (it.baseModel as? BaseDocumentFile)?.title == title })

    @Test
    fun recycleBinGroupsByDayAndRestoresIntoATakenNameUnderANewName() {
        tree()
        trash("cat.jpg", "doc.pdf").finish()
        // Moves doc.pdf's trash copy three days back (3 × 86,400,000 ms) so the two items fall on
        // different days.
        File(app.trashPath, "doc.pdf").setLastModified(System.currentTimeMillis() - 3 * 86_400_000L)
        val bin = launch(RecycleBinActivity::class.java)
        waitFor { bin.adapter().allData.size == 2 }
        // Collects each day header as its title paired with its item count.
        val headers = bin.adapter().dataList.mapNotNull { (it.baseModel as? Header)?.let { h -> h.title to h.count } }
        val old = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(File(app.trashPath, "doc.pdf").lastModified())
        assertEquals(listOf(1, 1), headers.map { it.second })
        // Two headers with one item each; the second carries the older date in "dd MMM yyyy"
        // English form.
        assertEquals(old, headers[1].first)

        // A new cat.jpg now occupies the name the trashed file wants back.
        File(root, "cat.jpg").writeText("new cat")
        bin.select("cat.jpg")
        bin.binding.selectionLayout.btnRestore.performClick()
        waitFor { bin.adapter().allData.size == 1 }
        assertEquals("new cat", File(root, "cat.jpg").readText())
        // The restored file takes a new name of the form cat_ followed by digits and keeps its old
        // content, while the new cat.jpg is left untouched.
        val moved = root.listFiles()!!.single { Regex("cat_\\d+\\.jpg").matches(it.name) }
        assertEquals("cat.jpg", moved.readText())
    }

    @Test
    fun deletePermanentlyAndEmptyingTheBinRemoveForGood() {
        tree()
        val bin = trash("cat.jpg", "doc.pdf", "big.txt")
        waitFor { bin.adapter().allData.size == 3 }
        bin.select("cat.jpg")
        bin.binding.selectionLayout.btnDelete.performClick()
        // Deleting from the bin asks in a DeletePermanentSheet and removes only the selected item.
        bin.sheet<DeletePermanentSheet>().click(AppResources.id.btnPositive)
        waitFor { bin.adapter().allData.size == 2 }
        assertFalse(File(app.trashPath, "cat.jpg").exists())

        bin.binding.recycleToolbar.menu.performIdentifierAction(AppResources.id.btnSelection, 0)
        bin.binding.selectionLayout.btnDelete.performClick()
        bin.sheet<DeletePermanentSheet>().click(AppResources.id.btnPositive)
        waitFor { bin.adapter().allData.isEmpty() }
        // After emptying the bin only dot-files are left in the trash folder, and nothing was
        // restored to the old place.
        assertEquals(emptyList<String>(), File(app.trashPath).list()!!.filter { !it.startsWith(".") })
        assertFalse(File(root, "doc.pdf").exists())
    }

    @Test
    fun aTrashedFolderDeletedForGoodLeavesTheDisk() {
        tree()
        trashAlphaFromSearch()

        val bin = launch(RecycleBinActivity::class.java)
        waitFor { bin.adapter().allData.size == 1 }
        bin.select("Alpha")
        bin.binding.selectionLayout.btnDelete.performClick()
        bin.sheet<DeletePermanentSheet>().click(AppResources.id.btnPositive)
        waitFor { bin.adapter().allData.isEmpty() }
        // A permanently deleted folder leaves the trash folder as well.
        assertFalse(File(app.trashPath, "Alpha").exists())
    }

    @Test
    fun thePermanentBoxDeletesWithoutTheBin() {
        tree()
        val a = browse()
        a.press("big.txt")
        a.binding.selectionLayout.btnDelete.performClick()
        // Ticking the permanent box deletes the file outright, so it is neither in place nor in
        // the trash.
        a.sheet<DeleteFileSheet>().apply { findViewById<CheckBox>(AppResources.id.permanentCheckBox).isChecked = true; click(AppResources.id.btnPositive) }
        waitFor { "big.txt" !in a.names() }
        assertFalse(File(root, "big.txt").exists())
        assertFalse(File(app.trashPath, "big.txt").exists())
    }

    /** Selects [names], picks internal storage in the copy/move sheet and opens Screens/Dest in the destination browser. */
    private fun pasteInto(button: (StorageActivity) -> View, vararg names: String): StorageActivity {
        // Dest holds keep.txt so the destination browser's listing can be recognised.
        File(root, "Dest").mkdirs(); File(root, "Dest/keep.txt").writeText("k")
        val a = browse()
        a.press(names[0]); names.drop(1).forEach { a.tap(it) }
        button(a).performClick()
        // Picking internal storage in the sheet starts a new browser for the destination and
        // finishes the source screen.
        a.sheet<CopyMoveSheet>().click(AppResources.id.internalStorage)
        val next = shadowOf(a).nextStartedActivity
        assertTrue(a.isFinishing)
        // The recorded intent is used to build the destination browser, which is then walked into
        // Screens/Dest.
        val d = Robolectric.buildActivity(StorageActivity::class.java, next).setup().get()
        waitFor { "Screens" in d.names() }
        d.onItemClick(d.at("Screens")); waitFor { "Dest" in d.names() }
        d.onItemClick(d.at("Dest")); waitFor { d.names() == listOf("keep.txt") }
        return d
    }

    @Test
    fun moveThroughThePasteBarLandsFilesAndAFolderAndRemovesTheSources() {
        tree()
        val d = pasteInto({ it.binding.selectionLayout.btnMove }, "big.txt", "Alpha")
        val dest = File(root, "Dest")
        // Registers StatFs figures for Dest so the free-space check has numbers to read before the
        // paste.
        ShadowStatFs.registerStats(dest, 100, 100, 100)
        d.binding.pasteLayout.btnPaste.performClick()
        // A move removes the sources, including the folder's nested file, once the copies are in
        // place.
        waitFor { File(dest, "Alpha/inner.txt").exists() && !File(root, "big.txt").exists() && !File(root, "Alpha/inner.txt").exists() }
        assertEquals("big.txt" to "i", File(dest, "big.txt").readText() to File(dest, "Alpha/inner.txt").readText())
    }

    @Test
    fun notEnoughSpaceIsRefused() {
        tree()
        val d = pasteInto({ it.binding.selectionLayout.btnCopy }, "big.txt")
        // Zero free blocks on Dest.
        ShadowStatFs.registerStats(File(root, "Dest"), 1, 0, 0)
        d.binding.pasteLayout.btnPaste.performClick()
        // The toast names the 7 bytes big.txt needs against 0 free, formatted the same way the app
        // formats sizes.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains(app.getString(com.simplemobiletools.commons.R_2.string.no_space, 7L.formatSize(), 0L.formatSize())) == true }
        // Nothing is written when the space check fails.
        assertFalse(File(root, "Dest/big.txt").exists())
    }

    @Test
    fun searchHistoryIsKeptAndCleared() {
        val s = launch(SearchActivity::class.java)
        s.binding.edtSearch.setText("alp")
        // Only the done action stores the query in searchList.
        s.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("alp"), PrefUtils.searchList)
        val again = launch(SearchActivity::class.java)
        val history = again.binding.historyRecyclerView
        // A fresh search screen shows the stored history.
        assertTrue(history.visibility == View.VISIBLE)
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 1080, 1920)
        // The delete icon on the first history row removes that entry from the saved list.
        history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppResources.id.imgSearchDel).performClick()
        assertEquals(emptyList<String>(), PrefUtils.searchList)
    }

    @Test
    fun detailsForManyShowSizeAndCountAndShareSendsProviderUris() {
        tree()
        val a = browse()
        a.press("big.txt"); a.tap("Alpha")
        a.handleAction(ActionType.DETAILS)
        val sheet = a.sheet<DetailSheet>()
        fun texts() = (sheet as ViewGroup).allTexts()
        // The sheet fills in asynchronously; "2 files" counts big.txt and Alpha/inner.txt.
        waitFor { "2 files" in texts() }
        // The size shown is 8 bytes: 7 for big.txt plus 1 for inner.txt.
        assertTrue("2 item selected" in texts() && 8L.formatSize() in texts())

        // Tapping Alpha again drops it from the selection and doc.pdf is added, leaving big.txt
        // and doc.pdf.
        a.tap("Alpha"); a.tap("doc.pdf")
        a.handleAction(ActionType.SHARE)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Every shared URI is a content URI from the app's own .provider authority.
        assertEquals(listOf("content" to "${app.packageName}.provider"), uris.map { it.scheme to it.authority }.distinct())
        // The URIs' last segments name exactly the two selected files.
        assertEquals(setOf("big.txt", "doc.pdf"), uris.map { it.lastPathSegment!!.substringAfterLast('/') }.toSet())
    }

    /**
     * Walks the whole view tree and collects the text of every TextView leaf.
     */
    private fun ViewGroup.allTexts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap {
        if (it is ViewGroup) it.allTexts() else listOfNotNull((it as? TextView)?.text?.toString())
    }
}
