/*
 * Drives the app's real activities and fragments under Robolectric to check what home, its drawer,
 * settings, rating, personalize and crash screens show and which activity each tap starts. Tests
 * seed state through PrefUtils and, via KoinComponent's get, AppDataStore and RecentRepository
 * before building an activity. Helpers step the main looper in 200 ms slices, poll with waitFor
 * for work that finishes off the main thread, and read results from started intents, adapter rows
 * and their texts.
 */
package com.file.manager.file.organizer.file.explorer.manage.files

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PersonalizeTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sizeThousand
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.app_language.AppLanguageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.crash.ErrorActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.other_storage.OtherStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize.PersonalizeActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium.PremiumActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting.SettingActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.splash.SplashActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.language.LanguageSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rating.RatingSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.HomeFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more.MoreFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.setting.SettingFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentSwitchView
import com.simplemobiletools.commons.extensions.internalStoragePath
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The home screen, its drawer and the screens it leads to, as a user meets them after the start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper tasks due within the next 200 ms of looper time, so posted and briefly
     * delayed work completes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Polls up to 200 rounds of 20 ms real sleep plus a looper idle, giving background work about
     * 4 s of wall time; the last assert fails with the condition still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) { if (condition()) return; Thread.sleep(20); idle() }
        assertTrue(condition())
    }

    /** A later run with all-files access: home loads without sheets. */
    private fun main(): Pair<MainActivity, HomeFragment> {
        PrefUtils.isFirst = true
        // Grants all-files access through app ops for this app's own uid and package, before the
        // activity is built.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to shown(main) as HomeFragment
    }

    /**
     * The primary fragment of the activity's primary fragment, or its first child when none is set
     * as primary.
     */
    private fun shown(main: FragmentActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            ?: main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /**
     * Scrolling only records the position, so the list is measured and laid out at 1080x1920 to
     * create and bind that row's holder; the !! fails if it still has none.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The rows the app's adapter makes for each of its items, each bound as on screen. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.Adapter<*>.rows(parent: ViewGroup): List<View> = (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(parent, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    }

    /**
     * Texts of every TextView in the subtree, depth first in child order; other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun sections(home: HomeFragment): List<View> {
        val list = home.requireView().findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitFor { list.adapter!!.itemCount >= 3 }
        return list.adapter!!.rows(list)
    }

    /**
     * Null when the section has no list with that id, which lets callers try another id with ?:.
     */
    private fun inner(section: View, id: Int) = section.findViewById<RecyclerView>(id)?.let { it.adapter!!.rows(it) }

    /**
     * nextStartedActivity takes each recorded start once, so a call sees only starts since the
     * last one; a chooser is unwrapped to the intent it carries in EXTRA_INTENT.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }

    @Test
    fun dashboardShowsStorageCategoriesRecentsAndUtilities() {
        val path = app.internalStoragePath
        val host = File(path)
        // StatFs for the storage path reports the host disk's own sizes in 4096-byte blocks, so
        // the free space shown can be predicted below.
        ShadowStatFs.registerStats(path, (host.totalSpace / 4096).toInt(), (host.freeSpace / 4096).toInt(), (host.usableSpace / 4096).toInt())
        val saved = listOf(HomeCatTypes.ZIP, HomeCatTypes.IMAGES, HomeCatTypes.APPLICATION, HomeCatTypes.VIDEOS, HomeCatTypes.DOWNLOAD)
        runBlocking(Dispatchers.IO) {
            get<AppDataStore>().updateHomeCategories(saved)
            // Recent n carries n and n * 1000 in its last two number fields, so the expected rows
            // r4, r3, r2 are the three highest in falling order.
            get<RecentRepository>().insert((1..4).map { RecentEntity(0, "r$it.jpg", "$path/r$it.jpg", 1, it.toLong(), "IMAGE", it * 1000L) })
        }
        val (_, home) = main()
        // With recents present home has four sections; the destructuring takes them in list order.
        waitFor { sections(home).size == 4 }
        val (recent, categories, storage, utilities) = sections(home)
        assertEquals(listOf("r4.jpg", "r3.jpg", "r2.jpg"), inner(recent, R.id.homeRecentRecyclerView)!!.map { texts(it).first { t -> t.endsWith(".jpg") } })
        // The five saved categories in saved order, then MORE, each compared by its row's first
        // text.
        assertEquals((saved + HomeCatTypes.MORE).map { app.getString(it.title) }, inner(categories, R.id.homeCategoryRecyclerView)!!.map { texts(it).first() })
        // Free space is rounded down to whole blocks as registered with ShadowStatFs before
        // formatting; 10,000 bytes free counts as 8,192.
        val free = (host.freeSpace / 4096 * 4096).sizeThousand()
        assertTrue(texts(storage).toString(), "$free GB free" in texts(storage))
        assertEquals(3, inner(utilities, R.id.homeUtilityRecyclerView)!!.size)
    }

    @Test
    fun eachTileOpensItsScreen() {
        val (main, home) = main()
        waitFor { sections(home).size == 3 }
        // Each section becomes its tiles: category rows, utility rows or, for the section with
        // neither list, its two storage views.
        val tiles = sections(home).flatMap { s ->
            inner(s, R.id.homeCategoryRecyclerView) ?: inner(s, R.id.homeUtilityRecyclerView)
                ?: listOf(s.findViewById(R.id.internalStorage), s.findViewById<View>(R.id.otherStorage))
        }
        // Idling after each click and consuming the recorded start make each entry only that
        // tile's activity, or null when it started none.
        val opened = tiles.map { it.performClick(); idle(); started(main)?.component?.className }
        // The null entry is a tile that starts no activity; after all taps the fragment shown is
        // MoreFragment.
        assertEquals(listOf(CategoryActivity::class.java, CategoryActivity::class.java, AudioActivity::class.java, DownloadActivity::class.java,
            DocumentActivity::class.java, null, StorageActivity::class.java, OtherStorageActivity::class.java,
            CreateLockActivity::class.java, FavoriteActivity::class.java, RecycleBinActivity::class.java).map { it?.name }, opened)
        assertTrue(shown(main) is MoreFragment)
    }

    @Test
    fun drawerItemsOpenTheirScreensSheetsAndIntents() {
        val (main, home) = main()
        // The drawer's buttons live in the NavigationView's first header view, not in its menu.
        val drawer = home.requireView().findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView).getHeaderView(0)
        // Returns what the tap started, or null when it opened a sheet or nothing.
        fun tap(id: Int): Intent? { drawer.findViewById<View>(id).performClick(); idle(); return started(main) }
        assertEquals(StorageActivity::class.java.name, tap(R.id.btnInternalStorage)!!.component!!.className)
        assertEquals(PremiumActivity::class.java.name, tap(R.id.layoutPremium)!!.component!!.className)
        assertEquals(CreateLockActivity::class.java.name, tap(R.id.btnSafeFolder)!!.component!!.className)
        assertEquals(RecycleBinActivity::class.java.name, tap(R.id.btnRecycleBin)!!.component!!.className)
        assertEquals(FavoriteActivity::class.java.name, tap(R.id.btnFavorite)!!.component!!.className)
        val mail = tap(R.id.btnFeedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(app.getString(R.string.app_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val share = tap(R.id.btnShareApp)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.packageName))
        // Rate Us starts no activity; it adds a RatingSheet to home's child fragments instead.
        assertNull(tap(R.id.btnRateUs))
        assertTrue(home.childFragmentManager.fragments.any { it is RatingSheet })
        val opened = tap(R.id.btnSetting)!!
        assertEquals(SettingActivity::class.java.name, opened.component!!.className)
        // Back, then the toolbar's up button: each closes Settings alone, and home stays.
        listOf<(SettingActivity) -> Unit>({ it.onBackPressedDispatcher.onBackPressed() },
            { it.findViewById<ViewGroup>(R.id.settingToolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt) }.first { b -> b is android.widget.ImageButton }.performClick() }).forEach { press ->
            val settings = Robolectric.buildActivity(SettingActivity::class.java, opened).setup().get()
            idle()
            assertTrue(shown(settings) is SettingFragment)
            press(settings)
            idle()
            assertTrue(settings.isFinishing)
            // MainActivity is checked too, so a press that also closed the caller would fail.
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun morePageListsItsSections() {
        val (main, home) = main()
        // Calls the category handler directly with MORE instead of tapping its tile, then reads
        // the page shown in home's place.
        home.onCatClick(HomeCatTypes.MORE)
        idle()
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.essentialsRecyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        val shownTexts = list.adapter!!.rows(list).flatMap { texts(it) }
        // Headings and the FTP title are looked for anywhere in all rows' texts, so their order
        // and rows are not checked.
        listOf(R.string.essentials, R.string.categories, R.string.transfer_files).forEach { assertTrue(app.getString(it) in shownTexts) }
        assertTrue(app.getString(HomeCatTypes.FTP.title) in shownTexts)
    }

    /**
     * Opens SettingActivity alone, with no caller, and returns it with the root view of the
     * fragment it shows.
     */
    private fun settings(): Pair<SettingActivity, View> {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        return activity to shown(activity).requireView()
    }

    @Test
    fun hiddenFilesSettingChangesStorageLists() {
        val dir = File(app.internalStoragePath, "Hid").apply { mkdirs() }
        File(dir, ".secret").writeText("s"); File(dir, "plain.txt").writeText("p")
        fun listed(): List<String> {
            // A new StorageActivity on the folder for each call, so each listing reflects the
            // hidden-files setting at that moment.
            val storage = Robolectric.buildActivity(StorageActivity::class.java,
                Intent(app, StorageActivity::class.java).putExtra("type", "OTHER").putExtra("path", dir.path)).setup().get()
            waitFor { storage.storageAdapter.dataList.isNotEmpty() }
            return storage.storageAdapter.dataList.map { (it.baseModel as com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage).name }
        }
        PrefUtils.hiddenFiles = false
        assertEquals(listOf("plain.txt"), listed())
        val (_, view) = settings()
        // Setting isChecked without a click is enough: the next assert shows the switch's listener
        // stores the preference at once.
        view.findViewById<HomeComponentSwitchView>(R.id.hidden).findViewById<android.widget.CompoundButton>(R.id.appSwitch).isChecked = true
        assertTrue(PrefUtils.hiddenFiles)
        assertEquals(setOf(".secret", "plain.txt"), listed().toSet())
    }

    @Test
    fun languageRestartsTheAppInTheChosenLocale() {
        val (activity, view) = settings()
        view.findViewById<View>(R.id.language).performClick()
        idle()
        val sheet = shown(activity).childFragmentManager.fragments.first { it is LanguageSheet }.requireView()
        // Row 2 is the third language; row lays out the sheet's list first so that holder exists.
        sheet.findViewById<RecyclerView>(R.id.languageRecyclerView).row(2).performClick()
        idle()
        // The row index is stored as the app language, and the restarted MainActivity must use the
        // locale at that index in LanguageData.appLanguageCodeList.
        assertEquals(2, PrefUtils.appLanguage)
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(LanguageData.appLanguageCodeList[2], restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun privacyAndTermsOpenTheirLinks() {
        val (activity, view) = settings()
        view.findViewById<View>(R.id.privacyPolicy).performClick()
        // Each link is the data of the intent started right after its click.
        assertEquals(app.getString(R.string.privacy_link), shadowOf(activity).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.terms).performClick()
        assertEquals(app.getString(R.string.term_condition_link), shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Shows a fresh RatingSheet on home, taps its bar at the given fraction of its width and
     * returns what that started; the bar is measured and laid out by hand because it has no size
     * yet.
     */
    private fun rate(main: MainActivity, home: HomeFragment, fraction: Float): Intent? {
        RatingSheet.getInstance(false) {}.show(home.childFragmentManager, "")
        idle()
        val bar = home.childFragmentManager.fragments.last { it is RatingSheet }.requireView().findViewById<View>(R.id.ratingBar)
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        val x = bar.measuredWidth * fraction
        // A DOWN then UP at the same x, with y 1 inside the bar, acts as a tap at that point.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, 1f, 0)) }
        idle()
        return started(main)
    }

    @Test
    fun highRatingOpensTheStoreAndLowRatingFeedback() {
        val (main, home) = main()
        // A near-full rating opens the Play Store listing for this package; one at 0.3 of the
        // width opens feedback mail.
        val store = rate(main, home, 0.99f)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        assertEquals(Intent.ACTION_SENDTO, rate(main, home, 0.3f)!!.action)
    }

    @Test
    fun backOnHomeRatesOncePerDayThenAsksAgainBeforeExit() {
        // Both rating prefs are reset so earlier state cannot keep the first back press from
        // showing the sheet.
        PrefUtils.isRatingDone = false
        PrefUtils.rating = 0L
        var (main, home) = main()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val sheet = home.childFragmentManager.fragments.single { it is RatingSheet }
        // Showing the sheet stores a nonzero value, which the second run relies on: its back press
        // exits without a sheet.
        assertTrue(PrefUtils.rating > 0L)
        sheet.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(main.isFinishing)

        main().let { main = it.first }
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // With rating done the sheet is skipped and a two-press exit applies: the first press only
        // shows the tap-again toast.
        PrefUtils.isRatingDone = true
        main().let { main = it.first }
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(app.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun personalizeSavesOnlyFiveCategoriesThenGoesHome() {
        // With isPersonal false, Done on the language screen leads to PersonalizeActivity.
        PrefUtils.isPersonal = false
        val language = Robolectric.buildActivity(AppLanguageActivity::class.java).setup().get()
        language.findViewById<View>(R.id.btnDone).performClick()
        val next = shadowOf(language).nextStartedActivity
        assertEquals(PersonalizeActivity::class.java.name, next.component!!.className)
        val personalize = Robolectric.buildActivity(PersonalizeActivity::class.java, next).setup().get()
        val rows = personalize.findViewById<RecyclerView>(R.id.personalizeRecyclerView)
        fun pick(i: Int) = rows.row(i).performClick()
        (0 until 3).forEach(::pick)
        // Saving with three picked neither finishes nor starts anything; it succeeds only once
        // five are picked.
        personalize.findViewById<View>(R.id.btnSave).performClick()
        assertFalse(personalize.isFinishing)
        assertNull(shadowOf(personalize).nextStartedActivity)
        (3 until 5).forEach(::pick)
        personalize.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(personalize.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(personalize).nextStartedActivity.component!!.className)
        // Both enums must share the first five entry names, or valueOf throws; the save is
        // asynchronous, hence waitFor.
        val expected = PersonalizeTypes.entries.take(5).map { HomeCatTypes.valueOf(it.name) }
        waitFor { runBlocking(Dispatchers.IO) { get<AppDataStore>().homeCategories.first() } == expected }
    }

    @Test
    fun uncaughtExceptionOpensTheErrorScreenWhoseButtonRestartsTheApp() {
        val (main, _) = main()
        // Allows everything but turns System.exit into a SecurityException, so the crash handler's
        // exit cannot end the test JVM.
        val exits = object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }
        System.setSecurityManager(exits)
        try {
            // Calls the installed default handler directly; runCatching swallows the exception its
            // exit raises.
            runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
            // The error screen is started from the application, not the activity, and carries the
            // stack trace in its intent.
            val error = shadowOf(app).nextStartedActivity
            assertEquals(ErrorActivity::class.java.name, error.component!!.className)
            assertTrue(main.isFinishing)
            assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(error)!!.contains("boom"))
            val screen = Robolectric.buildActivity(ErrorActivity::class.java, error).setup().get()
            screen.findViewById<View>(R.id.customactivityoncrash_error_activity_more_info_button).performClick()
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "boom" in it })
            // Wrapped in runCatching so a thrown exit cannot end the test before the recorded
            // start is checked.
            runCatching { screen.findViewById<View>(R.id.customactivityoncrash_error_activity_restart_button).performClick() }
            assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            // Removed in finally so a failed assert cannot leave exits blocked for later tests in
            // the JVM.
            System.setSecurityManager(null)
        }
    }
}
