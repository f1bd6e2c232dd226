/*
 * Supplies the one argument-free navigation action, from SettingFragment to the safe-folder
 * settings screen, which the safe folder row uses.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources

public class SettingFragmentDirections private constructor() {
    public companion object {
        public fun actionSettingFragmentToSettingSafeFolderFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.id.action_settingFragment_to_settingSafeFolderFragment)
    }
}
