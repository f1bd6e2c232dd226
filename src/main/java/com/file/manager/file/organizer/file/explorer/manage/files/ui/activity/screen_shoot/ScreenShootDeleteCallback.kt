/*
 * Receives the result of an asynchronous delete that returns Trash entries. On a non-empty result
 * it records the entries as a trash folder, clears the selection and reloads screenshots. On error
 * it shows a failure toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class ScreenShootDeleteCallback(private val activity: ScreenShootActivity):
    AsyncCallback<List<Trash>, Pair<Double, Long>?> {
    override fun onPostExecute(result: List<Trash>) {
        // An empty result changes nothing: the selection stays and no reload happens.
        if (result.isNotEmpty()) {
            activity.screenShootViewModel.addTrashFolder(result)
            activity.destroySelection()
            // Only the reload is posted to the UI thread; the two calls above run on the caller's
            // thread.
            activity.runOnUiThread {
                activity.screenShootViewModel.loadData(FileType.SCREEN_SHOOT)
            }
        }
    }

    override fun onError(e: Throwable) {
        // The toast is posted to the UI thread.
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }
}
