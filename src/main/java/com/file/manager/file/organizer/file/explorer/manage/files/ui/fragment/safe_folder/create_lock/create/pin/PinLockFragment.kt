/*
 * Lets the user set a four-digit PIN by typing it twice on an on-screen keypad. Each digit button
 * appends the first character of its label to password, which is mirrored into otpView, and the
 * delete button trims it. When password reaches four digits, the first entry is copied to lastPin
 * and the field cleared, and the next complete entry is compared with it. A match stores the PIN
 * and the LockType.PIN ordinal in PrefUtils, starts QuestionActivity with the caller's setup flag
 * and finishes the host activity. A mismatch clears only the second entry.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.create.pin

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.LockType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentPinLockBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.question.QuestionActivity
import com.google.android.material.button.MaterialButton
import com.simplemobiletools.commons.extensions.toast

class PinLockFragment :
    BaseFragment<FragmentPinLockBinding>(FragmentPinLockBinding::bind, R.layout.fragment_pin_lock) {

    /**
     * Set once the first four-digit entry is held in lastPin; after that, every complete entry is
     * treated as a confirmation attempt.
     */
    private var isFirstPattern: Boolean = false
    private var lastPin: String = ""
    /**
     * Digits typed so far for the current entry; appends stop at four characters.
     */
    private var password: String = ""

    override fun FragmentPinLockBinding.bindViews() {
        updateView()
    }

    override fun FragmentPinLockBinding.bindListeners() {
        val buttons: List<MaterialButton> = listOf(
            number0,
            number1,
            number2,
            number3,
            number4,
            number5,
            number6,
            number7,
            number8,
            number9,
        )

        buttons.forEach { button ->
            button.setOnClickListener {
                // The first character of the button's label is used as the digit, so the labels in
                // the keypad layout decide what gets entered.
                appendDigitToPassword(button.text[0])
            }
        }

        deleteNumber.setOnClickListener {
            removeLastCharacterFromPassword()
        }

        pinLockToolbar.setNavigationOnClickListener { onBackPress() }

        onBackPress {
            onBackPress()
        }
    }

    private fun updateView() {
        binding?.let {
            // Clears the stored first entry; isFirstPattern is left unchanged here.
            lastPin = ""
            it.header.text = getString(R.string.set_a_pin)
            it.description.text = getString(R.string.create_your_pin)
            clearPinView()
        }
    }

    private fun appendDigitToPassword(digit: Char) {
        binding?.let {
            // Digits are accepted only while fewer than four are held; for example, tapping 1, 2,
            // 3, 4 builds "1234", and the comparison runs on the fourth tap.
            if (password.length < 4) {
                password += digit
                it.otpView.setText(password)
                if (password.length == 4) {
                    if (!isFirstPattern) {
                        isFirstPattern = true
                        // The copy is taken before clearPinView empties password, so the
                        // confirmation entry starts from an empty field.
                        lastPin = password
                        clearPinView()
                        it.description.text = getString(R.string.re_enter_pin)
                    } else {
                        // A first entry of "1234" followed by "1234" matches; "1243" clears the
                        // field but keeps lastPin, so the user can try the confirmation again.
                        if (lastPin == password) {
                            PrefUtils.pin = password
                            PrefUtils.lockType = LockType.PIN.ordinal
                            // The setup extra from the hosting activity's intent is forwarded, or
                            // false if it is absent, before this activity is finished.
                            activity?.let { context ->
                                context.startActivity(
                                    context.createIntent(
                                        QuestionActivity::class.java,
                                        "setup" to (activity?.intent?.getBooleanExtra("setup", false) ?: false)
                                    )
                                )
                            }
                            activity?.finish()
                        } else {
                            clearPinView()
                            context?.toast(getString(R.string.pin_is_not_matching))
                            it.description.text = getString(R.string.re_enter_pin)
                        }
                    }
                }
            } else if (password.length == 4) {
                if (!isFirstPattern) {
                    isFirstPattern = true
                    lastPin = password
                    clearPinView()
                    it.description.text = getString(R.string.re_enter_pin)
                } else {
                    if (lastPin == password) {
                        PrefUtils.pin = password
                        PrefUtils.lockType = LockType.PIN.ordinal
                        activity?.let { context ->
                            context.startActivity(
                                context.createIntent(
                                    QuestionActivity::class.java,
                                    "setup" to (activity?.intent?.getBooleanExtra("setup", false) ?: false)
                                )
                            )
                        }
                        activity?.finish()
                    } else {
                        clearPinView()
                        context?.toast(getString(R.string.pin_is_not_matching))
                        it.description.text = getString(R.string.re_enter_pin)
                    }
                }
            }
        }
    }

    /**
     * Empties both the displayed field and password, so the next tap starts a fresh four-digit
     * entry.
     */
    private fun clearPinView() {
        binding?.let {
            it.otpView.setText("")
            password = ""
        }
    }

    private fun removeLastCharacterFromPassword() {
        binding?.let {
            // Does nothing on an empty entry; otherwise it drops the last digit, so "123" becomes
            // "12" and the field shows the shorter value.
            if (password.isNotEmpty()) {
                password = password.substring(0, password.length - 1)
                it.otpView.setText(password)
            }
        }
    }
}
