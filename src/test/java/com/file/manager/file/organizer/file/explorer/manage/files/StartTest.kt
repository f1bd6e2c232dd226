/*
 * Drives the app's launch path under Robolectric: splash to its next screen, then the main
 * activity's home fragment with its boarding and permission sheets, and the answer to the
 * all-files-access request. The helpers share the main looper. idle advances it on the fake clock,
 * waitFor polls while idling, and home reaches the HomeFragment inside the navigation host. Each
 * test sets the PrefUtils flags and the app-op mode before it builds an activity. The sheet must
 * be showing before tapGrant clicks it. The mode must be changed before the settings result is fed
 * back.
 */
package com.file.manager.file.organizer.file.explorer.manage.files

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium.PremiumActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.splash.SplashActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.boarding.BoardingSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.permission.PermissionSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper work that falls due within the given seconds of fake time, one second by
     * default.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Checks up to 100 times, each time sleeping 50 ms of real time and idling one fake second.
     * Background threads get about 5 s of wall time in all, then there is one last check. It
     * returns the outcome instead of throwing, and inside this class it is used in place of the
     * top-level waitFor.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) { if (condition()) return true; Thread.sleep(50); idle() }
        return condition()
    }

    /**
     * Each call builds a new splash and idles 12 s so its delayed start can fire. It returns the
     * started activity's class name, or null if none was started.
     */
    private fun nextFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(12)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    /**
     * primaryNavigationFragment is the navigation host, and its child manager holds HomeFragment.
     * The !! and first both throw if either is missing.
     */
    private fun home(activity: FragmentActivity): HomeFragment {
        idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is HomeFragment } as HomeFragment
    }

    /**
     * single() fails if there is no permission sheet or more than one.
     */
    private fun tapGrant(home: HomeFragment) {
        home.childFragmentManager.fragments.filterIsInstance<PermissionSheet>().single().requireView()
            .findViewById<View>(R.id.btnGrant).performClick()
        idle()
    }

    /**
     * Sets the manage-external-storage app-op for this app's uid. IGNORED makes the app ask, and
     * ALLOWED is set before the result comes back.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun firstRunGoesHomeThroughBoardingAndPermission() {
        assertEquals(MainActivity::class.java.name, nextFromSplash())
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        val boarding = home.childFragmentManager.fragments.filterIsInstance<BoardingSheet>().single()
        boarding.dismiss()
        idle()
        tapGrant(home)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Answers the request with the very intent the activity started for a result, marked
        // RESULT_OK.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val list = home.requireView().findViewById<RecyclerView>(R.id.homeRecyclerView)
        // Passes once the home list has at least three rows, within waitFor's window.
        assertTrue(waitFor { list.adapter!!.itemCount >= 3 })
    }

    @Test
    fun permissionDeniedClosesTheApp() {
        // With isFirst true, grant is tapped without dismissing any boarding sheet, unlike the
        // first-run test.
        PrefUtils.isFirst = true
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapGrant(home(main))
        // A cancelled answer from the settings screen must leave the activity finishing.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun laterRunsShowThePremiumPromptOncePerDay() {
        PrefUtils.isFirst = true
        PrefUtils.isLanguageDone = true
        assertEquals(PremiumActivity::class.java.name, nextFromSplash())
        // A second splash in the same run skips the prompt and goes to MainActivity.
        assertEquals(MainActivity::class.java.name, nextFromSplash())
    }
}
