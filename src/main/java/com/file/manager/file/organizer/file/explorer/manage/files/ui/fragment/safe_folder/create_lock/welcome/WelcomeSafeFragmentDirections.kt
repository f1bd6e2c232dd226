/*
 * Builds the two navigation actions used by WelcomeSafeFragment's PIN and pattern buttons. Each
 * one is an ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources

/**
 * The private constructor stops instances being made, so callers use the companion functions.
 */
public class WelcomeSafeFragmentDirections private constructor() {
    public companion object {
        public fun actionWelcomeSafeFragmentToPinLockFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.id.action_welcomeSafeFragment_to_pinLockFragment)

        public fun actionWelcomeSafeFragmentToPatternLockFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.id.action_welcomeSafeFragment_to_patternLockFragment)
    }
}
