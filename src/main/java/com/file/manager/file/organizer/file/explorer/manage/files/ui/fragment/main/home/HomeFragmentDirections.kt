/*
 * Builds the navigation actions that leave the home screen. Each one is an ActionOnlyNavDirections
 * that carries only an action id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Takes its action id from AppResources.id, while the setting action uses R.id.
     */
    fun actionHomeFragmentToMoreFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_homeFragment_to_moreFragment)

    /**
     * ActionOnlyNavDirections supplies an empty arguments bundle.
     */
    fun actionHomeFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment)
  }
}
