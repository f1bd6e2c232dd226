/*
 * Collects screenshots only while the activity is at least minActiveState. repeatOnLifecycle
 * cancels collection when the state drops below that level, restarts it on return, and suspends
 * until the lifecycle is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding

internal suspend fun ScreenShootActivity.repeatScreenShootCollection(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    binding: ActivityScreenShootBinding
) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        collectScreenShoots(binding)
    }
}
