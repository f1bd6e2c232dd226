/*
 * Drives the main, premium, More and FTP screens under Robolectric and checks the premium state
 * and the next started activity that each tap produces. main() builds MainActivity and page()
 * finds the fragment on screen inside the navigation host. Tests tap views, then read the intent
 * each tap queued through next() and build the target activity from it by hand. The owned set is
 * read by reflection from a static field of BillingProcessor and decides whether a plan counts as
 * bought, and storeForgets empties it after every test. The push test sends one RemoteMessage to
 * MessagingService twice, before and after the promoted package is installed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.BillingProcessor
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server.FtpServerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.HomeFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more.MoreFragment
import com.google.firebase.messaging.RemoteMessage
import com.melvalio.notifications.firebase.MessagingService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The premium screen on the unpaid billing stand-in, the premium paths once a test marks a plan owned, the FTP upsell and push. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by [seconds] and runs every task that falls due, so posted
     * and delayed UI work finishes before the next assertion.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun main(): MainActivity {
        PrefUtils.isFirst = true
        // Sets the all-files storage app-op to MODE_ALLOWED for this app's uid, so any check of
        // that op during launch sees it allowed.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // setup() runs create, start and resume; the idle() after it lets work posted during
        // start-up run before the caller looks at fragments.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The primary navigation fragment is the nav host, and the first fragment in its child manager
     * is the page on screen; the !! throws if no primary navigation fragment is set.
     */
    private fun MainActivity.page() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /** Taps the More page's tile named by [title] as the user does. */
    private fun MoreFragment.tap(title: Int) {
        // The list's items may arrive asynchronously.
        val list = requireView().findViewById<RecyclerView>(R.id.essentialsRecyclerView)
        // Polls up to 100 rounds, each a 20 ms sleep plus a one-second looper idle, while the
        // adapter is empty; once it has items the remaining rounds do nothing, and if it stays
        // empty the empty range below makes firstNotNullOf throw.
        repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(20); idle() } }
        (list.adapter!!.itemCount - 1 downTo 0).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // Tries each position from last to first, scrolling and laying the list out at
            // 1080×1920 so that position gets a bound view holder; the first row whose txtName
            // equals getString(title) is clicked, and firstNotNullOf throws if no row matches.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.txtName)?.text?.toString() == getString(title) }
        }.performClick()
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one; it returns
     * null when nothing is queued.
     */
    private fun MainActivity.next() = shadowOf(this).nextStartedActivity

    /** Test-only: the stand-in's store now says this user owns the plan. */
    @Suppress("UNCHECKED_CAST")
    private val owned = BillingProcessor::class.java.getDeclaredField("owned").apply { isAccessible = true }.get(null) as MutableSet<String>

    /**
     * The owned set is static, so without this a bought plan from one test would carry into every
     * later test in the same JVM.
     */
    @After
    fun storeForgets() = owned.clear()

    @Test
    fun unpaidPlansEndCancelledWithNothingUnlocked() {
        val main = main()
        (main.page() as HomeFragment).requireView().findViewById<View>(R.id.btnPremium).performClick()
        // Robolectric only records the start, so the recorded intent is used to build
        // PremiumActivity by hand.
        val intent = main.next()
        assertEquals(PremiumActivity::class.java.name, intent.component?.className)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle()
        // Each plan button is tapped with nothing owned, and idle() runs after each tap so any
        // callback it posts completes before the next tap.
        with(premium.binding) { listOf(btnOneTime, btnMonthly, btnYearly).forEach { it.performClick(); idle() } }
        // With no plan bought, premium stays off and the screen stays open, yet isPremiumDone is
        // set.
        assertFalse(PrefUtils.isPremium)
        assertFalse(premium.isFinishing)
        assertTrue(PrefUtils.isPremiumDone)
    }

    @Test
    fun ownedPlanTurnsPremiumOn() {
        // The product id is added before main() builds MainActivity, and isPremium is checked
        // right after launch.
        owned.add("yearly_sub")
        val main = main()
        assertTrue(PrefUtils.isPremium)
        val home = main.page() as HomeFragment
        // Premium users get the native-or-banner container hidden on Home.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.layoutNativeOrBanner).visibility)
        home.requireView().findViewById<View>(R.id.btnPremium).performClick()
        // A second tap on premium only shows a toast; nothing is started.
        assertEquals("Already subscribed!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, main.next())
        // The switch to the More page is posted, so the looper is idled before page() is read.
        home.onCatClick(HomeCatTypes.MORE)
        idle()
        (main.page() as MoreFragment).tap(HomeCatTypes.FTP.title)
        // An owner reaches the FTP connections screen directly, without the upsell.
        assertEquals(FTPConnectionActivity::class.java.name, main.next().component?.className)
    }

    @Test
    fun firstFtpTapShowsTheUpsellThenTheFeature() {
        val main = main()
        (main.page() as HomeFragment).onCatClick(HomeCatTypes.MORE)
        idle()
        val more = main.page() as MoreFragment
        // The first Manage-on-PC tap opens PremiumActivity with is_manage set, in place of the
        // feature.
        more.tap(HomeCatTypes.MANAGE_ON_PC.title)
        val upsell = main.next()
        assertEquals(PremiumActivity::class.java.name, upsell.component?.className)
        assertTrue(upsell.getBooleanExtra("is_manage", false))
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, upsell).setup().get()
        // Backing out of that upsell starts FtpServerActivity and finishes the premium screen.
        premium.onBackPressed()
        assertEquals(FtpServerActivity::class.java.name, shadowOf(premium).nextStartedActivity.component?.className)
        assertTrue(premium.isFinishing)
        // The second tap goes straight to FtpServerActivity, so the upsell appears only once; the
        // FTP tile after it opens without an upsell too.
        more.tap(HomeCatTypes.MANAGE_ON_PC.title)
        assertEquals(FtpServerActivity::class.java.name, main.next().component?.className)
        more.tap(HomeCatTypes.FTP.title)
        assertEquals(FTPConnectionActivity::class.java.name, main.next().component?.className)
    }

    @Test
    fun pushPromotesAnAppOnlyWhileItIsNotInstalled() {
        // Granted up front so that the service is allowed to post a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val url = "https://play.google.com/store/apps/details?id=org.example.promoted"
        // Every push carries the same data; icon and feature point at files that do not exist.
        fun push() = service.onMessageReceived(
            RemoteMessage.Builder("topic").setData(
                mapOf("icon" to "file:///none.png", "title" to "Promoted", "short_desc" to "Short", "long_desc" to "Long",
                    "feature" to "file:///none.jpg", "app_url" to url)
            ).build()
        )
        push()
        idle()
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        // The notification's tap target is a VIEW intent whose data is app_url.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals(url, tap.dataString)
        // The notification uses the notification_app custom layout.
        assertEquals(R.layout.notification_app, posted.contentView.layoutId)

        // Clears the first notification, then installs a package whose name equals the id in
        // app_url.
        manager.cancelAll()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.promoted" })
        push()
        idle()
        // With that package installed, the same push posts nothing.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
