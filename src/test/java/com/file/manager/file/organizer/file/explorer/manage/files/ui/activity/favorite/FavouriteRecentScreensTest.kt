/*
 * Drives the Favourites and Recents activities over two files, a.pdf and b.jpg, made in external
 * storage. favourites adds both files through AddRemoveFavUseCase and opens FavoriteActivity;
 * recents opens b.jpg from the All tab so it gets recorded, then opens RecentActivity. menu finds
 * a row by path, opens its menu sheet and taps one button or dismisses the sheet, while list and
 * rows read each tab's adapter with header rows left out. waitFor fails the test after about 500
 * polls, so every asynchronous step is awaited before the next action.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite.FavoriteFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent.RecentFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites and recents screens as the app opens them, over files made in the host's storage. */
@RunWith(RobolectricTestRunner::class)
class FavouriteRecentScreensTest : KoinComponent {
    /**
     * JUnit makes a new instance for each test, so the folder and both files are rewritten before
     * every test.
     */
    private val dir = File(Environment.getExternalStorageDirectory(), "FavRecent").apply { mkdirs() }
    private val pdf = File(dir, "a.pdf").apply { writeText("pdf") }
    private val jpg = File(dir, "b.jpg").apply { writeText("jpg") }

    /**
     * Up to 500 rounds of 20 ms looper time plus a 10 ms sleep. It throws when done never holds,
     * so a stuck step fails where it happens.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Reads the fragment the pager adapter holds at index i.
     */
    private fun FavoriteActivity.tab(i: Int) = (binding.favViewPager.adapter as ViewPagerAdapter).getItem(i) as FavoriteFragment
    private fun RecentActivity.tab(i: Int) = (binding.recentViewPager.adapter as ViewPagerAdapter).getItem(i) as RecentFragment
    /**
     * Header rows carry no file, so they are dropped before paths are read. A tab with no view or
     * adapter gives an empty list.
     */
    private fun Fragment.list() = view?.findViewById<RecyclerView>(if (this is RecentFragment) R.id.recentRecyclerView else R.id.favRecyclerView)
        ?.adapter?.let { (it as MultiSelectAdapter<*>).dataList.filter { row -> row !is HeaderItem } }.orEmpty()
    private fun Fragment.rows() = list().map { (it.baseModel as BaseDocumentFile).path }

    /**
     * Collects the text of every TextView under v, depth first.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Taps the row's menu, then the sheet's button; no button dismisses the sheet. */
    private fun menu(page: Fragment, path: String, button: Int?) {
        val rows = (page.requireView().findViewById<RecyclerView>(if (page is RecentFragment) R.id.recentRecyclerView else R.id.favRecyclerView)
            .adapter as MultiSelectAdapter<*>).dataList
        // Calls the page's menu handler directly with the row index found by path. A path not in
        // the list gives index -1.
        @Suppress("UNCHECKED_CAST")
        (page as OnItemClickListeners<Int>).onMenuClick(rows.indexOfFirst { (it.baseModel as? BaseDocumentFile)?.path == path }, page.requireView())
        waitFor { page.childFragmentManager.fragments.isNotEmpty() }
        // The newest child fragment is taken to be the sheet just opened.
        val sheet = page.childFragmentManager.fragments.last()
        if (button == null) (sheet as DialogFragment).dismiss() else sheet.requireView().findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun favourites(): FavoriteActivity {
        // Runs on the IO dispatcher and blocks until both favourites are stored, before the
        // activity reads them. Id 0 is passed for every row.
        runBlocking(Dispatchers.IO) {
            get<AddRemoveFavUseCase>()(listOf(pdf to FileType.DOCUMENT, jpg to FileType.IMAGE).map { (f, t) ->
                Favourite(0, f.name, f.path, f.lastModified(), f.length(), t, dir.name)
            })
        }
        return Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
    }

    /** Opening a favourite from its tab records it; the recents tabs list it by type. */
    private fun recents(): RecentActivity {
        val fav = favourites()
        val all = fav.tab(0)
        waitFor { all.rows().size == 2 }
        // The click has to open the photo viewer, and that open is what adds the file to recents.
        all.onItemClick(all.rows().indexOf(jpg.path))
        assertEquals(PhotoViewerActivity::class.java.name, shadowOf(fav).nextStartedActivity.component!!.className)
        return Robolectric.buildActivity(RecentActivity::class.java).setup().get()
    }

    @Test
    fun favouriteTabsListFavouritesAndRemoveOne() {
        val fav = favourites()
        val all = fav.tab(0)
        // Tab 1 holds images, so only b.jpg. Tab 4 holds documents, so only a.pdf.
        waitFor { all.rows().size == 2 && fav.tab(1).rows().size == 1 }
        assertEquals(listOf(jpg.path), fav.tab(1).rows())
        assertEquals(listOf(pdf.path), fav.tab(4).rows())
        val shown = all.requireView().findViewById<RecyclerView>(R.id.favRecyclerView)
        waitFor { shown.childCount > 0 }
        assertTrue(texts(shown.getChildAt(0)).any { it == pdf.name || it == jpg.name })
        // On a favourite row, the favourite button removes the entry but leaves the file on disk.
        menu(all, jpg.path, R.id.btnFavorite)
        waitFor { all.rows() == listOf(pdf.path) }
        assertEquals(listOf(pdf.path), runBlocking(Dispatchers.IO) { get<GetFavPathUseCase>()() })
        assertTrue(jpg.exists())
    }

    @Test
    fun openedFileIsListedInRecentTabs() {
        val recent = recents()
        // Only the opened file is recent: the All and Images tabs list it, and the Documents tab
        // stays empty.
        waitFor { recent.tab(0).rows() == listOf(jpg.path) }
        waitFor { recent.tab(1).rows() == listOf(jpg.path) }
        assertEquals(emptyList<String>(), recent.tab(4).rows())
    }

    @Test
    fun shareAndDetailsFromRecentRow() {
        val recent = recents()
        val page = recent.tab(0)
        waitFor { page.rows().isNotEmpty() }
        menu(page, jpg.path, R.id.btnShare)
        val chooser = shadowOf(recent).nextStartedActivity
        // Sharing may be wrapped in a chooser, so the inner intent is used when there is one.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        menu(page, jpg.path, R.id.btnDetails)
        assertTrue(page.childFragmentManager.fragments.any { it is DetailSheet })
    }

    @Test
    fun renameFromRecentRowRenamesOnDisk() {
        val recent = recents()
        val page = recent.tab(0)
        waitFor { page.rows().isNotEmpty() }
        menu(page, jpg.path, R.id.btnRename)
        val sheet = page.childFragmentManager.fragments.last().requireView()
        // Only the base name is typed. The extension is kept, so b.jpg becomes c.jpg.
        sheet.findViewById<EditText>(R.id.edtEmail).setText("c")
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        waitFor { File(dir, "c.jpg").exists() }
        assertFalse(jpg.exists())
        // Renaming a recent file also updates its favourite path.
        waitFor { runBlocking(Dispatchers.IO) { get<GetFavPathUseCase>()() }.contains(File(dir, "c.jpg").path) }
    }

    @Test
    fun deleteFromRecentRowMovesFileToBin() {
        val recent = recents()
        val page = recent.tab(0)
        waitFor { page.rows().isNotEmpty() }
        menu(page, jpg.path, R.id.btnDelete)
        page.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnPositive).performClick()
        // The row leaves the recents list once the file is gone, and the other file stays.
        waitFor { !jpg.exists() && page.rows().isEmpty() }
        assertTrue(pdf.exists())
    }

    @Test
    fun copyFromRecentRowOpensInternalStorageToPaste() {
        val recent = recents()
        val page = recent.tab(0)
        waitFor { page.rows().isNotEmpty() }
        menu(page, jpg.path, R.id.btnCopy)
        page.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.internalStorage).performClick()
        val next = shadowOf(recent).nextStartedActivity
        assertEquals(StorageActivity::class.java.name, next.component!!.className)
        // Copy hands the paths to ManagerStatesHolder and opens StorageActivity on the INTERNAL
        // type, where the paste happens.
        assertEquals("INTERNAL", next.getStringExtra("type"))
        assertEquals(listOf(jpg.path), get<ManagerStatesHolder>().copyMovePaths)
        assertTrue(get<ManagerStatesHolder>().isCopy)
    }

    @Test
    fun deleteFromFavouriteRowMovesFileToBin() {
        val fav = favourites()
        val all = fav.tab(0)
        waitFor { all.rows().size == 2 }
        menu(all, pdf.path, R.id.btnDelete)
        all.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { !pdf.exists() && all.rows() == listOf(jpg.path) }
    }

    @Test
    fun deleteFromFavouriteRowAfterAnotherRowsMenuWasDismissedTakesOnlyThatRow() {
        val fav = favourites()
        val all = fav.tab(0)
        waitFor { all.rows().size == 2 }
        // Dismissing the first row's menu must not leave it targeted, so the delete after it takes
        // only a.pdf.
        menu(all, jpg.path, null)
        menu(all, pdf.path, R.id.btnDelete)
        all.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { !pdf.exists() && all.rows() == listOf(jpg.path) }
        assertTrue(jpg.exists())
    }

    @Test
    fun moveFromFavouriteSelectionBarOpensInternalStorageToPaste() {
        val fav = favourites()
        val all = fav.tab(0)
        waitFor { all.rows().size == 2 }
        val row = all.rows().indexOf(pdf.path)
        (all.list()[row].baseModel)!!.isSelected = true
        all.onLongClick(row)
        fav.findViewById<View>(R.id.btnMove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        all.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.internalStorage).performClick()
        assertEquals(StorageActivity::class.java.name, shadowOf(fav).nextStartedActivity.component!!.className)
        assertEquals(listOf(pdf.path), get<ManagerStatesHolder>().copyMovePaths)
        // Move uses the same holder as copy, with isCopy false.
        assertFalse(get<ManagerStatesHolder>().isCopy)
    }
}
