/*
 * Passes each screenshot map from the view model's flow to showScreenShoots; collectLatest cancels
 * an unfinished display when a newer map arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScreenShootActivity.collectScreenShoots(binding: ActivityScreenShootBinding) {
    screenShootViewModel.getScreeShoots.collectLatest { files ->
        showScreenShoots(files, binding)
    }
}
