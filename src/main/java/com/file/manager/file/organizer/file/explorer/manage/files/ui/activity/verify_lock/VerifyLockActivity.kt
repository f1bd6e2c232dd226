/*
 * Asks the user to prove the stored lock, which is a pattern or a four-digit PIN depending on
 * PrefUtils.lockType, plus fingerprint when that is enabled. On success it opens
 * CreateLockActivity if started with the "update" extra set, otherwise SafeFolderActivity, and
 * then finishes. PIN keys build the code up in password, shown in otpView. A wrong pattern or PIN
 * shows toasts and resets the input. The forget button leads to VerifyQuestionActivity instead.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_lock

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.LockType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.FingerPrintManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityVerifyLockBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.SafeFolderActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_question.VerifyQuestionActivity
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast

class VerifyLockActivity : BaseActivity<ActivityVerifyLockBinding>(ActivityVerifyLockBinding::inflate) {
    /**
     * Digits typed so far, mirrored into otpView. appendDigitToPassword only adds a digit while
     * fewer than four are held.
     */
    private var password = ""
    private var lockType = LockType.PIN

    /**
     * Set from the "update" extra. When true, a successful check leads to CreateLockActivity
     * rather than the safe folder.
     */
    private var isPassword = false

    override fun ActivityVerifyLockBinding.bindViews() {
        isPassword = intent.getBooleanExtra("update", false)
        // Read before the button label and updateView, since both depend on it.
        lockType = LockType.fromPreference(PrefUtils.lockType)
        btnForget.text = if (lockType == LockType.PATTERN) {
           getString(AppResources.string.forget_pattern)

        } else {
           getString(AppResources.string.forget_pin)
        }
        // fingerPrintManager is lazy, so it is only built when fingerprint is enabled.
        if (PrefUtils.isFingerEnable) {

            fingerPrintManager.initFinger()
        }

        updateView()

    }

    override fun ActivityVerifyLockBinding.bindListeners() {
        verifyLockToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        btnForget.setOnClickListener {
            startActivity(createIntent(VerifyQuestionActivity::class.java))
            finish()
        }
        patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {


            }

            override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {


            }

            override fun onComplete(pattern: MutableList<PatternLockView.Dot>?) {
                // The drawn dots are turned into a string by the pattern library and compared with
                // the stored PrefUtils.pattern string.
                val password = PatternLockUtils.patternToString(patternLockView, pattern)
                if (PrefUtils.pattern == password) {
                    if(isPassword) {
                        startActivity(createIntent(CreateLockActivity::class.java))
                        finish()
                    }else{
                        startActivity(createIntent(SafeFolderActivity::class.java))
                        finish()
                    }
                } else {
                    toast(getString(AppResources.string.pattern_is_wrong))
                    toast(getString(AppResources.string.re_draw_your_pattern))
                    // Clearing lets the user draw again straight away.
                    patternLockView.clearPattern()

                }

            }

            override fun onCleared() {


            }

        })
        // Each key sends the first character of its own label, so the labels must start with their
        // digit.
        listOf(
            number0,
            number1,
            number2,
            number3,
            number4,
            number5,
            number6,
            number7,
            number8,
            number9
        ).forEach { textView ->
            textView.setOnClickListener {
                appendDigitToPassword(textView.text[0])
            }
        }


        deleteNumber.setOnClickListener {
            removeLastCharacterFromPassword()
        }
    }


    /**
     * Shows only the input that lockType needs and resets it. Any other lock type leaves the
     * layout untouched.
     */
    private fun updateView() {
        binding. apply {
            when (lockType) {
                LockType.PATTERN -> {
                    header.text = getString(AppResources.string.pattern)
                    header.text = getString(AppResources.string.draw_your_pattern)
                    pinLayout.beGone()
                    patternLockView.beVisible()
                    patternLockView.clearPattern()

                }

                LockType.PIN -> {
                    header.text = getString(AppResources.string.pin)
                    header.text = getString(AppResources.string.enter_your_pin)
                    pinLayout.beVisible()
                    patternLockView.beGone()
                    clearPinView()

                }

                else -> {}

            }
        }
    }

    /**
     * This callback runs after a successful fingerprint check and routes the same way as a correct
     * pattern or PIN.
     */
    private val fingerPrintManager: FingerPrintManager by lazy {
        FingerPrintManager(this) {
            if(isPassword) {
                startActivity(createIntent(CreateLockActivity::class.java))
                finish()
            }else{
                startActivity(createIntent(SafeFolderActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Example: keys 1, 2, 3 give "123", which is shown as typed. A fourth key 4 makes "1234",
     * which is compared with PrefUtils.pin. A match navigates and finishes; a mismatch clears the
     * input with toasts. The isFinishing guard ignores keys once navigation has started.
     */
    private fun appendDigitToPassword(digit: Char) {
        if (isFinishing) return

        if (password.length < 4) {
            password += digit
            binding.otpView.text = password
            if (password.length == 4) {
                if (PrefUtils.pin == password) {
                    if(isPassword) {
                        startActivity(createIntent(CreateLockActivity::class.java))
                        finish()
                    }else{
                        startActivity(createIntent(SafeFolderActivity::class.java))
                        finish()
                    }
                } else {
                    clearPinView()
                    toast(getString(AppResources.string.pin_is_wrong))
                    toast(getString(AppResources.string.re_enter_your_pin))
                }
            }
        } else if (PrefUtils.pin == password) {
            if (isPassword) {
                // Reset the stored lock before creating a new one
                PrefUtils.lockType = -1
                PrefUtils.pattern = ""
                PrefUtils.pin = ""
                startActivity(createIntent(CreateLockActivity::class.java))
            } else {
                startActivity(createIntent(SafeFolderActivity::class.java))
                finish()
            }
        } else {
            clearPinView()
            toast(getString(AppResources.string.pin_is_wrong))
            toast(getString(AppResources.string.re_enter_your_pin))
        }
    }

    /**
     * Resets both the shown text and the held digits, so the next key starts a fresh four-digit
     * entry.
     */
    private fun clearPinView() {
        binding.otpView.text = ""
        password = ""
    }

    /**
     * Drops the last digit, so "123" becomes "12". On empty input it does nothing.
     */
    private fun removeLastCharacterFromPassword() {
        if (password.isNotEmpty()) {
            password = password.substring(0, password.length - 1)
            binding.otpView.text = password
        }
    }


}
