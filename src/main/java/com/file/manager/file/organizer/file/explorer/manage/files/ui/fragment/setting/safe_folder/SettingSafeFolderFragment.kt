/*
 * Settings screen for the safe folder: it shows a fingerprint switch and a change-lock row, both
 * drawn from values stored in PrefUtils. bindViews creates the fingerprint manager and then calls
 * updateViews. The switch listener writes the stored fingerprint flag and, when it changes the
 * flag, calls updateViews again so the screen matches what was saved. The change-lock row opens
 * one of two activities, chosen by whether a lock type is stored.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.setting.safe_folder

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.LockType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.FingerPrintManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.hasFingerprintEnrolled
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.hasFingerprintHardware
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentSettingSafeFolderBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_lock.VerifyLockActivity
import com.simplemobiletools.commons.extensions.beVisibleIf

class SettingSafeFolderFragment :
    BaseFragment<FragmentSettingSafeFolderBinding>(FragmentSettingSafeFolderBinding::bind, R.layout.fragment_setting_safe_folder) {

    /**
     * Null until bindViews creates it; it is built with an empty callback, and the switch listener
     * only calls it through a safe call.
     */
    private var fingerPrintManager: FingerPrintManager? = null

    override fun FragmentSettingSafeFolderBinding.bindViews() {
        fingerPrintManager = FingerPrintManager(requireActivity()) {}
        updateViews()
    }

    override fun FragmentSettingSafeFolderBinding.bindListeners() {
        settingSafeToolbar.setNavigationOnClickListener { onBackPress() }

        fingerPrint.setCheckChangeListener {
            if (it) {
                // The stored flag changes only when a fingerprint is enrolled. Without one, and
                // only if the flag is not already on, the manager is asked to register a finger
                // and the stored flag is left unchanged.
                if (activity != null && activity!!.hasFingerprintEnrolled()) {
                    PrefUtils.isFingerEnable = PrefUtils.isFingerEnable.not()
                    updateViews()
                } else if (PrefUtils.isFingerEnable.not()) {
                    fingerPrintManager?.registerFinger()
                }
            } else {
                // Switching off always clears the flag. updateViews is not called here, so the
                // switch keeps the state the user gave it.
                PrefUtils.isFingerEnable = false
            }
        }

        changeLock.setOnClickListener {
            // A stored lockType of -1 means no lock is set. With a lock, VerifyLockActivity opens
            // with "update" set to true, so the current lock is checked first. Without one,
            // CreateLockActivity opens directly.
            if (PrefUtils.lockType != -1) {
                activity?.let { context ->
                    context.startActivity(
                        context.createIntent(
                            VerifyLockActivity::class.java,
                            "update" to true
                        )
                    )
                }
            } else {
                activity?.let { context ->
                    context.startActivity(context.createIntent(CreateLockActivity::class.java))
                }
            }
        }

        // Registers a back handler that runs the same action as the toolbar's navigation button.
        onBackPress { onBackPress() }
    }

    private fun updateViews() {
        binding?.run {
            // The switch is hidden when the fragment has no activity or the device has no
            // fingerprint hardware.
            fingerPrint.beVisibleIf(activity != null && activity!!.hasFingerprintHardware())
            fingerPrint.setSwitchState(PrefUtils.isFingerEnable)
            // The subtitle shows the enum constant name that LockType.fromPreference returns for
            // the stored value.
            changeLock.setSubTitle(LockType.fromPreference(PrefUtils.lockType).name)
        }
    }
}
