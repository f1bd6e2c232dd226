/*
 * Drives the category screens end to end under Robolectric. Media files are saved through the
 * MediaStore, FileRepository from Koin loads a category, and the screen under test is launched
 * with the type and folder string extras it reads. Screens fill their adapters in the background,
 * so each test waits for the adapter's size before reading it. Taps go through the screens' own
 * onItemClick, onLongClick and handleAction. The intent each tap starts is then either built into
 * the next activity or checked for its target and extras.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail.CategoryDetailActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all.AllFileFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.folder.FolderAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.folder.FolderFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.widget.CheckBox
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.trashPath
import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiSelectAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Folder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot.ScreenShootActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player.VideoPlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeleteFileSheet
import org.junit.Assert.assertTrue
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveSheet
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The image / video category screens, the screenshots screen and the photo viewer over the host's storage and media store. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreensTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    /** A 10-byte file saved at [path] through the media store, as a camera app saves it; the store picks its place on disk. */
    private fun media(path: String, mime: String, modified: Long? = null): File {
        // Image MIME types go to the images table; everything else goes to the video table.
        val uri = if (mime.startsWith("image")) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val row = app.contentResolver.insert(uri, ContentValues().apply {
            // "DCIM/a.jpg" splits into the relative path "DCIM/" and the display name "a.jpg".
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, mime)
            put(MediaColumns.SIZE, 10)
        })!!
        // The row's DATA column gives the on-disk path; the 10 zero bytes written there match the
        // SIZE recorded in the row.
        val file = app.contentResolver.query(row, arrayOf(MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        // The modified time is set only when one is given, so a test can place a file on a fixed
        // day while the rest keep the current time.
        return file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)); modified?.let { setLastModified(it) } }
    }

    /** What the home screen's MainViewModel.loadData runs before a category tile is tapped. */
    private fun load(type: FileType) = runBlocking { get<FileRepository>().loadData(type) }

    /**
     * Each pair becomes a string extra on the intent, and setup() brings the activity to resumed.
     */
    private fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(type, Intent(app, type).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Flattens an adapter into labels, headers as [title] and files by title, so one list shows
     * both the grouping and the order.
     */
    private fun titles(adapter: MultiSelectAdapter<*>) = adapter.dataList.map {
        (it.baseModel as? Header)?.let { h -> "[${h.title}]" } ?: (it.baseModel as BaseDocumentFile).title
    }

    /**
     * Formats a file's modified time as a day label in style 1, the form the expected headers are
     * written in.
     */
    private fun day(file: File) = ApplicationUtils.getDayFromDate(file.lastModified(), 1)

    /** Images and videos tab (All) grouped by day, Folder tab by folder; a folder opens its detail screen. */
    @Test
    fun imagesTabGroupsByDayAndFolderTabOpensTheFolder() {
        val a = media("DCIM/a.jpg", "image/jpeg")
        // This timestamp lands in the [01 Jan 2020] group below, older than today, so b sorts
        // after a and c.
        media("DCIM/b.jpg", "image/jpeg", 1577880000000)
        media("Pictures/c.png", "image/png")
        load(FileType.IMAGE)

        val screen = launch(CategoryActivity::class.java, "type" to "IMAGE")
        val all = screen.supportFragmentManager.fragments.filterIsInstance<AllFileFragment>().single()
        // allData counts files only (3), while dataList also holds the day headers (5 rows).
        waitFor { all.allFileAdapter.allData.size == 3 }
        // Newest day first: a and c share today's header in name order, and b sits under the 2020
        // header.
        assertEquals(listOf("[${day(a)}]", "a.jpg", "c.png", "[01 Jan 2020]", "b.jpg"), titles(all.allFileAdapter))

        val folders = screen.supportFragmentManager.fragments.filterIsInstance<FolderFragment>().single()
        val folderAdapter = folders.binding!!.folderRecyclerView.adapter as FolderAdapter
        // Two folders: DCIM and Pictures.
        waitFor { folderAdapter.dataList.size == 2 }
        // DCIM is located by title, so the test does not rely on folder order.
        folders.onItemClick(folderAdapter.dataList.indexOfFirst { (it.baseModel as Folder).title == "DCIM" })
        // The intent the fragment started becomes a new detail activity, along with whatever
        // extras the tap set.
        val detail = Robolectric.buildActivity(CategoryDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { detail.allFileAdapter.allData.size == 2 }
        assertEquals(listOf("[${day(a)}]", "a.jpg", "[01 Jan 2020]", "b.jpg"), titles(detail.allFileAdapter))
    }

    /** A tapped image opens the photo viewer on it (with its folder's images to swipe); a tapped video opens the player. */
    @Test
    fun tapOpensThePhotoViewerOrTheVideoPlayer() {
        val a = media("DCIM/a.jpg", "image/jpeg")
        val b = media("DCIM/b.jpg", "image/jpeg", 1577880000000)
        val v = media("Movies/v.mp4", "video/mp4")
        load(FileType.IMAGE); load(FileType.VIDEO)

        val images = launch(CategoryDetailActivity::class.java, "type" to "IMAGE", "folder" to "DCIM")
        waitFor { images.allFileAdapter.allData.size == 2 }
        // Position 3 is b.jpg: 0 is today's header, 1 is a.jpg, 2 is the 2020 header and 3 is
        // b.jpg.
        images.onItemClick(3)
        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java, shadowOf(images).nextStartedActivity).setup().get()
        // The viewer receives both DCIM images, a first and then b.
        assertEquals(listOf(a.path, b.path), viewer.photoList)

        val videos = launch(CategoryDetailActivity::class.java, "type" to "VIDEO", "folder" to "Movies")
        waitFor { videos.allFileAdapter.allData.size == 1 }
        // Position 1 is the video, after its day header at 0.
        videos.onItemClick(1)
        val player = shadowOf(videos).nextStartedActivity
        // The player is started with the path extra holding the video's file path.
        assertEquals(VideoPlayerActivity::class.java.name to v.path, player.component!!.className to player.getStringExtra("path"))
    }

    /** The detail screen of DCIM, whose one image is selected. */
    private fun selectedImageDetail(): CategoryDetailActivity {
        load(FileType.IMAGE)
        val detail = launch(CategoryDetailActivity::class.java, "type" to "IMAGE", "folder" to "DCIM")
        waitFor { detail.allFileAdapter.allData.size == 1 }
        // Row 1 is the single image, after the day header at row 0.
        detail.onLongClick(1)
        detail.allFileAdapter.selectUnSelectPosition(1)
        return detail
    }

    /** Selected images: delete sends them to the recycle bin, favourite lists them in the favourites. */
    @Test
    fun selectionDeletesToTheRecycleBinAndAddsFavourites() {
        val a = media("DCIM/a.jpg", "image/jpeg")
        val b = media("DCIM/b.jpg", "image/jpeg", 1577880000000)
        load(FileType.IMAGE)
        val detail = launch(CategoryDetailActivity::class.java, "type" to "IMAGE", "folder" to "DCIM")
        waitFor { detail.allFileAdapter.allData.size == 2 }

        // Row 3 is b.jpg, under the 2020 header.
        detail.onLongClick(3)
        detail.allFileAdapter.selectUnSelectPosition(3)
        detail.handleAction(ActionType.FAVORITE)
        // The favourite list must hold exactly b's path, so a was not added; it is read back
        // through the photo viewer's view model from Koin.
        waitFor { runBlocking { get<PhotoViewerViewModel>().getAllFavoritePath() } == listOf(b.path) }

        detail.handleAction(ActionType.RECYCLE_BIN)
        // Idling lets the delete sheet be shown before the test looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<DeleteFileSheet>().single()
        // Confirming with the sheet's positive button starts the delete.
        sheet.requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { !b.exists() }
        // Only the selected file goes; a stays where it was.
        assertTrue(a.exists())
    }

    /** Selected image deleted with the permanent box checked: gone, and not in the recycle bin. */
    @Test
    fun selectionDeletedPermanentlySkipsTheRecycleBin() {
        val a = media("DCIM/a.jpg", "image/jpeg")
        val detail = selectedImageDetail()

        detail.handleAction(ActionType.RECYCLE_BIN)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<DeleteFileSheet>().single().requireView()
        // Checking the box switches the sheet to a permanent delete.
        sheet.findViewById<CheckBox>(R.id.permanentCheckBox).isChecked = true
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        waitFor { !a.exists() }
        // The trash folder holds nothing under a's name.
        assertFalse(File(detail.trashPath, a.name).exists())
    }

    /** Selected image: copy records it and opens the storage picker. */
    @Test
    fun selectionCopyRecordsTheFilesAndOpensTheStoragePicker() {
        val a = media("DCIM/a.jpg", "image/jpeg")
        val detail = selectedImageDetail()

        detail.handleAction(ActionType.COPY)
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing internal storage on the copy sheet opens StorageActivity with type INTERNAL.
        detail.supportFragmentManager.fragments.filterIsInstance<CopyMoveSheet>().single().requireView().findViewById<View>(R.id.internalStorage).performClick()
        val picker = shadowOf(detail).nextStartedActivity
        assertEquals(StorageActivity::class.java.name to "INTERNAL", picker.component!!.className to picker.getStringExtra("type"))
        // The selected path is kept in ManagerStatesHolder from Koin after the picker opens.
        assertEquals(listOf(a.path), get<ManagerStatesHolder>().copyMovePaths)
    }

    /** The screenshots screen lists the Screenshots folders' images by day. */
    @Test
    fun screenshotsScreenListsTheScreenshotFolders() {
        // Written straight to disk rather than through media(), so no media store row exists for
        // it.
        val shot = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots/s1.png")
        shot.parentFile!!.mkdirs(); shot.writeBytes(ByteArray(10))
        // A camera photo outside any Screenshots folder, which the screen has to leave out.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/c.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        load(FileType.SCREEN_SHOOT)

        val screen = launch(ScreenShootActivity::class.java)
        waitFor { screen.allFileAdapter.allData.isNotEmpty() }
        // Only s1.png is listed, under its own day header.
        assertEquals(listOf("[${day(shot)}]", "s1.png"), titles(screen.allFileAdapter))
    }
}
