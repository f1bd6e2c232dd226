/*
 * Checks what the audio and app-manager view models collect and what their screens list, over rows
 * and files placed in Robolectric's media store, package manager and external storage. Each test
 * first seeds data with row, song or installNotesAndApk, then calls FileRepository.loadData for
 * the matching FileType, and only then asks Koin for a view model or builds the activity. The view
 * models fill their state flows on other threads, so reads go through settle, which drains the
 * main looper for about two seconds before reading once. The repository and ManagerStatesHolder
 * come from Koin, so every component a test reads is the one the app code uses.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.provider.MediaStore.MediaColumns
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.folders.AudioFolderAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the audio tabs and the app manager's tabs collect from their view models, over the host's media store
 * and package manager, and the screens as they list them.
 */
@RunWith(RobolectricTestRunner::class)
class AudioAppsListsTest : KoinComponent {
    /**
     * The Robolectric application, whose content resolver, package manager and started-activity
     * queue every helper and test here uses.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from Koin, so the view models and activities resolved later read the data this
     * instance loads.
     */
    private val repository = get<FileRepository>()

    /**
     * Adds one media-store row under the given collection uri and writes a matching 10-byte file,
     * so the row and the disk agree.
     */
    private fun row(uri: android.net.Uri, path: String, mime: String, vararg extra: Pair<String, Any>) {
        app.contentResolver.insert(uri, ContentValues().apply {
            // For example, "Music/b.mp3" gives the relative path "Music/" and the display name
            // "b.mp3"; a path with no slash would give the whole path for both.
            put(MediaColumns.RELATIVE_PATH, path.substringBeforeLast('/') + "/")
            put(MediaColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(MediaColumns.MIME_TYPE, mime)
            put(MediaColumns.SIZE, 10)
            // Int values keep their column type, and anything else is stored as its string, so
            // is_music goes in as the number 1.
            extra.forEach { (k, v) -> if (v is Int) put(k, v) else put(k, v.toString()) }
        })
        // The file lives under the external storage root at the same relative path, so code that
        // checks the file on disk finds it.
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    }

    /**
     * An is_music track with album and album_artist set, the two columns the album and artist tabs
     * are checked against.
     */
    private fun song(path: String, album: String, artist: String) =
        row(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path, "audio/mpeg", "is_music" to 1, "album" to album, "album_artist" to artist)

    /**
     * Drains the main looper 100 times with 20 ms sleeps in between, so background loads can post
     * their results; it does not watch for a condition and reads the value only once at the end.
     */
    private fun <T> settle(read: () -> T): T {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return read()
    }

    @Test
    fun tracksAlbumsArtistsAndFoldersComeFromTheMediaStore() {
        song("Music/b.mp3", "Blue", "Ann")
        song("Music/a.mp3", "Blue", "Bob")
        song("Podcasts/c.mp3", "Talk", "Ann")
        // The repository must be loaded before getAudios, because the view model reads from it.
        runBlocking { repository.loadData(FileType.AUDIO) }
        val vm = get<AudioViewModel>().apply { getAudios() }

        assertEquals(setOf("a.mp3", "b.mp3", "c.mp3"), settle { vm.audio.value.map { it.title }.toSet() })
        // The two "Blue" songs share an album and "Talk" stands alone, so the counts are 2 and 1.
        // Grouping is by album name, not by artist.
        assertEquals(mapOf("Blue" to 2, "Talk" to 1), vm.album.value.associate { it.albumName to it.audios.size })
        assertEquals(mapOf("Ann" to 2, "Bob" to 1), vm.artist.value.associate { it.artistName to it.audios.size })
        // Folders are grouped by the parent directory: b.mp3 and a.mp3 sit in Music, and c.mp3
        // sits in Podcasts.
        assertEquals(mapOf("Music" to 2, "Podcasts" to 1), vm.folder.value.associate { it.name to it.audio.size })
    }

    @Test
    fun anEmptyMusicFolderGivesEmptyTabs() {
        runBlocking { repository.loadData(FileType.AUDIO) }
        val vm = get<AudioViewModel>().apply { getAudios() }
        // The Folders tab takes the view model's starting state, before any list has arrived, as FolderFragment hands it on.
        assertEquals(0, AudioFolderAdapter(object : OnItemClickListeners<Int> {}).apply { setData(vm.folder.value) }.itemCount)
        // With no rows, each of the four lists must end empty, so their sum is 0.
        assertEquals(0, settle { vm.audio.value.size + vm.album.value.size + vm.artist.value.size + vm.folder.value.size })
    }

    /**
     * Makes one launchable app and one APK file, then loads both the APPLICATIONS and APK
     * repository sets.
     */
    private fun installNotesAndApk() {
        val info = ApplicationInfo().apply { packageName = "org.example.notes"; publicSourceDir = "/data/app/notes/base.apk" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info; versionName = "1.2" })
        // The launcher resolve-info carries the label "Notes". Without it the package is installed
        // but does not appear in the installed tab.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
            nonLocalizedLabel = "Notes"
            activityInfo = ActivityInfo().apply { packageName = info.packageName; name = "org.example.notes.Main"; applicationInfo = info }
        })
        // Goes into the Files collection with the package-archive MIME type, which is how the APK
        // tab finds it.
        row(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), "Download/tool.apk", "application/vnd.android.package-archive")
        runBlocking { repository.loadData(FileType.APPLICATIONS); repository.loadData(FileType.APK) }
    }

    @Test
    fun installedTabListsLaunchableAppsAndApkTabListsApkFiles() {
        installNotesAndApk()
        val vm = get<ApplicationViewModel>()

        // The name comes from the launcher label, the package from the package info, and the path
        // from publicSourceDir.
        assertEquals(listOf(Triple("Notes", "org.example.notes", "/data/app/notes/base.apk")), settle { vm.applications.value.map { Triple(it.name, it.packageName, it.path) } })
        // The title is the display name "tool.apk" without its extension.
        assertEquals(listOf("tool"), vm.apk.value.map { it.title })
    }

    /**
     * Builds on settle, so a tab's adapter has time to receive its list; a missing adapter counts
     * as 0.
     */
    private fun RecyclerView.count() = settle { adapter?.itemCount ?: 0 }

    @Test
    fun audioScreenListsEveryTabAndATappedTrackPlaysInThePlayer() {
        song("Music/b.mp3", "Blue", "Ann")
        song("Music/a.mp3", "Blue", "Bob")
        song("Podcasts/c.mp3", "Talk", "Ann")
        runBlocking { repository.loadData(FileType.AUDIO) }
        val screen = Robolectric.buildActivity(AudioActivity::class.java).setup().get()
        val tracks = screen.findViewById<RecyclerView>(R.id.trackRecyclerView)
        val pager = screen.findViewById<ViewPager>(R.id.audioViewPager)
        val lists = listOf(R.id.trackRecyclerView, R.id.albumRecyclerView, R.id.artistRecyclerView, R.id.folderRecyclerView)
        // Switching pages makes each tab's fragment exist before its list is read. The counts are
        // 3 tracks, 2 albums (Blue, Talk), 2 artists (Ann, Bob) and 2 folders (Music, Podcasts).
        assertEquals(listOf(3, 2, 2, 2), lists.mapIndexed { tab, id -> pager.currentItem = tab; screen.findViewById<RecyclerView>(id).count() })

        pager.currentItem = 0
        val rows = tracks.adapter!!
        // Creates and binds row 1 by hand and clicks it, so the adapter's own click wiring runs
        // without a layout pass.
        rows.createViewHolder(tracks, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }.itemView.performClick()
        // Drains the whole queue of started activities until it returns null, because the player
        // may not be the first intent started.
        val started = settle { generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList() }
        assertTrue(started.toString(), SimplePlayerActivity::class.java.name in started)
        // The holder keeps the tapped row's index and the full track list it came from: position 1
        // of 3 tracks.
        get<ManagerStatesHolder>().let { assertEquals(1 to 3, it.audioPosition to it.audioList!!.size) }
    }

    @Test
    fun applicationScreenListsTheInstalledAppAndTheApk() {
        installNotesAndApk()
        val screen = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val installed = screen.findViewById<RecyclerView>(R.id.installedRecyclerView)
        assertEquals(1, installed.count())
        // Uninstalling the selected app lists the apps again once the uninstaller answers.
        installed.adapter!!.let { rows -> rows.createViewHolder(installed, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView.performLongClick() }
        screen.findViewById<View>(R.id.btnUnInstall).performClick()
        val uninstall = shadowOf(screen).nextStartedActivityForResult
        // Dropping the launcher entry makes the package look uninstalled before the screen reloads
        // in answer to the result.
        shadowOf(app.packageManager).removeResolveInfosForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "org.example.notes")
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null)
        assertEquals(0, installed.count())
        // Page 1 of the app pager is the APK tab, which must still list tool.apk.
        screen.findViewById<ViewPager>(R.id.appViewPager).currentItem = 1
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.apkRecyclerView).count())
    }
}
