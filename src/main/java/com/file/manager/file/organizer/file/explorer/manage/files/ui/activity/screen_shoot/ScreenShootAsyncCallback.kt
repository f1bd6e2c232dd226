/*
 * Receives the result of a background task that yields SafeFolder entries. On a non-empty result
 * it saves them through the view model, ends the selection mode, and reloads the screenshot list
 * on the UI thread. On failure it shows a toast on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

internal class ScreenShootAsyncCallback(private val activity: ScreenShootActivity) :
    AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result does nothing: the selection stays active and no reload is started.
        if (result.isNotEmpty()) {
            activity.screenShootViewModel.insertSafeFolder(result)
            activity.destroySelection()
            activity.runOnUiThread {
                activity.screenShootViewModel.loadData(
                    FileType.SCREEN_SHOOT
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }
}
