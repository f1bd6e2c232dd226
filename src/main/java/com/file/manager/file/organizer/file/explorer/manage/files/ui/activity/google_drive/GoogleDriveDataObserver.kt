/*
 * Collects the view model's Drive data only while the activity is at least in the given lifecycle
 * state. Each emission ends loading and goes to the adapter on the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeGoogleDriveData(
    lifecycleOwner: AppCompatActivity,
    minActiveState: Lifecycle.State,
    activity: GoogleDriveActivity
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        // collectLatest cancels handling of an older list when a newer one arrives.
        activity.googleDriveViewModel.googleDriveData.collectLatest {
            withContext(Dispatchers.Main) {
                activity.setLoadingFinish()
                activity.googleDriveAdapter.setData(it)
            }
        }
    }
}
