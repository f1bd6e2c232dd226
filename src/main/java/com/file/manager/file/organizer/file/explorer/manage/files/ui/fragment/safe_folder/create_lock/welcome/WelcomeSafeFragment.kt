/*
 * Lets the user pick how the safe folder will be locked. The PIN and pattern buttons navigate to
 * their lock-setup screens. The toolbar's navigation icon and the back handler both call the
 * override below, which finishes the hosting activity instead of stepping back through the
 * navigation graph.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.welcome

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentWelcomeSafeBinding

class WelcomeSafeFragment :
    BaseFragment<FragmentWelcomeSafeBinding>(FragmentWelcomeSafeBinding::bind, AppResources.layout.fragment_welcome_safe) {

    override fun FragmentWelcomeSafeBinding.bindListeners() {
        safeToolbar.setNavigationOnClickListener {  this@WelcomeSafeFragment.onBackPress() }
        pin.setOnClickListener {
            navigate(WelcomeSafeFragmentDirections.actionWelcomeSafeFragmentToPinLockFragment())
        }
        pattern.setOnClickListener {
            navigate(WelcomeSafeFragmentDirections.actionWelcomeSafeFragmentToPatternLockFragment())
        }

        // The lambda calls this fragment's onBackPress override, so the system back action and the
        // toolbar icon end the same way.
        onBackPress {
            onBackPress()
        }
    }

    /**
     * Closes the whole host activity rather than popping the fragment. If the fragment is
     * detached, activity is null and nothing happens.
     */
    override fun onBackPress() {
        activity?.finish()
    }

}
