/*
 * Drives the safe-folder screens under Robolectric: creating a PIN or pattern lock and a security
 * question, verifying the lock, recovering through the question, hiding files and folders, and
 * restoring or deleting them. Lock state lives in PrefUtils and outlives each test, so noLock
 * clears it before every test and lockWithPin seeds a known PIN, question and answer. Each screen
 * is launched with the intent the previous screen started, and next() reads the screen that
 * follows. Asynchronous file and database work is polled with the shared waitFor. Safe-folder
 * records go through the InsertSafeUseCase and GetSafeUseCase that Koin provides, and test files
 * live under the external-storage directory Secret.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.widget.CompoundButton
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting.SettingActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.setting.safe_folder.SettingSafeFolderFragment
import com.file.manager.file.organizer.file.explorer.manage.files.waitFor
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.andrognito.patternlockview.PatternLockView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.LockType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.photosHiddenFolderPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.GetSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.InsertSafeUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.question.QuestionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_lock.VerifyLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_question.VerifyQuestionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.confirmation.ConfirmationSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question.ForgetQuestionSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.create.pattern.PatternLockFragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.create.pin.PinLockFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The safe folder's lock set-up, unlock, forgot-password and hide/restore as the app's screens run them. */
@RunWith(RobolectricTestRunner::class)
class SafeFolderScreensTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * mkdirs() returns false and changes nothing when the directory already exists.
     */
    private val root = File(Environment.getExternalStorageDirectory(), "Secret").apply { mkdirs() }

    /** The app's preferences outlive each test's application in this JVM: a first use starts without a lock. */
    @Before
    fun noLock() {
        // The tests read -1 back as "no lock set", for example after a mismatched entry or a
        // cleared lock.
        PrefUtils.lockType = -1
        PrefUtils.pin = ""
        PrefUtils.pattern = ""
    }

    /**
     * The default intent carries no extras.
     */
    private fun <A : Activity> launch(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The declared non-null Intent return throws when nothing was started; tests that expect no
     * start read the shadow queue directly instead.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Each character c is mapped by name to the keypad view with id number<c> and clicked in
     * order, so "1234" presses number1, number2, number3 and number4.
     */
    private fun View.digits(pin: String) = pin.forEach { click(resources.getIdentifier("number$it", "id", app.packageName)) }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private inline fun <reified S : DialogFragment> FragmentActivity.sheet(): View {
        // Waits until a fragment of type S exists and has a view, then returns the view of the
        // last such fragment, which is the newest one shown.
        waitFor { supportFragmentManager.fragments.any { it is S && it.view != null } }
        return supportFragmentManager.fragments.last { it is S }.requireView()
    }

    /**
     * The create-lock flow hosts its pages in a nav host; the first child fragment is the page on
     * screen.
     */
    private fun CreateLockActivity.page(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /** Draws through the cells (row * 3 + column) of a 300 px pattern view. */
    private fun PatternLockView.draw(vararg cells: Int) {
        // The view is measured and laid out at 300×300 so its cells have positions before any
        // touch arrives.
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 300)
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, c ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Cell c sits at column c % 3 and row c / 3, and the touch hits its centre; cell 5,
            // for example, goes to (250, 150). The first cell is a DOWN event and the rest are
            // MOVE events, all sharing one timestamp.
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, c % 3 * 100 + 50f, c / 3 * 100 + 50f, 0))
        }
        // The UP event ends the gesture, and that is when the view reports the drawn pattern.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun lockWithPin() {
        PrefUtils.lockType = LockType.PIN.ordinal
        PrefUtils.pin = "1234"
        // Question index 2 is the one the forgot-password test expects to be shown as
        // what_is_your_favorite_dish, with "pizza" as its answer.
        PrefUtils.question = 2
        PrefUtils.questionReply = "pizza"
    }

    /**
     * allData holds the rows without any headers, so this returns only the listed paths.
     */
    private fun SafeFolderActivity.rows() = recycleAdapter.allData.map { it.path }
    /**
     * Long-presses the row whose BaseDocumentFile has [path]; a miss gives index -1, and the !! in
     * press then throws.
     */
    private fun SafeFolderActivity.select(path: String) =
        binding.safeFolderRecyclerView.press(recycleAdapter.dataList.indexOfFirst { (it.baseModel as? BaseDocumentFile)?.path == path })

    private fun RecyclerView.press(pos: Int) {
        scrollToPosition(pos)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Laying out at 1080×1920 after the scroll binds a view holder for [pos]; the long click
        // starts selection mode.
        findViewHolderForAdapterPosition(pos)!!.itemView.performLongClick()
    }

    @Test
    fun firstUseSetsAPinTwiceThenAQuestionAndOpensTheSafeFolder() {
        val create = launch(CreateLockActivity::class.java)
        // Picks the PIN option on the first create-lock page; the navigation is asynchronous,
        // hence the wait.
        create.page().requireView().click(R.id.pin)
        waitFor { create.page() is PinLockFragment }
        val pin = create.page().requireView()
        pin.digits("1234")
        // The second entry "4321" does not match the first, so it toasts and saves no lock.
        pin.digits("4321")
        assertEquals(app.getString(R.string.pin_is_not_matching), toast())
        assertEquals(-1, PrefUtils.lockType)
        // A third entry "1234" is saved, so after a mismatch the first PIN is kept and the next
        // entry is compared against it.
        pin.digits("1234")
        assertEquals(LockType.PIN.ordinal, PrefUtils.lockType)
        assertEquals("1234", PrefUtils.pin)
        val next = create.next()
        assertEquals(QuestionActivity::class.java.name, next.component!!.className)

        val question = launch(QuestionActivity::class.java, next)
        // Spinner index 3 and " Rex " are stored as 3 and "Rex", so the answer is trimmed before
        // saving.
        question.binding.spinnerQuestions.setSelection(3)
        question.binding.etAnswer.setText(" Rex ")
        question.binding.btnSave.performClick()
        assertEquals(3, PrefUtils.question)
        assertEquals("Rex", PrefUtils.questionReply)
        // After the question is saved the flow goes on to the safe folder itself.
        assertEquals(SafeFolderActivity::class.java.name, question.next().component!!.className)
    }

    @Test
    fun firstUseSetsAPatternDrawnTwice() {
        val create = launch(CreateLockActivity::class.java)
        create.page().requireView().click(R.id.pattern)
        waitFor { create.page() is PatternLockFragment }
        val view = create.page().requireView().findViewById<PatternLockView>(R.id.patternLockView)
        // A three-dot pattern is refused with a toast and does not count as the first drawing.
        view.draw(0, 1, 2)
        assertEquals(app.getString(R.string.connect_at_least_4_dots), toast())
        view.draw(0, 1, 2, 5, 8)
        // 0-3-6-7-8 does not match 0-1-2-5-8, so nothing is saved.
        view.draw(0, 3, 6, 7, 8)
        assertEquals(app.getString(R.string.patter_is_not_matching), toast())
        assertEquals(-1, PrefUtils.lockType)
        // Redrawing the first pattern saves it; the stored pattern is the cell indexes joined,
        // here "01258".
        view.draw(0, 1, 2, 5, 8)
        assertEquals(LockType.PATTERN.ordinal, PrefUtils.lockType)
        assertEquals("01258", PrefUtils.pattern)
        assertEquals(QuestionActivity::class.java.name, create.next().component!!.className)
    }

    @Test
    fun verifyLockRefusesAWrongPinAndOpensTheSafeFolderOnTheRightOne() {
        lockWithPin()
        val verify = launch(VerifyLockActivity::class.java)
        // The fourth digit triggers the check without any submit button; "1111" toasts, keeps the
        // screen open and starts nothing.
        verify.window.decorView.digits("1111")
        assertEquals(app.getString(R.string.re_enter_your_pin), toast())
        assertFalse(verify.isFinishing)
        assertEquals(null, shadowOf(verify).nextStartedActivity)
        // The right PIN opens the safe folder and finishes the verify screen.
        verify.window.decorView.digits("1234")
        assertEquals(SafeFolderActivity::class.java.name, verify.next().component!!.className)
        assertTrue(verify.isFinishing)
    }

    @Test
    fun forgotPasswordChecksTheAnswerAndForgetQuestionWipesTheSafeFolder() {
        lockWithPin()
        val verify = launch(VerifyLockActivity::class.java)
        verify.binding.btnForget.performClick()
        val next = verify.next()
        assertEquals(VerifyQuestionActivity::class.java.name, next.component!!.className)

        val question = launch(VerifyQuestionActivity::class.java, next)
        // The question shown is the one stored as index 2 by lockWithPin.
        assertEquals(app.getString(R.string.what_is_your_favorite_dish), question.binding.txtQuestion.text.toString())
        question.binding.edtAnswer.setText("soup")
        question.binding.btnSave.performClick()
        // A wrong answer only toasts; the lock stays set.
        assertEquals(app.getString(R.string.wrong_answer), toast())
        assertEquals(LockType.PIN.ordinal, PrefUtils.lockType)
        question.binding.edtAnswer.setText("pizza")
        question.binding.btnSave.performClick()
        // The right answer clears the lock and sends the user to create a new one.
        assertEquals(-1, PrefUtils.lockType)
        assertEquals(CreateLockActivity::class.java.name, question.next().component!!.className)

        lockWithPin()
        // Seeds one safe-folder record straight through the use case on the IO dispatcher, so
        // there is something for the wipe to remove.
        runBlocking(Dispatchers.IO) { get<InsertSafeUseCase>()(listOf(SafeFolder(0, "/a.txt", "/b.txt", FileType.DOCUMENT))) }
        val again = launch(VerifyQuestionActivity::class.java)
        again.binding.btnForget.performClick()
        // The forget button on the question screen opens ForgetQuestionSheet; ticking its
        // permanent box and confirming clears the lock.
        again.sheet<ForgetQuestionSheet>().apply { findViewById<CheckBox>(R.id.permanentCheckBox).isChecked = true; click(R.id.btnPositive) }
        assertEquals(-1, PrefUtils.lockType)
        assertEquals(CreateLockActivity::class.java.name, again.next().component!!.className)
        // The wipe is asynchronous, so this polls until the first emission of the safe-folder flow
        // is empty.
        waitFor { runBlocking(Dispatchers.IO) { get<GetSafeUseCase>()().first() }.isEmpty() }
    }

    @Test
    fun lockFromTheStorageSelectionHidesAFileWhichTheSafeFolderRestoresOrDeletes() {
        lockWithPin()
        listOf("a.jpg", "b.txt").forEach { File(root, it).writeText(it) }
        // Browses [root] directly as an OTHER storage path.
        val storage = launch(StorageActivity::class.java, Intent(app, StorageActivity::class.java).putExtra("type", "OTHER").putExtra("path", root.path))
        waitFor { storage.storageAdapter.dataList.size == 2 }
        // The lambda reads the adapter on each call, so later checks see the current listing.
        val names = { storage.storageAdapter.dataList.map { (it.baseModel as Storage).name } }
        val list = storage.binding.recyclerView
        // Long-pressing selects the file; LOCK then asks for confirmation in a ConfirmationSheet.
        list.press(names().indexOf("a.jpg"))
        storage.handleAction(ActionType.LOCK)
        storage.sheet<ConfirmationSheet>().click(R.id.btnPositive)
        val hidden = File(app.photosHiddenFolderPath, "a.jpg")
        // Confirming moves the file into photosHiddenFolderPath and drops it from the listing.
        waitFor { hidden.exists() && names() == listOf("b.txt") }
        assertFalse(File(root, "a.jpg").exists())

        val safe = launch(SafeFolderActivity::class.java)
        // The safe folder lists the file by its hidden path.
        waitFor { safe.rows() == listOf(hidden.path) }
        safe.select(hidden.path)
        safe.binding.selectionLayout.btnRestore.performClick()
        // Restore moves it back to its old place with its content intact and empties the
        // safe-folder list.
        waitFor { File(root, "a.jpg").exists() && safe.rows().isEmpty() }
        assertEquals("a.jpg", File(root, "a.jpg").readText())
        assertFalse(hidden.exists())

        // a.jpg is back on disk, so the storage screen must reload before b.txt can be pressed at
        // its new index.
        storage.reload()
        waitFor { names().size == 2 }
        list.press(names().indexOf("b.txt"))
        storage.handleAction(ActionType.LOCK)
        storage.sheet<ConfirmationSheet>().click(R.id.btnPositive)
        val b = File(app.photosHiddenFolderPath, "b.txt")
        // A non-image file also ends up in photosHiddenFolderPath, and the safe folder that is
        // already open shows it without being relaunched.
        waitFor { b.exists() && safe.rows() == listOf(b.path) }
        safe.select(b.path)
        safe.binding.selectionLayout.btnDelete.performClick()
        // Permanent delete from the safe folder needs a DeletePermanentSheet confirmation.
        safe.sheet<DeletePermanentSheet>().click(R.id.btnPositive)
        waitFor { safe.rows().isEmpty() }
        assertFalse(b.exists())
        // The deleted file is gone both from the hidden folder and from its old place.
        assertFalse(File(root, "b.txt").exists())
    }

    /** Settings → Safe folder, as the settings screen navigates to it. */
    private fun safeSettings(): View {
        val settings = launch(SettingActivity::class.java)
        // The settings pages live in a nav host; its child manager holds the page on screen.
        val host = settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        host.fragments.first().requireView().click(R.id.safeFolder)
        // Waits until the navigation has put the safe-folder settings page in place.
        waitFor { host.fragments.firstOrNull() is SettingSafeFolderFragment }
        return host.fragments.first().requireView()
    }

    @Test
    fun settingsChangeTheLockAfterTheOldPinIsVerified() {
        lockWithPin()
        val view = safeSettings()
        view.click(R.id.changeLock)
        // The start is read from the application's queue, not from an activity's.
        val next = shadowOf(app).nextStartedActivity
        // The update extra makes VerifyLockActivity lead to CreateLockActivity rather than to the
        // safe folder.
        assertTrue(next.getBooleanExtra("update", false))
        val verify = launch(VerifyLockActivity::class.java, next)
        verify.window.decorView.digits("1234")
        val create = launch(CreateLockActivity::class.java, verify.next().also { assertEquals(CreateLockActivity::class.java.name, it.component!!.className) })
        create.page().requireView().click(R.id.pattern)
        waitFor { create.page() is PatternLockFragment }
        val pattern = create.page().requireView().findViewById<PatternLockView>(R.id.patternLockView)
        // Two equal drawings confirm the pattern, so it replaces the PIN as the lock.
        repeat(2) { pattern.draw(2, 4, 6, 7) }
        assertEquals(LockType.PATTERN.ordinal to "2467", PrefUtils.lockType to PrefUtils.pattern)
    }

    @Test
    fun aTapAfterTheRightPinWhileChangingTheLockKeepsTheLock() {
        lockWithPin()
        val verify = launch(VerifyLockActivity::class.java, Intent(app, VerifyLockActivity::class.java).putExtra("update", true))
        // Once "1234" matches, CreateLockActivity is started; the fifth digit neither changes the
        // stored PIN nor starts anything else.
        verify.window.decorView.digits("12345")
        assertEquals(LockType.PIN.ordinal to "1234", PrefUtils.lockType to PrefUtils.pin)
        assertEquals(CreateLockActivity::class.java.name, verify.next().component!!.className)
        assertEquals(null, shadowOf(verify).nextStartedActivity)
    }

    @Test
    fun fingerprintTurnedOnInSettingsUnlocksThroughTheBiometricPrompt() {
        lockWithPin()
        PrefUtils.isFingerEnable = false
        // Makes the device report fingerprint hardware, one enrolled fingerprint and biometric
        // authentication as available, so the settings switch can be turned on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val switch = safeSettings().findViewById<View>(R.id.fingerPrint).findViewById<CompoundButton>(R.id.appSwitch)
        // The switch's listener writes the preference at once.
        switch.isChecked = true
        assertTrue(PrefUtils.isFingerEnable)

        val verify = launch(VerifyLockActivity::class.java)
        // With fingerprint on, VerifyLockActivity raises a BiometricPrompt by itself after launch.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.failCurrentSessionOnce()
        // One failed attempt only toasts authentication_failed; the screen waits for another try.
        waitFor { toast() == app.getString(R.string.authentication_failed) }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful attempt finishes the verify screen and opens the safe folder.
        waitFor { verify.isFinishing }
        assertEquals(SafeFolderActivity::class.java.name, verify.next().component!!.className)

        // The settings switch is still live and turns the preference off again.
        switch.isChecked = false
        assertFalse(PrefUtils.isFingerEnable)
    }

    /** No screen of the app selects folders for the lock, so the folder goes in through the app's InsertSafeTask. */
    @Test
    fun aHiddenFolderIsListedAndRestoredFromTheSafeFolder() {
        lockWithPin()
        File(root, "Album/Sub").mkdirs()
        // Two levels, Album/x.txt and Album/Sub/y.txt, check that nested content moves with the
        // folder.
        File(root, "Album/x.txt").writeText("x"); File(root, "Album/Sub/y.txt").writeText("y")
        val safe = launch(SafeFolderActivity::class.java)
        // Set only after the records are inserted, so the wait below cannot pass before the
        // database write.
        var done = false
        InsertSafeTask(safe, object : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
            override fun onPostExecute(result: List<SafeFolder>) {
                // Stores the task's result the same way the screens do, blocking the callback's
                // thread until the insert finishes.
                runBlocking { get<InsertSafeUseCase>()(result) }
                done = true
            }

            // Rethrows so that a failing task fails the test.
            override fun onError(e: Throwable) = throw e
        }).execute(listOf(File(root, "Album").path))
        val hidden = File(app.photosHiddenFolderPath, "Album")
        waitFor { done && safe.rows() == listOf(hidden.path) }
        assertFalse(File(root, "Album").exists())
        // The whole tree moved under the hidden path, and the nested file kept its content.
        assertEquals("y", File(hidden, "Sub/y.txt").readText())

        safe.select(hidden.path)
        safe.binding.selectionLayout.btnRestore.performClick()
        waitFor { safe.rows().isEmpty() }
        // Restore rebuilds both levels at the old location and leaves nothing under the hidden
        // path.
        assertEquals("x", File(root, "Album/x.txt").readText())
        assertEquals("y", File(root, "Album/Sub/y.txt").readText())
        assertFalse(hidden.exists())
    }
}
